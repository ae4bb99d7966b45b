/*
 * Produces ObserveInstalledThemesUseCase objects from a ThemeRepository obtained through a
 * provider. get() resolves the repository and delegates to newInstance. The two static create
 * methods differ only in the provider type they accept, javax.inject or Dagger's, and the javax
 * one is adapted before it is stored.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveInstalledThemesUseCase_Factory implements Factory<ObserveInstalledThemesUseCase> {
  /**
   * Final and set once in the constructor, so every use case this factory makes draws its
   * repository from the same provider.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ObserveInstalledThemesUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ObserveInstalledThemesUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static ObserveInstalledThemesUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveInstalledThemesUseCase_Factory(themeRepositoryProvider);
  }

  public static ObserveInstalledThemesUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveInstalledThemesUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static ObserveInstalledThemesUseCase newInstance(ThemeRepository themeRepository) {
    return new ObserveInstalledThemesUseCase(themeRepository);
  }
}
