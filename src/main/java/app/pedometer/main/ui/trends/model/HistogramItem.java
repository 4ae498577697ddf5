package app.pedometer.main.ui.trends.model;

/**
 * One bar of a histogram: its value and the label under it.
 */
public class HistogramItem {
    public float value;
    public String label;

    public HistogramItem() {
    }

    public HistogramItem(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
