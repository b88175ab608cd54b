// Stand-in for the ad SDK's entry point: keeps the application and the built config; shows no ads.
package unnamed;

import android.app.Application;

public class AdSdk {
    private static Application application;
    private static AdConfig config;

    public static void init(Application app, AdConfig adConfig) {
        application = app;
        config = adConfig;
    }

    public static AdConfig getConfig() {
        return config;
    }
}
