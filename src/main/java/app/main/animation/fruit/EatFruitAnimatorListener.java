/*
 * Animation listener for the fruit screen. When the animation ends, it opens the completion page
 * and then adds a "pull_fruit" record of 100 if the registry resolves a repository. Start, cancel
 * and repeat do nothing.
 */
package app.main.animation.fruit;

import com.draratia.app.main.animation.fruit.EatFruitActivity;

import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;

public class EatFruitAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final EatFruitActivity activity;

    public EatFruitAnimatorListener(EatFruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {}

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        EatFruitActivity.openCompletePage(activity);
        RecordRepository repository = ServiceRegistry.getContainer()
                .resolve(RecordRepository.class, null);
        // With no repository resolved, the page still opens but nothing is recorded.
        if (repository != null) {
            ((RecordDao) repository).addRecord("pull_fruit", 100);
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {}

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {}
}
