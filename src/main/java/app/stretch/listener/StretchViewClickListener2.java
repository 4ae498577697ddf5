/*
 * Debounced click listener that passes every clicked view to StretchActivity.onViewClicked; only
 * the activity is stored, not the binding.
 */
package app.stretch.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.animation.stretch.StretchActivity;
import com.draratia.app.main.animation.stretch.StretchActivity_ViewBinding;

public class StretchViewClickListener2 extends DebouncingOnClickListener {
	
	public final StretchActivity activity;
	
	public StretchViewClickListener2(StretchActivity_ViewBinding viewBinding, StretchActivity stretchActivity) {
		this.activity = stretchActivity;
	}
	
	@Override
	public void doClick(View view) {
		this.activity.onViewClicked(view);
	}
}
