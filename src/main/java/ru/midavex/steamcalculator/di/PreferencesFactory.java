/*
 * Adapts AppModule.providePreferences to a Dagger Factory. Each get pulls the Application from its
 * provider and returns the default preferences. It throws a NullPointerException with the message
 * if they are null; the component memoizes the result with DoubleCheck.
 */
package ru.midavex.steamcalculator.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public PreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(AppModule.providePreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(Provider<Application> applicationProvider) {
    return new PreferencesFactory(applicationProvider);
  }
}
