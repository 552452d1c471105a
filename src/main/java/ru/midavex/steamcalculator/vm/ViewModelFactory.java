/*
 * Builds a MapViewModelFactory from a provider of a map that links ViewModel classes to providers
 * of their instances. Each get call reads the map from its provider at that moment and passes it
 * to a new factory.
 */
package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<MapViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsMap;

    public ViewModelFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsMap) {
        this.creatorsMap = creatorsMap;
    }

    public static Factory<MapViewModelFactory> create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsMap) {
        return new ViewModelFactory(creatorsMap);
    }

    @Override
    public MapViewModelFactory get() {
        return new MapViewModelFactory(creatorsMap.get());
    }
}
