/*
 * Runs a guided breathing session: a 3-2-1 countdown, then a repeating inhale/exhale cycle with a
 * Lottie animation, then an end step. initViews loads five sounds into a SoundPool; once the start
 * sound is ready it plays the count-3 sound and schedules countDownTimer. Three Scheduler
 * instances drive the phases, each given this activity, and the static helpers expose its count,
 * state and sounds to code holding an instance. releaseResources stops every timer and the pool
 * and nulls them, so back, pause and destroy can each call it in any order.
 */
package com.draratia.app.main.animation.breath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.core.CoreContext;
import lib.core.impl.DependencyContainer;
import sdk.core.service.container.SchedulerImpl;
import sdk.core.service.timer.Scheduler;
import app.common.util.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

import app.main.animation.base.BaseDialog2;
import app.main.animation.breath.BreathingCompleteTimer;
import app.main.animation.breath.BreathingCountdownTimer;
import app.main.animation.breath.BreathingTimeTimer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼吸动画
 */
public class BreathingActivity extends BaseDialog2 {

    public TextView tvBreathingTime;
    public TextView tvBreathingStep;
    public TextView tvBreathingCountDown;
    public LottieAnimationView mLavBreathAnimation;

    public Scheduler countDownTimer;
    public Scheduler cycleTimer;
    public Scheduler endTimer;

    /**
     * Seconds left in the countdown; onPause and onResume treat 1 to 3 as the countdown phase.
     */
    public int countDown = 3;
    public int cycleCount = 0;
    /**
     * 1 while breathing in, 2 while breathing out, 3 after endBreathing; back presses do nothing
     * in state 3.
     */
    public int breathState = 0x1;

    public SoundPool soundPool;
    public int[] soundIds;
    public int startSoundId;

    /**
     * Starts true so the first onResume does not schedule a second countdown next to the one the
     * load listener starts.
     */
    public boolean resumed = true;
    public String from;

    public static int getCountDown(BreathingActivity activity) {
        return activity.countDown;
    }

    /**
     * Post-decrement: returns the value before the change, e.g. 3 is returned and countDown
     * becomes 2.
     */
    public static int decrementCountDown(BreathingActivity activity) {
        return activity.countDown--;
    }

    public static int[] getSoundIds(BreathingActivity activity) {
        return activity.soundIds;
    }

    public static String getFrom(BreathingActivity activity) {
        return activity.from;
    }

    public static void startCycle(BreathingActivity activity) {
        activity.beginCycle();
    }

    public static int getCycleCount(BreathingActivity activity) {
        return activity.cycleCount;
    }

    /**
     * Post-increment, like decrementCountDown: returns the cycle count before it grows.
     */
    public static int incrementCycleCount(BreathingActivity activity) {
        return activity.cycleCount++;
    }

    public static int getStartSoundId(BreathingActivity activity) {
        return activity.startSoundId;
    }

    public static int getBreathState(BreathingActivity activity) {
        return activity.breathState;
    }

    public static boolean isInForeground(BreathingActivity activity) {
        return activity.resumed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breathing;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display on for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }

