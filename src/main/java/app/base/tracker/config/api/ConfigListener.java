package app.base.tracker.config.api;

/**
 * Told when the app's config is ready: fresh from the server (true) or the stored one (false).
 */
public interface ConfigListener {
    void onLaunch(boolean newLaunch);
}
