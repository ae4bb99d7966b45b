/*
 * Builds BindEditTypeUseCase objects from a CreateDateTimePickerDataUseCase provider and a
 * PrepareRepeatEditUseCase provider. The providers are stored at construction and asked for values
 * only when get() runs. Each call passes the picker-data use case first and the repeat-edit use
 * case second through newInstance to the constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.PrepareRepeatEditUseCase;
import com.nhn.android.calendar.domain.date.CreateDateTimePickerDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindEditTypeUseCase_Factory implements Factory<BindEditTypeUseCase> {
  /**
   * Holds the provider, not the use case, so each get() may receive a different
   * CreateDateTimePickerDataUseCase depending on that provider.
   */
  private final Provider<CreateDateTimePickerDataUseCase> createDateTimePickerDataUseCaseProvider;

  private final Provider<PrepareRepeatEditUseCase> prepareRepeatEditUseCaseProvider;

  public BindEditTypeUseCase_Factory(
      Provider<CreateDateTimePickerDataUseCase> createDateTimePickerDataUseCaseProvider,
      Provider<PrepareRepeatEditUseCase> prepareRepeatEditUseCaseProvider) {
    this.createDateTimePickerDataUseCaseProvider = createDateTimePickerDataUseCaseProvider;
    this.prepareRepeatEditUseCaseProvider = prepareRepeatEditUseCaseProvider;
  }

  @Override
  public BindEditTypeUseCase get() {
    // Creates a new BindEditTypeUseCase on every call.
    return newInstance(createDateTimePickerDataUseCaseProvider.get(), prepareRepeatEditUseCaseProvider.get());
  }

  public static BindEditTypeUseCase_Factory create(
      Provider<CreateDateTimePickerDataUseCase> createDateTimePickerDataUseCaseProvider,
      Provider<PrepareRepeatEditUseCase> prepareRepeatEditUseCaseProvider) {
    return new BindEditTypeUseCase_Factory(createDateTimePickerDataUseCaseProvider, prepareRepeatEditUseCaseProvider);
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider, so the same constructor
   * serves both create methods.
   */
  public static BindEditTypeUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CreateDateTimePickerDataUseCase> createDateTimePickerDataUseCaseProvider,
      javax.inject.Provider<PrepareRepeatEditUseCase> prepareRepeatEditUseCaseProvider) {
    return new BindEditTypeUseCase_Factory(Providers.asDaggerProvider(createDateTimePickerDataUseCaseProvider), Providers.asDaggerProvider(prepareRepeatEditUseCaseProvider));
  }

  /**
   * Direct construction path that bypasses the providers.
   */
  public static BindEditTypeUseCase newInstance(
      CreateDateTimePickerDataUseCase createDateTimePickerDataUseCase,
      PrepareRepeatEditUseCase prepareRepeatEditUseCase) {
    return new BindEditTypeUseCase(createDateTimePickerDataUseCase, prepareRepeatEditUseCase);
  }
}
