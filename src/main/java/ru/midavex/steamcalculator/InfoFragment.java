/*
 * Inflates the info layout through its binding and returns the root; this screen holds no state or
 * logic of its own.
 */
package ru.midavex.steamcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.midavex.steamcalculator.binding.FragmentInfodetailsBinding;

/** The info screen: sources and the ways to contact us. */
public final class InfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentInfodetailsBinding.inflate(inflater, container, false).getRoot();
    }
}
