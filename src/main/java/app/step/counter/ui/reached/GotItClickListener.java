/*
 * Passes a got-it click, once the debouncing base has let it through to doClick, straight to the
 * activity's onViewClicked, which decides what the click does.
 */
package app.step.counter.ui.reached;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.reached.UnlockedActivity;
import com.draratia.app.main.reached.UnlockedActivity_ViewBinding;

/**
 * Routes a got-it click to the activity's onViewClicked.
 */
public class GotItClickListener extends DebouncingOnClickListener {

	public final UnlockedActivity activity;

	public GotItClickListener(UnlockedActivity_ViewBinding viewBinding, UnlockedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked();
	}
}
