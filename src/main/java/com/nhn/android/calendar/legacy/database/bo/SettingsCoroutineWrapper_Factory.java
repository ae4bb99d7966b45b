/*
 * Dagger factory that builds SettingsCoroutineWrapper from three providers: an application-scope
 * CoroutineScope, an IO CoroutineDispatcher and the ConfigurationDAO. Each get call reads all
 * three providers and passes their values to the wrapper's constructor in that order.
 */
package com.nhn.android.calendar.legacy.database.bo;

import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope metadata marks the binding as one instance per component, and the qualifier
 * metadata records the ApplicationScope and IoDispatcher qualifiers that select the scope and
 * dispatcher.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsCoroutineWrapper_Factory implements Factory<SettingsCoroutineWrapper> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConfigurationDAO> daoProvider;

  public SettingsCoroutineWrapper_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConfigurationDAO> daoProvider) {
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SettingsCoroutineWrapper get() {
    // Builds a new wrapper on every call; keeping one instance for the singleton scope is left to
    // the component that holds this factory.
    return newInstance(scopeProvider.get(), dispatcherProvider.get(), daoProvider.get());
  }

  // Adapts javax.inject providers to Dagger's Provider type with Providers.asDaggerProvider, then
  // calls the same constructor as the other create overload.
  public static SettingsCoroutineWrapper_Factory create(javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<ConfigurationDAO> daoProvider) {
    return new SettingsCoroutineWrapper_Factory(Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(daoProvider));
  }

  public static SettingsCoroutineWrapper_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConfigurationDAO> daoProvider) {
    return new SettingsCoroutineWrapper_Factory(scopeProvider, dispatcherProvider, daoProvider);
  }

  // Constructs the wrapper straight from ready values, without going through any provider.
  public static SettingsCoroutineWrapper newInstance(CoroutineScope scope,
      CoroutineDispatcher dispatcher, ConfigurationDAO dao) {
    return new SettingsCoroutineWrapper(scope, dispatcher, dao);
  }
}
