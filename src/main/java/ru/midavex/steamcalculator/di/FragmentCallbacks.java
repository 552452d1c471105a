/*
 * Injects a fragment as soon as its fragment manager reports it created, but only if it implements
 * Injectable; other fragments are left untouched. ActivityCallbacks registers one per support
 * activity.
 */
package ru.midavex.steamcalculator.di;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.android.support.AndroidSupportInjection;

/** Fragment lifecycle callbacks that inject {@link Injectable} fragments. */
public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    FragmentCallbacks() {}

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof Injectable) AndroidSupportInjection.inject(f);
    }
}
