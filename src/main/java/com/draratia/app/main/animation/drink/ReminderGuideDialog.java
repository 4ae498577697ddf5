package com.draratia.app.main.animation.drink;

import com.draratia.app.main.base.BaseDialog;

public class ReminderGuideDialog extends BaseDialog {

    /**
     * Passes null as the only BaseDialog constructor argument.
     */
    protected ReminderGuideDialog() {
        super(null);
    }
}
