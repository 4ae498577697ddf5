package com.draratia.app.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import lib.base.dialog.DialogBase;

/**
 * Shared base type for the app's fragment dialogs: shows the layout of getLayoutId with its views bound.
 */
public abstract class BaseDialog extends DialogBase {

    public BaseDialog() {
    }

    /** Builds the dialog with its fragment arguments (none for null). */
    public BaseDialog(Bundle arguments) {
        setArguments(arguments);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
