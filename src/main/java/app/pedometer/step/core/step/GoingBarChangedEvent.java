package app.pedometer.step.core.step;

/**
 * Posted on the settings store when the ongoing step notification ("is_on_gonging_enable") is
 * switched on or off.
 */
public class GoingBarChangedEvent {

    public final boolean enabled;

    public GoingBarChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
