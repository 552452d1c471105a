/*
 * Pairs the injector type for CalculatorFragment with its abstract builder. DaggerAppComponent
 * extends that builder to seed a fragment and create its injector.
 */
package ru.midavex.steamcalculator.di;

import dagger.android.AndroidInjector;

import ru.midavex.steamcalculator.CalculatorFragment;

public abstract class FragmentSubcomponent {
    public interface FragmentSubcomponentFactory extends AndroidInjector<CalculatorFragment> {
        abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<CalculatorFragment> {}
    }
}
