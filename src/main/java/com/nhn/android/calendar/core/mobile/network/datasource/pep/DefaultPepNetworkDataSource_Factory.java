/*
 * Builds DefaultPepNetworkDataSource instances for Dagger from a PepApi provider. It carries
 * Singleton scope metadata, but the factory keeps no instance. Each get() fetches a PepApi and
 * constructs a fresh data source, so single-instance behaviour must come from whatever wraps this
 * factory.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.pep;

import com.nhn.android.calendar.core.mobile.network.api.pep.PepApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultPepNetworkDataSource_Factory implements Factory<DefaultPepNetworkDataSource> {
  private final Provider<PepApi> pepApiProvider;

  public DefaultPepNetworkDataSource_Factory(Provider<PepApi> pepApiProvider) {
    this.pepApiProvider = pepApiProvider;
  }

  @Override
  public DefaultPepNetworkDataSource get() {
    return newInstance(pepApiProvider.get());
  }

  public static DefaultPepNetworkDataSource_Factory create(Provider<PepApi> pepApiProvider) {
    return new DefaultPepNetworkDataSource_Factory(pepApiProvider);
  }

  public static DefaultPepNetworkDataSource_Factory createWithJavaxProvider(
      javax.inject.Provider<PepApi> pepApiProvider) {
    // Adapts a javax.inject provider into the Dagger Provider that the constructor expects, and
    // otherwise behaves like create().
    return new DefaultPepNetworkDataSource_Factory(Providers.asDaggerProvider(pepApiProvider));
  }

  public static DefaultPepNetworkDataSource newInstance(PepApi pepApi) {
    return new DefaultPepNetworkDataSource(pepApi);
  }
}
