package core.settings;

public class UnitChangedEvent {
    public final int unit;

    public UnitChangedEvent(int unit) {
        this.unit = unit;
    }
}
