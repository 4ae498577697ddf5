/*
 * Plain holder passed to BadgeViewBinder.bindData: histogram items, unlocked badge entities, the
 * next badge and the current progress value.
 */
package app.home;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.BadgeBeanEntity;

import app.pedometer.main.ui.trends.model.HistogramItem;

import java.util.ArrayList;
import java.util.List;

public class BadgeItemData {
	public ArrayList<HistogramItem> items;
	public List<BadgeBeanEntity> entities;
	public BadgeBean badge;
	public int progress;
}
