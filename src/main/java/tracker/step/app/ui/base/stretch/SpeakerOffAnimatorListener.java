package tracker.step.app.ui.base.stretch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratia.app.main.animation.stretch.StretchActivity;

/**
 * When the speaker has slid to "off", its button shows the silenced state.
 */
public class SpeakerOffAnimatorListener extends AnimatorListenerAdapter {
    public final StretchActivity activity;

    public SpeakerOffAnimatorListener(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.ivSilence != null) {
            activity.ivSilence.setSelected(true);
        }
    }
}
