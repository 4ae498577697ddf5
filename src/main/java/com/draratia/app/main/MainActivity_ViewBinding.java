/*
 * Fills MainActivity's pager and tab fields from the given root view and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or its view has another type.
 */
package com.draratia.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.MyTabLayout;
import com.draratia.app.main.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later use of the views in MainActivity fails, so unbind belongs
        // after the activity stops using them.
        target.viewPager = null;
        target.tabLayout = null;
    }
}
