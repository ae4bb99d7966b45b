/*
 * Dagger factory that builds OrphanEventScanWorker.Factory from an EventDAO and a coroutine
 * dispatcher. The dispatcher binding is the IoDispatcher-qualified one, as the qualifier metadata
 * records. With no scope, each get() pulls both dependencies from their providers and returns a
 * new factory instance.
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
public final class OrphanEventScanWorker_Factory_Factory implements Factory<OrphanEventScanWorker.Factory> {
  /**
   * Supplies the DAO passed through to the worker factory.
   */
  private final Provider<EventDAO> eventDaoProvider;

  /**
   * Must resolve to the IoDispatcher-qualified dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OrphanEventScanWorker_Factory_Factory(Provider<EventDAO> eventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OrphanEventScanWorker.Factory get() {
    // Resolves the DAO and then the dispatcher on each call, passing them in constructor order.
    return newInstance(eventDaoProvider.get(), dispatcherProvider.get());
  }

  public static OrphanEventScanWorker_Factory_Factory create(Provider<EventDAO> eventDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OrphanEventScanWorker_Factory_Factory(eventDaoProvider, dispatcherProvider);
  }

  public static OrphanEventScanWorker_Factory_Factory createFromJavaxProviders(
      javax.inject.Provider<EventDAO> eventDaoProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Lets callers with javax providers reuse the same constructor by wrapping each provider.
    return new OrphanEventScanWorker_Factory_Factory(Providers.asDaggerProvider(eventDaoProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Builds the worker factory from values the caller has already resolved, skipping the providers.
   */
  public static OrphanEventScanWorker.Factory newInstance(EventDAO eventDao,
      CoroutineDispatcher dispatcher) {
    return new OrphanEventScanWorker.Factory(eventDao, dispatcher);
  }
}
