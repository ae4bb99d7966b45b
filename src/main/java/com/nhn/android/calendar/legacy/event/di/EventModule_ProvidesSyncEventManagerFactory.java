/*
 * Dagger factory that supplies the SyncEventManager. Each get() pulls a Context from the provider
 * and passes it to EventModule.providesSyncEventManager. The singleton scope and the
 * application-context qualifier on that Context are recorded only as metadata in this class.
 */
package com.nhn.android.calendar.legacy.event.di;

import android.content.Context;

import com.nhn.android.calendar.legacy.event.sync.SyncEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EventModule_ProvidesSyncEventManagerFactory implements Factory<SyncEventManager> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  public EventModule_ProvidesSyncEventManagerFactory(EventModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncEventManager get() {
    // The Context is fetched from its provider on every call, before the module method runs.
    return provideSyncEventManager(module, contextProvider.get());
  }

  public static EventModule_ProvidesSyncEventManagerFactory create(EventModule module,
      Provider<Context> contextProvider) {
    return new EventModule_ProvidesSyncEventManagerFactory(module, contextProvider);
  }

  /**
   * Overload for callers that hold a javax.inject.Provider; it is adapted to Dagger's Provider
   * type, so both overloads build the same kind of factory.
   */
  public static EventModule_ProvidesSyncEventManagerFactory create(EventModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new EventModule_ProvidesSyncEventManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SyncEventManager provideSyncEventManager(EventModule instance, Context context) {
    // A null result from the module method fails here with an exception rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncEventManager(context));
  }
}
