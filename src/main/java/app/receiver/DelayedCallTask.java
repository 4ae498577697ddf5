package app.receiver;

import common.sdk.core.timer.TimerCallback;
import app.scene.trigger.SceneHandler;

public class DelayedCallTask extends TimerCallback {
    public final SceneHandler target;

    public DelayedCallTask(ScreenStateReceiver receiver, SceneHandler handler) {
        target = handler;
    }

    @Override
    public void onTick(long ignore) {
        target.triggerScene("call");
    }
}
