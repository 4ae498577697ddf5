package app.main.animation.drink;

import com.draratia.app.main.animation.drink.DrinkActivity;

import common.sdk.core.timer.TimerCallback;

public class DrinkTimer extends TimerCallback {
    public final DrinkActivity activity;

    public DrinkTimer(DrinkActivity activity) {
        this.activity = activity;
    }

    /**
     * The first tick finishes the drink screen, and the tick time is not read.
     */
    @Override
    public void onTick(long elapsedRealtime) {
        DrinkActivity.finishWithComplete(activity);
    }
}
