package com.draratia.app;

import app.base.RootContext;
import app.container.ServiceRegistry;
import app.core.CoreContext;
import app.main2.BaseApplication;
import app.receiver.ScreenStateReceiver;
import app.res2.AppContext;
import app.steps.achievement.AchievementPresenter;
import app.steps.model.StepSettings;
import app.steps.record.RecordManager;

/**
 * The app's Application: BaseApplication's start with the contexts that the app's code reads.
 */
public class HApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The badge and level engine hears of each step update (after the BoxStore is open).
        ServiceRegistry.getContainer().resolve(RecordManager.class, null).addListener(new AchievementPresenter());
    }

    /** Runs first in onCreate, before any service is resolved. */
    @Override
    public void setupViews() {
        ServiceRegistry.context = this;
        // This Application's services are built for it (under Robolectric each test makes one).
        ServiceRegistry.containerInstance = null;
        CoreContext.application = this;
        AppContext.context = this;
        RootContext.application = this;
        // The scene triggers: screen, power, calls, network and packages.
        ScreenStateReceiver.register(this);
        // Step counting begins: the step totals subscribe to the step sensor.
        ServiceRegistry.getContainer().resolve(StepSettings.class, null);
    }

    /** Runs once the config is ready (and, on a run of the same version, before it is fetched). */
    @Override
    public void loadData() {
    }

    /** Runs once, when the first launch after install has its config. */
    @Override
    public void onReady() {
    }
}
