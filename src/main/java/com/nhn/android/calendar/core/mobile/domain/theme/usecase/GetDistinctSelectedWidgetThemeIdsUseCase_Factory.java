/*
 * Dagger factory for GetDistinctSelectedWidgetThemeIdsUseCase, built from one
 * WidgetThemeRepository. get() fetches the repository from the stored provider on every call and
 * hands it to newInstance. The create overload taking a javax.inject provider adapts it with
 * Providers.asDaggerProvider, and the other passes its Dagger provider straight through.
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
 * Empty metadata: the repository dependency has no qualifier, and no scope is declared for the
 * factory.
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
public final class GetDistinctSelectedWidgetThemeIdsUseCase_Factory implements Factory<GetDistinctSelectedWidgetThemeIdsUseCase> {
  // Resolved lazily: the provider is only called inside get().
  private final Provider<WidgetThemeRepository> widgetThemeRepositoryProvider;

  public GetDistinctSelectedWidgetThemeIdsUseCase_Factory(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    this.widgetThemeRepositoryProvider = widgetThemeRepositoryProvider;
  }

  @Override
  public GetDistinctSelectedWidgetThemeIdsUseCase get() {
    return newInstance(widgetThemeRepositoryProvider.get());
  }

  public static GetDistinctSelectedWidgetThemeIdsUseCase_Factory create(
      javax.inject.Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetDistinctSelectedWidgetThemeIdsUseCase_Factory(Providers.asDaggerProvider(widgetThemeRepositoryProvider));
  }

  public static GetDistinctSelectedWidgetThemeIdsUseCase_Factory create(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetDistinctSelectedWidgetThemeIdsUseCase_Factory(widgetThemeRepositoryProvider);
  }

  // Performs the actual construction; get() and direct callers both go through it.
  public static GetDistinctSelectedWidgetThemeIdsUseCase newInstance(
      WidgetThemeRepository widgetThemeRepository) {
    return new GetDistinctSelectedWidgetThemeIdsUseCase(widgetThemeRepository);
  }
}
