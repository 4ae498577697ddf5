/*
 * One-shot layout listener: on the first global layout it unregisters itself from the video view's
 * observer and applies the detail bean to StretchActivity, so the detail is applied once that
 * layout pass has happened.
 */
package app.stretch.listener;

import android.view.ViewTreeObserver;

import com.draratia.app.core.bean.DetailBean;
import com.draratia.app.main.animation.stretch.StretchActivity;

public class StretchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final StretchActivity activity;
	public final DetailBean bean;
	
	public StretchLayoutListener(StretchActivity activity, DetailBean bean) {
		this.activity = activity;
		this.bean = bean;
	}
	
	@Override
	public void onGlobalLayout() {
		activity.superVideoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		StretchActivity.applyDetail(this.activity, this.bean);
	}
}
