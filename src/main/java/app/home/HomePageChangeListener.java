package app.home;

import androidx.viewpager.widget.ViewPager;

import com.draratia.app.main.home.HomeFragment;

/**
 * Keeps the home card indicator in step with the ViewPager and restarts the auto-rotation timer
 * whenever a page is selected.
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	public final HomeFragment fragment;
	
	public HomePageChangeListener(final HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(final int state) {
	}
	
	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(final int position) {
		HomeFragment.updateCardIndicator(this.fragment, position);
		if (this.fragment.viewPager == null || HomeFragment.getCardRotator(this.fragment) == null) {
			return;
		}
		// Removing pending posts of the rotator before reposting leaves only the new one queued,
		// so a manual swipe gets a full 8 seconds before the next automatic advance.
		this.fragment.viewPager.removeCallbacks(HomeFragment.getCardRotator(this.fragment));
		this.fragment.viewPager.postDelayed(HomeFragment.getCardRotator(this.fragment), 8000L);
	}
}
