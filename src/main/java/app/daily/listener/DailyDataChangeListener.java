/*
 * Relays a program change to DailyFragment2, refreshing the changed program's row, then row 0
 * whenever the program list is non-empty, then the sleep tip.
 */
package app.daily.listener;

import com.draratia.app.main.daily.DailyFragment2;

import app.step.counter.service.record.HealthListener;

public class DailyDataChangeListener implements HealthListener {
	public final DailyFragment2 fragment;
	
	public DailyDataChangeListener(final DailyFragment2 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onProgramChanged(final String name, final long day, final long value, final boolean created) {
		int index = DailyFragment2.indexOfProgram(this.fragment, name);
		// Index 0 is left out here because row 0 is refreshed below whenever the list has entries.
		if (index > 0 && index < DailyFragment2.getPrograms(this.fragment).size()) {
			DailyFragment2.getAdapter(this.fragment).notifyItemChanged(index);
		}
		if (DailyFragment2.getPrograms(this.fragment) != null && DailyFragment2.getPrograms(this.fragment).size() > 0) {
			DailyFragment2.getAdapter(this.fragment).notifyItemChanged(0);
		}
		DailyFragment2.updateSleepTip(this.fragment);
	}
}
