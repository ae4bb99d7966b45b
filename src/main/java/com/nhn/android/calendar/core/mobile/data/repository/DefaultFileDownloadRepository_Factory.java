/*
 * Builds DefaultFileDownloadRepository instances for Dagger by holding a provider for its single
 * FileNetworkDataSource dependency and asking it for a value whenever get() runs. The static
 * create and createFromJavax methods wrap a provider into a factory, and get() delegates to
 * newInstance, which is the plain constructor call.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.network.api.file.FileNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultFileDownloadRepository_Factory implements Factory<DefaultFileDownloadRepository> {
  /**
   * The provider is kept rather than resolved once, so the data source is looked up anew on every
   * get() call.
   */
  private final Provider<FileNetworkDataSource> fileNetworkDataSourceProvider;

  public DefaultFileDownloadRepository_Factory(
      Provider<FileNetworkDataSource> fileNetworkDataSourceProvider) {
    this.fileNetworkDataSourceProvider = fileNetworkDataSourceProvider;
  }

  @Override
  public DefaultFileDownloadRepository get() {
    // Every call returns a new repository; whether the data source is shared between them depends
    // on the provider's own binding.
    return newInstance(fileNetworkDataSourceProvider.get());
  }

  public static DefaultFileDownloadRepository_Factory create(
      Provider<FileNetworkDataSource> fileNetworkDataSourceProvider) {
    return new DefaultFileDownloadRepository_Factory(fileNetworkDataSourceProvider);
  }

  public static DefaultFileDownloadRepository_Factory createFromJavax(
      javax.inject.Provider<FileNetworkDataSource> fileNetworkDataSourceProvider) {
    return new DefaultFileDownloadRepository_Factory(Providers.asDaggerProvider(fileNetworkDataSourceProvider));
  }

  public static DefaultFileDownloadRepository newInstance(
      FileNetworkDataSource fileNetworkDataSource) {
    return new DefaultFileDownloadRepository(fileNetworkDataSource);
  }
}
