package unnamed;

import android.app.Application;

/** Stand-in for the start-up call of an outside SDK that no served package matches: it keeps the application and lets the start go on. */
public class AppInitializer {

    private static Application application;

    private AppInitializer() {
    }

    public static void initialize(Application app) {
        application = app;
    }
}
