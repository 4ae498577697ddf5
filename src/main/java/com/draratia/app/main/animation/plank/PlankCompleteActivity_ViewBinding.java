/*
 * Binds tvTime of PlankCompleteActivity and also requires the toolbar and ad container to be in
 * the layout, without storing them.
 */
package com.draratia.app.main.animation.plank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.MyToolbar;

public class PlankCompleteActivity_ViewBinding implements Unbinder {
	public PlankCompleteActivity target;

	@UiThread
	public PlankCompleteActivity_ViewBinding(PlankCompleteActivity target, View source) {
		this.target = target;

		// 工具栏和广告容器只做查找，不保存到页面
		MyToolbar toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolbar.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		FrameLayout adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PlankCompleteActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Only tvTime is cleared, since it is the only field set above; a second unbind throws.
		this.target = null;

		target.tvTime = null;
	}
}
