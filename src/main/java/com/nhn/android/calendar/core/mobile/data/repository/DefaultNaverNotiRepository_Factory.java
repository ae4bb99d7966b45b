/*
 * Builds DefaultNaverNotiRepository by combining three dependencies: a NaverNetworkDataSource, a
 * RemoteConfigRepository and a RateLimitDataStore. The factory stores one provider for each and,
 * on every get(), resolves them in that order and passes them to newInstance, which calls the
 * repository constructor. create and createFromJavax both return a new factory per call; the
 * latter first wraps each javax.inject provider with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.config.repository.RemoteConfigRepository;
import com.nhn.android.calendar.core.mobile.datastore.RateLimitDataStore;
import com.nhn.android.calendar.core.mobile.network.datasource.navernoti.NaverNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultNaverNotiRepository_Factory implements Factory<DefaultNaverNotiRepository> {
  /**
   * These are stored as providers, so resolving the network data source, the remote config
   * repository or the rate-limit store is put off until a repository is requested.
   */
  private final Provider<NaverNetworkDataSource> naverNetworkDataSourceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RateLimitDataStore> rateLimitDataStoreProvider;

  public DefaultNaverNotiRepository_Factory(
      Provider<NaverNetworkDataSource> naverNetworkDataSourceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RateLimitDataStore> rateLimitDataStoreProvider) {
    this.naverNetworkDataSourceProvider = naverNetworkDataSourceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.rateLimitDataStoreProvider = rateLimitDataStoreProvider;
  }

  @Override
  public DefaultNaverNotiRepository get() {
    // Each call builds a new repository. Whether repositories from separate calls share one
    // RateLimitDataStore depends on how that store is bound, not on this factory.
    return newInstance(naverNetworkDataSourceProvider.get(), remoteConfigRepositoryProvider.get(), rateLimitDataStoreProvider.get());
  }

  public static DefaultNaverNotiRepository_Factory create(
      Provider<NaverNetworkDataSource> naverNetworkDataSourceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RateLimitDataStore> rateLimitDataStoreProvider) {
    return new DefaultNaverNotiRepository_Factory(naverNetworkDataSourceProvider, remoteConfigRepositoryProvider, rateLimitDataStoreProvider);
  }

  /**
   * Accepts the javax.inject form, so injection code using that interface can still get a factory
   * that behaves the same way.
   */
  public static DefaultNaverNotiRepository_Factory createFromJavax(
      javax.inject.Provider<NaverNetworkDataSource> naverNetworkDataSourceProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RateLimitDataStore> rateLimitDataStoreProvider) {
    return new DefaultNaverNotiRepository_Factory(Providers.asDaggerProvider(naverNetworkDataSourceProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(rateLimitDataStoreProvider));
  }

  public static DefaultNaverNotiRepository newInstance(
      NaverNetworkDataSource naverNetworkDataSource,
      RemoteConfigRepository remoteConfigRepository, RateLimitDataStore rateLimitDataStore) {
    return new DefaultNaverNotiRepository(naverNetworkDataSource, remoteConfigRepository, rateLimitDataStore);
  }
}
