/*
 * A Consumer that calls onActionEnd on whichever PlayerCallback it is given, always with the
 * action fixed at construction.
 */
package app.player;

import com.draratia.app.core.bean.ActionList;

import java.util.function.Consumer;

/** Tells a callback onActionEnd(action). */
public class ActionEndNotifier implements Consumer<PlayerContract.PlayerCallback> {
    public final ActionList action;

    public ActionEndNotifier(ActionList action) {
        this.action = action;
    }

    @Override
    public void accept(PlayerContract.PlayerCallback callback) {
        callback.onActionEnd(action);
    }
}
