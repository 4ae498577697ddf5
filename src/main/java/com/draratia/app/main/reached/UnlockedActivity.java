/*
 * Shows an achievement-unlocked screen for a BadgeBean. launch puts the badge into the intent, and
 * initViews reads it back to choose the icon and texts by badge type. initViews then plays a scale
 * animation on the logo. sourceType takes the badge's level; when it is 1, initViews clears the
 * pending-unlock flag, and the button or back both open MainActivity before finishing. onResume
 * clears the "need_to_unlock_page" preference and cancels notification 4; onDestroy stops any
 * running animation.
 */
package com.draratia.app.main.reached;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.MainActivity;

import app.common.text.util.TextUtil;
import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import app.notification.NotificationHelper;
import app.notification.NotificationSink;
import app.data.StepRepository;
import app.base.BaseActivity;
import app.step.counter.ui.reached.LogoAnimationListener;

import java.text.DecimalFormat;

public class UnlockedActivity extends BaseActivity {

  /**
   * Resolved in initViews, which is why onResume checks it for null.
   */
  public StepRepository preferences;
  public NotificationSink notificationHelper;
  public AnimatorSet logoAnimator;
  /**
   * Keeps its default of 0 when no badge is passed, so closing the screen does not start
   * MainActivity.
   */
  public int sourceType = 0;

  @Override
  public int getLayoutId(){
    return R.layout.activity_unloacked;
  }

  public ImageView ivAchievementLogo;
  public TextView tvContent;
  public LottieAnimationView lottieView;
  public TextView tvContentSub;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    // A transparent status bar, combined with the fullscreen and stable layout flags, lets the
    // layout draw behind the status bar.
    window.setStatusBarColor(Color.TRANSPARENT);
    window.getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
  }

  /**
   * Same exit path as onBackPressed.
   */
  public void onViewClicked() {
   if(sourceType == 1){
     MainActivity.start(this);
   }
    finish();
  }

  public static void launch(Context context, BadgeBean badgeBean){
    Intent intent = new Intent();
    intent.setClass(context, UnlockedActivity.class);
    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
    // not an Activity.
    if(!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // initViews reads the badge back from the same "activity_data" key.
    intent.putExtra("activity_data", badgeBean);
    context.startActivity(intent);
  }
  @Override
  public void initViews() {
    preferences = ServiceRegistry.getInstance().resolve(StepRepository.class, null);
    notificationHelper =
      ServiceRegistry.getInstance().resolve(NotificationSink.class, null);

    String badgeName = "", unit;
    Intent intent = getIntent();
    BadgeBean badgeBean = intent.getParcelableExtra("activity_data");

    int number, type, level, iconIndex;
    // With no badge, the texts and icon keep their layout defaults, but the animation below still
    // runs.
    if(badgeBean != null){
      type =  badgeBean.getType();
      // The level is stored in sourceType as well, and that decides the exit behaviour.
      level = sourceType = badgeBean.getLevel();
      if(sourceType == 1) {
        preferences.setUnlockPending(false);
      }
      badgeName = badgeBean.getName();
      number = badgeBean.getValue();
      iconIndex = badgeBean.getIconIndex();
      // Types other than 0, 1 and 3 leave the icon and texts unchanged.
      switch(type){
        case 0: // level
          ivAchievementLogo.setImageResource(AssetUtils.getLevelIconRes(this, level));
          tvContent.setText(getString(R.string.unlock_level_content_first, number));
          tvContentSub.setText(getString(R.string.unlock_level_content_second, level));
          break;
        case 1: // steps today
          tvContent.setText(getString(R.string.unlock_steps_today_content_first, number));
          tvContentSub.setText(getString(R.string.unlock_steps_today_content_second, badgeName));
          ivAchievementLogo.setImageResource(AssetUtils.getBadgeIconRes(this, iconIndex, 2));
          break;
        case 3: // total distance, shown in km only above 10 km
          unit = getString(R.string.unit_m);
          // Integer division is used: 15000 gives 15, which is more than 10, so the screen shows
          // "15" with the km unit. 10999 gives 10, which is not more than 10, so it stays "10,999"
          // with the metre unit. 25600 is cut down to 25 km.
          if(number / 1000 > 10){
            unit = getString(R.string.unit_km);
            number = number/1000;
          }
          ivAchievementLogo.setImageResource(AssetUtils.getBadgeIconRes(this, iconIndex, 2));
          // The "#,###" pattern adds grouping separators and no decimals.
          String distanceText = new DecimalFormat("#,###").format(number);
          tvContent.setText(getString(R.string.unlock_total_distance_content_first, TextUtil.concat(distanceText, unit)));
          tvContentSub.setText(getString(R.string.unlock_total_distance_content_second, badgeName));
          break;
      }

    }
    // The logo scales from 0.5 to 1.2 over 600 ms, then settles from 1.2 to 1 over 400 ms, for
    // 1000 ms in all.
    logoAnimator = new AnimatorSet();
    AnimatorSet logoSet1 = new AnimatorSet();
    ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(ivAchievementLogo, "scaleX", 0.5f, 1.2f);
    ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(ivAchievementLogo, "scaleY", 0.5f, 1.2f);
    logoSet1.playTogether(scaleXAnimator1, scaleYAnimator1);
    logoSet1.setDuration(600);

    AnimatorSet logoSet2 = new AnimatorSet();
    ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(ivAchievementLogo, "scaleX", 1.2f, 1f);
    ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(ivAchievementLogo, "scaleY", 1.2f, 1f);
    logoSet2.playTogether(scaleXAnimator2, scaleYAnimator2);
    logoSet2.setDuration(400);
    logoAnimator.playSequentially(logoSet1, logoSet2);
    // The listener receives this activity.
    logoAnimator.addListener(new LogoAnimationListener(this));
    logoAnimator.start();

  }
  @Override
  public void onResume() {

    super.onResume();
    // The flag is written only when it is currently true.
    if (preferences != null && preferences.prefs.getBoolean(
      "need_to_unlock_page", false)) {
      preferences.prefs.edit().putBoolean("need_to_unlock_page", false).apply();
    }
    if (notificationHelper != null) {
      // 4 is the id of the unlock notification
      ((NotificationHelper) notificationHelper).notificationManager
        .cancel(4);
    }
  }

  @Override
  public void onBackPressed() {
    if(sourceType == 1){
      MainActivity.start(this);
    }
    finish();
  }

  @Override
  public void onDestroy() {

    // Cancels only while the animation runs, so that it is stopped before the activity is
    // destroyed.
    if(logoAnimator != null && logoAnimator.isRunning()){
      logoAnimator.cancel();
    }
    super.onDestroy();
  }
}
