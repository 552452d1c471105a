/*
 * Assembles the application object graph from the builder's Application. initialize creates each
 * provider once, and DoubleCheck makes the database, dao, preferences, context,
 * CalculatorViewModel and view model factory shared single instances, while SteamViewModel is
 * rebuilt per request. Injecting App gives it a dispatching injector that maps MainActivity to a
 * per-activity injector. That injector gives the activity its own dispatching injector, mapping
 * CalculatorFragment to a per-fragment injector that pulls the shared view model factory,
 * preferences and CalculatorViewModel.
 */
package ru.midavex.steamcalculator.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.midavex.steamcalculator.App;
import ru.midavex.steamcalculator.AppInjection;
import ru.midavex.steamcalculator.CalculatorFragment;
import ru.midavex.steamcalculator.CalculatorViewModel;
import ru.midavex.steamcalculator.FragmentMembersInjector;
import ru.midavex.steamcalculator.HelperFactory;
import ru.midavex.steamcalculator.MainActivity;
import ru.midavex.steamcalculator.MainActivityInjection;
import ru.midavex.steamcalculator.db.AppDatabase;
import ru.midavex.steamcalculator.db.UnitDao;
import ru.midavex.steamcalculator.vm.SteamViewModel;
import ru.midavex.steamcalculator.vm.SteamViewModelFactory;
import ru.midavex.steamcalculator.vm.ViewModelFactory;
import ru.midavex.steamcalculator.vm.MapViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the exact Application passed to the builder; the database, preferences and context all
  // derive from it.
  private Provider<Application> applicationProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<UnitDao> daoProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<Context> contextProvider;

  // Memoized CalculatorViewModel built from dao, preferences and context, so every injected
  // CalculatorFragment receives the same instance.
  private Provider<CalculatorViewModel> helperProvider;

  // Not wrapped in DoubleCheck, so each get builds a new SteamViewModel.
  private Provider<SteamViewModel> steamViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<MapViewModelFactory> viewModelFactoryProvider;

  // Each get returns a fresh builder, so every activity or fragment injection starts from an
  // unseeded builder.
  private Provider<MainActivitySubcomponent.MainActivitySubcomponentFactory.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

  private Provider<FragmentSubcomponent.FragmentSubcomponentFactory.FragmentSubcomponentBuilder> fragmentSubcomponentBuilderProvider;

  // Reached only through AppComponentBuilderImpl.build, after its Application check.
  private DaggerAppComponent(AppComponentBuilderImpl builder) {

    initialize(builder);

  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilderImpl builder) {
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.MainActivitySubcomponentFactory.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivitySubcomponent.MainActivitySubcomponentFactory.MainActivitySubcomponentBuilder get() {
        return new MainActivitySubcomponentBuilderImpl();
      }
    };
    this.fragmentSubcomponentBuilderProvider = new Provider<FragmentSubcomponent.FragmentSubcomponentFactory.FragmentSubcomponentBuilder>() {
      @Override
      public FragmentSubcomponent.FragmentSubcomponentFactory.FragmentSubcomponentBuilder get() {
        return new FragmentSubcomponentBuilderImpl();
      }
    };
    // Each create call captures the current value of the fields passed to it, so the assignments
    // must follow dependency order. That order is application, then database, dao, preferences and
    // context, then helper, view model, map and factory. Moving a line above its inputs would hand
    // a null provider to a factory.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(applicationProvider));
    this.daoProvider = DoubleCheck.provider(DaoFactory.create(appDatabaseProvider));
    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(applicationProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(applicationProvider));
    // The helper depends on three memoized providers, so building it once fixes one dao, one
    // preferences object and one context for its lifetime.
    this.helperProvider = DoubleCheck.provider(HelperFactory.create(daoProvider, preferencesProvider, contextProvider));
    this.steamViewModelProvider = SteamViewModelFactory.create(helperProvider, contextProvider, preferencesProvider);
    // builder(1) sizes the map for its single entry. The raw Provider cast lets the SteamViewModel
    // provider be stored where a Provider<ViewModel> is expected.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SteamViewModel.class, (Provider) steamViewModelProvider).build();
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(viewModelMapProvider));
  }

  // A singleton map, so MainActivity is the only activity class with an injector factory here.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
    return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  private App injectApp(App instance) {
    // A new dispatching injector, over a newly built activity map, is made on each injectApp call.
    AppInjection.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  private DispatchingAndroidInjector<Activity> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.MainActivitySubcomponentFactory.MainActivitySubcomponentBuilder {
    private MainActivity activity;

    /**
     * AndroidInjector.Builder.create calls seedInstance before build, so the activity is set by
     * the time createInjector checks it.
     */
    @Override
    public AndroidInjector<MainActivity> build() {
      return createInjector();
    }

    public void setActivity(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    /**
     * Throws IllegalStateException if no activity was seeded. The returned injector ignores the
     * builder and keeps no reference to the activity.
     */
    public MainActivitySubcomponent.MainActivitySubcomponentFactory createInjector() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivityInjector(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      setActivity(instance);
    }
  }

  private final class MainActivityInjector implements MainActivitySubcomponent.MainActivitySubcomponentFactory {
    private MainActivityInjector(MainActivitySubcomponentBuilderImpl builderImpl) {
    }

    /**
     * Built anew on each call, with CalculatorFragment as its one entry.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(CalculatorFragment.class, (Provider) fragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Each MainActivity gets its own fragment dispatching injector, built from a fresh map.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjection.injectDispatchingFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class FragmentSubcomponentBuilderImpl extends FragmentSubcomponent.FragmentSubcomponentFactory.FragmentSubcomponentBuilder {
    private CalculatorFragment fragment;

    @Override
    public AndroidInjector<CalculatorFragment> build() {
      return createInjector();
    }

    public void setFragment(CalculatorFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Same seeding rule as for activities: throws IllegalStateException when no fragment was set.
     */
    public FragmentSubcomponent.FragmentSubcomponentFactory createInjector() {
      if (fragment == null) {
        throw new IllegalStateException(CalculatorFragment.class.getCanonicalName() + " must be set");
      }
      return new FragmentInjector(this);
    }

    @Override
    public void seedInstance(CalculatorFragment instance) {
      setFragment(instance);
    }
  }

  private final class FragmentInjector implements FragmentSubcomponent.FragmentSubcomponentFactory {
    private FragmentInjector(FragmentSubcomponentBuilderImpl builderImpl) {
    }

    @Override
    public void inject(CalculatorFragment instance) {
      injectCalculatorFragment(instance);
    }

    /**
     * All three values come from memoized providers. For example, two CalculatorFragments injected
     * in a row receive the same view model factory, preferences and CalculatorViewModel.
     */
    private CalculatorFragment injectCalculatorFragment(CalculatorFragment instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      FragmentMembersInjector.injectSharedPreferences(instance, preferencesProvider.get());
      FragmentMembersInjector.injectHelper(instance, helperProvider.get());
      return instance;
    }
  }

  private static final class AppComponentBuilderImpl implements AppComponentBuilder {
    private Application application;

    @Override
    public AppComponentBuilder setApplication(Application application) {
      // checkNotNull throws NullPointerException on null immediately, so build's later check only
      // fires when setApplication was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
