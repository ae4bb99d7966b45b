/*
 * Supplies GetThemeIpCodeUseCase objects by pulling a ThemeRepository from a stored provider and
 * passing it to the use case constructor. The provider is asked for the repository at each get()
 * call, not when the factory is built, so the repository lookup waits until a use case is actually
 * needed.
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
public final class GetThemeIpCodeUseCase_Factory implements Factory<GetThemeIpCodeUseCase> {
  /**
   * Queried once per get() call; the constructor keeps it exactly as given and does not check it
   * for null.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public GetThemeIpCodeUseCase_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public GetThemeIpCodeUseCase get() {
    return newInstance(themeRepositoryProvider.get());
  }

  public static GetThemeIpCodeUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeIpCodeUseCase_Factory(themeRepositoryProvider);
  }

  public static GetThemeIpCodeUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeRepository> themeRepositoryProvider) {
    return new GetThemeIpCodeUseCase_Factory(Providers.asDaggerProvider(themeRepositoryProvider));
  }

  /**
   * Builds straight from a repository the caller already holds, with no provider involved.
   */
  public static GetThemeIpCodeUseCase newInstance(ThemeRepository themeRepository) {
    return new GetThemeIpCodeUseCase(themeRepository);
  }
}
