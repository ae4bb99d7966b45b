/*
 * Creates GetExDateParameterUseCase for Dagger from a FormatExDateUseCase provider. The factory
 * holds only the provider. Each get resolves a formatter and hands it to newInstance, which code
 * that already has a formatter can also call directly.
 */
package com.nhn.android.calendar.domain.repeat;

import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExDateParameterUseCase_Factory implements Factory<GetExDateParameterUseCase> {
  private final Provider<FormatExDateUseCase> formatExDateUseCaseProvider;

  public GetExDateParameterUseCase_Factory(
      Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    this.formatExDateUseCaseProvider = formatExDateUseCaseProvider;
  }

  @Override
  public GetExDateParameterUseCase get() {
    // Each call builds a new use case; whether the formatter is shared depends on how its provider
    // is bound.
    return newInstance(formatExDateUseCaseProvider.get());
  }

  public static GetExDateParameterUseCase_Factory create(
      Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    return new GetExDateParameterUseCase_Factory(formatExDateUseCaseProvider);
  }

  public static GetExDateParameterUseCase newInstance(
      FormatExDateUseCase formatExDateUseCase) {
    return new GetExDateParameterUseCase(formatExDateUseCase);
  }
}
