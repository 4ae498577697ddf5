package app.base.tracker.config.impl;

import app.common.util.EventLogger;

import org.json.JSONObject;

/**
 * The config server's answer for a ConfigLoader: {"config":{..},"ad":{..},"ab_test":{..}} is
 * stored and loaded; on a failure the config the app already has (else the shipped one) stands.
 */
public class AdCallback {
    public final ConfigLoader loader;

    public AdCallback(ConfigLoader loader) {
        this.loader = loader;
    }

    public void onResponse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (loader.loadConfig(json.getJSONObject("config"), json.optJSONObject("ad"), json.optJSONObject("ab_test"), true)) {
                loader.notifyListeners(listener -> listener.onLaunch(true));
                return;
            }
        } catch (Exception e) {
            EventLogger.logError(e);
        }
        onFailure(null);
    }

    public void onFailure(Exception e) {
        if (e != null) {
            EventLogger.logError(e);
        }
        loader.loadLocal();
        loader.notifyListeners(listener -> listener.onLaunch(false));
    }
}
