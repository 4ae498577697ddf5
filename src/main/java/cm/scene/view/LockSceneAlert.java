package cm.scene.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.di.DependencyContainer;
import app.receiver.BatteryReceiver;
import app.scene.AlertAnimationListener;
import app.scene.core.ServiceLocator;
import app.scene.callback.SceneCallback;
import app.scene.trigger.SceneHandler;
import app.scene.trigger.SceneManager;
import ad.mediation.adapter.AdManagerListener;
import ad.mediation.host.AdHost;

import cm.scene.main.LockActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A lock-screen alert whose views are filled in by LockSceneAlert_ViewBinding.
 */
public class LockSceneAlert {
    public SceneCallback eventTracker;
    public View rootView;
    public Context context;
    public FrameLayout flAd;
    public SlidingLayout mSlidingLayout;
    public TextView tvTime;
    public TextView tvDate;
    public TextView tvMemory;
    public TextView tvTemperature;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object.
     */
    public Handler handler = new Handler();
    public AdHost memoryListener;
    public BatteryReceiver cleaner;

    public AdManagerListener stateListener = new AlertAnimationListener(this);

    public void closeWithReport() {
        // Release always runs. The "active" trigger is scheduled only when LockActivity.unlocked
        // is set.
        release();
        if (LockActivity.unlocked) {
            ((SceneManager) ((DependencyContainer) ServiceLocator.getInstance()).get(SceneHandler.class, null)).scheduleTrigger("active", 0L);
        }
    }

    public void onCleanClick(View view) {
        eventTracker.reportSceneEvent("active", "clear");
    }

    public final void updateTime() {
        // Posted through the handler, so release drops any update still pending.
        handler.post(() -> {
            String date = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE);
            // A 24-hour clock with Locale.ENGLISH keeps the digits the same on every device
            // locale. Date and weekday follow the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            String time = sdf.format(new Date());
            String weekday = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_WEEKDAY);
            if (tvTime != null && !TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            }

            if (tvDate != null && !TextUtils.isEmpty(date)) {
                // The result is the date, a space, then the weekday name.
                tvDate.setText(String.format("%s %s", date, weekday));
            }
        });
    }

    public void release() {
        // One try covers every step, so a throw skips the steps after it. The exception is only
        // printed.
        try {
            eventTracker.attachView(rootView);
            LockActivity.visible = false;
            handler.removeCallbacksAndMessages(null);
            memoryListener.removeListener(stateListener);
            cleaner.unregister(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back closes the alert and is consumed. Other keys are left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            release();
            return true;
        }
        return false;
    }

    public void onCoolingClick(View view) {
        eventTracker.reportSceneEvent("active", "cooling");
    }

    public void onAccelerateClick(View view) {
        eventTracker.reportSceneEvent("active", "accelerate");
    }

}
