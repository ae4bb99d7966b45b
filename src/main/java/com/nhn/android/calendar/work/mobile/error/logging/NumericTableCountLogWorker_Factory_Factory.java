/*
 * Dagger factory that builds NumericTableCountLogWorker.Factory from an AppDatabase and a
 * coroutine dispatcher. The qualifier metadata lists two qualifiers, UserDb and IoDispatcher, so
 * the database must be the UserDb-qualified binding and the dispatcher the IoDispatcher one. Each
 * get() reads both providers afresh and constructs a new instance, since no scope is recorded.
 */
package com.nhn.android.calendar.work.mobile.error.logging;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({
    "com.nhn.android.calendar.core.mobile.database.di.UserDb",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
public final class NumericTableCountLogWorker_Factory_Factory implements Factory<NumericTableCountLogWorker.Factory> {
  // Supplies the database that the constructed factory receives, the UserDb-qualified binding.
  private final Provider<AppDatabase> databaseProvider;

  // Supplies the dispatcher, the IoDispatcher-qualified binding.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NumericTableCountLogWorker_Factory_Factory(Provider<AppDatabase> databaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NumericTableCountLogWorker.Factory get() {
    // Database first, then dispatcher, the same order newInstance passes them to the constructor.
    return newInstance(databaseProvider.get(), dispatcherProvider.get());
  }

  public static NumericTableCountLogWorker_Factory_Factory create(
      Provider<AppDatabase> databaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NumericTableCountLogWorker_Factory_Factory(databaseProvider, dispatcherProvider);
  }

  public static NumericTableCountLogWorker_Factory_Factory createFromJavaxProviders(
      javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Converts both javax providers to Dagger providers and then takes the normal constructor
    // path.
    return new NumericTableCountLogWorker_Factory_Factory(Providers.asDaggerProvider(databaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  // Constructs the worker factory directly from a database and dispatcher that the caller has
  // already obtained.
  public static NumericTableCountLogWorker.Factory newInstance(AppDatabase database,
      CoroutineDispatcher dispatcher) {
    return new NumericTableCountLogWorker.Factory(database, dispatcher);
  }
}