        tvBreathingCountDown.setText(String.valueOf(countDown));
        countDownTimer = ((DependencyContainer) CoreContext.getFactory()).get(Scheduler.class, SchedulerImpl.class);
        cycleTimer = ((DependencyContainer) CoreContext.getFactory()).get(Scheduler.class, SchedulerImpl.class);
        endTimer = ((DependencyContainer) CoreContext.getFactory()).get(Scheduler.class, SchedulerImpl.class);
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        // The countdown starts once the last sound has finished loading.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (startSoundId == sampleId) {
                // soundIds[3] is the count_3 sound, matching the 3 shown in tvBreathingCountDown.
                int id = soundIds[3];
                if (soundPool != null) {
                    soundPool.play(id, 1f, 1f, 1, 0, 1f);
                }
                // If the countdown has already reached 0 the cycle starts straight away; otherwise
                // the countdown is scheduled.
                if (countDown <= 0) {
                    beginCycle();
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.schedule(1000, 1000, new BreathingCountdownTimer(this));
                    }
                }
            }
        });
        // Each index matches the spoken number: 0 is go, and 1 to 3 are count_1 to count_3.
        soundIds = new int[] {
                loadSound(R.raw.go),
                loadSound(R.raw.count_1),
                loadSound(R.raw.count_2),
                loadSound(R.raw.count_3)
        };
        startSoundId = loadSound(R.raw.bo);
    }

    public final int loadSound(@RawRes int resId) {
        // Returns the SoundPool sample id, which the load listener compares with startSoundId;
        // priority is 1.
        return soundPool.load(this, resId, 1);
    }

    public final void beginCycle() {
        // The countdown timer is stopped first so it does not keep running alongside cycleTimer.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        tvBreathingCountDown.setVisibility(View.GONE);
        tvBreathingStep.setText(R.string.breath_in);
        mLavBreathAnimation.playAnimation();
        if (cycleTimer == null) {
            return;
        }
        cycleTimer.schedule(1000, 1000, new BreathingTimeTimer(this));
    }

    public static void updateStepText(BreathingActivity activity, int index) {
        // Index 2 means breathe out; any other value means breathe in and sets breathState back to
        // 1.
        if (2 == index) {
            activity.tvBreathingStep.setText(R.string.breath_out);
            activity.breathState = 0x2;
        } else {
            activity.tvBreathingStep.setText(R.string.breath_in);
            activity.breathState = 0x1;
        }
    }

    /**
     * Ends the cycle: the animation stops, state 3 makes back presses do nothing, cycleTimer
     * stops, and endTimer is scheduled with 1000 and 0 instead of the 1000 and 1000 used for the
     * other timers.
     */
    public static void endBreathing(BreathingActivity activity) {
        activity.mLavBreathAnimation.cancelAnimation();
        activity.breathState = 0x3;
        if (activity.cycleTimer != null) {
            activity.cycleTimer.stop();
        }
        if (activity.endTimer != null) {
            activity.endTimer.schedule(1000, 0L, new BreathingCompleteTimer(activity));
        }
    }

    /**
     * Each resource is nulled after stopping, so a second call, e.g. onDestroy after onPause,
     * skips it; playSound and the load listener check soundPool for null for the same reason.
     */
    public final void releaseResources() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
        if (cycleTimer != null) {
            cycleTimer.stop();
            cycleTimer = null;
        }
        if (endTimer != null) {
            endTimer.stop();
            endTimer = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Plays the sample at full volume on both channels, priority 1, no loop, normal rate.
     */
    public static void playSound(BreathingActivity activity, int id) {
        if (activity.soundPool != null) {
            activity.soundPool.play(id, 1f, 1f, 1, 0, 1f);
        }
    }

    @Override
    public void onBackPressed() {
        // Once endBreathing has set state 3, back does nothing.
        if (0x3 == breathState) {
            return;
        }
        // Otherwise showAdvert is called, then the activity finishes and releases its timers and
        // sounds.
        showAdvert();
        finish();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Recorded so onResume can tell it follows a pause.
        resumed = false;
        // During the countdown (1–3), pausing only stops the countdown timer, and onResume starts
        // it again. Once the cycle is running, pausing finishes the activity.
        if (countDown > 0 && countDown <= 3) {
            if (countDownTimer != null) {
                countDownTimer.stop();
            }
        } else {
            finish();
            releaseResources();
        }
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown that onPause stopped goes on from where it was.
        if (!resumed && countDown > 0 && countDown <= 3 && countDownTimer != null) {
            countDownTimer.schedule(1000, 1000, new BreathingCountdownTimer(this));
        }
        resumed = true;
    }

    public static void start(Context context, String from) {
        // A null context starts nothing and logs nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BreathingActivity.class);
        intent.putExtra("from", from);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The start event is logged only when from is non-empty; a JSONException from put is
        // printed and the event is still logged.
        if (!TextUtils.isEmpty(from)) {
            JSONObject json = new JSONObject();
            try {
                json.put("from", from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventLogger.log("breath", "start", json);
        }
    }

}
