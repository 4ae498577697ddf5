package core.settings;

public class HeightWeightEvent {
    public final boolean set;

    public HeightWeightEvent(boolean set) {
        this.set = set;
    }
}
