package app.player;

import com.draratia.app.core.bean.ActionList;

/**
 * The stretch course player: plays a course action by action and tells its callbacks.
 */
public interface PlayerContract {

    void addCallback(PlayerCallback callback);

    void removeCallback(PlayerCallback callback);

    /**
     * What the player tells its screen, in order for each action: onActionSelect (preview),
     * onCountdownTick 10..0, onActionPause (the counted video starts), then onActionEnd.
     */
    interface PlayerCallback {
        void onActionSelect(ActionList action);

        void onCountdownTick(int second);

        void onActionPause(ActionList action);

        void onActionStart(ActionList action);

        void onActionEnd(ActionList action);

        void onIndexChange(int currentIndex);
    }
}
