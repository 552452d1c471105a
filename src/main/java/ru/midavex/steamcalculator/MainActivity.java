/*
 * Activity that builds a full-screen frame container in code with Anko, places CalculatorFragment
 * into it, and sends back presses to the fragment back stack before the default handling. It also
 * serves as Dagger's fragment-injection host, returning the dispatchingFragmentInjector field that
 * MainActivityInjection assigns.
 */
package ru.midavex.steamcalculator;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;

import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko.internals.AnkoInternals;

public final class MainActivity extends android.support.v7.app.AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {
    public dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingFragmentInjector;

    @Override
    public dagger.android.AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If there are back stack entries, one transaction is popped and the activity stays open;
        // only with an empty stack does the default behavior run, which finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a full-size fragment container in code and uses it as the content view.
        ViewManager owner = org.jetbrains.anko.AnkoContext.Companion.create(this, this, false);
        View view = org.jetbrains.anko.AnkoFactoriesViewGroup.INSTANCE.getFRAME_LAYOUT().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(owner), 0));
        _FrameLayout container = (_FrameLayout) view;
        container.setLayoutParams(new FrameLayout.LayoutParams(org.jetbrains.anko.DimensionsKt.getMatchParent(), org.jetbrains.anko.DimensionsKt.getMatchParent()));
        // This id must match the container CalculatorFragment is added to below.
        container.setId(R.id.fragmentContainer);
        AnkoInternals.INSTANCE.addView(owner, view);
        setContentView(view);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // CalculatorFragment is added only when the back stack count is 0, the same count onBackPressed checks before
        // popping.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            // This add is not put on the back stack, so with only this fragment shown, a back
            // press falls through to super.onBackPressed.
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new CalculatorFragment()).commit();
        }
    }
}
