package app.main.animation.sleep;

import b.a.b_2;

import com.draratia.app.main.animation.sleep.SleepSettingActivity;
import com.draratia.app.main.animation.sleep.SleepSettingActivity_ViewBinding;

/**
 * Forwards the click to onViewClicked on the target. The finder argument is not kept.
 */
public class SleepSettingFirstClickListener extends b_2 {
    public final SleepSettingActivity activity;

    public SleepSettingFirstClickListener(SleepSettingActivity_ViewBinding finder, SleepSettingActivity target) {
        this.activity = target;
    }

    @Override
    public void a(android.view.View p0) {
        activity.onViewClicked(p0);
    }
}
