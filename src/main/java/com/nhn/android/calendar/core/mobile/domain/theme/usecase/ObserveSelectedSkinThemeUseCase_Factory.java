/*
 * Provides ObserveSelectedSkinThemeUseCase objects, each built around a ThemeRepository fetched
 * from the provider the factory keeps. The order is fixed: the provider is stored first, through
 * the constructor or a create method, and later get() resolves it and passes the result to
 * newInstance. Nothing is cached, so repeated get() calls return separate use case objects.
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
public final class ObserveSelectedSkinThemeUseCase_Factory implements Factory<ObserveSelectedSkinThemeUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ObserveSelectedSkinThemeUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ObserveSelectedSkinThemeUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static ObserveSelectedSkinThemeUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveSelectedSkinThemeUseCase_Factory(themeRepositoryProvider);
  }

  public static ObserveSelectedSkinThemeUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    // asDaggerProvider adapts the javax.inject provider so that it fits the field's Dagger
    // Provider type.
    return new ObserveSelectedSkinThemeUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static ObserveSelectedSkinThemeUseCase newInstance(ThemeRepository themeRepository) {
    return new ObserveSelectedSkinThemeUseCase(themeRepository);
  }
}
