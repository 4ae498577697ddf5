/*
 * Builds and shows a full-screen lock scene view, then tears it down when the user swipes it away
 * or presses Back. show gathers services, inflates and binds the layout, and registers an ad
 * listener and a battery receiver. It then fills the memory and clock text and hands the view to
 * SceneCallback.showScene. release undoes the registrations and removes the view, while
 * closeWithReport also triggers the "active" scene when LockActivity.unlocked is set.
 */
package cm.scene.view;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.core.impl.DependencyContainer;
import app.receiver.BatteryReceiver;
import app.res2.AppContext;
import app.scene.AlertAnimationListener;
import app.scene.AlertBatteryListener;
import app.scene.core.ServiceLocator;
import app.scene.callback.SceneCallback;
import app.scene.trigger.SceneHandler;
import ad.mediation.adapter.AdManagerListener;
import core.ads.sdk.mediation.api.AdHost;

import cm.scene.main.LockActivity;
import com.easy.pedometer.step.counter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockSceneAlert {
    public SceneCallback sceneCallback;
    public View rootView;
    public Context context;
    public FrameLayout flAd;
    public SlidingLayout mSlidingLayout;
    public TextView tvTime;
    public TextView tvDate;
    public TextView tvMemory;
    public TextView tvTemperature;
    /**
     * Uses the looper of the thread that constructs this alert; updateTime posts to it and release
     * clears its queue.
     */
    public Handler handler = new Handler();
    public AdHost adHost;
    public BatteryReceiver batteryReceiver;

    /**
     * The same instance is added in show and removed in release.
     */
    public AdManagerListener adListener = new AlertAnimationListener(this);

    public void show(Context context) {
        this.context = context;
        sceneCallback = ((DependencyContainer) ServiceLocator.getInstance()).get(SceneCallback.class, null);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_lock_scene, null);
        // The binding fills mSlidingLayout and the text views, so it must run before the listener
        // setup and text updates below.
        new LockSceneAlert_ViewBinding(this, rootView);
        rootView.setOnKeyListener(this::onKey);
        mSlidingLayout.setOnFinishListener(this::closeWithReport);
        adHost = ((DependencyContainer) AppContext.getFactory()).get(AdHost.class, null);
        adHost.addListener(adListener);
        batteryReceiver = new BatteryReceiver();
        batteryReceiver.register(context, new AlertBatteryListener(this));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // Multiplying before dividing keeps integer precision: a total of 4000 MB with 1000 MB
        // available gives 3000 * 100 / 4000 = 75. A zero total yields 0 instead of dividing by
        // zero.
        long usedPercent = memory.totalMem == 0 ? 0 : (memory.totalMem - memory.availMem) * 100 / memory.totalMem;
        tvMemory.setText(context.getString(R.string.lock_memory, usedPercent));
        updateTime();
        sceneCallback.showScene(context, rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs when the slide finishes; unlike the Back key path, it can also start the "active"
     * scene.
     */
    public void closeWithReport() {
        release();
        if (LockActivity.unlocked) {
            ((DependencyContainer) ServiceLocator.getInstance()).get(SceneHandler.class, null).handleScene("active", 0L);
        }
    }

    public void onCleanClick(View view) {
        sceneCallback.reportSceneEvent("active", "clear");
    }

    public final void updateTime() {
        // A single post, not a repeating tick: the clock keeps the time of this call until
        // updateTime runs again.
        handler.post(() -> {
            String date = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE);
            // Uses a fixed 24-hour HH:mm pattern with the English locale, whatever the device
            // locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            String time = sdf.format(new Date());
            String weekday = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_WEEKDAY);
            if (tvTime != null && !TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            }

            if (tvDate != null && !TextUtils.isEmpty(date)) {
                // Joins date and weekday with a space, each formatted by DateUtils for the device
                // locale.
                tvDate.setText(String.format("%s %s", date, weekday));
            }
        });
    }

    public void release() {
        // The steps run in order inside one try; an exception is printed and any steps after it
        // are skipped.
        try {
            sceneCallback.removeScene(rootView);
            LockActivity.visible = false;
            handler.removeCallbacksAndMessages(null);
            adHost.removeListener(adListener);
            batteryReceiver.unregister(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back releases the scene without the unlocked check that closeWithReport makes; other
        // keys are left to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            release();
            return true;
        }
        return false;
    }

    public void onCoolingClick(View view) {
        sceneCallback.reportSceneEvent("active", "cooling");
    }

    public void onAccelerateClick(View view) {
        sceneCallback.reportSceneEvent("active", "accelerate");
    }

}
