/*
 * Root injection contract: a builder takes the Application and builds a component whose one job is
 * injecting the App.
 */
package ru.midavex.steamcalculator.di;

import android.app.Application;

import ru.midavex.steamcalculator.App;

/** Main application component. */
public interface AppComponent {
    void inject(App app);

    interface AppComponentBuilder {
        AppComponentBuilder setApplication(Application application);
        AppComponent build();
    }
}
