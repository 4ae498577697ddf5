/*
 * Connects the home layout to HomeFragment. The constructor looks up each required view and stores
 * it in the fragment's fields. It also gives six views click listeners built with this binding and
 * the fragment, which the layout strings link to onViewClicked. Those clickable views are kept
 * here so unbind can detach their listeners. unbind clears the fragment's view fields and may run
 * only once; a second call throws.
 */
package com.draratia.app.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.ArcProgress;

import app.home.HomeClickListener;
import app.home.HomeClickListener2;
import app.home.HomeClickListener3;
import app.home.HomeClickListener4;
import app.home.HomeClickListener5;
import app.home.HomeClickListener6;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  public HomeFragment target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  public View achievementView;

  public View arcProgressView;

  public View distanceView;

  public View calView;

  public View durationView;

  public View trendsView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View view) {
    this.target = target;
    // Utils.findRequiredView throws if the id is absent, putting the description string in the
    // message; castView then checks the type.
    View akRes = Utils.findRequiredView(view, R.id.iv_achievement, "field 'ivAchievement' and method 'onViewClicked'");
    target.ivAchievement = Utils.castView(akRes, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    achievementView = akRes;
    akRes.setOnClickListener(new HomeClickListener(HomeFragment_ViewBinding.this, target));
    // The arc is both a field and a click target, like the achievement icon.
    View argRes = Utils.findRequiredView(view, R.id.arc_progress_bar, "field 'arcProgressBar' and method 'onViewClicked'");
    target.arcProgressBar = Utils.castView(argRes, R.id.arc_progress_bar, "field 'arcProgressBar'", ArcProgress.class);
    arcProgressView = argRes;
    argRes.setOnClickListener(new HomeClickListener2(HomeFragment_ViewBinding.this, target));
    target.tvStepCountToday = Utils.findRequiredViewAsType(view, R.id.tv_step_count_today, "field 'tvStepCountToday'", TextView.class);
    target.tvStepCountGoal = Utils.findRequiredViewAsType(view, R.id.tv_step_count_goal, "field 'tvStepCountGoal'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(view, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(view, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    target.lottieView = Utils.findRequiredViewAsType(view, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.lottieStar = Utils.findRequiredViewAsType(view, R.id.lottie_star, "field 'lottieStar'", LottieAnimationView.class);
    // The ad container's result isn't stored, but the lookup still requires that view in the
    // layout.
    Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    // Bound as a plain View; HomeFragment checks it for null before resizing the arc.
    target.mClDistance = Utils.findRequiredView(view, R.id.cl_distance, "field 'mClDistance'");
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIvCard1 = Utils.findRequiredViewAsType(view, R.id.iv_card_1, "field 'mIvCard1'", ImageView.class);
    target.mIvCard2 = Utils.findRequiredViewAsType(view, R.id.iv_card_2, "field 'mIvCard2'", ImageView.class);
    // These four views take clicks only and have no fragment field.
    View disRes = Utils.findRequiredView(view, R.id.ll_distance, "method 'onViewClicked'");
    distanceView = disRes;
    disRes.setOnClickListener(new HomeClickListener3(HomeFragment_ViewBinding.this, target));
    View calRes = Utils.findRequiredView(view, R.id.ll_cal, "method 'onViewClicked'");
    calView = calRes;
    calRes.setOnClickListener(new HomeClickListener4(HomeFragment_ViewBinding.this, target));
    View durRes = Utils.findRequiredView(view, R.id.ll_duration, "method 'onViewClicked'");
    durationView = durRes;
    durRes.setOnClickListener(new HomeClickListener5(HomeFragment_ViewBinding.this, target));
    View trRes = Utils.findRequiredView(view, R.id.fl_trends, "method 'onViewClicked'");
    trendsView = trRes;
    trRes.setOnClickListener(new HomeClickListener6(HomeFragment_ViewBinding.this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before anything else, so any later call throws even if this one stops
    // partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fragment's view fields are nulled, so code running after unbind must check them, as
    // showGoalCompleted and updateCardIndicator do.
    target.ivAchievement = null;
    target.arcProgressBar = null;
    target.tvStepCountToday = null;
    target.tvStepCountGoal = null;
    target.tvDistance = null;
    target.tvCal = null;
    target.tvDuration = null;
    target.tvDistanceUnit = null;
    target.lottieView = null;
    target.lottieStar = null;
    target.mClDistance = null;
    target.viewPager = null;
    target.mIvCard1 = null;
    target.mIvCard2 = null;

    // Detaching the listeners stops the views from keeping this binding and the fragment
    // reachable.
    achievementView.setOnClickListener(null);
    achievementView = null;
    arcProgressView.setOnClickListener(null);
    arcProgressView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    calView.setOnClickListener(null);
    calView = null;
    durationView.setOnClickListener(null);
    durationView = null;
    trendsView.setOnClickListener(null);
    trendsView = null;

  }
}
