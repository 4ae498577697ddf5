/*
 * Serves a fixed list of prebuilt views to a ViewPager and uses each view itself as its page key.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class DialogPagerAdapter extends PagerAdapter {

  public List<View> pages;

  public DialogPagerAdapter(FragmentActivity activity, List<View> pages) {
    this.pages = pages;
  }


  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pages.get(position));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Adds the page view and returns that same view, so isViewFromObject can match by identity;
    // destroyItem removes it by position from the same list.
    container.addView(pages.get(position), 0);

    return pages.get(position);
  }

}
