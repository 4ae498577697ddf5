/*
 * Binder that draws BadgeItemData.items in a HomeHistogramView; if the item view is another type,
 * histogramView stays null and binding does nothing.
 */
package app.home;

import android.view.View;

import com.draratia.app.main.trends.view.HomeHistogramView;

public class HomeHistogramViewHolder extends BadgeViewBinder {
	
	public HomeHistogramView histogramView;
	
	public HomeHistogramViewHolder(View itemView) {
		if (!(itemView instanceof HomeHistogramView)) {
			return;
		}
		histogramView = (HomeHistogramView) itemView;

	}
	
	@Override
	public void bindData(BadgeItemData data) {
		if (histogramView != null && data != null) {
			histogramView.setData(data.items, false, false, true, 1);
		}
	}
}
