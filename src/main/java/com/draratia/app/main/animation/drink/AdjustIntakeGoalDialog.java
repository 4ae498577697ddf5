/*
 * Dialog that supplies only its layout, dialog_adjust_intake_goal, to the base dialog.
 */
package com.draratia.app.main.animation.drink;

import com.draratia.app.main.base.BaseDialog;
import com.easy.pedometer.step.counter.app.R;

public class AdjustIntakeGoalDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_adjust_intake_goal;
    }
}
