/*
 * A Consumer that calls onActionStart on each PlayerCallback passed to it, with the action fixed
 * at construction.
 */
package app.player;

import com.draratia.app.core.bean.ActionList;

import java.util.function.Consumer;

/** Tells a callback onActionStart(action). */
public class ActionStartNotifier implements Consumer<PlayerContract.PlayerCallback> {
    public final ActionList action;

    public ActionStartNotifier(ActionList action) {
        this.action = action;
    }

    @Override
    public void accept(PlayerContract.PlayerCallback callback) {
        callback.onActionStart(action);
    }
}
