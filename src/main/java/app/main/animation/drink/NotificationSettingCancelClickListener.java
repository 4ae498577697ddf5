/*
 * Debounced click handler that forwards the cancel view's clicks to the notification setting
 * screen's onViewClicked.
 */
package app.main.animation.drink;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.animation.drink.NotificationSettingActivity;
import com.draratia.app.main.animation.drink.NotificationSettingActivity_ViewBinding;

public class NotificationSettingCancelClickListener extends DebouncingOnClickListener {
    public final NotificationSettingActivity activity;

    /**
     * The binding argument is not kept; only the target activity is stored.
     */
    public NotificationSettingCancelClickListener(NotificationSettingActivity_ViewBinding finder, NotificationSettingActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onViewClicked(view);
    }
}
