/*
 * Guide dialog using the dialog_reminder_guide layout; its constructor is protected and passes
 * null to the base dialog, and onViewClicked ignores which view was clicked.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;

import com.draratia.app.main.base.BaseDialog;
import com.easy.pedometer.step.counter.app.R;

public class ReminderGuideDialog extends BaseDialog {

    protected ReminderGuideDialog() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reminder_guide;
    }

    /** Close and start both dismiss the guide. */
    public void onViewClicked(View view) {
        dismiss();
    }
}
