/*
 * Links a data source to HomeFragment's card area. Of the four callbacks it overrides, only
 * onIntDataLoaded does any work, handing the loaded sparse array on to HomeFragment.loadCards when
 * the page and tab match.
 */
package app.home;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.draratia.app.main.home.HomeFragment;

import pedometer.step.app.core.data.DataChangeListener;

public class HomeDataListener implements DataChangeListener {
	public final HomeFragment fragment;
	
	public HomeDataListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemUpdated(final int arg1, final String arg2, final boolean arg3, final boolean arg4) {
	}

	@Override
	public void onIntDataChanged(final SparseIntArray data, final int pageType, final int tabIndex) {
	}
	
	@Override
	public void onLongDataChanged(final SparseLongArray data, final int pageType, final int tabIndex) {
	}

	@Override
	public void onIntDataLoaded(final SparseIntArray data, final int pageType, final int tabIndex) {
		// Cards load only for page type 1 with tab 3. Other loads and all change callbacks are
		// ignored.
		if (pageType == 1 && tabIndex == 3) {
			HomeFragment.loadCards(this.fragment, data);
		}
	}
}
