/*
 * Gates ViewPager touch handling behind canScroll. When it is false, both touch methods return
 * false before the superclass sees the event, so the pager never starts a swipe, while page
 * changes made in code still work.
 */
package com.draratia.app.main.trends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; tabs still change its page.
 */
public class HorizontalViewPager extends ViewPager {
    private boolean canScroll = true;

    public HorizontalViewPager(Context context) {
        this(context, null);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
