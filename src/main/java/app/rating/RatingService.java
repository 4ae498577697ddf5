package app.rating;

/**
 * Whether to ask the user to rate the app, and the record that they were asked.
 */
public interface RatingService {
    boolean shouldPrompt();

    void setPrompted();
}
