/*
 * Replaces every scroll duration with the public duration field, so callers set that field before
 * the pager scrolls.
 */
package app.home;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A pager scroller whose page change takes duration ms.
 */
public class ViewPagerScroller extends Scroller {
	/**
	 * Stays 0 until a caller assigns it.
	 */
	public int duration;

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
