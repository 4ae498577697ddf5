/*
 * Display callbacks that the countdown tasks drive with text updates.
 */
package app.countdown;

public interface CountdownView {

    void showText(String text);

    void onProgress(long minutes, long seconds);

    void showCount(int length);

    String formatLabel(int id);
}
