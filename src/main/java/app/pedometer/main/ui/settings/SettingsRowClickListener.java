package app.pedometer.main.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.settings.SettingsFragment;

/**
 * Hands a click on a settings row to SettingsFragment.click, which routes it by view id.
 */
public class SettingsRowClickListener extends DebouncingOnClickListener {
    public final SettingsFragment target;

    public SettingsRowClickListener(SettingsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.click(v);
    }
}
