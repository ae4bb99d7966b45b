/*
 * Dagger factory that creates a GetExDateParameterUseCase around a FormatExDateUseCase taken from
 * another domain package. Its provider is kept from construction. Each get() resolves it and
 * builds a new use case through newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExDateParameterUseCase_Factory implements Factory<GetExDateParameterUseCase> {
  /**
   * This is the only dependency. The factory does not cache the resolved formatter, so any reuse
   * of it depends on its binding.
   */
  private final Provider<FormatExDateUseCase> formatExDateUseCaseProvider;

  public GetExDateParameterUseCase_Factory(
      Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    this.formatExDateUseCaseProvider = formatExDateUseCaseProvider;
  }

  @Override
  public GetExDateParameterUseCase get() {
    return newInstance(formatExDateUseCaseProvider.get());
  }

  public static GetExDateParameterUseCase_Factory create(
      Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    return new GetExDateParameterUseCase_Factory(formatExDateUseCaseProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static GetExDateParameterUseCase_Factory createFromJavax(
      javax.inject.Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    return new GetExDateParameterUseCase_Factory(Providers.asDaggerProvider(formatExDateUseCaseProvider));
  }

  /**
   * Direct construction from an already-resolved formatter.
   */
  public static GetExDateParameterUseCase newInstance(FormatExDateUseCase formatExDateUseCase) {
    return new GetExDateParameterUseCase(formatExDateUseCase);
  }
}
