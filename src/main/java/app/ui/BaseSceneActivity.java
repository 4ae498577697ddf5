package app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import common.lib.activity.BaseCompatActivity;

/**
 * Base of the exercise screens: loads the page in onCreate and offers the exit ad (showAdvert)
 * and the completion ad (showAd). Neither waits for an ad: without one the screen goes on.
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
    }

    /** The ad shown when the user leaves the exercise. */
    public void showAdvert() {
    }

    /** The ad shown with the completion screen. */
    public void showAd() {
    }
}
