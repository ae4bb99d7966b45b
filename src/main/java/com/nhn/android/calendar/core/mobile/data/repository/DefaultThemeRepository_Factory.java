/*
 * Dagger factory for DefaultThemeRepository, which combines a theme network API, two theme DAOs,
 * three preference stores and a coroutine dispatcher. get() resolves five providers on each call
 * before newInstance builds the repository. The skin-theme and downloaded-theme preferences are
 * not resolved in get(): their providers themselves are passed to the repository, which decides
 * when and how often to ask for them.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeAssetDAO;
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeDAO;
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference;
import com.nhn.android.calendar.core.mobile.datastore.DownloadedThemePreference;
import com.nhn.android.calendar.core.mobile.datastore.SkinThemePreference;
import com.nhn.android.calendar.core.mobile.network.api.theme.ThemeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata names the IoDispatcher qualifier used on one of the repository's inputs. The
 * binding supplied for that input must carry the same qualifier, or the graph will not match it.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultThemeRepository_Factory implements Factory<DefaultThemeRepository> {
  private final Provider<ThemeApi> themeApiProvider;

  private final Provider<ThemeDAO> themeDAOProvider;

  private final Provider<ThemeAssetDAO> themeAssetDAOProvider;

  /**
   * Kept as a provider all the way into the repository rather than resolved in get(), so building
   * the repository does not by itself create this preference.
   */
  private final Provider<SkinThemePreference> skinThemePreferenceProvider;

  private final Provider<DownloadedThemePreference> downloadedThemePreferenceProvider;

  private final Provider<AccountPreference> accountPreferenceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultThemeRepository_Factory(Provider<ThemeApi> themeApiProvider,
      Provider<ThemeDAO> themeDAOProvider, Provider<ThemeAssetDAO> themeAssetDAOProvider,
      Provider<SkinThemePreference> skinThemePreferenceProvider,
      Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.themeApiProvider = themeApiProvider;
    this.themeDAOProvider = themeDAOProvider;
    this.themeAssetDAOProvider = themeAssetDAOProvider;
    this.skinThemePreferenceProvider = skinThemePreferenceProvider;
    this.downloadedThemePreferenceProvider = downloadedThemePreferenceProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultThemeRepository get() {
    // The fourth and fifth arguments are the field providers themselves, not their values. This
    // compiles because the Dagger Provider type is a javax.inject.Provider, which newInstance
    // expects. Passing .get() results instead would also require changing newInstance and the
    // repository constructor.
    return newInstance(themeApiProvider.get(), themeDAOProvider.get(), themeAssetDAOProvider.get(), skinThemePreferenceProvider, downloadedThemePreferenceProvider, accountPreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultThemeRepository_Factory create(Provider<ThemeApi> themeApiProvider,
      Provider<ThemeDAO> themeDAOProvider, Provider<ThemeAssetDAO> themeAssetDAOProvider,
      Provider<SkinThemePreference> skinThemePreferenceProvider,
      Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultThemeRepository_Factory(themeApiProvider, themeDAOProvider, themeAssetDAOProvider, skinThemePreferenceProvider, downloadedThemePreferenceProvider, accountPreferenceProvider, ioDispatcherProvider);
  }

  /**
   * Wraps all seven javax providers, including the two preference ones, so get() can later pass
   * those wrapped objects on as javax.inject.Provider values.
   */
  public static DefaultThemeRepository_Factory createFromJavax(
      javax.inject.Provider<ThemeApi> themeApiProvider,
      javax.inject.Provider<ThemeDAO> themeDAOProvider,
      javax.inject.Provider<ThemeAssetDAO> themeAssetDAOProvider,
      javax.inject.Provider<SkinThemePreference> skinThemePreferenceProvider,
      javax.inject.Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      javax.inject.Provider<AccountPreference> accountPreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultThemeRepository_Factory(Providers.asDaggerProvider(themeApiProvider), Providers.asDaggerProvider(themeDAOProvider), Providers.asDaggerProvider(themeAssetDAOProvider), Providers.asDaggerProvider(skinThemePreferenceProvider), Providers.asDaggerProvider(downloadedThemePreferenceProvider), Providers.asDaggerProvider(accountPreferenceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Callers building a repository by hand must supply providers, not instances, for the two theme
   * preferences. The other five arguments are plain values.
   */
  public static DefaultThemeRepository newInstance(ThemeApi themeApi, ThemeDAO themeDAO,
      ThemeAssetDAO themeAssetDAO,
      javax.inject.Provider<SkinThemePreference> skinThemePreferenceProvider,
      javax.inject.Provider<DownloadedThemePreference> downloadedThemePreferenceProvider,
      AccountPreference accountPreference, CoroutineDispatcher ioDispatcher) {
    return new DefaultThemeRepository(themeApi, themeDAO, themeAssetDAO, skinThemePreferenceProvider, downloadedThemePreferenceProvider, accountPreference, ioDispatcher);
  }
}
