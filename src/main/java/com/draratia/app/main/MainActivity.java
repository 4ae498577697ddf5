/*
 * Hosts the three main pages (home, daily and trends) in a pager linked to a tab row, and sends
 * launches to the right screen. initViews builds the pager, resolves the step repository,
 * scheduler and daily record, and records today. It then acts on the intent's "scene" extra: it
 * opens an exercise or report screen, or, when the extra is empty, schedules the rate prompt.
 * showUnlockedBadge runs at the end of initViews and again from onNewIntent, reading the current
 * intent and the repository's prefs. onResume may set up a sleep tip and reopen the unlocked-badge
 * page.
 */
package com.draratia.app.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.CoreContext;
import sdk.core.service.timer.Scheduler;
import sdk.core.service.container.SchedulerImpl;

import com.easy.pedometer.step.counter.app.R;
import com.google.android.material.tabs.TabLayout;
import com.draratia.app.ExitActivity;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.animation.breath.BreathingActivity;
import com.draratia.app.main.animation.drink.DrinkActivity;
import com.draratia.app.main.animation.fruit.EatFruitActivity;
import com.draratia.app.main.animation.neck.NeckActivity;
import com.draratia.app.main.animation.plank.PlankActivity;
import com.draratia.app.main.animation.stretch.StretchActivity;
import com.draratia.app.main.daily.DailyFragment2;
import com.draratia.app.main.home.HomeFragment;
import com.draratia.app.main.reached.UnlockedActivity;
import com.draratia.app.main.trends.TrendsFragment;
import com.draratia.app.main.widget.MyTabLayout;
import com.draratia.app.main.widget.NoScrollViewPager;

