/*
 * Feeds a two-page ViewPager from one shared BadgeItemData. update merges new figures into that
 * data and rebinds whichever page binders are alive. instantiateItem creates the binder for a page
 * and binds it at once, and destroyItem drops it so that later updates skip that page.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.BadgeBeanEntity;
import com.easy.pedometer.step.counter.app.R;

import app.main.card.CardItem;
import app.pedometer.main.ui.trends.model.HistogramItem;

import pedometer.step.app.core.resource.AssetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home card pager: page 0 is today's hourly chart, page 1 the next badge and the unlocked ones.
 */
public class CardPagerAdapter extends PagerAdapter {
	private static final int[] LAYOUTS = {R.layout.item_card_histogram, R.layout.item_card_badge};
	private final BadgeItemData data = new BadgeItemData();
	/**
	 * Indexed by page position; an entry is null while that page has no view.
	 */
	private final BadgeViewBinder[] binders = new BadgeViewBinder[LAYOUTS.length];
	private final LayoutInflater inflater;

	public CardPagerAdapter(ViewPager viewPager) {
		inflater = LayoutInflater.from(viewPager.getContext());
		// Starts as an empty list so that a page built before the first update binds without a
		// null chart list.
		data.items = new ArrayList<>();
	}

	/**
	 * todaySteps -1 and null badges keep what the badge page showed before.
	 */
	public void update(int todaySteps, BadgeBean badge, List<BadgeBeanEntity> entities, ArrayList<CardItem> cards) {
		if (todaySteps >= 0) {
			data.progress = todaySteps;
		}
		if (badge != null) {
			data.badge = badge;
		}
		if (entities != null) {
			data.entities = entities;
		}
		// Chart items are rebuilt on every call, unlike the badge fields, and cards must not be
		// null or the loop throws.
		data.items = new ArrayList<>();
		for (CardItem card : cards) {
			data.items.add(new HistogramItem(AssetUtils.parseValue(card.value), card.index));
		}
		// Only live pages are rebound; a page created later picks up the data in instantiateItem.
		for (BadgeViewBinder binder : binders) {
			if (binder != null) {
				binder.bindData(data);
			}
		}
	}

	@Override
	public int getCount() {
		return LAYOUTS.length;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = inflater.inflate(LAYOUTS[position], container, false);
		binders[position] = position == 0 ? new HomeHistogramViewHolder(view) : new BadgeViewHolder(view);
		binders[position].bindData(data);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
		// Clearing the slot stops update from binding into a removed view.
		binders[position] = null;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}
