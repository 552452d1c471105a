/*
 * Adapts AppModule.provideDatabase to a Dagger Factory. Each get builds a new Room database from
 * the provided Application, so the component wraps it in DoubleCheck to build it once. A null
 * result throws a NullPointerException.
 */
package ru.midavex.steamcalculator.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.midavex.steamcalculator.db.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public DatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(AppModule.provideDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(Provider<Application> applicationProvider) {
    return new DatabaseFactory(applicationProvider);
  }
}
