package app.container.badge;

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

    private static void refresh(HomeFragment fragment) {
        if (fragment.tvStepCountToday != null) {
            ((BadgeRecordStore) HomeFragment.getPresenter(fragment)).refresh();
        }
    }
}
