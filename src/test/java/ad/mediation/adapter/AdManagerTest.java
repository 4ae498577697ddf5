/*
 * Robolectric tests of the app's AdManager as its container provides it, loaded with the shipped
 * ad.dat placements. Each test watches the manager two ways. recorder turns placement-level
 * callbacks into "event appId" strings in heard, and events() reads the per-item lines logged
 * under the EventLogger tag. setUp waits for the app's config, drops stale listeners and the log,
 * and gives each test a fresh activity whose content is slot. tearDown removes recorder again
 * because the manager itself lives on.
 */
package ad.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.util.JsonUtil;
import app.base.tracker.config.impl.ConfigLoader;
import app.main2.BaseApplication;
import app.receiver.ScreenStateReceiver;
import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdHost;
import core.ads.sdk.mediation.api.AdPlacement;

import com.easy.pedometer.step.counter.app.R;

/** The ad mediation over the stand-in SDKs, with the shipped ad.dat (GDT first: its app id is empty here). */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Filled in call order by recorder, so tests compare whole sequences.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdManagerListener recorder = new AdManagerListener() {
        @Override
        public void onAdLoaded(AdPlacement p) {
            heard.add("loaded " + ((PlatformConfig) p).appId);
        }

        @Override
        public void onAdShown(AdPlacement p) {
            heard.add("shown " + ((PlatformConfig) p).appId);
        }

        @Override
        public void onAdExposed(AdPlacement p) {
            heard.add("exposed " + ((PlatformConfig) p).appId);
        }

        @Override
        public void onAdClosed(AdPlacement p) {
            heard.add("closed " + ((PlatformConfig) p).appId);
        }

        @Override
        public void onAdFailed(AdPlacement p, int code) {
            heard.add("failed " + ((PlatformConfig) p).appId);
        }
    };
    private AdManager manager;
    private Activity activity;
    private FrameLayout slot;

    @Before
    public void setUp() throws InterruptedException {
        // the app's start (HApplication) fetches its config on a thread: a late answer would reload the placements
        ConfigLoader loader = (ConfigLoader) BaseApplication.tracker;
        // Up to 300 rounds of 10 ms, about three seconds. Each round idles the main looper so a
        // posted config answer can land and set configReady. A null tracker skips the wait.
        for (int i = 0; i < 300 && loader != null && !loader.configReady; i++) {
            Thread.sleep(10);
            idle();
        }
        manager = (AdManager) AppContext.getFactory().resolve(AdHost.class, null);
        // the shipped placements, as the start's config load hands them on (a test below sets others)
        manager.setConfig(JsonUtil.load(AppContext.context, "ad.dat"));
        // the one AdManager outlives each test's Application: scenes left by other tests stop listening
        for (AdManagerListener listener : manager.getListeners()) {
            manager.removeListener(listener);
        }
        manager.addListener(recorder);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new FrameLayout(activity);
        activity.setContentView(slot);
        // Cleared last so events() sees only this test's log lines, not those written during
        // setup.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        manager.removeListener(recorder);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // An ad view is either a TextView or a group whose first child is one.
        return ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view)).getText().toString();
    }

    /** "pos_id event" of each ad event logged, in order. */
    private static List<String> events() throws Exception {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            // The JSON starts at the first brace, and anything before it in the message is
            // skipped.
            JSONObject json = new JSONObject(item.msg.substring(item.msg.indexOf('{')));
            out.add(json.optString("pos_id") + " " + json.optString("event"));
        }
        return out;
    }

    @Test
    public void sceneOutPopupLoadsItsBannerAndShowsItInItsAdSlot() {
        // A package-added broadcast is what opens the scene popup here; idle runs its posted work.
        AppContext.context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:some.app")));
        idle();

        ViewGroup adSlot = null;
        // The popup is its own window, so every root view is searched for the ad slot, keeping the
        // last root that has one.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.fl_ad);
            adSlot = found != null ? (ViewGroup) found : adSlot;
        }
        assertEquals("Ad", text(adSlot.getChildAt(0)));
        assertEquals(List.of("loaded scene_app", "shown scene_app"), heard);
        // Showing takes the ad out of the cache.
        assertFalse(manager.hasCachedAd("scene_app"));
    }

    @Test
    public void waterfallTriesTheItemsInOrderAndTheNextFillsWhenOneFails() throws Exception {
        assertTrue(manager.loadAd(activity, "scene_charge", "charge", 0, 0, null));
        idle();

        // The whole waterfall yields one placement-level loaded event. The first item's failure
        // shows only in the logged events.
        assertEquals(List.of("gdt_banner request", "gdt_banner failed", "tt_banner request", "tt_banner loaded"), events());
        assertEquals(List.of("loaded scene_charge"), heard);
        assertTrue(manager.hasCachedAd("scene_charge"));
    }

    @Test
    public void waterfallSkipsAnItemThatCannotStartAndReportsWhenAllFail() throws Exception {
        manager.setConfig(new JSONObject("{\"p\": {\"loadPosIds\": [\"x\"], \"items\": ["
                + "{\"provider\": \"tt\", \"type\": \"banner\", \"posId\": \"\"},"
                + "{\"provider\": \"\", \"type\": \"banner\", \"posId\": \"g\"}]}}"));
        // true means the load was started, not that an ad filled.
        assertTrue(manager.loadAd(activity, "p", "x", 0, 0, null));
        idle();

        // Only the second item is requested; the first is passed over without a request.
        assertEquals(List.of("g request", "g failed"), events());
        // With no item left, the placement reports one failure and caches nothing.
        assertEquals(List.of("failed p"), heard);
        assertFalse(manager.hasCachedAd("p"));
    }

    @Test
    public void cacheKeepsEachLoadedAdPerPlacementAndEachShowTakesTheFirst() {
        manager.loadAd(activity, "scene_wifi", "wifi", 0, 0, null);
        idle();
        manager.loadAd(activity, "scene_wifi", "wifi", 0, 0, null);
        idle();
        // Two loads leave two cached ads, and the first one loaded is kept to check which show
        // takes it.
        View first = ((View) manager.cachedAds.get(manager.findPlacement("scene_wifi")).get(0).adObject);
        assertFalse(manager.hasCachedAd("scene_call"));

        FrameLayout other = new FrameLayout(activity);
        // Shows take ads in load order: the first goes into slot, the second into other, and a
        // third show finds nothing.
        assertTrue(manager.showCachedBanner("scene_wifi", slot));
        assertEquals(first, slot.getChildAt(0));
        assertTrue(manager.showCachedBanner("scene_wifi", other));
        assertFalse(manager.hasCachedAd("scene_wifi"));
        assertFalse(manager.showCachedBanner("scene_wifi", slot));
    }

    @Test
    public void onlyTheListedPositionsLoadAndShowAPlacement() {
        // lock is not among this placement's positions, so loadAd refuses and nothing is loaded.
        assertFalse(manager.loadAd(activity, "exit", "lock", 0, 0, null));
        idle();
        assertFalse(manager.hasCachedAd("exit"));

        manager.loadAd(activity, "exit", "exit", 0, 0, null);
        idle();
        // A show from a position the placement does not list fails and leaves the cached ad in
        // place.
        assertFalse(manager.showCachedAd(activity, "exit", "complete"));
        assertTrue(manager.hasCachedAd("exit"));
        assertTrue(manager.showCachedAd(activity, "exit", "exit"));
        assertFalse(manager.hasCachedAd("exit"));
    }

    @Test
    public void splashShowsInTheGivenContainerAndClosesWhenItsTimeIsOver() {
        // With a container given, the splash goes straight into it, so only exposed is heard, not
        // loaded or shown.
        assertTrue(manager.loadAd(activity, "splash", "splash", 0, 0, slot));
        idle();
        assertEquals("Ad", text(slot.getChildAt(0)));
        assertEquals(List.of("exposed splash"), heard);

        // Closed is heard once the looper's clock has run five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("exposed splash", "closed splash"), heard);
    }

    /** A native ad that the SDK can't render is a failed load, which the placement's listeners hear. */
    @Test
    public void aNativeAdThatFailsToRenderIsReportedAsFailed() {
        // The handler is the manager's inner class bound to the exit placement, so its failure
        // reaches recorder.
        NativeLoader loader = new NativeLoader(null, "", "tt_native", "t",
                manager.new AdCallbackHandler(activity, manager.findPlacement("exit"), null, "k", null, 0, 0));
        new NativeInteractionListener(loader).onRenderFail(null, "bad size", 7);
        assertEquals(List.of("failed exit"), heard);
    }

    private void loadShowAndClose(String placement) {
        manager.loadAd(activity, placement, placement, 0, 0, null);
        idle();
        // These placements show in a dialog whose content holds the ad's text view.
        assertTrue(manager.showCachedAd(activity, placement, placement));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad", text(dialog.findViewById(android.R.id.content)));
        assertEquals(List.of("loaded " + placement, "shown " + placement), heard);

        // Cancelling the dialog is what the manager reports as closed.
        dialog.cancel();
        idle();
        assertEquals(List.of("loaded " + placement, "shown " + placement, "closed " + placement), heard);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        loadShowAndClose("exit");
    }

    @Test
    public void rewardedVideoLoadsShowsAndCloses() {
        loadShowAndClose("complete");
    }
}
