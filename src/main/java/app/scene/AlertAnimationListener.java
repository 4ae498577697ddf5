package app.scene;

import core.ads.sdk.mediation.api.AdPlacement;
import ad.mediation.adapter.AdManagerListener;

import cm.scene.view.LockSceneAlert;

public class AlertAnimationListener extends AdManagerListener {

    public final LockSceneAlert alert;

    public AlertAnimationListener(LockSceneAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onAdShown(AdPlacement platformConfig) {
        alert.release();
    }
}
