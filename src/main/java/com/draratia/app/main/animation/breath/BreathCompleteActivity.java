/*
 * Shows the activity_breath_complete layout and sets up no views of its own.
 */
package com.draratia.app.main.animation.breath;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

public class BreathCompleteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_breath_complete;
    }

    @Override
    public void initViews() {

    }
}
