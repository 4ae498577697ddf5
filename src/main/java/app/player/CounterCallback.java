package app.player;

/**
 * Counts reported by the exercise video: seconds of a timed action, passes of a counted one, the
 * played position and the video duration.
 */
public interface CounterCallback {
    void onStepsUpdated(int steps, int total);

    void onStepsReset(int steps, int total);

    void onPlayTimeUpdated(long time);

    void onPositionUpdated(long position);
}
