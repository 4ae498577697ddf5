/*
 * Shows the completion screen from activity_stretch_complete with no further setup;
 * StretchActivity opens it after the last action.
 */
package com.draratia.app.main.animation.stretch;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

public class StretchCompleteActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_stretch_complete;
    }

    @Override
    public void initViews() {

    }
}
