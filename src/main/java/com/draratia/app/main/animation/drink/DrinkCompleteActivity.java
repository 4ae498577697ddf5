/*
 * Completion screen opened after a drink; it supplies its layout and sets up no views.
 */
package com.draratia.app.main.animation.drink;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

public class DrinkCompleteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {return R.layout.activity_drink_complete;}

    @Override
    public void initViews() {}
}
