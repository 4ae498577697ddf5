/*
 * Drives the home screen: today's steps on an arc toward the goal, distance, calories, active
 * time, the level icon and a pager of summary cards. onViewCreated fetches its services from the
 * registry container and registers this fragment and helper listeners. onDestroyView removes each
 * of them again, so the two lists must stay in step. Step and time values arrive through
 * updateSteps and updateDuration. Helper classes outside the fragment reach its fields through the
 * static methods, and initViews sets up the card pager and posts the first card rotation.
 */
package com.draratia.app.main.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.CoreContext;
import lib.core.impl.DependencyContainer;
import framework.kit.core.impl.SchedulerConfig;
import framework.kit.core.api.SchedulerConfigKey;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.BadgeBeanEntity;
import com.draratia.app.main.MainActivity;
import com.draratia.app.main.settings.AchievementActivity;
import com.draratia.app.main.settings.SettingsActivity;
import com.draratia.app.main.widget.ArcProgress;

import app.base.BaseFragment;
import app.container.ServiceRegistry;
import app.container.badge.BadgeCallbacks;
import app.container.badge.BadgeDataCallback;
import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.container.level.LevelListenerBase;
import app.level.LevelManager;
import app.level.LevelStore;
import pedometer.step.app.core.resource.AssetUtils;
import app.data.StepRepository;
import app.daily.DailyRecord;
import app.pedometer.main.data.daily.DailyRecordPresenter;
import pedometer.step.app.core.data.DataChangeListener;
import app.steps.model.StepSettings;
import app.steps.record.BadgeRecordListener;
import app.steps.record.BadgeRecordStore;
import app.steps.record.RecordManager;
import app.home.CardPagerAdapter;
import app.home.HomeAchievementTask;
import app.home.HomeAchievementTask2;
import app.home.HomeAutoScrollTask;
import app.home.HomeDataListener;
import app.home.HomeListener;
import app.home.HomePageChangeListener;
import app.home.ViewPagerScroller;
import app.main.card.CardItem;
import app.ui.dialog.SetGoalDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment implements BadgeRecordListener, BadgeDataCallback, LevelListenerBase {

    /**
     * Views filled in by HomeFragment_ViewBinding and set to null again by its unbind.
     */
    public ImageView ivAchievement;
    public ArcProgress arcProgressBar;
    public TextView tvStepCountToday;
    public TextView tvStepCountGoal;
    public TextView tvDistance;
    public TextView tvCal;
    public TextView tvDuration;
    public TextView tvDistanceUnit;
    public LottieAnimationView lottieView;
    public LottieAnimationView lottieStar;
    public View mClDistance;
    public ViewPager viewPager;
    public ImageView mIvCard1;
    public ImageView mIvCard2;


    /**
     * Services fetched from the container in onViewCreated; they are null before then. Several are
     * later cast to concrete types, and each cast throws if the container hands back a different
     * implementation.
     */
    public RecordManager presenter;
    public StepSettings stepTotals;
    public StepRepository stepModel;
    public DailyRecord dataManager;
    public BadgeRepository2 badgeModel;    // 勋章数据模型
    public LevelManager achievementModel;  // 等级数据模型
    /**
     * Both animators are kept in fields so onDestroyView can cancel them if they are still
     * running.
     */
    public ValueAnimator countAnimator;  // 计数动画
    public AnimatorSet goalAnimatorSet;  // 目标达成动画

    public boolean isActive = false;
    public CardPagerAdapter pagerAdapter;
    /**
     * Card list reused across loads: loadCards clears and refills it, and both loadCards and
     * updateSteps hand it to the pager adapter.
     */
    public ArrayList<CardItem> cards = new ArrayList<CardItem>();
    /**
     * First posted by initViews with an 8000 ms delay; getCardRotator exposes it.
     */
    public Runnable cardRotator = new HomeAutoScrollTask(HomeFragment.this);
    public StepRepository.Listener stepListener;
    /**
     * The same instance is registered and removed, so it must not be replaced while the view
     * exists.
     */
    public DataChangeListener dataListener = new HomeDataListener(HomeFragment.this);

    // 供外部监听类访问
    public static void refreshGoal(HomeFragment fragment, int goalSteps, boolean animated) {
        fragment.refreshGoal(goalSteps, animated);
    }

    public static RecordManager getPresenter(HomeFragment fragment) {
        return fragment.presenter;
    }

    public static Runnable getCardRotator(HomeFragment fragment) {
        return fragment.cardRotator;
    }

    public static StepRepository getStepModel(HomeFragment fragment) {
        return fragment.stepModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DependencyContainer container = (DependencyContainer) ServiceRegistry.getContainer();
        presenter = container.get(RecordManager.class, null);
        stepTotals = container.get(StepSettings.class, null);
        stepModel = container.get(StepRepository.class, null);
        dataManager = container.get(DailyRecord.class, null);
        badgeModel = container.get(BadgeRepository2.class, null);
        // Each listener added here is removed again in onDestroyView.
        badgeModel.addListener(this);
        presenter.addListener(this);
        dataManager.addListener(dataListener);
        // Created per view and held in a field so onDestroyView can remove the same object.
        stepListener = new HomeListener(HomeFragment.this);
        stepModel.addListener(stepListener);

        // 适配不同手机分辨率大小
        if (mClDistance != null) {
            // Sizes are in px. With a 1920 px height and 400 dp as 1200 px, arcSize is 1920 - 1200 -
            // 60 = 660. With 375 dp as 1125 px, lottieSize is 735.
            int screenWidth = AdEventJson.getScreenWidth(getContext());
            int screenHeight = AdEventJson.getScreenHeight(getContext());
            int padding = AdEventJson.dpToPx(getContext(), 400);
            int arcSize = screenHeight - padding - 60;
            int lottieSize = screenHeight - AdEventJson.dpToPx(getContext(), 375) - 60;
            // The computed sizes are used only when the arc fits within 70% of the screen width.
            // Otherwise the layout's own sizes stay.
            if (arcSize <= screenWidth * 0.7f) {// 根据宽度适配
                // The arc and the animation are both made square, with side lengths taken from the
                // screen height.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arcProgressBar.getLayoutParams();
                layoutParams.width = arcSize;
                layoutParams.height = arcSize;
                arcProgressBar.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams lottieLayoutParams = lottieView.getLayoutParams();
                lottieLayoutParams.width = lottieSize;
                lottieLayoutParams.height = lottieSize;
                lottieView.setLayoutParams(lottieLayoutParams);
            }
        }

        int unitType = stepModel.getDistanceUnit();
        // Unit code 0 means kilometres; any other value shows miles.
        tvDistanceUnit.setText(unitType == 0 ? R.string.unit_km : R.string.unit_miles);

        arcProgressBar.setShadowEnable(true);
        arcProgressBar.setPadding(AdEventJson.dpToPx(ServiceRegistry.context, 5));
        arcProgressBar.setShadowWidth(AdEventJson.dpToPx(ServiceRegistry.context, 10));

        ((BadgeRecordStore) presenter).refresh();

        // 初始化等级数据
        achievementModel = container.get(LevelManager.class, null);
        achievementModel.addListener(this);

        // The listener covers only later changes, so the current level is read once here to set
        // the initial icon.
        int currentLevel = ((LevelStore) achievementModel).getCurrentLevel();
        ivAchievement.setImageResource(AssetUtils.getLevelIconRes(ivAchievement.getContext(), currentLevel));
    }

    @Override
    public void initViews() {
        pagerAdapter = new CardPagerAdapter(viewPager);
        viewPager.setAdapter(pagerAdapter);

        //Set ViewPager animation time
        Context context = getContext();
        // Swaps ViewPager's private mScroller for a ViewPagerScroller with a 500 ms duration,
        // which slows page changes. If the field can't be found or set, the error is printed and
        // the pager keeps its own scroller.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(context, new AccelerateInterpolator());
            scroller.duration = 500;
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.addOnPageChangeListener(new HomePageChangeListener(HomeFragment.this));
        // The first card rotation runs 8000 ms after setup.
        viewPager.postDelayed(cardRotator, 8000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Animations run only while the fragment is resumed; onPause cancels both.
        lottieView.playAnimation();
        lottieStar.playAnimation();
        EventLogger.log("main", "show", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        lottieView.cancelAnimation();
        lottieStar.cancelAnimation();
    }

    @Override
    public void onDestroyView() {
        if (isActive) {
            isActive = false;
        }

        // Running animators are cancelled here so their update listeners stop changing views once
        // the view is being destroyed.
        if (countAnimator != null && countAnimator.isRunning()) {
            countAnimator.cancel();
        }
        if (goalAnimatorSet != null && goalAnimatorSet.isRunning()) {
            goalAnimatorSet.cancel();
        }

        presenter.removeListener(HomeFragment.this);
        badgeModel.removeListener(this);
        stepModel.removeListener(stepListener);
        achievementModel.removeListener(HomeFragment.this);
        dataManager.removeListener(dataListener);
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        // Dispatched from the click listeners in HomeFragment_ViewBinding. The distance, calorie
        // and duration blocks open trends tabs 1, 2 and 3; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_achievement:
                AchievementActivity.start(getActivity(), "main");
                break;
            case R.id.arc_progress_bar:
                SetGoalDialog dialog = new SetGoalDialog(getActivity(), "main");
                dialog.show();
                break;
            case R.id.ll_distance:
                switchTab(1);
                break;
            case R.id.ll_cal:
                switchTab(2);
                break;
            case R.id.ll_duration:
                switchTab(3);
                break;
            case R.id.fl_trends:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
        }
    }

    /**
     * 显示目标完成动画
     */
    public final void showGoalCompleted() {
        // Does nothing if the goal text isn't bound. Each call builds a new AnimatorSet that
        // scales the text from half size to full over 400 ms with an overshoot, replacing the one
        // held in goalAnimatorSet.
        if (tvStepCountGoal != null) {
            tvStepCountGoal.setText(R.string.goal_completed);
            tvStepCountGoal.setTextColor(ContextCompat.getColor(ServiceRegistry.context, R.color.colorThemeRed));

            // 简单的缩放动画
            goalAnimatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvStepCountGoal, "scaleX", 0.5f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvStepCountGoal, "scaleY", 0.5f, 1f);
            goalAnimatorSet.playTogether(scaleX, scaleY);
            goalAnimatorSet.setInterpolator(new OvershootInterpolator());
            goalAnimatorSet.setDuration(400);
            goalAnimatorSet.start();
        }
    }

    /**
     * 切换底部Tab
     *
     * @param index Tab索引
     */
    public final void switchTab(int index) {
        FragmentActivity activity = getActivity();
        // Does nothing when the host isn't MainActivity, including when the fragment is detached
        // and getActivity returns null.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectTrendsTab(index);
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (ivAchievement != null) {
            // The icon task is scheduled only while ivAchievement is bound; HomeAchievementTask2
            // below is scheduled in either case.
            Object scheduler = ((DependencyContainer) CoreContext.getFactory()).get(SchedulerConfigKey.class, null);
            ((SchedulerConfig) scheduler).schedule(new HomeAchievementTask(HomeFragment.this, level));
        }
        Object scheduler = ((DependencyContainer) CoreContext.getFactory()).get(SchedulerConfigKey.class, null);
        ((SchedulerConfig) scheduler).schedule(new HomeAchievementTask2(HomeFragment.this, level));
    }

    @Override
    public void updateSteps(int stepCount) {
        // stepCount drives the big number, calories, distance and arc; the cards further down use
        // stepTotals instead.
        tvStepCountToday.setText(String.format(Locale.getDefault(), "%d", stepCount));

        // 消耗的卡路里
        float strideLength = stepModel.strideLength;
        // Calories are distance times stride length times 0.45, shown with two decimals. For
        // example, a distance of 2.0 and a stride of 0.7 give 0.63, formatted as "0.63" before
        // formatValue.
        float cal = stepModel.calcDistance(stepCount) * strideLength * 0.45f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String calStr = decimalFormat.format(cal);
        tvCal.setText(String.valueOf(AssetUtils.formatValue(calStr)));

        // 行程
        float distance = stepModel.calcDistance(stepCount);
        int units = stepModel.getDistanceUnit();
        if (units != 0) {
            // A non-zero unit divides by 1.6 for miles, so 3.2 becomes 2.0.
            distance = distance / 1.6f;
        }
        tvDistanceUnit.setText(units == 0 ? R.string.unit_km : R.string.unit_miles);
        int goal = stepModel.getGoalSteps();
        arcProgressBar.setMax(goal);
        // refreshGoal also sets max and progress from stepTotals. The progress is then set again
        // to stepCount, so the arc shows the value passed in.
        refreshGoal(goal, false);
        int max = arcProgressBar.getMax();
        arcProgressBar.setProgress(stepCount);

        // The arc's tag latches goal completion: it holds 1 once the goal animation has played and
        // 0 while below goal. With a goal of 10000, 9999 steps sets 0, 10000 plays the animation
        // and sets 1, and 10050 plays nothing.
        Integer lastTag = (Integer) arcProgressBar.getTag();

        // 步数超过目标检测
        if (stepCount >= max) {
            if (lastTag == null || lastTag == 0) {
                showGoalCompleted();
                arcProgressBar.setTag(1);
            }
        } else {
            arcProgressBar.setTag(0);
        }

        // Rounds half up to two places: 1.234 shows as 1.23 and 1.236 as 1.24.
        BigDecimal decimal = new BigDecimal(distance);
        BigDecimal rounded = decimal.setScale(2, RoundingMode.HALF_UP);
        tvDistance.setText(rounded.toString());

        // 获取勋章数据
        List<BadgeBeanEntity> badgeList = ((BadgeRepository) badgeModel).getBadges();
        // 获取当前勋章
        BadgeBean currentBadge = ((BadgeRepository) badgeModel).getCurrentBadge();

        // 获取今日数据
        int todaySteps = stepTotals.getCurrentSteps();

        // pagerAdapter is null until initViews runs.
        if (pagerAdapter != null) {
            pagerAdapter.update(todaySteps, currentBadge, badgeList, cards);
        }
    }

    @Override
    public void updateDuration(long milliseconds) {
        // 用时
        String durationText;
        // Counts whole seconds only, shown as mm:ss below an hour and h:mm:ss from then on. For
        // example, 45000 ms gives 00:45, 125000 gives 02:05 and 3725000 gives 01:02:05; zero or
        // negative gives 00:00.
        long totalSeconds = milliseconds / 1000;
        if (totalSeconds <= 0) {
            durationText = "00:00";
        } else if (totalSeconds < 60) {
            durationText = String.format(Locale.getDefault(), "00:%02d", totalSeconds % 60);
        } else if (totalSeconds < 3600) {
            durationText = String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        } else {
            durationText = String.format(Locale.getDefault(), "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
        }
        tvDuration.setText(durationText);
    }

    /**
     * 刷新运动目标进度和运动目标文字
     *
     * @param goalSteps 目标步数
     * @param animated  true表示播放动画,反之表示不做动画
     */
    public final void refreshGoal(int goalSteps, boolean animated) {
        // Reloads daily records first when the presenter is set.
        if (dataManager != null) {
            ((DailyRecordPresenter) dataManager).loadData(3, 1);
        }
        // Progress comes from stepTotals here, not from a caller's count, and is set before the
        // new max.
        int steps = stepTotals.getCurrentSteps();
        tvStepCountGoal.setText(getString(R.string.format_goal, goalSteps));
        arcProgressBar.setProgress(steps);
        arcProgressBar.setMax(goalSteps);
        // Reaching exactly the goal counts as met. Below it, an animated refresh counts the text
        // and the arc up from 0 to the current steps over 800 ms; for 6000 steps, each frame shows
        // a value between 0 and 6000.
        if (steps < goalSteps) {
            tvStepCountGoal.setTextColor(Color.WHITE);
            if (animated) {
                countAnimator = ValueAnimator.ofInt(0, steps);
                countAnimator.addUpdateListener(animation -> {
                    int count = (int) animation.getAnimatedValue();
                    tvStepCountToday.setText("" + count);
                    arcProgressBar.setProgress(count);
                });
                countAnimator.setDuration(800);
                countAnimator.start();
            }
        } else {
            // Without animation, a met goal shows the completed text again and leaves the text
            // color as it was.
            if (animated) {
                showGoalCompleted();
            } else {
                tvStepCountGoal.setText(R.string.goal_completed);
            }
        }
    }

    /**
     * 加载最近记录数据
     *
     * @param fragment 首页
     * @param records  记录数据
     */
    public static void loadCards(HomeFragment fragment, SparseIntArray records) {

        // Returns without change if cards, stepModel or records is null.
        if (fragment.cards == null || fragment.stepModel == null || records == null) {
            return;
        }

        int frequency = records.size();

        // Cards are rebuilt only when records holds neither 7 nor 12 entries. With 7 or 12, the
        // old cards stay and the pager isn't updated.
        if (frequency != 7 && frequency != 12) {
            fragment.cards.clear();

            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            for (int i = 0; i < frequency; i++) {
                // SparseIntArray keeps keys in ascending order, so cards follow key order, but
                // each card's index is its position i, not the key.
                int key = records.keyAt(i);
                int value = records.get(key);

                CardItem item = new CardItem();
                String index = String.valueOf(i);
                // A value of 1234 formats as "1234.00" before formatValue.
                String text = AssetUtils.formatValue(decimalFormat.format(value));
                item.value = text;
                item.index = index;

                fragment.cards.add(item);
            }

            if (fragment.pagerAdapter != null) {
                // Passes -1 and nulls in place of the step and badge data, alongside the rebuilt
                // cards.
                fragment.pagerAdapter.update(-1, null, null, fragment.cards);
            }
        }
    }

    public static void updateCardIndicator(HomeFragment fragment, int position) {
        if (fragment.mIvCard1 != null && fragment.mIvCard2 != null) {
            // Even positions light the first dot and odd positions the second; position 3 lights
            // mIvCard2.
            fragment.mIvCard1.setImageResource(position % 2 == 0 ? R.drawable.bg_write_circle : R.drawable.bg_gray_circle);
            fragment.mIvCard2.setImageResource(position % 2 == 1 ? R.drawable.bg_write_circle : R.drawable.bg_gray_circle);
        }
    }

    @Override
    public void onBadgeChanged(BadgeBean bean) {
        // All three badge callbacks forward to BadgeCallbacks together with this fragment.
        BadgeCallbacks.onBadgeChanged(this, bean);
    }

    @Override
    public void onBadgesLoaded(List<BadgeBean> list) {
        BadgeCallbacks.onBadgesLoaded(this, list);
    }

    @Override
    public void onBadgesUnlocked(List<BadgeBean> list) {
        BadgeCallbacks.onBadgesUnlocked(this, list);
    }
}
