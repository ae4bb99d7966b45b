/*
 * Makes ObserveSelectedSkinThemeIdUseCase instances, giving each one a ThemeRepository read from a
 * stored provider at the moment get() is called. A factory can be built from either a Dagger or a
 * javax.inject provider, and both paths end in the same constructor and field.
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
public final class ObserveSelectedSkinThemeIdUseCase_Factory implements Factory<ObserveSelectedSkinThemeIdUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ObserveSelectedSkinThemeIdUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ObserveSelectedSkinThemeIdUseCase get() {
    // Each call gives a new use case, since newInstance always calls the constructor.
    return newInstance(themeRepositoryProvider.get());
  }

  public static ObserveSelectedSkinThemeIdUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveSelectedSkinThemeIdUseCase_Factory(themeRepositoryProvider);
  }

  public static ObserveSelectedSkinThemeIdUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveSelectedSkinThemeIdUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static ObserveSelectedSkinThemeIdUseCase newInstance(ThemeRepository themeRepository) {
    // Can also be called directly with a repository, which skips the provider entirely.
    return new ObserveSelectedSkinThemeIdUseCase(themeRepository);
  }
}
