package com.draratia.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.draratia.app.main.trends.view.HorizontalViewPager;

/**
 * The main pager: pages change through the tabs only.
 */
public class NoScrollViewPager extends HorizontalViewPager {
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanScroll(false);
    }
}
