/*
 * Dagger factory for GetRRuleWithExDateUseCase, whose only dependency is a FormatExDateUseCase.
 * The provider is stored once at construction. Each get() asks it for a FormatExDateUseCase and
 * passes that to newInstance, so whether that dependency is shared depends on the provider
 * supplied.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase;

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
public final class GetRRuleWithExDateUseCase_Factory implements Factory<GetRRuleWithExDateUseCase> {
  private final Provider<FormatExDateUseCase> formatExDateUseCaseProvider;

  public GetRRuleWithExDateUseCase_Factory(
          Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    this.formatExDateUseCaseProvider = formatExDateUseCaseProvider;
  }

  @Override
  public GetRRuleWithExDateUseCase get() {
    // The provider is queried on every call; nothing is cached in this factory.
    return newInstance(formatExDateUseCaseProvider.get());
  }

  public static GetRRuleWithExDateUseCase_Factory create(
          Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    return new GetRRuleWithExDateUseCase_Factory(formatExDateUseCaseProvider);
  }

  // This overload takes a javax.inject provider and wraps it as a Dagger Provider, so both create
  // paths store the same field type.
  public static GetRRuleWithExDateUseCase_Factory create(
          javax.inject.Provider<FormatExDateUseCase> formatExDateUseCaseProvider) {
    return new GetRRuleWithExDateUseCase_Factory(Providers.asDaggerProvider(formatExDateUseCaseProvider));
  }

  public static GetRRuleWithExDateUseCase newInstance(FormatExDateUseCase formatExDateUseCase) {
    return new GetRRuleWithExDateUseCase(formatExDateUseCase);
  }
}
