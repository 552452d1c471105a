/*
 * Bootstraps dependency injection for the app. It builds the generated component from the App,
 * injects the App, then registers ActivityCallbacks so activities and fragments created later are
 * injected.
 */
package ru.midavex.steamcalculator.di;

import ru.midavex.steamcalculator.App;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    private AppInitializer() {}

    /** Initialize the application dependency injection. */
    public final void initialize(App app) {
        DaggerAppComponent.builder()
                .setApplication(app)
                .build()
                .inject(app);

        app.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }
}
