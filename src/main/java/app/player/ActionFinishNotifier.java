/*
 * A Consumer that calls onActionEnd on each PlayerCallback passed to it, with the action held
 * here, just as ActionEndNotifier does.
 */
package app.player;

import com.draratia.app.core.bean.ActionList;

import java.util.function.Consumer;

/** Tells a callback onActionEnd(action). */
public class ActionFinishNotifier implements Consumer<PlayerContract.PlayerCallback> {
    public final ActionList action;

    public ActionFinishNotifier(ActionList action) {
        this.action = action;
    }

    @Override
    public void accept(PlayerContract.PlayerCallback callback) {
        callback.onActionEnd(action);
    }
}
