package app.base.tracker.config.impl;

import android.content.Context;

import app.base.RootContext;
import app.base.constants.AppConfig;
import app.base.tracker.config.api.ConfigListener;
import app.common.util.JsonUtil;
import app.core.common.api.AdLoader;
import app.core.common.impl.AdRequester;
import app.res2.AppContext;
import app.tracker.api.TrackerService;
import base.framework.impl.ObservableComponent;
import core.ads.sdk.mediation.api.AdHost;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's remote config: config.dat, ad.dat and ab_test.dat, fetched from AppConfig.configUrl
 * and kept in the files dir; the copies the app ships in its assets stand until one arrives.
 */
public class ConfigLoader extends ObservableComponent<ConfigListener> implements TrackerService {
    public Context context = RootContext.application;
    public AdLoader adLoader = new AdRequester();
    /** A config is loaded. */
    public boolean configReady;
    /** The stored files were loaded at start. */
    public boolean configLoaded;
    public JSONObject config;
    public JSONObject adConfig;
    public JSONObject abTest;

    /**
     * Asks the server for the config unless one is loaded and force is false. The answer, or the
     * failure, reaches the listeners' onLaunch. Returns whether a request went out.
     */
    public boolean requestConfig(boolean force) {
        if (!force && configReady) {
            return false;
        }
        adLoader.request(AppConfig.configUrl, null, null, null, new AdCallback(this));
        return true;
    }

    /**
     * Takes a config (config must be there; ad and abTest may be null), hands its ad placements to
     * the ad host, and with save writes it to the files dir. Returns whether it was taken.
     */
    public boolean loadConfig(JSONObject config, JSONObject ad, JSONObject abTest, boolean save) {
        if (config == null) {
            return false;
        }
        this.config = config;
        this.adConfig = ad;
        this.abTest = abTest;
        configReady = true;
        if (ad != null) {
            AppContext.getFactory().resolve(AdHost.class, null).setConfig(ad);
        }
        if (save) {
            write("config.dat", config);
            write("ad.dat", ad);
            write("ab_test.dat", abTest);
        }
        return true;
    }

    /** Loads the stored config, else the shipped one, unless a config is loaded. */
    public void loadLocal() {
        if (!configReady) {
            loadConfig(JsonUtil.load(context, "config.dat"), JsonUtil.load(context, "ad.dat"), JsonUtil.load(context, "ab_test.dat"), false);
        }
    }

    private void write(String name, JSONObject json) {
        if (json == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            app.common.util.EventLogger.logError(e);
        }
    }
}
