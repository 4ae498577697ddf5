/*
 * Animation listener that runs the given task, with a null argument, when an animation ends.
 */
package app.main.animation.neck;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.util.Consumer;

import com.draratia.app.main.animation.neck.NeckActivity;

public class NeckAnimationEndConsumer extends AnimatorListenerAdapter {
    public final Consumer consumer;

    /**
     * The activity argument is not stored.
     */
    public NeckAnimationEndConsumer(NeckActivity activity, Consumer task) {
        consumer = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null task makes the end event a no-op.
        if (consumer != null) {
            consumer.accept(null);
        }
    }
}
