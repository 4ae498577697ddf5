package app.badge;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.BadgeBeanEntity;
import com.draratia.app.core.bean.BadgeBeanEntity_;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AdEventJson;
import app.container.ServiceRegistry;
import app.container.badge.BadgeDataCallback;
import app.data.SettingsStore;
import app.step.counter.util.TimeUtil;

import base.framework.impl.ObservableComponent;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The badges (BADGES) and the ones unlocked (BadgeBeanEntity). Ids 1-8 are daily-step badges
 * (type 1, steps in a day), 9-17 total-distance badges (type 3, km in all), 18-26 streak badges
 * (type 2, days in a row that reached the goal). The badge engine unlocks each in id order.
 */
public class BadgeRepository extends ObservableComponent<BadgeDataCallback> implements BadgeRepository2 {

    /** id, type, value. */
    public static final int[][] BADGES = {
            {1, 1, 1000}, {2, 1, 3000}, {3, 1, 5000}, {4, 1, 8000},
            {5, 1, 10000}, {6, 1, 15000}, {7, 1, 20000}, {8, 1, 30000},
            {9, 3, 5}, {10, 3, 10}, {11, 3, 21}, {12, 3, 42}, {13, 3, 100},
            {14, 3, 200}, {15, 3, 500}, {16, 3, 1000}, {17, 3, 2000},
            {18, 2, 3}, {19, 2, 5}, {20, 2, 7}, {21, 2, 14}, {22, 2, 21},
            {23, 2, 30}, {24, 2, 60}, {25, 2, 100}, {26, 2, 365}};

    /** Name and content per type 1, 2, 3; %d is the value. */
    public static final String[][] TEXTS = {
            {"%d steps", "Walked %d steps in one day"},
            {"%d days", "Reached the daily goal %d days in a row"},
            {"%d km", "Walked %d km in all"}};

    public SettingsStore settings = ServiceRegistry.getContainer().resolve(SettingsStore.class, null);
    public BoxStore boxStore;
    public Box<BadgeBeanEntity> badgeBox;

    public BadgeRepository() {
        boxStore = AdEventJson.boxStore;
        if (boxStore != null) {
            badgeBox = boxStore.boxFor(BadgeBeanEntity.class);
        }
    }

    /** The badge of this id, or null. */
    public BadgeBean find(int id) {
        for (int[] badge : BADGES) {
            if (badge[0] == id) {
                String[] text = TEXTS[badge[1] - 1];
                return new BadgeBean(id, badge[1], badge[2], String.format(text[0], badge[2]),
                        String.format(text[1], badge[2]));
            }
        }
        return null;
    }

    /** The next daily-step badge, or null once all are unlocked. */
    public BadgeBean getCurrentBadge() {
        return find(settings.nextStepBadge());
    }

    /** The unlocked badges. */
    public List<BadgeBeanEntity> getBadges() {
        return isOpen() ? badgeBox.getAll() : new ArrayList<>();
    }

    public void unlock(BadgeBean badge) {
        if (!isOpen()) {
            return;
        }
        if (badgeBox.query().equal(BadgeBeanEntity_.badgeIdProperty, badge.getLevel()).build().count() == 0) {
            BadgeBeanEntity entity = new BadgeBeanEntity();
            entity.badgeId = badge.getLevel();
            entity.category = badge.getType();
            entity.time = TimeUtil.currentTime();
            badgeBox.put(entity);
        }
        List<BadgeBean> unlocked = unlocked();
        notifyListeners(l -> {
            l.onBadgeChanged(badge);
            l.onBadgesUnlocked(unlocked);
        });
    }

    /** Tells the listeners of all badges and of the unlocked ones. */
    public void reload() {
        List<BadgeBean> all = new ArrayList<>();
        for (int[] badge : BADGES) {
            all.add(find(badge[0]));
        }
        List<BadgeBean> unlocked = unlocked();
        notifyListeners(l -> {
            l.onBadgesLoaded(all);
            l.onBadgesUnlocked(unlocked);
        });
    }

    private List<BadgeBean> unlocked() {
        List<BadgeBean> list = new ArrayList<>();
        for (BadgeBeanEntity entity : getBadges()) {
            BadgeBean badge = find(entity.getBadgeId());
            badge.setAchieved(true);
            list.add(badge);
        }
        return list;
    }

    private boolean isOpen() {
        return boxStore != null && !boxStore.isClosed();
    }
}
