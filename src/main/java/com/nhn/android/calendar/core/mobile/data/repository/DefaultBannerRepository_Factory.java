/*
 * Dagger factory producing DefaultBannerRepository from a BannerNetworkDataSource and an
 * AppBannerBlockDAO, neither of them qualified. The constructor holds both providers. get()
 * resolves the network source first and the DAO second, then newInstance passes them to the
 * repository constructor in that same order.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockDAO;
import com.nhn.android.calendar.core.mobile.network.datasource.banner.BannerNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBannerRepository_Factory implements Factory<DefaultBannerRepository> {
  private final Provider<BannerNetworkDataSource> networkDataSourceProvider;

  private final Provider<AppBannerBlockDAO> blockDaoProvider;

  public DefaultBannerRepository_Factory(
      Provider<BannerNetworkDataSource> networkDataSourceProvider,
      Provider<AppBannerBlockDAO> blockDaoProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.blockDaoProvider = blockDaoProvider;
  }

  @Override
  public DefaultBannerRepository get() {
    // Each call resolves both providers and returns a separate repository; this factory never
    // caches either value, so any sharing comes from the providers' scoping.
    return newInstance(networkDataSourceProvider.get(), blockDaoProvider.get());
  }

  public static DefaultBannerRepository_Factory create(
      Provider<BannerNetworkDataSource> networkDataSourceProvider,
      Provider<AppBannerBlockDAO> blockDaoProvider) {
    return new DefaultBannerRepository_Factory(networkDataSourceProvider, blockDaoProvider);
  }

  public static DefaultBannerRepository_Factory create(
      javax.inject.Provider<BannerNetworkDataSource> networkDataSourceProvider,
      javax.inject.Provider<AppBannerBlockDAO> blockDaoProvider) {
    // Both javax.inject arguments pass through Providers.asDaggerProvider before reaching the
    // constructor, and their positions are preserved.
    return new DefaultBannerRepository_Factory(Providers.asDaggerProvider(networkDataSourceProvider), Providers.asDaggerProvider(blockDaoProvider));
  }

  public static DefaultBannerRepository newInstance(BannerNetworkDataSource networkDataSource,
      AppBannerBlockDAO blockDao) {
    // The parameter order mirrors get(): network data source, then block DAO.
    return new DefaultBannerRepository(networkDataSource, blockDao);
  }
}
