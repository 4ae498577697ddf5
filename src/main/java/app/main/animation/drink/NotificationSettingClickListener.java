package app.main.animation.drink;

import b.a.b_2;

import com.draratia.app.main.animation.drink.NotificationSettingActivity;
import com.draratia.app.main.animation.drink.NotificationSettingActivity_ViewBinding;

/**
 * Forwards a click on its bound view to onViewClicked on the target. The finder argument is not
 * kept.
 */
public class NotificationSettingClickListener extends b_2 {
    public final NotificationSettingActivity activity;

    public NotificationSettingClickListener(NotificationSettingActivity_ViewBinding finder, NotificationSettingActivity target) {
        this.activity = target;
    }

    @Override
    public void a(android.view.View p0) {
        activity.onViewClicked(p0);
    }
}
