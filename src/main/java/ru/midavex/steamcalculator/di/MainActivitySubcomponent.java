/*
 * Pairs the injector type for MainActivity with its abstract builder. DaggerAppComponent extends
 * it to seed the activity and create its injector.
 */
package ru.midavex.steamcalculator.di;

import dagger.android.AndroidInjector;

import ru.midavex.steamcalculator.MainActivity;

public abstract class MainActivitySubcomponent {
    public interface MainActivitySubcomponentFactory extends AndroidInjector<MainActivity> {
        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {}
    }
}
