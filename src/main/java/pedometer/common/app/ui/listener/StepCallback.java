package pedometer.common.app.ui.listener;

import android.view.View;

import com.draratia.app.main.settings.SettingsFragment;

import app.data.StepRepository;
import app.notification.NotificationSink;

/**
 * Keeps the settings list in step with the store: the notification row's switch and the red point
 * that stays until height and weight are set.
 */
public class StepCallback implements StepRepository.Listener {

    public final SettingsFragment fragment;

    /** The ongoing notification itself is StepCounterService's, so the sink is not kept. */
    public StepCallback(SettingsFragment fragment, NotificationSink notificationSink) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        fragment.tvNotificationBar.setSelected(enabled);
    }

    @Override
    public void onSettingChanged(boolean set) {
        if (set) {
            fragment.ivRedPoint.setVisibility(View.GONE);
        }
    }
}
