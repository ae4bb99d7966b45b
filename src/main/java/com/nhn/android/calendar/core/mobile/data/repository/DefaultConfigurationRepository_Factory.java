/*
 * Builds DefaultConfigurationRepository instances for Dagger from a ConfigurationDAO and the
 * IoDispatcher-qualified coroutine dispatcher. The constructor and the create methods only store
 * the providers, which are resolved when get runs, once per call. newInstance then passes both
 * values to the repository constructor in the same order.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultConfigurationRepository_Factory
    implements Factory<DefaultConfigurationRepository> {
  private final Provider<ConfigurationDAO> configurationDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultConfigurationRepository_Factory(
      Provider<ConfigurationDAO> configurationDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.configurationDaoProvider = configurationDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call resolves both providers again and builds a new repository. This method keeps no
   * instance between calls.
   */
  @Override
  public DefaultConfigurationRepository get() {
    return newInstance(
        configurationDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultConfigurationRepository_Factory create(
      Provider<ConfigurationDAO> configurationDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultConfigurationRepository_Factory(configurationDaoProvider, ioDispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so the stored fields have the
   * dagger Provider type the constructor requires.
   */
  public static DefaultConfigurationRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<ConfigurationDAO> configurationDaoProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultConfigurationRepository_Factory(
        Providers.asDaggerProvider(configurationDaoProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Builds the repository from ready values without any providers; get relies on it.
   */
  public static DefaultConfigurationRepository newInstance(
      ConfigurationDAO configurationDao, CoroutineDispatcher ioDispatcher) {
    return new DefaultConfigurationRepository(configurationDao, ioDispatcher);
  }
}
