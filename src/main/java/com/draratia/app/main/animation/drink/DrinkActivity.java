/*
 * Shows the water-intake animation for one drink. It reads today's cup count and the goal, records
 * one more cup, and animates the wave and percent text from the old count to the new one. It then
 * schedules a DrinkTimer task. The static finishWithComplete moves on to the completion screen and
 * logs the event only while the activity is resumed. The start helper passes a source tag that
 * both analytics events carry.
 */
package com.draratia.app.main.animation.drink;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.container.ServiceRegistry;
import app.pedometer.step.core.preference.ReminderSettings;
import app.pedometer.step.core.preference.ReminderSettingsImpl;
import app.pedometer.step.core.reminder.helper.ReminderHelper;
import app.pedometer.step.core.reminder.helper.ReminderHelperImpl;
import app.main.animation.base.BaseDialog2;
import app.main.animation.drink.DrinkTimer;

import app.core.CoreContext;
import app.record.RecordDao;
import app.record.RecordRepository;
import lib.core.impl.DependencyContainer;
import sdk.core.service.timer.Scheduler;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.HealthEntry;
import com.draratia.app.main.widget.XWaveView;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkActivity extends BaseDialog2 {
    public AppCompatTextView tvProgress;
    public ValueAnimator animator;
    public XWaveView mWaveView;

    /**
     * Starts true and is toggled by onPause and onResume; finishWithComplete reads it so that
     * navigation happens only while the screen is in the foreground.
     */
    public boolean isResumed = true;
    public RecordRepository healthRepo;
    public String from;
    public ReminderSettings drinkSettings;
    public Scheduler timer = null;
    public ReminderHelper reminderHelper;

    /**
     * Returns quietly on a null context. An Application context needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity. The start event is logged only when from is non-empty.
     */
    public static void start(Context context, String from) {
        if (context == null) return;

        Intent intent = new Intent(context, DrinkActivity.class);
        if (context instanceof Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", from);
        context.startActivity(intent);

        if (!TextUtils.isEmpty(from)) {
            JSONObject object = new JSONObject();
            try {
                object.put("from", from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventLogger.log("drink", "start", object);
        }
    }

    @Override
    public int getLayoutId() {return R.layout.activity_drink;}

    @Override
    public ViewGroup getAdContainer() {return null;}

    @Override
    public void initViews() {
        DependencyContainer container = (DependencyContainer) ServiceRegistry.getContainer();
        healthRepo = container.get(RecordRepository.class, null);
        drinkSettings = container.get(ReminderSettings.class, null);
        timer = ((DependencyContainer) CoreContext.getFactory()).get(Scheduler.class, null);
        reminderHelper = container.get(ReminderHelper.class, null);
        ((ReminderHelperImpl) reminderHelper).start();

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }

        if (mWaveView != null) {
            mWaveView.setColors(getResources().getColor(R.color.malibu_alpha_95), getResources().getColor(R.color.malibu_alpha_40));
            int progressOffset = AdEventJson.dpToPx(this, 8.0F);
            mWaveView.setOffset(progressOffset, progressOffset);
            mWaveView.setWave(90.0F, 60.0F);

            // Today's entry is read before addRecord at the end of this method adds the new cup,
            // so cup holds the count before this drink.
            HealthEntry entry = ((RecordDao) healthRepo).findEntry("pull_drink", System.currentTimeMillis());
            int maxValue = ((ReminderSettingsImpl) drinkSettings).getNotificationEnabled("pull_drink");
            // No goal stored yet: save and use a default of 8
            if (maxValue == 0) {
                ReminderSettingsImpl settings = (ReminderSettingsImpl) drinkSettings;
                if (8 != settings.getNotificationEnabled("pull_drink")) {
                    settings.preferences.edit().putInt("pull_drink" + "_notification_enable", 8).apply();
                    settings.notifyListeners(listener -> ReminderSettingsImpl.dispatchNotificationChanged("pull_drink", 8, listener));
                }
                // Forcing a non-zero goal keeps the per-frame division by finalMaxValue from
                // dividing by zero.
                maxValue = 8;
            }
            float cup;
            if (entry == null) {
                cup = 0f;
            } else {
                cup = entry.getValue();
            }
            mWaveView.setMaxVal(maxValue);
            mWaveView.setProgressVal(cup);

            // Animates one cup past the current count. With 3 cups and a goal of 8, the fraction
            // runs from 0.375 to 0.5 and the text from 37% to 50%, because the cast to int
            // truncates.
            animator = ValueAnimator.ofFloat(cup, cup + 1);
            // Copied into an effectively final local because the lambda cannot capture maxValue,
            // which is reassigned above.
            int finalMaxValue = maxValue;
            animator.addUpdateListener(animation -> {
                float progress = ((Float) animation.getAnimatedValue()) / finalMaxValue;
                mWaveView.setProgress(progress);
                tvProgress.setText(String.format(getString(R.string.percent_format), (int) (progress * 100)));
            });

            timer = ((DependencyContainer) CoreContext.getFactory()).get(Scheduler.class, null);
            // The 1300 ms delay equals the 100 ms start delay plus the 1200 ms duration, so the
            // task comes due just as the fill animation ends.
            timer.schedule(1300, 0, new DrinkTimer(this));

            animator.setDuration(1200);
            animator.setStartDelay(100);
            animator.start();
        }

        // Runs even when the wave view is missing, so the cup is recorded either way; it is
        // skipped only when the container returned no repository.
        if (healthRepo != null) ((RecordDao) healthRepo).addRecord("pull_drink", 1);
    }

    @Override
    public void onBackPressed() {
        showAdvert();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling the animator and stopping the scheduler keeps the update listener and the
        // scheduled task from running against a destroyed activity.
        if (animator != null) animator.cancel();
        if (timer != null) timer.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    public static void finishWithComplete(DrinkActivity activity) {
        // While paused nothing happens: the activity is neither finished nor moved on, and no
        // finish event is logged.
        if (activity.isResumed) {
            activity.startActivity(new Intent(activity, DrinkCompleteActivity.class));
            activity.showAd();

            JSONObject object = new JSONObject();
            JsonUtil.put(object, "from", activity.from);
            EventLogger.log("drink", "finish", object);
            activity.finish();
        }
    }
}
