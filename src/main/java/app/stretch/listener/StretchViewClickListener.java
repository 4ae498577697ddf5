/*
 * Debounced click listener that sends each click to StretchActivity.onViewClicked; the view
 * binding argument is accepted but not kept.
 */
package app.stretch.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.animation.stretch.StretchActivity;
import com.draratia.app.main.animation.stretch.StretchActivity_ViewBinding;

public class StretchViewClickListener extends DebouncingOnClickListener {
	
	public final StretchActivity activity;
	
	public StretchViewClickListener(StretchActivity_ViewBinding viewBinding, StretchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		this.activity.onViewClicked(view);
	}
}