import app.container.ServiceRegistry;
import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.daily.DailyRecord;
import app.pedometer.main.data.daily.DailyRecordPresenter;
import app.record.RecordRepository;
import app.record.RecordDao;
import stepapp.feature.core.data.report.ReportNavigator;
import stepapp.feature.core.data.report.ReportNavigatorKey;
import app.data.StepRepository;
import app.step.counter.service.sleep.SleepTipScheduler;
import app.main.MainPagerAdapter;
import app.main.MainShowDialogTask;
import app.main.RateUsPromptTask;
import app.base.BaseActivity;
import app.step.counter.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Resolved in initViews. showUnlockedBadge reads its prefs without a null check, so that
     * method must not run before initViews; onResume checks for null.
     */
    public StepRepository dataManager;
    public Scheduler scheduler;
    public DailyRecord dailyRecord;
    /**
     * Kept so selectTrendsTab can reach this fragment's own tab row.
     */
    public TrendsFragment trendsFragment;

    /**
     * Static accessor for code that holds only the activity.
     */
    public static StepRepository getDataManager(MainActivity mainActivity) {
        return mainActivity.dataManager;
    }

    public NoScrollViewPager viewPager;

    public MyTabLayout tabLayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // The order pages are added fixes the tab indices used later: 0 home, 1 daily, 2 trends.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new DailyFragment2());
        trendsFragment = new TrendsFragment();
        fragmentList.add(trendsFragment);
        // A limit of 3 with three pages keeps every fragment alive while another is shown, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the others stay started.
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // Builds the tabs from the adapter, so tab positions match pager positions. viewPager and
        // tabLayout must already be bound when initViews runs.
        tabLayout.setupWithViewPager(viewPager);
        //服务定位器模式
        dataManager = ServiceRegistry.getContainer().resolve(StepRepository.class, null);
        scheduler = CoreContext.getFactory().resolve(Scheduler.class, SchedulerImpl.class);
        dailyRecord = ServiceRegistry.getContainer().resolve(DailyRecord.class, null);
        ((DailyRecordPresenter) dailyRecord).recordDay(TimeUtil.currentTime());
        String scene=getIntent().getStringExtra("scene");
        // A null or empty scene skips all routing and goes to the rate-prompt branch.
        if(!TextUtils.isEmpty(scene)){
            switch (scene){
                case "pull_drink":
                    DrinkActivity.start(this, "alarm");
                    break;
                case "pull_fruit":
                    EatFruitActivity.start(this);
                    break;
                case "pull_breath":
                    BreathingActivity.start(this, "alarm");
                    break;
                case "pull_neck":
                    NeckActivity.start(this);
                    break;
                case "pull_stretch":
                    StretchActivity.start(this);
                    break;
                case "pull_plank":
                    PlankActivity.start(this);
                    break;
                case "pull_report":
                    ReportNavigator reportNavigator = (ReportNavigator) ServiceRegistry.getContainer().resolve(ReportNavigatorKey.class, null);
                    reportNavigator.open(this);
                    break;
                default:
                    break;
            }
            // Every scene except pull_report ends on the daily tab, unknown ones included. For
            // example, "pull_neck" opens NeckActivity and selects tab 1, while "pull_report"
            // leaves the current tab as it is.
            if(!TextUtils.equals(scene,"pull_report")) {
                if (viewPager.getCurrentItem() != 1) {
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        }else {
            // Only launches without a scene get the rate prompt.
            scheduler.schedule(1000, 0, new RateUsPromptTask(this));
        }
        showUnlockedBadge();
    }

    /**
     * The two checks are independent, so one call can both schedule the dialog task and open the
     * unlocked page. It reads whichever intent is current, which is why onNewIntent replaces the
     * intent first.
     */
    public final void showUnlockedBadge() {
        final Intent intent = getIntent();
        if(intent != null) {
            int show = intent.getIntExtra("activity_data", 0);
            // start() always puts 1 here; a missing extra reads as 0 and schedules nothing.
            if(show == 1){
                scheduler.schedule(1000, 0,new MainShowDialogTask(this));
            }
        }
        // The first-goal page: a type-0, level-1 badge, as AchievementTask stores it, with a step
        // goal of 20. UnlockedActivity clears the flag for level 1 through setUnlockPending(false).
        // It starts from the application context.
        if(dataManager.prefs.getBoolean("is_should_s1", false)){
            BadgeBean badge = new BadgeBean();
            badge.setType(0);
            badge.setLevel(1);
            badge.setStepGoal(20);
            UnlockedActivity.launch(ServiceRegistry.context, badge);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume once the day count reaches 7.
        if(TimeUtil.getDayCount()>=7){
            RecordRepository recordRepository=ServiceRegistry.getContainer().resolve(RecordRepository.class,null);
            if(recordRepository!=null) {
                RecordDao recordStore=(RecordDao) recordRepository;
                // The sleep tip is set up only when findEntry returns nothing for tips_sleep at
                // the current time; otherwise this block does nothing further.
                if(recordStore.findEntry("tips_sleep",System.currentTimeMillis())==null){
                    // 8*3600*1000 is 28,800,000, which fits in int arithmetic.
                    recordStore.saveEntry("tips_sleep",8*3600*1000);
                    SleepTipScheduler sleepTipScheduler=ServiceRegistry.getContainer().resolve(SleepTipScheduler.class,null);
                    if (sleepTipScheduler!=null){
                        long startTime=TimeUtil.timeOfDay(23,0)-TimeUtil.DAY;//前一天23点到第二天7点
                        long endTime=TimeUtil.timeOfDay(7,0);
                        // startCount is exactly one DAY before the current time, taken apart from
                        // the window bounds.
                        long startCount=System.currentTimeMillis()-TimeUtil.DAY;
                        sleepTipScheduler.schedule(startTime,endTime,startCount);
                    }
                }
            }
        }
        if(dataManager!=null){
            if(dataManager.prefs.getBoolean("need_to_unlock_page",false)){
                // The page shows the badge one below the unlock count: a count of 3 looks up
                // find(2), while a count of 1 gives 0 and opens nothing. Nothing here clears
                // need_to_unlock_page, so every resume with the flag set repeats the launch.
                int level = dataManager.getUnlockCount()-1;
                BadgeRepository2 badgeRepository2 = ServiceRegistry.getContainer().resolve(BadgeRepository2.class, null);
                if(level > 0) {
                    // The registered BadgeRepository2 must also be a BadgeRepository for this
                    // cast.
                    UnlockedActivity.launch(MainActivity.this, ((BadgeRepository) badgeRepository2).find(level));
                }
            }
        }
    }

    /**
     * Moves to the trends tab (index 2), then to the sub-tab at index in the fragment's own tab
     * row. An index with no tab, or a fragment not yet added, leaves the sub-tab unchanged.
     */
    public void selectTrendsTab(int index) {
        if(viewPager.getCurrentItem() != 2) {
            TabLayout.Tab tab = tabLayout.getTabAt(2);
            if (tab != null) {
                tab.select();
            }
        }
        if(trendsFragment != null && trendsFragment.isAdded()) {
            TabLayout mTlTrends = trendsFragment.mTlTrends;
            if(mTlTrends != null) {
                TabLayout.Tab trendsTab = mTlTrends.getTabAt(index);
                if(trendsTab != null) {
                    trendsTab.select();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it opens ExitActivity and finishes this activity.
        ExitActivity.start(this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in showUnlockedBadge would still return the launch intent
        // and miss the new extras.
        setIntent(intent);
        showUnlockedBadge();
    }

    /**
     * Always adds activity_data 1, so every launch through here schedules the dialog task.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("activity_data",1);
        context.startActivity(intent);
    }


}
