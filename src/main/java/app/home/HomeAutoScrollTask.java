/*
 * Advances the home card ViewPager by one page, wrapping from the last page to the first, then
 * reposts the fragment's card rotator to run again after 8 seconds.
 */
package app.home;

import androidx.viewpager.widget.PagerAdapter;

import com.draratia.app.main.home.HomeFragment;

//这个类定义了卡片自动轮播的实现
public class HomeAutoScrollTask implements Runnable {
	public final HomeFragment fragment;
	
	public HomeAutoScrollTask(final HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (this.fragment.viewPager == null) {
			return;
		}
		final PagerAdapter adapter = this.fragment.viewPager.getAdapter();
		if (adapter == null) {
			return;
		}
		int currentItem = this.fragment.viewPager.getCurrentItem();
		// Setting -1 makes the next item 0; with 3 cards, item 2 moves to 0.
		if (currentItem == adapter.getCount() - 1) {
			currentItem = -1;
		}
		this.fragment.viewPager.setCurrentItem(currentItem + 1);
		this.fragment.viewPager.postDelayed(HomeFragment.getCardRotator(this.fragment), 8000L);
	}
}
