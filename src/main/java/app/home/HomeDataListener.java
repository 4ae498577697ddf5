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
	public void onIntDataChanged(final SparseIntArray data, final int key, final int value) {
	}
	
	@Override
	public void onLongDataChanged(final SparseLongArray data, final int key, final int value) {
	}

	@Override
	public void onIntDataLoaded(final SparseIntArray data, final int key, final int value) {
		// Cards load only for key 1 with value 3. Other loads and all change callbacks are
		// ignored.
		if (key == 1 && value == 3) {
			HomeFragment.loadCards(this.fragment, data);
		}
	}
}
