/*
 * Dagger factory creating GetThemeDetailUseCase from a ThemeRepository. The stored provider is
 * queried inside get(), and the result goes to newInstance. Both create overloads end in the
 * constructor, and a javax.inject provider is first adapted via Providers.asDaggerProvider.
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
 * Empty metadata: the repository dependency is unqualified, and this factory declares no scope.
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
public final class GetThemeDetailUseCase_Factory implements Factory<GetThemeDetailUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public GetThemeDetailUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public GetThemeDetailUseCase get() {
    // Each call queries the provider again rather than reusing an earlier repository.
    return newInstance(themeRepositoryProvider.get());
  }

  public static GetThemeDetailUseCase_Factory create(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeDetailUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static GetThemeDetailUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeDetailUseCase_Factory(themeRepositoryProvider);
  }

  // Also callable directly with a ready repository instance.
  public static GetThemeDetailUseCase newInstance(ThemeRepository themeRepository) {
    return new GetThemeDetailUseCase(themeRepository);
  }
}
