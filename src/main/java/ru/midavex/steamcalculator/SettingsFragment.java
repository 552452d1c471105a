/*
 * Builds the preference screen from XML and passes rootKey through, so a nested screen key shows
 * only that part.
 */
package ru.midavex.steamcalculator;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

/** The settings screen made from R.xml.preferences: the choice of unit set. */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
