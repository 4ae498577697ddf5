/*
 * Turns trigger names into scenes, either at once through triggerScene or later through
 * handleScene, which schedules a timer whose tick calls triggerScene. The charging dialog is kept
 * in a field so that a repeat trigger doesn't stack a second one.
 */
package app.scene.core.trigger;

import android.content.Context;
import android.content.Intent;

import app.core.CoreContext;
import app.scene.SceneDialog;
import app.scene.callback.SceneCallback;
import app.scene.core.ServiceLocator;
import app.scene.trigger.SceneHandler;
import cm.scene.main.LockActivity;
import common.sdk.core.timer.TimerCallback;
import lib.core.impl.DependencyContainer;
import sdk.core.service.timer.Scheduler;

/**
 * "lock" opens the lock card, "charge" the charging scene (once), and the other triggers the out
 * popup that outScene names for them.
 */
public class SceneHandlerImpl implements SceneHandler {
    public SceneDialog chargeScene;

    @Override
    public void triggerScene(String name) {
        Context context = CoreContext.application;
        switch (name) {
            case "lock":
                // The application context isn't an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(context, LockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "charge":
                // A new charging dialog is built only when none exists or the last one's root view
                // has left its window.
                if (chargeScene == null || !chargeScene.rootView.isAttachedToWindow()) {
                    chargeScene = new SceneDialog();
                    chargeScene.show(context, name, name);
                }
                break;
            default:
                // For example, "call" maps to "cooling", and SceneManager then logs ("call",
                // "cooling") and shows that popup; a name with no mapping does nothing.
                String scene = outScene(name);
                if (scene != null) {
                    ((DependencyContainer) ServiceLocator.getInstance()).get(SceneCallback.class, null).reportSceneEvent(name, scene);
                }
        }
    }

    /** The out popup of a trigger, or null for none. */
    public static String outScene(String name) {
        switch (name) {
            case "active":
                return "battery";
            case "wifi":
                return "wifi";
            case "app":
                return "clear";
            case "call":
                return "cooling";
            default:
                return null;
        }
    }

    @Override
    public void handleScene(String name, long delay) {
        Scheduler scheduler = ((DependencyContainer) CoreContext.getFactory()).create(Scheduler.class, null);
        // Calls triggerScene when the timer ticks after the delay; the tick's time argument is
        // unused.
        scheduler.schedule(delay, 0, new TimerCallback() {
            @Override
            public void onTick(long ignore) {
                triggerScene(name);
            }
        });
    }
}
