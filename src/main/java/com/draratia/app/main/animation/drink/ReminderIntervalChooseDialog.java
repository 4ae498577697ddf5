package com.draratia.app.main.animation.drink;

import com.draratia.app.main.base.BaseDialog;

/**
 * Dialog shell with no members; its views are bound by ReminderIntervalChooseDialog_ViewBinding.
 */
public class ReminderIntervalChooseDialog extends BaseDialog {}
