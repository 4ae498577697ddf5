/*
 * Completion page for the neck exercise; it only supplies its layout and sets up no views.
 */
package com.draratia.app.main.animation.neck;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

/**
 * 颈椎体操页面完美完成
 */
public class NeckCompleteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_neck_complete;
    }

    @Override
    public void initViews() {

    }
}
