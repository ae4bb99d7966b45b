/*
 * Builds GetWidgetThemeDetailUseCase instances from a WidgetThemeRepository; it is the only
 * factory here that uses the widget repository rather than ThemeRepository. get() fetches the
 * repository from the stored provider and hands it to newInstance, which calls the constructor.
 * Callers holding a javax.inject provider go through createFromJavaxProvider, which adapts that
 * provider first.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.usecase;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetThemeDetailUseCase_Factory implements Factory<GetWidgetThemeDetailUseCase> {
  private final Provider<WidgetThemeRepository> widgetThemeRepositoryProvider;

  public GetWidgetThemeDetailUseCase_Factory(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    this.widgetThemeRepositoryProvider = widgetThemeRepositoryProvider;
  }

  @Override
  public GetWidgetThemeDetailUseCase get() {
    // Each call constructs a new use case; whether the repository is shared between them depends
    // on what the provider returns.
    return newInstance(widgetThemeRepositoryProvider.get());
  }

  public static GetWidgetThemeDetailUseCase_Factory create(
      Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetWidgetThemeDetailUseCase_Factory(widgetThemeRepositoryProvider);
  }

  public static GetWidgetThemeDetailUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<WidgetThemeRepository> widgetThemeRepositoryProvider) {
    return new GetWidgetThemeDetailUseCase_Factory(Providers.asDaggerProvider(widgetThemeRepositoryProvider));
  }

  public static GetWidgetThemeDetailUseCase newInstance(
      WidgetThemeRepository widgetThemeRepository) {
    return new GetWidgetThemeDetailUseCase(widgetThemeRepository);
  }
}
