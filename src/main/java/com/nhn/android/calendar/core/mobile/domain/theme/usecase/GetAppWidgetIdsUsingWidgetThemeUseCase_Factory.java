/*
 * Dagger factory for GetAppWidgetIdsUsingWidgetThemeUseCase, whose only dependency is a
 * WidgetThemeRepository. Construction flows from create, which wraps a javax.inject provider when
 * needed, to get(), which asks the stored provider for a repository each time and delegates to
 * newInstance.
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
 * No qualifier or scope is recorded, so any unqualified WidgetThemeRepository binding satisfies
 * this factory.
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
public final class GetAppWidgetIdsUsingWidgetThemeUseCase_Factory implements Factory<GetAppWidgetIdsUsingWidgetThemeUseCase> {
  // Queried on each get() call rather than once at construction.
  private final Provider<WidgetThemeRepository> widgetThemeRepositoryProvider;

  public GetAppWidgetIdsUsingWidgetThemeUseCase_Factory(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    this.widgetThemeRepositoryProvider = widgetThemeRepositoryProvider;
  }

  @Override
  public GetAppWidgetIdsUsingWidgetThemeUseCase get() {
    return newInstance(widgetThemeRepositoryProvider.get());
  }

  public static GetAppWidgetIdsUsingWidgetThemeUseCase_Factory create(
      javax.inject.Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetAppWidgetIdsUsingWidgetThemeUseCase_Factory(Providers.asDaggerProvider(widgetThemeRepositoryProvider));
  }

  public static GetAppWidgetIdsUsingWidgetThemeUseCase_Factory create(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetAppWidgetIdsUsingWidgetThemeUseCase_Factory(widgetThemeRepositoryProvider);
  }

  // Static entry point shared by get(); it can also build the use case directly from a repository.
  public static GetAppWidgetIdsUsingWidgetThemeUseCase newInstance(
      WidgetThemeRepository widgetThemeRepository) {
    return new GetAppWidgetIdsUsingWidgetThemeUseCase(widgetThemeRepository);
  }
}
