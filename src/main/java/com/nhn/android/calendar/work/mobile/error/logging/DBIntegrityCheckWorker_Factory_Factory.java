/*
 * Dagger factory that builds DBIntegrityCheckWorker.Factory from an EventDAO and a coroutine
 * dispatcher. Both dependencies are read from their providers on every get(), and the dispatcher
 * must be the one qualified with IoDispatcher, as the qualifier metadata records. No scope is set,
 * so nothing is cached and each call makes a new instance.
 */
package com.nhn.android.calendar.work.mobile.error.logging;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
public final class DBIntegrityCheckWorker_Factory_Factory implements Factory<DBIntegrityCheckWorker.Factory> {
  /**
   * Supplies the DAO handed to the worker factory's constructor.
   */
  private final Provider<EventDAO> eventDaoProvider;

  /**
   * Must resolve to the IoDispatcher-qualified binding; an unqualified dispatcher is a different
   * binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DBIntegrityCheckWorker_Factory_Factory(Provider<EventDAO> eventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DBIntegrityCheckWorker.Factory get() {
    // The DAO is fetched before the dispatcher, matching the constructor's argument order in
    // newInstance.
    return newInstance(eventDaoProvider.get(), dispatcherProvider.get());
  }

  public static DBIntegrityCheckWorker_Factory_Factory create(Provider<EventDAO> eventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DBIntegrityCheckWorker_Factory_Factory(eventDaoProvider, dispatcherProvider);
  }

  public static DBIntegrityCheckWorker_Factory_Factory createFromJavaxProviders(
      javax.inject.Provider<EventDAO> eventDaoProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts both javax providers so callers holding either provider kind reach the same
    // constructor.
    return new DBIntegrityCheckWorker_Factory_Factory(Providers.asDaggerProvider(eventDaoProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the worker factory from values already resolved, without going through any provider.
   */
  public static DBIntegrityCheckWorker.Factory newInstance(EventDAO eventDao,
      CoroutineDispatcher dispatcher) {
    return new DBIntegrityCheckWorker.Factory(eventDao, dispatcher);
  }
}
