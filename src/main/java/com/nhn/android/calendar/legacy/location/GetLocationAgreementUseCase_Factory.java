/*
 * Dagger factory for GetLocationAgreementUseCase. Each get() takes a LocationNetworkDataSource
 * from the stored provider and builds a new use case around it. No scope is declared, so each call
 * yields a separate instance.
 */
package com.nhn.android.calendar.legacy.location;

import com.nhn.android.calendar.core.mobile.network.datasource.location.LocationNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocationAgreementUseCase_Factory implements Factory<GetLocationAgreementUseCase> {
  private final Provider<LocationNetworkDataSource> dataSourceProvider;

  public GetLocationAgreementUseCase_Factory(
      Provider<LocationNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetLocationAgreementUseCase get() {
    // The data source is resolved from its provider on each call, so the provider decides whether
    // instances are shared.
    return newInstance(dataSourceProvider.get());
  }

  public static GetLocationAgreementUseCase_Factory create(
      Provider<LocationNetworkDataSource> dataSourceProvider) {
    return new GetLocationAgreementUseCase_Factory(dataSourceProvider);
  }

  /**
   * Overload for javax.inject providers; the argument is wrapped into Dagger's Provider type
   * before the factory is built.
   */
  public static GetLocationAgreementUseCase_Factory create(
      javax.inject.Provider<LocationNetworkDataSource> dataSourceProvider) {
    return new GetLocationAgreementUseCase_Factory(Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Direct construction path that skips any provider, useful when a caller already holds a data
   * source.
   */
  public static GetLocationAgreementUseCase newInstance(LocationNetworkDataSource dataSource) {
    return new GetLocationAgreementUseCase(dataSource);
  }
}
