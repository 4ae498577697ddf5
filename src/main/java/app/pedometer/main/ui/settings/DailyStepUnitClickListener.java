/*
 * Daily step unit row listener that drops the binding and routes debounced clicks to
 * SettingsFragment.click.
 */
package app.pedometer.main.ui.settings;

import com.draratia.app.main.settings.SettingsFragment;
import com.draratia.app.main.settings.SettingsFragment_ViewBinding;

public class DailyStepUnitClickListener extends SettingsRowClickListener {
    public DailyStepUnitClickListener(SettingsFragment_ViewBinding binding, SettingsFragment target) {
        super(target);
    }
}
