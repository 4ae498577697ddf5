/*
 * End-to-end Robolectric checks of the app's start. They cover the splash ad and hand-off; the
 * Home, Daily and Trends tabs after steps or records are fed in; launch extras that open a program
 * or a dialog; the rate prompt; the back button; the saved launch state; and the config loader
 * with no server. Most tests go through StartRun.launch and StartRun.walk, and reach records and
 * services through ServiceRegistry's container. page() finds a tab's fragment by class among the
 * fragments MainActivity's own manager holds.
 */
package com.draratia.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.draratia.app.main.MainActivity;
import com.draratia.app.main.animation.breath.BreathingActivity;
import com.draratia.app.main.daily.DailyFragment2;
import com.draratia.app.main.home.HomeFragment;
import com.draratia.app.main.home.YesterdayDataDialog;
import com.draratia.app.main.trends.fragment.RecordFragment;
import com.easy.pedometer.step.counter.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ad.mediation.adapter.AdManager;
import app.base.tracker.config.impl.ConfigLoader;
import app.container.ServiceRegistry;
import app.core.util.AppState;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.rating.RatingService;
import app.res2.AppContext;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;
import core.ads.sdk.mediation.api.AdHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the first matching fragment from MainActivity's own manager, not from child
     * managers, which is why the Trends test searches trendsFragment's children itself.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // An unknown type fails here with its name instead of surfacing later as a null pointer.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void splashShowsItsAdAndHandsOnWhenItCloses() {
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At two seconds the ad fills the slot and nothing has been started yet; the next four
        // seconds, six in all, are enough for the splash to start MainActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        android.view.ViewGroup slot = splash.findViewById(R.id.fl_splash);
        // The slot's first child is the TextView reading "Ad".
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheStepsTheSensorCounted() {
        MainActivity main = StartRun.launch(new Intent());
        StartRun.walk(120);
        assertEquals("120", page(main, HomeFragment.class).tvStepCountToday.getText().toString());
    }

    @Test
    public void homeBadgeCardOffersTheNextBadgeRightAfterAnUnlock() {
        MainActivity main = StartRun.launch(new Intent());
        // After 1070 steps the badge card shows 1930 steps to go, and 1070 + 1930 = 3000.
        StartRun.walk(1070);
        TextView toGo = page(main, HomeFragment.class).getView().findViewById(R.id.tv_need_step_count);
        assertEquals(main.getString(R.string.format_next_step, 1930), toGo.getText().toString());
    }

    @Test
    public void dailyListShowsARecordAddedToday() {
        MainActivity main = StartRun.launch(new Intent());
        // The Daily tab is already showing when the record is added, so the list must pick up the
        // change; the idle lets that update run.
        main.tabLayout.getTabAt(1).select();
        ((RecordDao) ServiceRegistry.getContainer().resolve(RecordRepository.class, null)).addRecord("pull_breath", 2);
        ShadowLooper.idleMainLooper();
        RecyclerView list = page(main, DailyFragment2.class).recyclerView;
        // Adapter position 2 is the breath row, and its count of 2 reads "2 times".
        TextView count = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_count);
        assertEquals("2 times", count.getText().toString());

        // a tap is logged once
        ShadowLog.clear();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root).performClick();
        // Only EventLogger messages starting with breath/click are counted, so a click logged
        // twice would fail.
        assertEquals(1, ShadowLog.getLogsForTag("EventLogger").stream().filter(l -> l.msg.startsWith("breath/click")).count());
    }

    @Test
    public void dailyListShowsTheSleepRowOnceTheTipIsSeeded() {
        ((RecordDao) ServiceRegistry.getContainer().resolve(RecordRepository.class, null)).saveEntry("tips_sleep", 7 * 3600 * 1000);
        // The 7-hour tips_sleep entry is stored before launch, so the Daily list is built with the
        // sleep row in it.
        MainActivity main = StartRun.launch(new Intent());
        main.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView list = page(main, DailyFragment2.class).recyclerView;
        // With the tip seeded the list has six rows, and the sleep row is the last one at position
        // 5.
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollToPosition(5);
        // scrollToPosition only requests a layout; measuring and laying the list out 5000 px tall
        // by hand makes a view holder exist for position 5.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        TextView count = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_count);
        assertEquals("07:00:00", count.getText().toString());
    }

    @Test
    public void trendsStepsPageShowsTodaysBarAndTotal() {
        MainActivity main = StartRun.launch(new Intent());
        StartRun.walk(300);
        // The steps page is the child fragment whose page type is 1; if none matches, steps stays
        // null and the asserts below throw.
        main.selectTrendsTab(0);
        ShadowLooper.idleMainLooper();
        RecordFragment steps = null;
        for (Fragment fragment : main.trendsFragment.getChildFragmentManager().getFragments()) {
            if (RecordFragment.getPageType((RecordFragment) fragment) == 1) {
                steps = (RecordFragment) fragment;
            }
        }
        // histogramItems is indexed by hour of day, so all 300 steps walked just now land in the
        // current hour's bar.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(300f, steps.histogramItems.get(hour).value, 0f);
        assertEquals("300", steps.mTvTotalValue1.getText().toString());
    }

    @Test
    public void aSceneExtraOpensItsProgramOverTheDailyTab() {
        // The scene extra makes MainActivity start BreathingActivity straight away and switch
        // itself to the Daily tab at index 1.
        MainActivity main = StartRun.launch(new Intent().putExtra("scene", "pull_breath"));
        assertEquals(BreathingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void activityDataOneShowsYesterdaysSteps() {
        // The 500 steps are stored an hour before today's start, so they count as yesterday's;
        // activity_data 1 then opens YesterdayDataDialog showing them.
        ServiceRegistry.getContainer().resolve(StepRecords.class, null).addSteps(TimeUtil.todayStart() - 3600_000L, 500, 0);
        StartRun.launch(new Intent().putExtra("activity_data", 1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YesterdayDataDialog dialog = (YesterdayDataDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("500", dialog.tvYesterdayStepCount.getText().toString());
    }

    /** The rate prompt: not on the install day; once, on a plain launch, from the next day on. */
    @Test
    public void theRatePromptComesOnceFromTheDayAfterInstall() {
        // Right after install, shouldPrompt is false. Backdating install_time by two days lets the
        // next launch show an AlertDialog, after which shouldPrompt is false again.
        RatingService rating = ServiceRegistry.getContainer().resolve(RatingService.class, null);
        assertFalse(rating.shouldPrompt());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("install_time", System.currentTimeMillis() - 2 * TimeUtil.DAY).commit();
        StartRun.launch(new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(rating.shouldPrompt());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity main = StartRun.launch(new Intent());
        // Back starts ExitActivity and finishes MainActivity.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The launch state: new on the first start, update after a version change, run otherwise. */
    @Test
    public void launchStateFollowsTheSavedVersion() {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // By the steps below, 1 is the state of a first start, 2 follows a saved version one lower
        // than the current one, and 3 follows an unchanged version.
        assertEquals(1, AppState.launchState);
        assertTrue(prefs.contains("install_time"));
        int version = prefs.getInt("app_version", -1);

        // Lowering app_version by one makes onCreate see an update; that call must also store the
        // current version, since the second onCreate reports a plain run.
        prefs.edit().putInt("app_version", version - 1).commit();
        app.onCreate();
        assertEquals(2, AppState.launchState);

        app.onCreate();
        assertEquals(3, AppState.launchState);
    }

    /** No config server here: the request fails, and the config the app ships stands. */
    @Test
    public void withoutTheServerTheShippedConfigStands() throws InterruptedException {
        AdManager ads = (AdManager) AppContext.getFactory().resolve(AdHost.class, null);
        // The ad host's config is emptied first, so a scene_lock placement found later can only
        // have come from the loader's shipped config.
        ads.setConfig(new JSONObject());
        ConfigLoader loader = new ConfigLoader();
        // fresh starts as true, so false at the end proves the listener ran and reported no new
        // launch.
        boolean[] fresh = {true};
        loader.addListener(newLaunch -> fresh[0] = newLaunch);
        // The first request returns true because it starts a load.
        assertTrue(loader.requestConfig(false));
        // Polls up to 500 times at 10 ms, about five seconds; sleeping lets background work
        // proceed, and idling runs what that work posts to the main looper.
        for (int i = 0; i < 500 && !loader.configReady; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(loader.config);
        assertFalse(fresh[0]);
        // its ad placements went to the ad host
        assertNotNull(ads.findPlacement("scene_lock"));
        // a loaded config is not asked for again unless forced
        assertFalse(loader.requestConfig(false));
    }
}
