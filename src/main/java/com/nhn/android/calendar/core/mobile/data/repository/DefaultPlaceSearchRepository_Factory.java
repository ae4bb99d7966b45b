/*
 * Creates DefaultPlaceSearchRepository instances from a PlaceHistoryBO out of the legacy database
 * layer and a PlaceSearchNetworkDataSource. Both are held as providers, resolved together on each
 * get(), and then forwarded to newInstance. Factories are made through create from Dagger
 * providers, or through createFromJavax from javax.inject providers, which are wrapped before
 * being stored.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.network.datasource.plcae.PlaceSearchNetworkDataSource;
import com.nhn.android.calendar.legacy.database.bo.PlaceHistoryBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultPlaceSearchRepository_Factory implements Factory<DefaultPlaceSearchRepository> {
  /**
   * The history BO is the first constructor argument of both this factory and the repository, so
   * positional calls to create or newInstance must keep that order.
   */
  private final Provider<PlaceHistoryBO> placeHistoryBOProvider;

  private final Provider<PlaceSearchNetworkDataSource> placeSearchNetworkDataSourceProvider;

  public DefaultPlaceSearchRepository_Factory(Provider<PlaceHistoryBO> placeHistoryBOProvider,
      Provider<PlaceSearchNetworkDataSource> placeSearchNetworkDataSourceProvider) {
    this.placeHistoryBOProvider = placeHistoryBOProvider;
    this.placeSearchNetworkDataSourceProvider = placeSearchNetworkDataSourceProvider;
  }

  @Override
  public DefaultPlaceSearchRepository get() {
    // Evaluation is left to right, so the history BO is obtained before the network data source.
    return newInstance(placeHistoryBOProvider.get(), placeSearchNetworkDataSourceProvider.get());
  }

  public static DefaultPlaceSearchRepository_Factory create(
      Provider<PlaceHistoryBO> placeHistoryBOProvider,
      Provider<PlaceSearchNetworkDataSource> placeSearchNetworkDataSourceProvider) {
    return new DefaultPlaceSearchRepository_Factory(placeHistoryBOProvider, placeSearchNetworkDataSourceProvider);
  }

  public static DefaultPlaceSearchRepository_Factory createFromJavax(
      javax.inject.Provider<PlaceHistoryBO> placeHistoryBOProvider,
      javax.inject.Provider<PlaceSearchNetworkDataSource> placeSearchNetworkDataSourceProvider) {
    return new DefaultPlaceSearchRepository_Factory(Providers.asDaggerProvider(placeHistoryBOProvider), Providers.asDaggerProvider(placeSearchNetworkDataSourceProvider));
  }

  public static DefaultPlaceSearchRepository newInstance(PlaceHistoryBO placeHistoryBO,
      PlaceSearchNetworkDataSource placeSearchNetworkDataSource) {
    return new DefaultPlaceSearchRepository(placeHistoryBO, placeSearchNetworkDataSource);
  }
}
