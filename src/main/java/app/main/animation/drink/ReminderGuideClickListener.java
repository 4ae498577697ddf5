package app.main.animation.drink;

import b.a.b_2;

import com.draratia.app.main.animation.drink.ReminderGuideDialog_ViewBinding;

/**
 * Keeps no reference to the binding passed to the constructor.
 */
public class ReminderGuideClickListener extends b_2 {

    public ReminderGuideClickListener(ReminderGuideDialog_ViewBinding binding) {}

    @Override
    public void a(android.view.View p0) {
        // always fails with a NullPointerException
        throw null;
    }
}
