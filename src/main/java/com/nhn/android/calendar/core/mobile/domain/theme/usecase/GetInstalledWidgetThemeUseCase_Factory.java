/*
 * Dagger factory producing GetInstalledWidgetThemeUseCase from a WidgetThemeRepository. The
 * factory stores only the provider. Each get() resolves a repository through it and delegates
 * construction to newInstance. Of the two create overloads, the javax.inject one wraps its
 * argument with Providers.asDaggerProvider first.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier and scope metadata: the repository is injected unqualified, and the factory
 * carries no scope.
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
public final class GetInstalledWidgetThemeUseCase_Factory implements Factory<GetInstalledWidgetThemeUseCase> {
  private final Provider<WidgetThemeRepository> widgetThemeRepositoryProvider;

  public GetInstalledWidgetThemeUseCase_Factory(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    this.widgetThemeRepositoryProvider = widgetThemeRepositoryProvider;
  }

  @Override
  public GetInstalledWidgetThemeUseCase get() {
    // The repository is looked up at call time, not cached by the factory.
    return newInstance(widgetThemeRepositoryProvider.get());
  }

  public static GetInstalledWidgetThemeUseCase_Factory create(
      javax.inject.Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetInstalledWidgetThemeUseCase_Factory(Providers.asDaggerProvider(widgetThemeRepositoryProvider));
  }

  public static GetInstalledWidgetThemeUseCase_Factory create(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetInstalledWidgetThemeUseCase_Factory(widgetThemeRepositoryProvider);
  }

  // Shared construction path used by get() and by direct callers.
  public static GetInstalledWidgetThemeUseCase newInstance(
      WidgetThemeRepository widgetThemeRepository) {
    return new GetInstalledWidgetThemeUseCase(widgetThemeRepository);
  }
}
