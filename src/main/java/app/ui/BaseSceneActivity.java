package app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import ad.mediation.adapter.AdManager;
import app.res2.AppContext;
import common.lib.activity.BaseCompatActivity;
import core.ads.sdk.mediation.api.AdHost;

/**
 * Base of the exercise screens: loads the page in onCreate and offers the exit ad (showAdvert)
 * and the completion ad (showAd), the ad config's placements "exit" and "complete". Neither waits
 * for an ad: one is loaded with the page and shown only if it has arrived by then.
 */
public abstract class BaseSceneActivity extends BaseCompatActivity {

    @LayoutRes
    public abstract int getLayoutId();

    /** Where the screen shows a banner, or null. */
    public abstract ViewGroup getAdContainer();

    public abstract void loadPage(String key);

    public boolean shouldBindViews() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPage(getClass().getSimpleName());
        AdManager ads = adManager();
        for (String placement : new String[]{"exit", "complete"}) {
            if (!ads.hasCachedAd(placement)) {
                ads.loadAd(this, placement, placement, 0, 0, null);
            }
        }
    }

    /** The ad shown when the user leaves the exercise. */
    public void showAdvert() {
        adManager().showCachedAd(this, "exit", "exit");
    }

    /** The ad shown with the completion screen. */
    public void showAd() {
        adManager().showCachedAd(this, "complete", "complete");
    }

    public static AdManager adManager() {
        return (AdManager) AppContext.getFactory().resolve(AdHost.class, null);
    }
}
