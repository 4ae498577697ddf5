/*
 * Animation listener for the neck screen. When the animation ends, it opens the completion page
 * and then adds a "pull_neck" record of 1 if the registry resolves a repository. Start, cancel and
 * repeat do nothing.
 */
package app.main.animation.neck;

import com.draratia.app.main.animation.neck.NeckActivity;

import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;

public class NeckAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final NeckActivity activity;

    public NeckAnimatorListener(NeckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {}

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        NeckActivity.openCompletePage(activity);
        RecordRepository repository = ServiceRegistry.getContainer()
                .resolve(RecordRepository.class, null);
        // With no repository resolved, the page still opens but nothing is recorded.
        if (repository != null) {
            ((RecordDao) repository).addRecord("pull_neck", 1);
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {}

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {}
}
