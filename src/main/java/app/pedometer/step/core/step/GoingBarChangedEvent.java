package app.pedometer.step.core.step;

public class GoingBarChangedEvent {
    public final boolean enabled;

    public GoingBarChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
