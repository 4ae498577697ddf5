package app.steps.record;

public interface BadgeRecordListener {

    void updateSteps(int todaySteps);

    /** Today's walking time in ms. */
    void updateDuration(long ms);
}
