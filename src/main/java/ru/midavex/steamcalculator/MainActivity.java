package ru.midavex.steamcalculator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.n;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;

import org.a.a.r;

public final class MainActivity extends android.support.v7.app.c_2 implements a.a.a.b_2 {
    public a.a.c_2<android.support.v4.app.i> dispatchingFragmentInjector;

    @Override
    public a.a.b_2<android.support.v4.app.i> l_() {
        return dispatchingFragmentInjector;
    }

    @Override
    public void onBackPressed() {
        n fragmentManager = g();
        // Pops one fragment back stack entry when any exist, otherwise the default back handling
        // runs.
        if (fragmentManager.d() > 0) {
            g().b();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a full-size fragment container in code and uses it as the content view.
        ViewManager owner = (ViewManager) org.a.a.c_2.a_2.a(org.a.a.c_2.a, (Context) this, this, false, 4, null);
        View view = (View) org.a.a.a_2.a_5.a().a(org.a.a.a.a_2.a.a(org.a.a.a.a_2.a.a(owner), 0));
        r container = (r) view;
        container.setLayoutParams(new FrameLayout.LayoutParams(org.a.a.i.a(), org.a.a.i.a()));
        // This id must match the container MainFragment is added to below.
        container.setId(R.id.fragmentContainer);
        org.a.a.a.a_2.a.a(owner, view);
        setContentView((FrameLayout) view);
        n fragmentManager = g();
        // MainFragment is added only when d() is 0, the same count onBackPressed checks before
        // popping.
        if (fragmentManager.d() == 0) {
            g().a().a(R.id.fragmentContainer, (android.support.v4.app.i) new MainFragment()).b();
        }
    }
}
