package app.container.badge;

import com.draratia.app.core.bean.BadgeBean;

import java.util.List;

public interface BadgeDataCallback {

    /** A badge was unlocked. */
    default void onBadgeChanged(BadgeBean bean) {
    }

    /** Every badge there is. */
    default void onBadgesLoaded(List<BadgeBean> list) {
    }

    /** The unlocked badges. */
    default void onBadgesUnlocked(List<BadgeBean> list) {
    }
}
