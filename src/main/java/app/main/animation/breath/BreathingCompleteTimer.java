/*
 * Timer callback for the end of a breathing session. On a tick it returns at once if the activity
 * is finishing. Otherwise it opens the completion screen and shows an ad only while the activity
 * is in the foreground, then logs a breath finish event tagged with where the session came from.
 */
package app.main.animation.breath;

import android.content.Intent;

import com.draratia.app.main.animation.breath.BreathCompleteActivity;
import com.draratia.app.main.animation.breath.BreathingActivity;

import common.sdk.core.timer.TimerCallback;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import org.json.JSONObject;

public class BreathingCompleteTimer extends TimerCallback {
    public final BreathingActivity activity;

    public BreathingCompleteTimer(BreathingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        if (activity.isFinishing()) {
            return;
        }
        if (BreathingActivity.isInForeground(activity)) {
            activity.startActivity(new Intent(activity,
                    BreathCompleteActivity.class));
            activity.showAd();
        }

        // Logging runs whether or not the activity is in the foreground; only a finishing activity
        // skips it.
        JSONObject data = new JSONObject();
        JsonUtil.put(data, "from", BreathingActivity.getFrom(activity));
        EventLogger.log("breath", "finish", data);
    }
}
