/*
 * Supplies DefaultPepRepository with a PepNetworkDataSource and PepPreferences, each obtained from
 * a stored provider at the moment get() is called. The static create method builds a factory from
 * Dagger providers, and createFromJavax first adapts javax.inject providers. newInstance performs
 * the actual constructor call, both for get() and for callers that already hold the dependencies.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.PepPreferences;
import com.nhn.android.calendar.core.mobile.network.datasource.pep.PepNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultPepRepository_Factory implements Factory<DefaultPepRepository> {
  private final Provider<PepNetworkDataSource> pepNetworkDataSourceProvider;

  private final Provider<PepPreferences> pepPreferencesProvider;

  /**
   * Providers are stored without checks; a null one surfaces only later, as a NullPointerException
   * from get().
   */
  public DefaultPepRepository_Factory(Provider<PepNetworkDataSource> pepNetworkDataSourceProvider,
      Provider<PepPreferences> pepPreferencesProvider) {
    this.pepNetworkDataSourceProvider = pepNetworkDataSourceProvider;
    this.pepPreferencesProvider = pepPreferencesProvider;
  }

  @Override
  public DefaultPepRepository get() {
    // The network data source is fetched before the preferences. A new repository results from
    // every call, so this factory does not cache repository instances.
    return newInstance(pepNetworkDataSourceProvider.get(), pepPreferencesProvider.get());
  }

  public static DefaultPepRepository_Factory create(
      Provider<PepNetworkDataSource> pepNetworkDataSourceProvider,
      Provider<PepPreferences> pepPreferencesProvider) {
    return new DefaultPepRepository_Factory(pepNetworkDataSourceProvider, pepPreferencesProvider);
  }

  public static DefaultPepRepository_Factory createFromJavax(
      javax.inject.Provider<PepNetworkDataSource> pepNetworkDataSourceProvider,
      javax.inject.Provider<PepPreferences> pepPreferencesProvider) {
    return new DefaultPepRepository_Factory(Providers.asDaggerProvider(pepNetworkDataSourceProvider), Providers.asDaggerProvider(pepPreferencesProvider));
  }

  public static DefaultPepRepository newInstance(PepNetworkDataSource pepNetworkDataSource,
      PepPreferences pepPreferences) {
    return new DefaultPepRepository(pepNetworkDataSource, pepPreferences);
  }
}
