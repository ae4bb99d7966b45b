/*
 * Dagger factory producing GetInstalledThemeCatalogItemUseCase from a ThemeRepository. Callers
 * obtain the factory through either create overload, then call get(), which pulls a repository
 * from the provider and passes it to newInstance. A javax.inject provider is adapted to a Dagger
 * provider first.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The dependency is unqualified and no scope is recorded, so the binding's own scope decides
 * repository sharing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetInstalledThemeCatalogItemUseCase_Factory implements Factory<GetInstalledThemeCatalogItemUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public GetInstalledThemeCatalogItemUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public GetInstalledThemeCatalogItemUseCase get() {
    // A fresh provider lookup happens on each call, so repeated get() calls may or may not share
    // the repository.
    return newInstance(themeRepositoryProvider.get());
  }

  public static GetInstalledThemeCatalogItemUseCase_Factory create(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetInstalledThemeCatalogItemUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static GetInstalledThemeCatalogItemUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetInstalledThemeCatalogItemUseCase_Factory(themeRepositoryProvider);
  }

  // Can build the use case directly when a repository is already in hand.
  public static GetInstalledThemeCatalogItemUseCase newInstance(ThemeRepository themeRepository) {
    return new GetInstalledThemeCatalogItemUseCase(themeRepository);
  }
}
