package core.settings;

/**
 * Posted on the settings store once height and weight have been set ("state_set_height_weight").
 */
public class HeightWeightEvent {

    public final boolean set;

    public HeightWeightEvent(boolean set) {
        this.set = set;
    }
}
