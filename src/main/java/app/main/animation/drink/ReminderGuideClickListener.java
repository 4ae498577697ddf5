package app.main.animation.drink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.animation.drink.ReminderGuideDialog_ViewBinding;

/**
 * Hands the click to the guide dialog that the binding belongs to.
 */
public class ReminderGuideClickListener extends DebouncingOnClickListener {
    public final ReminderGuideDialog_ViewBinding binding;

    public ReminderGuideClickListener(ReminderGuideDialog_ViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void doClick(View view) {
        binding.target.onViewClicked(view);
    }
}
