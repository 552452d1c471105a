/*
 * Adapts AppModule.provideContext to a Dagger Factory. Each get pulls the Application from the
 * wrapped provider and returns its application context. It throws a NullPointerException with the
 * given message if that is null; the component memoizes it with DoubleCheck.
 */
package ru.midavex.steamcalculator.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(AppModule.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(Provider<Application> applicationProvider) {
    return new ContextFactory(applicationProvider);
  }
}
