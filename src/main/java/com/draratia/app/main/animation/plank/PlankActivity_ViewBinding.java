/*
 * Binds the four views PlankActivity uses, the time and best-time labels, the finish button and
 * the toolbar, and clears them again on unbind.
 */
package com.draratia.app.main.animation.plank;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.MyToolbar;

public class PlankActivity_ViewBinding implements Unbinder {
	public PlankActivity target;

	@UiThread
	public PlankActivity_ViewBinding(PlankActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing from the layout or holds a different view type;
		// the quoted text names the field in that error.
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvBestTime = Utils.findRequiredViewAsType(source, R.id.tv_best_time, "field 'tvBestTime'", TextView.class);
		target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", Button.class);
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PlankActivity target = this.target;
		// unbind is single-use: target is nulled before the fields, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTime = null;
		target.tvBestTime = null;
		target.btFinish = null;
		target.toolBar = null;
	}
}
