/*
 * Creates MarkSkinThemeDownloadedUseCase objects on demand from a provider of ThemeRepository. The
 * static create methods only wrap a provider in a new factory, and no repository is touched until
 * get() runs, which resolves the repository and forwards it to newInstance.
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
public final class MarkSkinThemeDownloadedUseCase_Factory implements Factory<MarkSkinThemeDownloadedUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public MarkSkinThemeDownloadedUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public MarkSkinThemeDownloadedUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static MarkSkinThemeDownloadedUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new MarkSkinThemeDownloadedUseCase_Factory(themeRepositoryProvider);
  }

  public static MarkSkinThemeDownloadedUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    // Converts the javax.inject provider into Dagger's own Provider type, so one constructor and
    // one field serve both entry points.
    return new MarkSkinThemeDownloadedUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static MarkSkinThemeDownloadedUseCase newInstance(ThemeRepository themeRepository) {
    // Nothing is cached here, so every call yields a distinct use case object.
    return new MarkSkinThemeDownloadedUseCase(themeRepository);
  }
}
