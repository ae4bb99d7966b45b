/*
 * Supplies DefaultWidgetThemeRepository from nine inputs: a widget theme network data source,
 * three widget theme DAOs, a bundle source, a resource merger, two preferences and an IO
 * dispatcher. The providers are captured once and read in get(). get() resolves eight of them but
 * forwards the DownloadedThemePreference provider itself, so the repository gets a handle it can
 * query later rather than a value fixed at construction. newInstance then calls the repository
 * constructor. Nothing is cached, so each get() builds a new repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.data.widget.WidgetThemeBundleSource;
import com.nhn.android.calendar.core.mobile.data.widget.WidgetThemeResourceMerger;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeAssetDAO;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeDAO;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO;
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference;
import com.nhn.android.calendar.core.mobile.datastore.DownloadedThemePreference;
import com.nhn.android.calendar.core.mobile.network.datasource.widget.WidgetThemeNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records IoDispatcher, so the dispatcher input is the one bound under that
 * qualifier. The other eight inputs are unqualified, and the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultWidgetThemeRepository_Factory implements Factory<DefaultWidgetThemeRepository> {
  /**
   * Fields mirror the constructor parameter order, which create, createFromJavaxProviders, get and
   * newInstance all repeat; a new input must be added to all of them in the same position.
   */
  private final Provider<WidgetThemeNetworkDataSource> widgetThemeNetworkDataSourceProvider;

  private final Provider<WidgetThemeDAO> widgetThemeDAOProvider;

  private final Provider<WidgetThemeAssetDAO> widgetThemeAssetDAOProvider;

  private final Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider;

  private final Provider<WidgetThemeBundleSource> widgetThemeBundleSourceProvider;

  private final Provider<WidgetThemeResourceMerger> widgetThemeResourceMergerProvider;

  /**
   * Kept as a provider and passed on unresolved. It is the one dependency whose get() this factory
   * never calls.
   */
  private final Provider<DownloadedThemePreference> downloadedThemePreferenceProvider;

  private final Provider<AccountPreference> accountPreferenceProvider;

  /**
   * Provider for the IoDispatcher-qualified dispatcher, resolved on each get() like the other
   * inputs.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultWidgetThemeRepository_Factory(
      Provider<WidgetThemeNetworkDataSource> widgetThemeNetworkDataSourceProvider,
      Provider<WidgetThemeDAO> widgetThemeDAOProvider,
      Provider<WidgetThemeAssetDAO> widgetThemeAssetDAOProvider,
      Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      Provider<WidgetThemeBundleSource> widgetThemeBundleSourceProvider,
      Provider<WidgetThemeResourceMerger> widgetThemeResourceMergerProvider,
      Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.widgetThemeNetworkDataSourceProvider = widgetThemeNetworkDataSourceProvider;
    this.widgetThemeDAOProvider = widgetThemeDAOProvider;
    this.widgetThemeAssetDAOProvider = widgetThemeAssetDAOProvider;
    this.widgetThemeSelectionDAOProvider = widgetThemeSelectionDAOProvider;
    this.widgetThemeBundleSourceProvider = widgetThemeBundleSourceProvider;
    this.widgetThemeResourceMergerProvider = widgetThemeResourceMergerProvider;
    this.downloadedThemePreferenceProvider = downloadedThemePreferenceProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultWidgetThemeRepository get() {
    // downloadedThemePreferenceProvider is passed without calling get(), because newInstance
    // expects a javax.inject.Provider in that slot. The field fits directly since it is also a
    // javax.inject.Provider. This leaves it to the repository to decide when to obtain the
    // preference. The other eight providers are resolved right here, in constructor order.
    return newInstance(widgetThemeNetworkDataSourceProvider.get(), widgetThemeDAOProvider.get(), widgetThemeAssetDAOProvider.get(), widgetThemeSelectionDAOProvider.get(), widgetThemeBundleSourceProvider.get(), widgetThemeResourceMergerProvider.get(), downloadedThemePreferenceProvider, accountPreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultWidgetThemeRepository_Factory create(
      Provider<WidgetThemeNetworkDataSource> widgetThemeNetworkDataSourceProvider,
      Provider<WidgetThemeDAO> widgetThemeDAOProvider,
      Provider<WidgetThemeAssetDAO> widgetThemeAssetDAOProvider,
      Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      Provider<WidgetThemeBundleSource> widgetThemeBundleSourceProvider,
      Provider<WidgetThemeResourceMerger> widgetThemeResourceMergerProvider,
      Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultWidgetThemeRepository_Factory(widgetThemeNetworkDataSourceProvider, widgetThemeDAOProvider, widgetThemeAssetDAOProvider, widgetThemeSelectionDAOProvider, widgetThemeBundleSourceProvider, widgetThemeResourceMergerProvider, downloadedThemePreferenceProvider, accountPreferenceProvider, ioDispatcherProvider);
  }

  /**
   * Each javax.inject provider, including the one for DownloadedThemePreference, is wrapped with
   * Providers.asDaggerProvider. That wrapped preference provider is what later reaches the
   * repository unresolved.
   */
  public static DefaultWidgetThemeRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<WidgetThemeNetworkDataSource> widgetThemeNetworkDataSourceProvider,
      javax.inject.Provider<WidgetThemeDAO> widgetThemeDAOProvider,
      javax.inject.Provider<WidgetThemeAssetDAO> widgetThemeAssetDAOProvider,
      javax.inject.Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      javax.inject.Provider<WidgetThemeBundleSource> widgetThemeBundleSourceProvider,
      javax.inject.Provider<WidgetThemeResourceMerger> widgetThemeResourceMergerProvider,
      javax.inject.Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      javax.inject.Provider<AccountPreference> accountPreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultWidgetThemeRepository_Factory(Providers.asDaggerProvider(widgetThemeNetworkDataSourceProvider), Providers.asDaggerProvider(widgetThemeDAOProvider), Providers.asDaggerProvider(widgetThemeAssetDAOProvider), Providers.asDaggerProvider(widgetThemeSelectionDAOProvider), Providers.asDaggerProvider(widgetThemeBundleSourceProvider), Providers.asDaggerProvider(widgetThemeResourceMergerProvider), Providers.asDaggerProvider(downloadedThemePreferenceProvider), Providers.asDaggerProvider(accountPreferenceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Takes resolved values for every input except the downloaded theme preference, which stays a
   * provider. Callers that bypass get() must pass a provider there too.
   */
  public static DefaultWidgetThemeRepository newInstance(
      WidgetThemeNetworkDataSource widgetThemeNetworkDataSource, WidgetThemeDAO widgetThemeDAO,
      WidgetThemeAssetDAO widgetThemeAssetDAO, WidgetThemeSelectionDAO widgetThemeSelectionDAO,
      WidgetThemeBundleSource widgetThemeBundleSource,
      WidgetThemeResourceMerger widgetThemeResourceMerger,
      javax.inject.Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      AccountPreference accountPreference, CoroutineDispatcher ioDispatcher) {
    return new DefaultWidgetThemeRepository(widgetThemeNetworkDataSource, widgetThemeDAO, widgetThemeAssetDAO, widgetThemeSelectionDAO, widgetThemeBundleSource, widgetThemeResourceMerger, downloadedThemePreferenceProvider, accountPreference, ioDispatcher);
  }
}
