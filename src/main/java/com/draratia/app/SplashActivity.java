package com.draratia.app;

import android.content.Intent;

import com.draratia.app.main.MainActivity;
import com.easy.pedometer.step.counter.app.R;

import app.main2.DelayedActivity;

/**
 * The launcher: shows the splash, then hands on to MainActivity with the extras it was given.
 */
public class SplashActivity extends DelayedActivity {

    @Override
    public long getTimeout() {
        return 1000;
    }

    @Override
    public void setupContent() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onTimeout() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
