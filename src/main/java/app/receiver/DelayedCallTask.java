package app.receiver;

import common.sdk.core.timer.TimerCallback;
import app.scene.trigger.SceneHandler;
import app.scene.core.trigger.SceneHandlerImpl;

public class DelayedCallTask extends TimerCallback {
    public final SceneHandler target;

    public DelayedCallTask(ScreenStateReceiver receiver, SceneHandler handler) {
        target = handler;
    }

    @Override
    public void onTick(long ignore) {
        ((SceneHandlerImpl) target).triggerScene("call");
    }
}
