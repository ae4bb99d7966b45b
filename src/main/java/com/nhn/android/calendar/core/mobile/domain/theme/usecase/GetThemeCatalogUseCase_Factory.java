/*
 * Dagger factory creating GetThemeCatalogUseCase from a ThemeRepository. get() calls the stored
 * provider each time and passes the repository to newInstance. The create overload for
 * javax.inject providers adapts the provider before storing it.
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
 * No qualifier or scope is recorded, so an unqualified ThemeRepository binding is used.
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
public final class GetThemeCatalogUseCase_Factory implements Factory<GetThemeCatalogUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public GetThemeCatalogUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public GetThemeCatalogUseCase get() {
    // The provider is consulted on every call, with no caching in the factory.
    return newInstance(themeRepositoryProvider.get());
  }

  public static GetThemeCatalogUseCase_Factory create(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeCatalogUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  public static GetThemeCatalogUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeCatalogUseCase_Factory(themeRepositoryProvider);
  }

  // Builds the use case directly from a repository without going through a provider.
  public static GetThemeCatalogUseCase newInstance(ThemeRepository themeRepository) {
    return new GetThemeCatalogUseCase(themeRepository);
  }
}
