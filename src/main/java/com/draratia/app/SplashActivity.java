/*
 * Hands on to MainActivity at the later of the timeout and the end of the splash ad. setupContent
 * loads the ad into the splash frame and registers a listener; the listener raises adShowing when
 * the splash ad appears and, on its close or failure, clears it and retries onTimeout if the
 * timeout has passed. onTimeout records the timeout and hands on only when no ad shows, passing
 * the launch extras along.
 */
package com.draratia.app;

import android.content.Intent;

import com.draratia.app.main.MainActivity;
import com.easy.pedometer.step.counter.app.R;

import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.AdManagerListener;
import ad.mediation.adapter.PlatformConfig;
import app.main2.DelayedActivity;
import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdHost;
import core.ads.sdk.mediation.api.AdPlacement;

/**
 * The launcher: shows the splash, then hands on to MainActivity with the extras it was given.
 */
public class SplashActivity extends DelayedActivity {

    public AdManager adManager;
    public boolean adShowing;
    public boolean timedOut;

    /** The splash ad holds the hand-on while it shows; its end (or failure) hands on. */
    public final AdManagerListener splashListener = new AdManagerListener() {
        @Override
        public void onAdShown(AdPlacement type) {
            // The |= keeps the flag set when events of other placements arrive.
            adShowing |= isSplash(type);
        }

        @Override
        public void onAdExposed(AdPlacement type) {
            adShowing |= isSplash(type);
        }

        @Override
        public void onAdClosed(AdPlacement type) {
            onSplashEnd(type);
        }

        @Override
        public void onAdFailed(AdPlacement type, int code) {
            onSplashEnd(type);
        }
    };

    @Override
    public long getTimeout() {
        return 1000;
    }

    @Override
    public void setupContent() {
        setContentView(R.layout.activity_splash);
        adManager = (AdManager) AppContext.getFactory().resolve(AdHost.class, null);
        adManager.addListener(splashListener);
        adManager.loadAd(this, "splash", "splash", 0, 0, findViewById(R.id.fl_splash));
    }

    public static boolean isSplash(AdPlacement type) {
        // The shared AdManager reports all placements, so events count only for the splash one.
        return type instanceof PlatformConfig && "splash".equals(((PlatformConfig) type).appId);
    }

    public void onSplashEnd(AdPlacement type) {
        if (isSplash(type)) {
            adShowing = false;
            if (timedOut) {
                onTimeout();
            }
        }
    }

    @Override
    public void onTimeout() {
        timedOut = true;
        // An ad at 600 ms keeps the 1000 ms timeout waiting; its close at 5000 ms reruns this and
        // hands on then.
        if (adShowing || isFinishing()) {
            return;
        }
        adManager.removeListener(splashListener);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
