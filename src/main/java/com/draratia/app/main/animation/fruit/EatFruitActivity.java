/*
 * Plays a Lottie animation while the page is in the foreground and, through openCompletePage,
 * replaces itself with EatCompleteActivity. An EatFruitAnimatorListener built with this page is
 * attached to lottieView in initViews and detached in onDestroy. The public static
 * openCompletePage gives that listener a way to reach the instance method. start() opens the page
 * from any Context.
 */
package com.draratia.app.main.animation.fruit;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

import app.main.animation.base.BaseDialog2;
import app.main.animation.fruit.EatFruitAnimatorListener;

/**
 * 吃水果页面
 */
public class EatFruitActivity extends BaseDialog2 {

    public LottieAnimationView lottieView;

    /**
     * Built with a reference to this page, so it holds the activity for as long as it stays
     * registered; onDestroy removes it from lottieView.
     */
    public Animator.AnimatorListener animationListener = new EatFruitAnimatorListener(this);

    // 供动画监听器调用
    public static void openCompletePage(EatFruitActivity activity) {
        activity.openCompletePage();
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, EatFruitActivity.class);
        if (!(context instanceof Activity)) {
            // 如果不是 activity context，务必设置 FLAG_ACTIVITY_NEW_TASK
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        lottieView.addAnimatorListener(animationListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onBackPressed() {
        showAdvert();
        // Unlike NeckActivity, the back press goes on to the dispatcher after showAdvert() instead
        // of a direct finish().
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_fruit;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stops playback with cancelAnimation, and playAnimation starts it again from the
        // beginning, so coming back to the page restarts the animation.
        lottieView.playAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        lottieView.cancelAnimation();
    }

    @Override
    public void onDestroy() {
        if (lottieView != null && animationListener != null) {
            lottieView.removeAnimatorListener(animationListener);
        }
        super.onDestroy();
    }

    /**
     * Launches EatCompleteActivity, calls showAd(), then finishes, so going back from the
     * completion page does not return here.
     */
    public final void openCompletePage() {
        Intent intent = new Intent(this, EatCompleteActivity.class);
        startActivity(intent);
        showAd();
        finish();
    }
}
