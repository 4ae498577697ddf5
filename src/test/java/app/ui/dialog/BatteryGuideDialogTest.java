package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.draratia.app.main.widget.RuleView;
import com.easy.pedometer.step.counter.app.R;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryGuideDialogTest {

    @Test
    public void guidePagesMoveTheDotAndTodoOpensBatterySettings() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BatteryGuideDialog dialog = new BatteryGuideDialog(activity);
        dialog.show();
        // The adapter holds two pages, so index 1 is the last page and dotViews must hold at least
        // two entries.
        assertEquals(2, dialog.viewPager.getAdapter().getCount());

        dialog.viewPager.setCurrentItem(1);
        // setCurrentItem posts its page-change callbacks; idling runs them before currentPage and
        // the dot backgrounds are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, dialog.currentPage);
        // getCreatedFromResId reports the drawable resource a background was inflated from, so the
        // focused dot has moved to index 1 and index 0 has gone back to normal.
        assertEquals(R.drawable.dot_focused, shadowOf(dialog.dotViews.get(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(dialog.dotViews.get(0).getBackground()).getCreatedFromResId());

        dialog.todoText.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.getAction());
        // The same click that starts the battery optimization settings also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rulerDragReportsMajorAndMinorWithinItsRange() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RuleView ruler = new RuleView(activity, null);
        List<int[]> seen = new ArrayList<>();
        ruler.setOnValueChangedListener((major, minor) -> seen.add(new int[]{major, minor}));
        // 5 ft 10 in on a 3'3" .. 8'3" ruler in inches
        ruler.configure(3, 3, 8, 3, 5, 10, 12, false);
        // Setting the starting value through configure does not fire the listener; only a drag
        // does.
        assertTrue(seen.isEmpty());

        // One ruler step is 8 dp in pixels. A leftward drag of 3 steps moves 5'10" up three
        // inches, and the minor unit wraps at 12, giving 6'1".
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        drag(ruler, 100, 100 - 3 * step);
        assertEquals(6, seen.get(seen.size() - 1)[0]);
        assertEquals(1, seen.get(seen.size() - 1)[1]);

        // A 1000-step drag overshoots, and the value stops at the ruler's 8'3" end.
        drag(ruler, 100, 100 - 1000 * step);
        assertEquals(8, seen.get(seen.size() - 1)[0]);
        assertEquals(3, seen.get(seen.size() - 1)[1]);
    }

    private static void drag(View view, float from, float to) {
        // Only x changes between the events; y stays at 10, and the timestamps run 0, 10 and 20
        // ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 10, 0));
    }
}
