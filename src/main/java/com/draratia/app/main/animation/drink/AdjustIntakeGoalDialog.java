package com.draratia.app.main.animation.drink;

import com.draratia.app.main.base.BaseDialog;

/**
 * Dialog shell with no members; its views are bound by AdjustIntakeGoalDialog_ViewBinding.
 */
public class AdjustIntakeGoalDialog extends BaseDialog {
}
