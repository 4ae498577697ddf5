package stepper.tracker.app.container.widget;

/**
 * What the time wheel reports, as angles on its 24-hour dial (0 = midnight at the top, clockwise,
 * 15 degrees an hour).
 */
public abstract class TimeWheelListener {
    public abstract void onBedTimeDragged(float bedAngle, float wakeAngle);

    public abstract void onWakeTimeDragged(float bedAngle, float wakeAngle);

    public abstract void onBedTimeChanged(float bedAngle, float wakeAngle);

    public abstract void onWakeTimeChanged(float bedAngle, float wakeAngle);

    public abstract void onDragReleased(float bedAngle, float wakeAngle);

    public abstract void onRangeMoved(float bedAngle, float wakeAngle);
}
