/*
 * Holds a DailyFragment2 as a DailyCallback and overrides no callback methods.
 */
package app.daily.listener;

import com.draratia.app.main.daily.DailyFragment2;

import pedometer.step.app.core.callback.DailyCallback;

public class DailyListener implements DailyCallback {
	
	public final DailyFragment2 fragment;
	
	public DailyListener(final DailyFragment2 fragment) {
		this.fragment = fragment;
	}
}
