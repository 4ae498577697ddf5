package app.main.animation.neck;

import com.draratia.app.main.animation.neck.NeckActivity;

import common.sdk.core.service.DependencyContainer;

import app.container.ServiceRegistry;
import stepper.tracker.app.container.data.RecordDao;
import stepper.tracker.app.container.data.RecordRepository;

public class NeckAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final NeckActivity activity;

    public NeckAnimatorListener(NeckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {}

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still finishes
     * the exercise.
     */
    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        NeckActivity.finishExercise(activity);
        RecordRepository repository = ((DependencyContainer) ServiceRegistry.getContainer())
                .getService(RecordRepository.class, null);
        // Adds one neck record, skipped when no repository is registered.
        if (repository != null) {
            ((RecordDao) repository).addRecord("pull_neck", 1);
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {}

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {}
}
