package core.settings;

/**
 * Posted on the settings store when the distance unit ("user_distance_unit": 0 km, 1 miles) has
 * been saved.
 */
public class UnitChangedEvent {

    public final int unit;

    public UnitChangedEvent(int unit) {
        this.unit = unit;
    }
}
