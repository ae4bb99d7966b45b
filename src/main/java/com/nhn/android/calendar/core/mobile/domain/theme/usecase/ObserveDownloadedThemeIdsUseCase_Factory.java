/*
 * Hands out ObserveDownloadedThemeIdsUseCase instances, each wired to a ThemeRepository taken from
 * the provider held in the factory. Building the factory and building the use case are separate
 * steps: create or the constructor stores the provider, and only get() calls it. newInstance is
 * the one place that invokes the use case constructor, and it serves both get() and any caller
 * that already has a repository.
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
public final class ObserveDownloadedThemeIdsUseCase_Factory implements Factory<ObserveDownloadedThemeIdsUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ObserveDownloadedThemeIdsUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ObserveDownloadedThemeIdsUseCase get() {
    // The provider lookup happens here on every call.
    return newInstance(themeRepositoryProvider.get());
  }

  public static ObserveDownloadedThemeIdsUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveDownloadedThemeIdsUseCase_Factory(themeRepositoryProvider);
  }

  public static ObserveDownloadedThemeIdsUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new ObserveDownloadedThemeIdsUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static ObserveDownloadedThemeIdsUseCase newInstance(ThemeRepository themeRepository) {
    return new ObserveDownloadedThemeIdsUseCase(themeRepository);
  }
}
