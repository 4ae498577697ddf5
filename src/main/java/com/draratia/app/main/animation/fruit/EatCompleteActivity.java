/*
 * Completion page for the fruit-eating flow; it only supplies its layout and sets up no views.
 */
package com.draratia.app.main.animation.fruit;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

/**
 * 吃水果完美完成页面
 */
public class EatCompleteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_complete;
    }

    @Override
    public void initViews() {

    }
}
