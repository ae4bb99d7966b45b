/*
 * Builds MemoViewModel instances for Dagger. The factory holds one provider for the description
 * max-length use case. Each get() asks that provider for the use case and passes it through
 * newInstance to the view model constructor. create takes a Dagger provider directly, while
 * createFromJavaxProvider first adapts a javax.inject provider.
 */
package com.nhn.android.calendar.feature.detail.memo.logic;

import com.nhn.android.calendar.core.mobile.domain.setting.GetDescriptionMaxLengthUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoViewModel_Factory implements Factory<MemoViewModel> {
  // Read on every get(), so one factory can produce many view models.
  private final Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider;

  public MemoViewModel_Factory(
      Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider) {
    this.getDescriptionMaxLengthUseCaseProvider = getDescriptionMaxLengthUseCaseProvider;
  }

  @Override
  public MemoViewModel get() {
    // Whether each view model gets a new or shared use case depends on the provider's scoping, not
    // on this factory.
    return newInstance(getDescriptionMaxLengthUseCaseProvider.get());
  }

  public static MemoViewModel_Factory create(
      Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider) {
    return new MemoViewModel_Factory(getDescriptionMaxLengthUseCaseProvider);
  }

  public static MemoViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider) {
    return new MemoViewModel_Factory(Providers.asDaggerProvider(getDescriptionMaxLengthUseCaseProvider));
  }

  // Lets callers that already hold the use case build the view model without any provider.
  public static MemoViewModel newInstance(
      GetDescriptionMaxLengthUseCase getDescriptionMaxLengthUseCase) {
    return new MemoViewModel(getDescriptionMaxLengthUseCase);
  }
}
