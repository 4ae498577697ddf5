/*
 * On each timer tick it asks RatingService whether to prompt. If so, it marks the prompt as done
 * and shows an AlertDialog with a rate button and a later button, where the later button just
 * dismisses it.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.draratia.app.main.MainActivity;
import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import app.rating.RatingService;
import common.sdk.core.timer.TimerCallback;

/**
 * Asks for a store rating when RatingService says it is time; "Rate now" opens the store page.
 */
public class RateUsPromptTask extends TimerCallback {
    public final MainActivity activity;

    public RateUsPromptTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        RatingService rating = ServiceRegistry.getContainer().resolve(RatingService.class, null);
        // A finishing activity or a negative answer ends the tick with no dialog and no change to
        // RatingService.
        if (activity.isFinishing() || !rating.shouldPrompt()) {
            return;
        }
        // Marked before the dialog appears, so dismissing it or choosing later still counts as
        // prompted.
        rating.setPrompted();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_ok, (dialog, which) -> {
                    // startActivity throws when nothing handles the market scheme, and the catch
                    // lets the dialog close without a crash.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // no store on this device
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
