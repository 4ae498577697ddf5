/*
 * Moves the focused dot of a BatteryGuideDialog to the selected page and records that page as the
 * current one; the scroll callbacks do nothing.
 */
package app.ui.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.easy.pedometer.step.counter.app.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

  public final BatteryGuideDialog dialog;

  public PageChangeListener(BatteryGuideDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onPageSelected(int position) {
    ((View) BatteryGuideDialog.getDotViews(dialog).get(BatteryGuideDialog.getCurrentPage(dialog))).setBackgroundResource(R.drawable.dot_normal);  // 小点设为普通
    ((View) BatteryGuideDialog.getDotViews(dialog).get(position)).setBackgroundResource(R.drawable.dot_focused); // 用户滑动到的页面对应的小点设为焦点
    BatteryGuideDialog.setCurrentPage(dialog, position);
    BatteryGuideDialog.echoIndex(dialog, position);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
