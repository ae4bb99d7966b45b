/*
 * Binds the PepNetworkDataSource type to a DefaultPepNetworkDataSource: get() takes the concrete
 * object from its provider and passes it to NetworkModule.providePepNetworkDataSource, whose
 * result is typed as the interface. Both metadata annotations are empty, so unlike the Retrofit
 * and API factories this binding carries no scope or qualifier.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.datasource.pep.DefaultPepNetworkDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.pep.PepNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded, each request for the interface can lead to a fresh call into the module.
 * How the concrete object itself is scoped depends on its own binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePepNetworkDataSourceFactory implements Factory<PepNetworkDataSource> {
  private final Provider<DefaultPepNetworkDataSource> dataSourceProvider;

  public NetworkModule_ProvidePepNetworkDataSourceFactory(
      Provider<DefaultPepNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PepNetworkDataSource get() {
    return providePepNetworkDataSource(dataSourceProvider.get());
  }

  public static NetworkModule_ProvidePepNetworkDataSourceFactory create(
      Provider<DefaultPepNetworkDataSource> dataSourceProvider) {
    return new NetworkModule_ProvidePepNetworkDataSourceFactory(dataSourceProvider);
  }

  public static NetworkModule_ProvidePepNetworkDataSourceFactory createFromJavaxProvider(
      javax.inject.Provider<DefaultPepNetworkDataSource> dataSourceProvider) {
    return new NetworkModule_ProvidePepNetworkDataSourceFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static PepNetworkDataSource providePepNetworkDataSource(
      DefaultPepNetworkDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePepNetworkDataSource(dataSource));
  }
}
