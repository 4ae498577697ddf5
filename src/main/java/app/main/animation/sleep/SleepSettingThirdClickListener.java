/*
 * Debounced click handler that forwards clicks to the sleep setting screen's onViewClicked.
 */
package app.main.animation.sleep;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.animation.sleep.SleepSettingActivity;
import com.draratia.app.main.animation.sleep.SleepSettingActivity_ViewBinding;

public class SleepSettingThirdClickListener extends DebouncingOnClickListener {
    public final SleepSettingActivity activity;

    /**
     * The binding argument is not kept; only the target activity is stored.
     */
    public SleepSettingThirdClickListener(SleepSettingActivity_ViewBinding finder, SleepSettingActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onViewClicked(view);
    }
}
