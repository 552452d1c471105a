/*
 * Adapts AppModule.provideDao to a Dagger Factory. Each get takes the database from its provider
 * and asks AppModule for the dao, which also records it in AppModule's static field. It throws a
 * NullPointerException with the message if the dao is null.
 */
package ru.midavex.steamcalculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.midavex.steamcalculator.db.AppDatabase;
import ru.midavex.steamcalculator.db.UnitDao;

public final class DaoFactory implements Factory<UnitDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnitDao get() {
    return Preconditions.checkNotNull(AppModule.provideDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnitDao> create(Provider<AppDatabase> databaseProvider) {
    return new DaoFactory(databaseProvider);
  }
}
