/*
 * Each tick builds a fresh YesterdayDataDialog, so every tick shows another one. The finishing
 * check keeps a dialog from opening on an activity that is closing.
 */
package app.main;

import com.draratia.app.main.MainActivity;
import com.draratia.app.main.home.YesterdayDataDialog;

import common.sdk.core.timer.TimerCallback;

/**
 * Shows yesterday's summary over MainActivity.
 */
public class MainShowDialogTask extends TimerCallback {
    public final MainActivity activity;

    public MainShowDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        if (!activity.isFinishing()) {
            new YesterdayDataDialog(activity).show();
        }
    }
}
