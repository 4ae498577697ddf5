package com.draratia.app.main.base;

import android.os.Bundle;

import lib.base.dialog.DialogBase;

/**
 * Shared base type for the app's dialogs; it adds nothing to DialogBase itself.
 */
public abstract class BaseDialog extends DialogBase {

    public BaseDialog() {
    }

    /** Builds the dialog with its fragment arguments (none for null). */
    public BaseDialog(Bundle arguments) {
        setArguments(arguments);
    }
}
