package app.main.animation.drink;

import b.a.b_2;

import com.draratia.app.main.animation.drink.ReminderGuideDialog_ViewBinding;

/**
 * Keeps no reference to the binding passed to the constructor.
 */
public class ReminderGuideDismissClickListener extends b_2 {

    public ReminderGuideDismissClickListener(ReminderGuideDialog_ViewBinding binding) {}

    @Override
    public void a(android.view.View p0) {
        // always fails with a NullPointerException
        throw null;
    }
}
