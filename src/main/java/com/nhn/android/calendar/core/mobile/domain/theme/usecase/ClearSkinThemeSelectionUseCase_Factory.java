/*
 * Dagger factory that builds a ClearSkinThemeSelectionUseCase from a ThemeRepository. get() asks
 * the provider for a repository on every call and passes it to newInstance. The two create
 * overloads differ only in whether the provider is a javax.inject one that must first be adapted
 * with Providers.asDaggerProvider.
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
 * Empty scope and qualifier metadata: the repository is injected without a qualifier, and this
 * factory records no scope.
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
public final class ClearSkinThemeSelectionUseCase_Factory implements Factory<ClearSkinThemeSelectionUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ClearSkinThemeSelectionUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ClearSkinThemeSelectionUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static ClearSkinThemeSelectionUseCase_Factory create(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new ClearSkinThemeSelectionUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static ClearSkinThemeSelectionUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ClearSkinThemeSelectionUseCase_Factory(themeRepositoryProvider);
  }

  // Also usable directly to build the use case from an existing repository, bypassing the
  // provider.
  public static ClearSkinThemeSelectionUseCase newInstance(ThemeRepository themeRepository) {
    return new ClearSkinThemeSelectionUseCase(themeRepository);
  }
}
