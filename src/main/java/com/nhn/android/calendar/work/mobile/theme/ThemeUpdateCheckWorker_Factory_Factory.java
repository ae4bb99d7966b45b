/*
 * Dagger factory that produces ThemeUpdateCheckWorker.Factory objects from seven dependencies.
 * These are the theme detail and installed catalog item use cases, the widget theme detail and
 * installed widget theme use cases, the use case for app widget ids using a widget theme, a
 * ThemeAssetInstaller and an ImageCalendarWidgetRefresher. The providers are captured at
 * construction and resolved only when get runs. Their results go by position to newInstance, which
 * calls the nested Factory constructor. Per the empty qualifier metadata, no qualifier applies to
 * any dependency. create and createFromJavaxProvider are two ways to reach the same constructor.
 */
package com.nhn.android.calendar.work.mobile.theme;

import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetAppWidgetIdsUsingWidgetThemeUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledThemeCatalogItemUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledWidgetThemeUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeDetailUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetWidgetThemeDetailUseCase;
import com.nhn.android.calendar.core.mobile.theme.ThemeAssetInstaller;
import com.nhn.android.calendar.core.mobile.widget.core.ImageCalendarWidgetRefresher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ThemeUpdateCheckWorker_Factory_Factory implements Factory<ThemeUpdateCheckWorker.Factory> {
  // The field order matches the parameter order of the constructor, create,
  // createFromJavaxProvider and newInstance. The first four fields hold the theme and widget theme
  // use cases.
  private final Provider<GetThemeDetailUseCase> themeDetailProvider;

  private final Provider<GetInstalledThemeCatalogItemUseCase> installedCatalogItemProvider;

  private final Provider<GetWidgetThemeDetailUseCase> widgetThemeDetailProvider;

  private final Provider<GetInstalledWidgetThemeUseCase> installedWidgetThemeProvider;

  // Supplies the use case for app widget ids tied to a widget theme; it is passed fifth.
  private final Provider<GetAppWidgetIdsUsingWidgetThemeUseCase> appWidgetIdsProvider;

  // The last two providers hold the asset installer and the widget refresher, passed sixth and
  // seventh.
  private final Provider<ThemeAssetInstaller> assetInstallerProvider;

  private final Provider<ImageCalendarWidgetRefresher> widgetRefresherProvider;

  // Only stores the providers. None is resolved until get is called, so building this factory asks
  // nothing of the dependency graph.
  public ThemeUpdateCheckWorker_Factory_Factory(Provider<GetThemeDetailUseCase> themeDetailProvider,
      Provider<GetInstalledThemeCatalogItemUseCase> installedCatalogItemProvider,
      Provider<GetWidgetThemeDetailUseCase> widgetThemeDetailProvider,
      Provider<GetInstalledWidgetThemeUseCase> installedWidgetThemeProvider,
      Provider<GetAppWidgetIdsUsingWidgetThemeUseCase> appWidgetIdsProvider,
      Provider<ThemeAssetInstaller> assetInstallerProvider,
      Provider<ImageCalendarWidgetRefresher> widgetRefresherProvider) {
    this.themeDetailProvider = themeDetailProvider;
    this.installedCatalogItemProvider = installedCatalogItemProvider;
    this.widgetThemeDetailProvider = widgetThemeDetailProvider;
    this.installedWidgetThemeProvider = installedWidgetThemeProvider;
    this.appWidgetIdsProvider = appWidgetIdsProvider;
    this.assetInstallerProvider = assetInstallerProvider;
    this.widgetRefresherProvider = widgetRefresherProvider;
  }

  // Resolves all seven providers in field order on every call and returns a new worker factory.
  // Nothing is cached between calls.
  @Override
  public ThemeUpdateCheckWorker.Factory get() {
    return newInstance(themeDetailProvider.get(), installedCatalogItemProvider.get(), widgetThemeDetailProvider.get(), installedWidgetThemeProvider.get(), appWidgetIdsProvider.get(), assetInstallerProvider.get(), widgetRefresherProvider.get());
  }

  public static ThemeUpdateCheckWorker_Factory_Factory create(
      Provider<GetThemeDetailUseCase> themeDetailProvider,
      Provider<GetInstalledThemeCatalogItemUseCase> installedCatalogItemProvider,
      Provider<GetWidgetThemeDetailUseCase> widgetThemeDetailProvider,
      Provider<GetInstalledWidgetThemeUseCase> installedWidgetThemeProvider,
      Provider<GetAppWidgetIdsUsingWidgetThemeUseCase> appWidgetIdsProvider,
      Provider<ThemeAssetInstaller> assetInstallerProvider,
      Provider<ImageCalendarWidgetRefresher> widgetRefresherProvider) {
    return new ThemeUpdateCheckWorker_Factory_Factory(themeDetailProvider, installedCatalogItemProvider, widgetThemeDetailProvider, installedWidgetThemeProvider, appWidgetIdsProvider, assetInstallerProvider, widgetRefresherProvider);
  }

  // Wraps each of the seven javax.inject providers with Providers.asDaggerProvider and passes them
  // on in the same order as create.
  @SuppressWarnings("deprecation")
  public static ThemeUpdateCheckWorker_Factory_Factory createFromJavaxProvider(
      javax.inject.Provider<GetThemeDetailUseCase> themeDetailProvider,
      javax.inject.Provider<GetInstalledThemeCatalogItemUseCase> installedCatalogItemProvider,
      javax.inject.Provider<GetWidgetThemeDetailUseCase> widgetThemeDetailProvider,
      javax.inject.Provider<GetInstalledWidgetThemeUseCase> installedWidgetThemeProvider,
      javax.inject.Provider<GetAppWidgetIdsUsingWidgetThemeUseCase> appWidgetIdsProvider,
      javax.inject.Provider<ThemeAssetInstaller> assetInstallerProvider,
      javax.inject.Provider<ImageCalendarWidgetRefresher> widgetRefresherProvider) {
    return new ThemeUpdateCheckWorker_Factory_Factory(Providers.asDaggerProvider(themeDetailProvider), Providers.asDaggerProvider(installedCatalogItemProvider), Providers.asDaggerProvider(widgetThemeDetailProvider), Providers.asDaggerProvider(installedWidgetThemeProvider), Providers.asDaggerProvider(appWidgetIdsProvider), Providers.asDaggerProvider(assetInstallerProvider), Providers.asDaggerProvider(widgetRefresherProvider));
  }

  // Builds the nested factory directly from dependencies that are already resolved, which lets
  // callers skip providers entirely.
  public static ThemeUpdateCheckWorker.Factory newInstance(
      GetThemeDetailUseCase themeDetailUseCase,
      GetInstalledThemeCatalogItemUseCase installedCatalogItemUseCase,
      GetWidgetThemeDetailUseCase widgetThemeDetailUseCase,
      GetInstalledWidgetThemeUseCase installedWidgetThemeUseCase,
      GetAppWidgetIdsUsingWidgetThemeUseCase appWidgetIdsUseCase,
      ThemeAssetInstaller assetInstaller, ImageCalendarWidgetRefresher widgetRefresher) {
    return new ThemeUpdateCheckWorker.Factory(themeDetailUseCase, installedCatalogItemUseCase, widgetThemeDetailUseCase, installedWidgetThemeUseCase, appWidgetIdsUseCase, assetInstaller, widgetRefresher);
  }
}
