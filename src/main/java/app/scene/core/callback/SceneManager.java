/*
 * Shows a scene view either as the whole content of an activity or in a system overlay window, and
 * removes it the matching way. It reports scene actions by logging them and showing an OutDialog.
 */
package app.scene.core.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.common.util.EventLogger;
import app.core.CoreContext;
import app.scene.OutDialog;
import app.scene.callback.SceneCallback;

/**
 * A scene built on an activity fills that activity; any other scene gets its own overlay window.
 */
public class SceneManager implements SceneCallback {

    @Override
    public void showScene(Context context, View view, int width, int height) {
        if (context instanceof Activity) {
            ((Activity) context).setContentView(view, new ViewGroup.LayoutParams(width, height));
            return;
        }
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier versions
        // use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .addView(view, new WindowManager.LayoutParams(width, height, type, 0, PixelFormat.TRANSLUCENT));
        } catch (Exception e) {
            // Adding an overlay throws when, for example, the app lacks overlay permission; the
            // failure is logged and the scene isn't shown.
            EventLogger.logError(e);
        }
    }

    @Override
    public void removeScene(View view) {
        Context context = view.getContext();
        // Mirrors showScene: a scene hosted by an activity ends with that activity. Otherwise
        // removeView runs only on an attached view, since WindowManager throws for a view it
        // doesn't hold.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        } else if (view.isAttachedToWindow()) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
    }

    /** Logs the action and shows its out popup. */
    @Override
    public void reportSceneEvent(String scene, String action) {
        EventLogger.log(scene, action, null);
        new OutDialog().show(CoreContext.application, scene, action);
    }
}
