/*
 * Runs a timed neck-exercise session. Four countdown clips and a 'bo' clip are loaded into a
 * SoundPool; when the 'bo' clip reports loaded, a NeckCountdownTimer is scheduled and a chain of
 * three linear ValueAnimator timers begins, each consumer playing 'bo' and starting the next.
 * Helper classes in another package read and change this page's state through the public static
 * methods. openCompletePage stops every animation and opens NeckCompleteActivity. onStop and
 * onStart pause and resume the Lottie views and current timer only while active is true, and
 * onDestroy stops the schedulers, animator and SoundPool.
 */
package com.draratia.app.main.animation.neck;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.core.util.Consumer;

import app.core.CoreContext;
import sdk.core.service.container.SchedulerImpl;
import sdk.core.service.timer.Scheduler;
import app.common.util.AdEventJson;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

import app.main.animation.base.BaseDialog2;
import app.main.animation.neck.NeckAnimationEndConsumer;
import app.main.animation.neck.NeckAnimatorListener;
import app.main.animation.neck.NeckCountdownTimer;

/**
 * 颈椎体操页面
 */
public class NeckActivity extends BaseDialog2 {

    public LottieAnimationView lottieView;
    public LottieAnimationView lottieLoad;
    public TextView tvEatCountDown;
    public ImageView ivNeckBg;

    public Animator.AnimatorListener animationListener = new NeckAnimatorListener(this);
    public SoundPool soundPool;
    /**
     * Index n holds the count_n clip for n = 1 to 3 and index 0 the go clip; filled in initViews.
     */
    public int[] countSoundIds;
    /**
     * Sample id of the 'bo' clip; the load listener starts the session only for this id.
     */
    public int boSoundId;
    /**
     * Starts at 3, which initViews shows in tvEatCountDown; lowered only through
     * decrementCountDown.
     */
    public int countDown = 3;
    /**
     * Gates the pause and resume in onStop and onStart; changed only through setActive.
     */
    public boolean active;
    public Scheduler countdownTimer;
    public Scheduler soundTimer;
    /**
     * Replaced by each startTimer call, so it refers to the latest timer in the chain.
     */
    public ValueAnimator timerAnimator;

    // 以下静态方法供辅助类访问本页面状态
    public static void playSound(NeckActivity activity, int sound) {
        activity.playSound(sound);
    }

    public static int getCountDown(NeckActivity activity) {
        return activity.countDown;
    }

    /**
     * Post-decrement: with countDown at 3 it returns 3 and leaves 2.
     */
    public static int decrementCountDown(NeckActivity activity) {
        return activity.countDown--;
    }

    public static int[] getCountSoundIds(NeckActivity activity) {
        return activity.countSoundIds;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setActive(NeckActivity activity, boolean active) {
        activity.active = active;
        return active;
    }

    /**
     * Calls cancelAnimation() on each bound animation view and cancels the current timer before
     * opening the completion page. Then it shows an ad and closes this page.
     */
    public static void openCompletePage(NeckActivity activity) {
        LottieAnimationView lottieView = activity.lottieView;
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        LottieAnimationView lottieLoad = activity.lottieLoad;
        if (lottieLoad != null) {
            lottieLoad.cancelAnimation();
        }
        ValueAnimator timerAnimator = activity.timerAnimator;
        if (timerAnimator != null) {
            timerAnimator.cancel();
        }
        activity.startActivity(new Intent(activity, NeckCompleteActivity.class));
        activity.showAd();
        activity.finish();
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, NeckActivity.class);
        if (!(context instanceof Activity)) {
            // 如果不是 activity context，务必设置 FLAG_ACTIVITY_NEW_TASK
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        // countdownTimer is used by the load listener below; both schedulers are stopped and
        // nulled in onDestroy.
        countdownTimer = CoreContext.getFactory().resolve(Scheduler.class, SchedulerImpl.class);
        soundTimer = CoreContext.getFactory().resolve(Scheduler.class, SchedulerImpl.class);
        tvEatCountDown.setText(String.valueOf(countDown));
        ivNeckBg.setVisibility(View.GONE);
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        // Registered before any load() call. It runs for every clip that finishes loading, but
        // only the 'bo' clip starts the session.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (sampleId == boSoundId) {
                // Plays countSoundIds[3], the count_3 clip, matching the 3 shown on screen.
                playSound(countSoundIds[3]);
                if (countdownTimer != null) {
                    // Passes 1000 ms for both timing values; NeckCountdownTimer is given this
                    // page.
                    countdownTimer.schedule(1 * 1000, 1 * 1000, new NeckCountdownTimer(this));
                }

                // 启动时间倒计时1
                startTimer(3 * 3 * 1000, value -> {
                    // 开启声音1
                    playSound(boSoundId);
                    // 22 * 1000 / 4 is 5500 ms, so if each consumer runs when its timer ends, 'bo'
                    // plays at 9000, 14500 and 20000 ms after the first timer starts.
                    startTimer(22 * 1000 / 4, value1 -> {
                        // 开启声音2
                        playSound(boSoundId);
                        startTimer(22 * 1000 / 4, value2 -> {
                            // 开启声音3
                            playSound(boSoundId);
                        });
                    });
                });
            }
        });

        // count_2 and count_3 are loaded before go and count_1, but the array is still ordered so
        // the index equals the spoken number.
        int two = loadSound(R.raw.count_2);
        int three = loadSound(R.raw.count_3);
        countSoundIds = new int[]{
                loadSound(R.raw.go),
                loadSound(R.raw.count_1),
                two, three};
        boSoundId = loadSound(R.raw.bo);

        lottieView.addAnimatorListener(animationListener);
    }

    /**
     * Loads at priority 1 and returns the SoundPool sample id that playSound later takes.
     */
    public final int loadSound(@RawRes int resAudio) {
        return soundPool.load(this, resAudio, 1);
    }

    /**
     * Full volume on both channels, priority 1, no loop, normal rate; does nothing once onDestroy
     * has released and nulled soundPool.
     */
    public final void playSound(int sound) {
        if (soundPool != null) {
            soundPool.play(sound, 1, 1, 1, 0, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes right after showAdvert(); onDestroy then stops the timers and sounds.
        showAdvert();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_neck;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (lottieView != null && animationListener != null) {
            lottieView.removeAnimatorListener(animationListener);
        }

        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
        if (soundTimer != null) {
            soundTimer.stop();
            soundTimer = null;
        }

        // Listeners are removed before cancel() so it delivers no end or cancel callbacks to them
        // on a page being destroyed.
        if (timerAnimator != null) {
            timerAnimator.removeAllListeners();
            timerAnimator.removeAllUpdateListeners();
            timerAnimator.cancel();
        }

        AdEventJson.releaseAnimation(lottieView);
        AdEventJson.releaseAnimation(lottieLoad);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only what onStop paused; while active is false the views and timer are left
        // alone.
        if (active) {
            lottieView.resumeAnimation();
            lottieLoad.resumeAnimation();
            timerAnimator.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (active) {
            lottieView.pauseAnimation();
            lottieLoad.pauseAnimation();
            timerAnimator.pause();
        }
    }

    /**
     * Replaces timerAnimator with a 0-to-1 float animator lasting duration ms; the linear
     * interpolator keeps the value proportional to elapsed time. The consumer goes to
     * NeckAnimationEndConsumer together with this page.
     */
    public final void startTimer(long duration, Consumer consumer) {
        timerAnimator = ValueAnimator.ofFloat(0, 1);
        timerAnimator.addListener(new NeckAnimationEndConsumer(this, consumer));
        timerAnimator.setDuration(duration);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.start();
    }

}
