package app.countdown;

/**
 * Display target; the tick tasks call only showText on it.
 */
public interface CountdownView {

    void showText(String text);

    void onProgress(long tick, long total);

    void showCount(int length);

    String formatLabel(int tick);
}
