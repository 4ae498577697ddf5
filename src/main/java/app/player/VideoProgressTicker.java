package app.player;

import com.draratia.app.core.stretch.SuperExoPlayerView;

import common.sdk.core.timer.TimerCallback;

/**
 * Moves the video's played position on by one period each tick and reports it. A timed action
 * (play type 1) also reports each whole second, and pauses the video when its period is played.
 */
public class VideoProgressTicker extends TimerCallback {
    public final SuperExoPlayerView view;

    public VideoProgressTicker(SuperExoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        view.playbackPosition += view.periodLength;
        CounterCallback listener = view.extendListener;
        if (listener != null) {
            listener.onPositionUpdated(view.playbackPosition);
        }
        if (view.getPlayType() != 1 || view.playbackPosition % 1000 != 0) return;
        if (listener != null) {
            listener.onStepsUpdated((int) (view.playbackPosition / 1000), view.periodTime);
        }
        if (view.playbackPosition >= view.periodTime * 1000L && view.exoPlayer != null) {
            view.pause();
        }
    }
}
