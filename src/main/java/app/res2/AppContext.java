package app.res2;

import android.content.Context;

import ad.mediation.adapter.AdItemConfig;
import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.GdtAdProvider;
import ad.mediation.adapter.TtAdAdapter;
import core.ads.sdk.mediation.api.AdHost;
import core.ads.sdk.mediation.api.AdItem;
import core.ads.sdk.mediation.api.AdProvider;
import lib.core.api.Container;
import lib.core.api.Provider;
import lib.core.impl.DependencyContainer;

/**
 * Holds the ad library's context and container.
 */
public class AppContext {

    public static Context context;

    private static Container factory;

    public static synchronized Container getFactory() {
        if (factory == null) {
            DependencyContainer container = new DependencyContainer();
            // the ad networks by impl class, the one ad host, and a new config item per JSON entry
            container.bindings.put(AdProvider.class, new DependencyContainer.Binding(
                    new Class<?>[]{TtAdAdapter.class, GdtAdProvider.class}, new Provider<?>[2]));
            container.bind(AdHost.class, AdManager.class, null);
            container.bind(AdItem.class, AdItemConfig.class, AdItemConfig::new);
            factory = container;
        }
        return factory;
    }
}
