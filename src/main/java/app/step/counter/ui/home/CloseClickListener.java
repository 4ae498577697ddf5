/*
 * Closes the yesterday dialog on a click: DebouncingOnClickListener passes clicks to doClick,
 * which dismisses the dialog held from construction.
 */
package app.step.counter.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.draratia.app.main.home.YesterdayDataDialog;
import com.draratia.app.main.home.YesterdayDataDialog_ViewBinding;

/**
 * The yesterday dialog's close button: dismisses the dialog.
 */
public class CloseClickListener extends DebouncingOnClickListener {
    public final YesterdayDataDialog dialog;

    public CloseClickListener(YesterdayDataDialog_ViewBinding binding, YesterdayDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base lets through, so a quick double tap dismisses
        // once.
        dialog.dismiss();
    }
}
