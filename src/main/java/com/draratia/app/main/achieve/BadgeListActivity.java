/*
 * Shows the user's level, level-up progress and three badge grids: daily steps, combo and
 * distance. initViews resolves the level manager, badge repository, badge record store, step
 * settings and step repository. It registers a listener object on four of them, reloads the badges
 * and calls updateView. The listener objects hold this activity and reach its managers, adapters
 * and updateView through the static accessors. updateView fills the level labels, counts and icons
 * and schedules tasks that fill in progress. onDestroy removes the four listeners, and onResume
 * logs a show event with the source page.
 */
package com.draratia.app.main.achieve;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CoreContext;
import framework.kit.core.api.SchedulerConfigKey;
import lib.core.api.Container;
import framework.kit.core.impl.SchedulerConfig;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.achieve.adapter.BadgeListAdapter;
import com.draratia.app.main.settings.AchievementActivity;

import app.container.ServiceRegistry;
import pedometer.step.app.core.resource.AssetUtils;
import app.container.badge.BadgeDataCallback;
import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.level.LevelStore;
import app.container.level.LevelListenerBase;
import app.level.LevelManager;
import app.data.StepRepository;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;
import stepapp.feature.core.data.steps.counter.BadgeListener;
import stepapp.feature.core.data.steps.counter.LevelProgressListener;
import app.steps.model.StepSettings;
import app.steps.record.BadgeRecordListener;
import app.steps.record.BadgeRecordStore;
import app.achieve.BadgeLevelListener;
import app.achieve.BadgeListCallback;
import app.achieve.BadgeProgressTask;
import app.achieve.BadgeRecordsUpdater;
import app.achieve.BadgeTabHolder;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BadgeListActivity extends BaseActivity {

    public ImageView mIvLevelNow;
    public TextView mTvLevelNow;
    public TextView mTvLevelNext;
    public ProgressBar mProgressBarLevelUp;
    public TextView mTvLevelUpHint;
    public ImageView mIvLevelNext;
    public RecyclerView mRvDailyStep;
    public RecyclerView mRvCombo;
    public RecyclerView mRvDistance;
    public ImageView mIvBack;
    public TextView mTvRecords;
    public TextView mTvCombo;
    public TextView mTvDistance;
    public RelativeLayout mRlLevelUp;
    public TextView mTvBadgeName;
    public TextView mTvNeedStepCount;
    public ProgressBar mProgressBarBadge;
    public ImageView mIvNextBadge;
    public TextView mTvLevelProgressHint;
    public BadgeListAdapter dailyStepAdapter;
    public BadgeListAdapter comboAdapter;
    public BadgeListAdapter distanceAdapter;
    public List<BadgeBean> dailyStepBadges = new ArrayList<>();
    public List<BadgeBean> comboBadges = new ArrayList<>();
    public List<BadgeBean> distanceBadges = new ArrayList<>();

    /**
     * Step repository whose prefs hold every_day_reach, the combo count shown in updateView.
     */
    public StepRepository configManager;

    public BadgeRepository2 badgeManager;
    /**
     * Its preferences under recordKey hold the records count shown in updateView.
     */
    public BadgeRecordStore recordManager;

    public StepSettings unlockManager;
    public LevelManager levelManager;
    /**
     * Taken from the badge_list_from extra; it is null when the activity was started without that
     * extra, and it is logged on each resume.
     */
    public String fromPage;

    /**
     * These static accessors and refreshView let the listener and task objects, which hold only
     * this activity, reach its state.
     */
    public static LevelManager getLevelManager(BadgeListActivity activity) {
        return activity.levelManager;
    }

    public static StepRepository getConfigManager(BadgeListActivity activity) {
        return activity.configManager;
    }

    public static BadgeListAdapter getDailyStepAdapter(BadgeListActivity activity) {
        return activity.dailyStepAdapter;
    }

    public static BadgeListAdapter getComboAdapter(BadgeListActivity activity) {
        return activity.comboAdapter;
    }

    public static BadgeListAdapter getDistanceAdapter(BadgeListActivity activity) {
        return activity.distanceAdapter;
    }

    public static BadgeRepository2 getBadgeManager(BadgeListActivity activity) {
        return activity.badgeManager;
    }

    public static void refreshView(BadgeListActivity activity) {
        activity.updateView();
    }

    public static BadgeRecordStore getRecordManager(BadgeListActivity activity) {
        return activity.recordManager;
    }

    public static StepSettings getUnlockManager(BadgeListActivity activity) {
        return activity.unlockManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_badge_list;
    }

    @Override
    public void initViews() {
        fromPage = getIntent().getStringExtra("badge_list_from");
        Container container = ServiceRegistry.getInstance();
        levelManager = container.resolve(LevelManager.class,null);
        // levelManager gets no null check here or in onDestroy, so it must resolve.
        levelManager.addListener(levelListener);
        badgeManager = container.resolve(BadgeRepository2.class, null);
        recordManager = container.resolve(BadgeRecordStore.class, null);
        unlockManager = container.resolve(StepSettings.class,null);
        configManager = container.resolve(StepRepository.class, null);
        unlockManager.addListener(unlockListener);
        recordManager.addListener(recordListener);
        badgeManager.addListener(badgeListener);
        mIvBack.setOnClickListener(v -> finish());
        mRlLevelUp.setOnClickListener(v->{
            AchievementActivity.start(BadgeListActivity.this, "achievement");
        });
        dailyStepAdapter = new BadgeListAdapter(this);
        // Each grid has three columns. The views bound to rv_achievement_list1, 2 and 3 get the
        // daily-step, combo and distance adapters in that order.
        mRvDailyStep.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDailyStep.setAdapter(dailyStepAdapter);
        comboAdapter =  new BadgeListAdapter(this);
        mRvCombo.setLayoutManager(new GridLayoutManager(this, 3));
        mRvCombo.setAdapter(comboAdapter);
        distanceAdapter =  new BadgeListAdapter(this);
        mRvDistance.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDistance.setAdapter(distanceAdapter);
        ((BadgeRepository)badgeManager).reload();
        updateView();

    }

    /**
     * These listener fields are set when the activity is constructed, so they exist before
     * initViews registers them, and onDestroy removes the same instances.
     */
    public BadgeListener unlockListener = new BadgeTabHolder(this);

    public BadgeDataCallback badgeListener = new BadgeListCallback(this);

    public BadgeRecordListener recordListener = new BadgeRecordsUpdater(this);


    public LevelListenerBase levelListener = new BadgeLevelListener(this);

    public final void updateView() {
        int level = ((LevelStore)levelManager).getCurrentLevel();
        // The labels prefix the level with "S". Level 3 shows "S3" now and "S4" next; S7, the
        // top level, shows itself as next.
        String levelNow = "S" + level;
        int nextLevelInt = Math.min(level + 1, 7);
        String nextLevel = "S" + nextLevelInt;
        mTvLevelNow.setText(levelNow);
        mTvLevelNext.setText(nextLevel);
        // The records count is read from recordManager's preferences under recordKey, with 0 when
        // unset.
        mTvRecords.setText(getString(R.string.badge_type1_records_hint, recordManager.preferences.getInt(recordManager.recordKey ,0)));
        // Each updateView call schedules a new BadgeProgressTask and a new LevelProgressListener;
        // each runs once.
        SchedulerConfigKey schedulerConfigKey = CoreContext.getFactory().resolve(SchedulerConfigKey.class, null);
        ((SchedulerConfig) schedulerConfigKey).schedule(new BadgeProgressTask(this));
        // Defaults to 0; a stored 5 shows the combo hint with 5.
        int series = configManager.prefs.getInt("every_day_reach", 0);
        mTvCombo.setText(getString(R.string.badge_type2_combo_hint, series));
        mIvLevelNow.setImageResource(AssetUtils.getLevelIconRes(BadgeListActivity.this, level));
        // Looks up the gray trophy by name, so level 3 gives ic_trophy_gray_s4. getIdentifier
        // returns 0 when no drawable has that name.
        mIvLevelNext.setImageResource(BadgeListActivity.this.getResources().getIdentifier("ic_trophy_gray_s" + nextLevelInt, "drawable", getApplicationInfo().packageName));
        // The cast requires the registered StepSettings to also be a BadgeLevelProvider, and that
        // provider's own schedulerKey runs the LevelProgressListener.
        BadgeLevelProvider levelProvider = (BadgeLevelProvider) unlockManager;
        ((SchedulerConfig) levelProvider.schedulerKey).schedule(new LevelProgressListener(levelProvider));
    }
    @Override
    public void onDestroy() {
        // The other three managers are null-checked, but levelManager below is not; it relies on
        // initViews having set it.
        if(unlockManager != null) {
            unlockManager.removeListener(unlockListener);
        }
        if(recordManager != null) {
            recordManager.removeListener(recordListener);
        }
        if(badgeManager != null) {
            badgeManager.removeListener(badgeListener);
        }
        levelManager.removeListener(levelListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "from", fromPage);
        // Logged on every resume, so returning from AchievementActivity logs the show event again.
        EventLogger.log("achievement", "show", object);
    }

    public static void start(Context context, String fromPage) {
        Intent starter = new Intent();
        starter.putExtra("badge_list_from", fromPage);
        starter.setClass(context, BadgeListActivity.class);
        context.startActivity(starter);
    }

}
