/*
 * Builds HabitTemplateViewModel instances for Dagger from a single provider of
 * GetHabitTemplatesUseCase. Each get call resolves that provider afresh and passes the result to
 * newInstance.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.logic;

import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitTemplatesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitTemplateViewModel_Factory implements Factory<HabitTemplateViewModel> {
  private final Provider<GetHabitTemplatesUseCase> getHabitTemplatesUseCaseProvider;

  public HabitTemplateViewModel_Factory(
      Provider<GetHabitTemplatesUseCase> getHabitTemplatesUseCaseProvider) {
    this.getHabitTemplatesUseCaseProvider = getHabitTemplatesUseCaseProvider;
  }

  @Override
  public HabitTemplateViewModel get() {
    // If the provider throws, or the stored provider is null, get fails before any view model is
    // created.
    return newInstance(getHabitTemplatesUseCaseProvider.get());
  }

  public static HabitTemplateViewModel_Factory create(
      Provider<GetHabitTemplatesUseCase> getHabitTemplatesUseCaseProvider) {
    return new HabitTemplateViewModel_Factory(getHabitTemplatesUseCaseProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so callers holding the standard
   * provider type get a factory that behaves like one from create.
   */
  public static HabitTemplateViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<GetHabitTemplatesUseCase> getHabitTemplatesUseCaseProvider) {
    return new HabitTemplateViewModel_Factory(Providers.asDaggerProvider(getHabitTemplatesUseCaseProvider));
  }

  public static HabitTemplateViewModel newInstance(
      GetHabitTemplatesUseCase getHabitTemplatesUseCase) {
    return new HabitTemplateViewModel(getHabitTemplatesUseCase);
  }
}
