/*
 * Builds ColorViewModel instances for Dagger from three stored providers: the color-select
 * view-type preference, the category-colors-for-selection use case, and the ColorNdsSender. get()
 * pulls one value from each and passes them, in that order, to newInstance, which calls the
 * constructor. create wraps Dagger providers as given, while createFromJavaxProviders first adapts
 * javax.inject providers.
 */
package com.nhn.android.calendar.feature.detail.color.logic;

import com.nhn.android.calendar.core.mobile.datastore.ColorSelectViewTypePreference;
import com.nhn.android.calendar.core.mobile.domain.color.GetCategoryColorsForSelectionUseCase;
import com.nhn.android.calendar.feature.detail.color.ui.ColorNdsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColorViewModel_Factory implements Factory<ColorViewModel> {
  private final Provider<ColorSelectViewTypePreference> selectViewTypePreferenceProvider;

  private final Provider<GetCategoryColorsForSelectionUseCase> categoryColorsUseCaseProvider;

  /**
   * Resolves to ColorNdsSenderImpl through the binding declared in ColorFragmentModule.
   */
  private final Provider<ColorNdsSender> ndsSenderProvider;

  public ColorViewModel_Factory(
      Provider<ColorSelectViewTypePreference> selectViewTypePreferenceProvider,
      Provider<GetCategoryColorsForSelectionUseCase> categoryColorsUseCaseProvider,
      Provider<ColorNdsSender> ndsSenderProvider) {
    this.selectViewTypePreferenceProvider = selectViewTypePreferenceProvider;
    this.categoryColorsUseCaseProvider = categoryColorsUseCaseProvider;
    this.ndsSenderProvider = ndsSenderProvider;
  }

  @Override
  public ColorViewModel get() {
    // All three providers are queried on each call, so the view model is always new while each
    // dependency follows its own scope. ColorNdsSender, for instance, comes from a binding in the
    // SingletonComponent. The argument order must match the ColorViewModel constructor.
    return newInstance(selectViewTypePreferenceProvider.get(), categoryColorsUseCaseProvider.get(), ndsSenderProvider.get());
  }

  public static ColorViewModel_Factory create(
      Provider<ColorSelectViewTypePreference> selectViewTypePreferenceProvider,
      Provider<GetCategoryColorsForSelectionUseCase> categoryColorsUseCaseProvider,
      Provider<ColorNdsSender> ndsSenderProvider) {
    return new ColorViewModel_Factory(selectViewTypePreferenceProvider, categoryColorsUseCaseProvider, ndsSenderProvider);
  }

  public static ColorViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<ColorSelectViewTypePreference> selectViewTypePreferenceProvider,
      javax.inject.Provider<GetCategoryColorsForSelectionUseCase> categoryColorsUseCaseProvider,
      javax.inject.Provider<ColorNdsSender> ndsSenderProvider) {
    return new ColorViewModel_Factory(Providers.asDaggerProvider(selectViewTypePreferenceProvider), Providers.asDaggerProvider(categoryColorsUseCaseProvider), Providers.asDaggerProvider(ndsSenderProvider));
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; no providers
   * are involved.
   */
  public static ColorViewModel newInstance(ColorSelectViewTypePreference selectViewTypePreference,
      GetCategoryColorsForSelectionUseCase categoryColorsUseCase, ColorNdsSender ndsSender) {
    return new ColorViewModel(selectViewTypePreference, categoryColorsUseCase, ndsSender);
  }
}
