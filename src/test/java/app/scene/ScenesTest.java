/*
 * Robolectric tests that drive the app's scene triggers with system broadcasts and check what each
 * one puts on screen: the lock card activity, the charging scene and the popup windows. These
 * broadcasts are screen off and on, power connected, package added, connectivity change, phone
 * state and user present. Each test sends intents to the application, idles the main looper so the
 * receivers and their posted work run, and then inspects either the next started activity or the
 * root views registered with WindowManagerGlobal. The helpers at the end build battery and
 * phone-state intents and find shown popups by a view id. Static fields such as
 * LockActivity.visible and ScreenStateReceiver.chargeStartTime are read and set directly, so tests
 * see that shared state.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.receiver.ScreenStateReceiver;
import app.scene.core.ServiceLocator;
import app.scene.core.trigger.SceneHandlerImpl;
import app.scene.trigger.SceneHandler;
import cm.scene.main.LockActivity;
import cm.scene.view.ChargeView;
import cm.scene.view.SlidingLayout;
import com.easy.pedometer.step.counter.app.R;
import lib.core.impl.DependencyContainer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    /**
     * Reassigned before every test; all broadcasts in the tests go through this application.
     */
    private Application app;

    @Before
    public void start() {
        // HApplication's start has registered the scene triggers
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void screenOffShowsTheLockCardAndASwipeRemovesIt() {
        // Screen off must start LockActivity; the test then builds the activity from that same
        // intent so it gets whatever extras the trigger put in.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The receiver's work is queued on the main looper, so it has to be idled before the
        // started activity can be read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class, started).setup();
        LockActivity activity = controller.get();
        // setup() takes the activity through resume, and by then the static visible flag must be
        // set.
        assertTrue(LockActivity.visible);
        // A second idle lets posted work fill in the clock and memory text, which is expected as
        // two-digit hours and minutes, e.g. 09:41.
        ShadowLooper.idleMainLooper();
        String time = ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_memory)).getText().toString().startsWith("Memory used"));
        // The battery intent carries temperature 320 in tenths of a degree, so the card must show
        // 32℃.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50));
        ShadowLooper.idleMainLooper();
        assertEquals("32℃", ((TextView) activity.findViewById(R.id.tv_temperature)).getText().toString());

        View slide = activity.findViewById(R.id.layout_slide);
        long t = SystemClock.uptimeMillis();
        // A drag from x=10 to x=300 while y drifts only 4 px, so the layout takes it as a
        // horizontal swipe of 290 px.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 302, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 304, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 300, 304, 0));
        // the fling runs as frames draw
        Canvas frame = new Canvas(Bitmap.createBitmap(slide.getWidth(), slide.getHeight(), Bitmap.Config.ARGB_8888));
        // Runs at most 10 frames of 50 ms, about 500 ms of fling in total, and stops early once
        // the activity is finishing.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(frame);
        }
        assertTrue(activity.isFinishing());
        // Finishing the card must also clear the static visible flag.
        assertFalse(LockActivity.visible);
    }

    /** A drag that began on a button of the card moves the card from where the drag was taken over. */
    @Test
    public void theLockCardFollowsADragThatBeganOnAChild() {
        // The clickable child fills the whole 400 by 800 layout, so the down event lands on it and
        // the layout has to take the drag over from it.
        SlidingLayout slide = new SlidingLayout(app);
        View button = new View(app);
        button.setClickable(true);
        slide.addView(button, 400, 800);
        slide.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        slide.layout(0, 0, 400, 800);
        long t = SystemClock.uptimeMillis();
        // The down is at x=100 and the moves reach 150 and then 170. A scrollX of -20 means only
        // the 20 px after the move to 150 moved the card, so the first 50 px move is where the
        // layout took the drag over.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 11, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 170, 12, 0));
        assertEquals(-20, slide.getScrollX());
    }

    @Test
    public void theLockCardsAccelerateButtonOpensItsPopup() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The popup opened by the accelerate button is found through shownTitles, which reads the
        // title of every window.
        lock.findViewById(R.id.iv_accelerate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[Phone booster]", shownTitles());
    }

    @Test
    public void powerConnectedShowsTheChargingSceneWithItsStage() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        // The charge scene is read from the SceneHandlerImpl held by the service locator; power
        // connected must already have attached its root view to a window.
        SceneDialog scene = ((SceneHandlerImpl) ((DependencyContainer) ServiceLocator.getInstance())
                .get(SceneHandler.class, null)).chargeScene;
        assertTrue(scene.rootView.isAttachedToWindow());

        // the lock card's battery listener must not take the charging scene's
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Charging at 90% falls in the 81 to 95 band, so the stage is 2, as
        // chargeStagesFollowTheLevel also checks.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 90));
        ShadowLooper.idleMainLooper();
        ChargeView chargeView = scene.rootView.findViewById(R.id.charge_view);
        assertEquals(2, chargeView.chargeLevel);
        assertEquals("Battery 90%", chargeView.progressText.getText().toString());
        assertEquals(View.VISIBLE, scene.animationView.getVisibility());
        // Back releases the lock card
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(lock.isFinishing());
        assertFalse(LockActivity.visible);

        // Discharging after charging switches the view to its complete layout; almost no time has
        // passed since the power came, so the minutes read 0.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 91));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, chargeView.completeLayout.getVisibility());
        assertEquals("Charged for 0 minutes", chargeView.timeText.getText().toString());
    }

    @Test
    public void anAppInstallShowsTheClearPopupWithItsResult() throws Exception {
        // A package added broadcast with a package URI brings the clear popup, which is found by
        // its content view id.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:some.app")));
        ShadowLooper.idleMainLooper();
        View popup = shownView(R.id.tv_out_content);
        assertEquals("Junk cleaner", ((TextView) popup.findViewById(R.id.tv_out_title)).getText().toString());
        TextView content = popup.findViewById(R.id.tv_out_content);
        // The result arrives later. Each pass sleeps 20 ms of real time and advances the looper
        // 100 ms, for at most 50 passes, until the text ends in MB.
        for (int i = 0; i < 50 && !content.getText().toString().endsWith("MB"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        String result = content.getText().toString();
        assertTrue(result, result.matches("Junk cleaned: \\d+MB"));
        // Strips every non-digit, e.g. "Junk cleaned: 215MB" gives 215, which must lie in 100 to
        // 300.
        int mb = Integer.parseInt(result.replaceAll("\\D", ""));
        assertTrue(result, mb >= 100 && mb <= 300);
    }

    @Test
    public void chargeStagesFollowTheLevel() {
        ChargeView view = new ChargeView(app);
        // Pairs of level and expected stage: up to 80 is 1, 81 to 95 is 2, 96 to 99 is 3, and 100
        // or more is 4. The pairs include the out-of-range levels -5 and 120.
        int[][] levelStage = {{-5, 1}, {80, 1}, {81, 2}, {95, 2}, {96, 3}, {99, 3}, {100, 4}, {120, 4}};
        for (int[] pair : levelStage) {
            view.updateCharge(true, pair[0]);
            assertEquals("level " + pair[0], pair[1], view.chargeLevel);
        }
        // The last level in the table is 120, yet the text reads 100%, so the shown percentage is
        // capped.
        assertEquals("Battery 100%", view.progressText.getText().toString());
        // At stage 2 the second ring shows and the third is gone; the second state icon is the
        // selected drawable and the third the normal one.
        view.updateCharge(true, 90);
        assertEquals(View.VISIBLE, view.ring2.getVisibility());
        assertEquals(View.GONE, view.ring3.getVisibility());
        assertEquals(R.drawable.ic_continuous_selected, shadowOf(view.stateIcon2.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_trickle_normal, shadowOf(view.stateIcon3.getDrawable()).getCreatedFromResId());

        // unplugged: the minutes since the power came are truncated
        ScreenStateReceiver.chargeStartTime = System.currentTimeMillis() - 150000;
        // chargeStartTime was set 150000 ms back, which is 2.5 minutes, shown as 2.
        view.updateCharge(false, 90);
        assertEquals(View.GONE, view.stateLayout1.getVisibility());
        assertEquals("Charged for 2 minutes", view.timeText.getText().toString());
    }

    @Test
    public void eachTriggerShowsItsPopup() {
        // the first network change after registering is skipped; wifi to wifi brings the wifi popup
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The networkType extra says wifi, matching the active network set above, so the change
        // counts as wifi to wifi.
        Intent network = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(network);
        ShadowLooper.idleMainLooper();
        assertEquals("[]", shownTitles());
        app.sendBroadcast(network);
        ShadowLooper.idleMainLooper();
        assertEquals("[Network check]", shownTitles());
        // Back closes the network popup, so the titles checked next start empty again.
        shownView(R.id.tv_out_content).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The call goes off-hook and back to idle with the screen on; the delayed call popup is
        // timed from the idle state.
        app.sendBroadcast(phone(TelephonyManager.EXTRA_STATE_OFFHOOK));
        app.sendBroadcast(phone(TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[]", shownTitles());
        // the call popup comes 2 s after the call ends
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("[Phone cooler]", shownTitles());

        // unlocking while the lock card shows only marks it; else the active popup comes
        LockActivity.visible = true;
        // With visible forced true, user present only sets LockActivity.unlocked and opens no new
        // popup.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(LockActivity.unlocked);
        assertEquals("[Phone cooler]", shownTitles());
        LockActivity.visible = false;
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // Checked with endsWith because the phone cooler popup may still be in the list before the
        // battery saver one.
        assertTrue(shownTitles().endsWith("Battery saver]"));
    }

    private static Intent phone(String state) {
        // Builds a phone-state broadcast whose state extra is one of the TelephonyManager
        // EXTRA_STATE values.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    /**
     * Walks every root view registered with WindowManagerGlobal and collects the text of each
     * tv_out_title it holds. It returns List.toString(), e.g. "[]" or "[Network check]", so tests
     * compare whole strings.
     */
    private static String shownTitles() {
        List<String> titles = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            TextView title = windows.getRootView(name).findViewById(R.id.tv_out_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles.toString();
    }

    private static Intent battery(int status, int level) {
        // Scale is 100, so the level reads as a percentage; the temperature of 320 is in tenths of
        // a degree.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 320);
    }

    /** The root of the shown window that holds the view with this id. */
    static View shownView(int id) {
        // Returns the first registered root whose tree contains the id, and fails the test with an
        // AssertionError when none does.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.findViewById(id) != null) {
                return root;
            }
        }
        throw new AssertionError("no window shows " + id);
    }
}
