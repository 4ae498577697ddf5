/*
 * Forwards clicks to AchievementActivity.click(View) through ButterKnife's
 * DebouncingOnClickListener, which drops a click that arrives while an earlier one is still being
 * debounced.
 */
package pedometer.common.app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.settings.AchievementActivity;
import com.draratia.app.main.settings.AchievementActivity_ViewBinding;

/**
 * Routes a back click to the activity's click(View).
 */
public class BackClickListener extends DebouncingOnClickListener {

	public final AchievementActivity activity;

	public BackClickListener(AchievementActivity_ViewBinding viewBinding, AchievementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
