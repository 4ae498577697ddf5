package app.container.badge;

import android.os.Handler;
import android.os.Looper;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.home.HomeFragment;

import app.steps.record.BadgeRecordStore;

import java.util.List;

/**
 * The home screen's badge events: each reloads today's records, whose updateSteps callback
 * redraws the badge card with the repository's current badges.
 */
public class BadgeCallbacks {
    public static void onBadgeChanged(HomeFragment fragment, BadgeBean bean) {
        refresh(fragment);
    }

    public static void onBadgesLoaded(HomeFragment fragment, List<BadgeBean> list) {
        refresh(fragment);
    }

    public static void onBadgesUnlocked(HomeFragment fragment, List<BadgeBean> list) {
        refresh(fragment);
    }

    /**
     * Posted, so that it follows the badge engine's advance to the next badge, which comes after
     * the unlock that tells the listeners.
     */
    private static void refresh(HomeFragment fragment) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.tvStepCountToday != null) {
                ((BadgeRecordStore) HomeFragment.getPresenter(fragment)).refresh();
            }
        });
    }
}
