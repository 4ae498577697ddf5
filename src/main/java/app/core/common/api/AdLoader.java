package app.core.common.api;

import app.base.tracker.config.impl.AdCallback;

import java.util.Map;

/**
 * Fetches a URL and hands the answer to a callback on the main thread.
 */
public interface AdLoader {
    void request(String url, Map<String, String> headers, String query, String body, AdCallback callback);
}
