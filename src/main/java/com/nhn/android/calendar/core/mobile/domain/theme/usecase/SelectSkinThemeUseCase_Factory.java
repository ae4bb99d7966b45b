/*
 * Builds SelectSkinThemeUseCase instances from a ThemeRepository supplied by a provider. The
 * repository is resolved only when get() is invoked, and the use case is then constructed through
 * newInstance.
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
public final class SelectSkinThemeUseCase_Factory implements Factory<SelectSkinThemeUseCase> {
  /**
   * Stored unchanged; a null provider passed to create or to the constructor surfaces as an
   * exception only when get() runs.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public SelectSkinThemeUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public SelectSkinThemeUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static SelectSkinThemeUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new SelectSkinThemeUseCase_Factory(themeRepositoryProvider);
  }

  public static SelectSkinThemeUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    // Same as create, except that the javax.inject provider is first wrapped into Dagger's
    // Provider type.
    return new SelectSkinThemeUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static SelectSkinThemeUseCase newInstance(ThemeRepository themeRepository) {
    // Returns a fresh object on every call.
    return new SelectSkinThemeUseCase(themeRepository);
  }
}
