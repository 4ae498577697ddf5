package com.draratia.app.main.base;

import lib.base.dialog.DialogBase;

/**
 * Shared base type for the app's dialogs; it adds nothing to DialogBase itself.
 */
public abstract class BaseDialog extends DialogBase {
}
