/*
 * Binds TrendsFragment's tab layout and pager views and loads its tab titles from resources.
 * unbind clears the two view fields and throws if called a second time.
 */
package com.draratia.app.main.trends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;
import com.google.android.material.tabs.TabLayout;
import com.draratia.app.main.trends.view.HorizontalViewPager;

public class TrendsFragment_ViewBinding implements Unbinder {
    public TrendsFragment target;

    @UiThread
    public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
        this.target = target;

        target.mTlTrends = Utils.findRequiredViewAsType(source, R.id.tl_trends, "field 'mTlTrends'", TabLayout.class);
        target.mVpTrends = Utils.findRequiredViewAsType(source, R.id.vp_trends, "field 'mVpTrends'", HorizontalViewPager.class);

        // Titles are read through source's context. unbind leaves them set because they are
        // strings, not views.
        target.titles = source.getContext().getResources().getStringArray(R.array.tabs_trends);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails at the null check above.
        this.target = null;

        target.mTlTrends = null;
        target.mVpTrends = null;
    }
}
