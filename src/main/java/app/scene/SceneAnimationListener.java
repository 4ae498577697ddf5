package app.scene;

import core.ads.sdk.mediation.api.AdPlacement;
import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.AdManagerListener;
import ad.mediation.adapter.PlatformConfig;
import app.common.util.AdEventJson;

public class SceneAnimationListener extends AdManagerListener {
    public final SceneDialog dialog;

    public SceneAnimationListener(SceneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdShown(AdPlacement placement) {
        // another ad shown closes the scene; its own banner stays in its slot
        if (!((PlatformConfig) placement).appId.equals(AdEventJson.getAdKey(dialog.sceneName))) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded(AdPlacement placement) {
        PlatformConfig config = (PlatformConfig) placement;
        String adName = AdEventJson.getAdKey(dialog.sceneName);
        if (config.appId.equals(adName)) {
            ((AdManager) dialog.adHost).showCachedBanner(AdEventJson.getAdKey(dialog.sceneName), dialog.container);
        }
    }
}
