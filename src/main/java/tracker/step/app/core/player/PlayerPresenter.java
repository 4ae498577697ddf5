/*
 * Runs a course as a list of actions. Each action is announced to the callbacks, then a ready
 * countdown ticks on the main looper, and at 0 the presenter stops ticking and reports the action
 * as paused. start, stop, playAction, playNext and tick share currentIndex, tickIndex, playStatus
 * and isPlaying. The handler is the only caller of tick, and playNext moves on to the next action
 * and restarts the cycle.
 */
package tracker.step.app.core.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.draratia.app.core.bean.ActionList;
import com.draratia.app.core.bean.DetailBean;

import java.util.List;
import java.util.function.Consumer;

import app.common.util.JsonUtil;
import app.container.ServiceRegistry;
import app.player.ActionStartNotifier;
import app.player.PlayerContract;
import base.framework.impl.ObservableComponent;

/**
 * Plays a course: for each action a preview, a 10-second ready countdown (message 99 each second
 * on the main looper), then the counted video (playStatus 1) until the screen reports its end.
 * playStatus is -1 before the first action, 0 while counting down, 1 while the video counts.
 */
public class PlayerPresenter extends ObservableComponent<PlayerContract.PlayerCallback> implements PlayerContract {
    public static final int MSG_TICK = 99;
    public static final int READY_SECONDS = 10;

    /**
     * Read while the object is built, so ServiceRegistry.context must be set before construction.
     */
    public final SharedPreferences preferences =
            ServiceRegistry.context.getSharedPreferences("player", Context.MODE_PRIVATE);
    public boolean silence = preferences.getBoolean("silence", false);

    public List<ActionList> actionList;
    public int currentIndex;
    public int tickIndex = -1;
    public int playStatus = -1;
    public boolean isPlaying;
    public float startProgress;

    /**
     * Returning true marks every message handled; only MSG_TICK does anything.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_TICK) tick();
        return true;
    });

    @Override
    public void addCallback(PlayerCallback callback) {
        addListener(callback);
    }

    @Override
    public void removeCallback(PlayerCallback callback) {
        removeListener(callback);
    }

    public void notifyCallbacks(Consumer<PlayerCallback> event) {
        notifyListeners(event);
    }

    public void notifyIndexRestored(PlayerCallback callback) {
        callback.onIndexChange(currentIndex);
    }

    public void notifyIndexChanged(PlayerCallback callback) {
        callback.onIndexChange(currentIndex);
    }

    /** The course of that id in assets/course.json, or null when it isn't there. */
    public DetailBean loadDetail(String courseId) {
        return (DetailBean) JsonUtil.parse(JsonUtil.load(ServiceRegistry.context, "course.json"), courseId,
                DetailBean.class, null);
    }

    public int getActionCount() {
        return actionList == null ? 0 : actionList.size();
    }

    public ActionList getCurrentAction() {
        if (actionList == null || currentIndex < 0 || currentIndex >= actionList.size()) return null;
        return actionList.get(currentIndex);
    }

    public boolean hasNext() {
        return currentIndex + 1 < getActionCount();
    }

    public boolean isRunning() {
        return isPlaying;
    }

    /** Starts the first action, or goes on with a paused countdown. */
    public void start() {
        // Before the first action, start hands over to playAction. That sets playStatus to 0 and
        // calls start again, which then reaches the lines below.
        if (playStatus == -1) {
            ActionList first = getCurrentAction();
            if (first != null) playAction(first);
            return;
        }
        isPlaying = true;
        // Removing any pending tick before sending one keeps a single chain of ticks running even
        // if start is called twice.
        timerHandler.removeMessages(MSG_TICK);
        timerHandler.sendEmptyMessage(MSG_TICK);
    }

    public void stop() {
        // tickIndex is left as it was, so a later start resumes the countdown from the same
        // second.
        timerHandler.removeMessages(MSG_TICK);
        isPlaying = false;
    }

    /** Shows the action's preview and counts down from 10 again. */
    public void playAction(ActionList action) {
        // Stopping first drops any tick still queued for the previous action before tickIndex is
        // reset.
        stop();
        playStatus = 0;
        tickIndex = READY_SECONDS;
        notifyCallbacks(callback -> callback.onActionSelect(action));
        start();
    }

    public void playNext() {
        if (!hasNext()) return;
        // The action being left is reported before currentIndex moves on.
        notifyCallbacks(new ActionStartNotifier(getCurrentAction()));
        currentIndex++;
        notifyCallbacks(this::notifyIndexChanged);
        playAction(getCurrentAction());
    }

    private void tick() {
        if (!isPlaying) return;
        // Copied so listeners get the value from before the decrement below. From 10 they hear 10,
        // 9 and so on down to 0: eleven ticks over ten seconds, the first at once.
        int second = tickIndex;
        notifyCallbacks(callback -> callback.onCountdownTick(second));
        if (second > 0) {
            tickIndex--;
            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            return;
        }
        // At 0 no further tick is queued, and playStatus 1 marks the countdown as over.
        stop();
        playStatus = 1;
        ActionList action = getCurrentAction();
        notifyCallbacks(callback -> callback.onActionPause(action));
    }
}
