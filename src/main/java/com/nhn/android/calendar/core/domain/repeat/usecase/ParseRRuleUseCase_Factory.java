/*
 * Dagger factory for ParseRRuleUseCase, which needs a FormatExDateUseCase and a
 * GetRRuleWithExDateUseCase. Both providers are kept from construction. get() pulls one value from
 * each and hands them to newInstance in constructor order. newInstance can also be called directly
 * with ready instances, bypassing the providers.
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
public final class ParseRRuleUseCase_Factory implements Factory<ParseRRuleUseCase> {
  private final Provider<FormatExDateUseCase> formatExDateUseCaseProvider;

  private final Provider<GetRRuleWithExDateUseCase> getRRuleWithExDateUseCaseProvider;

  public ParseRRuleUseCase_Factory(Provider<FormatExDateUseCase> formatExDateUseCaseProvider,
          Provider<GetRRuleWithExDateUseCase> getRRuleWithExDateUseCaseProvider) {
    this.formatExDateUseCaseProvider = formatExDateUseCaseProvider;
    this.getRRuleWithExDateUseCaseProvider = getRRuleWithExDateUseCaseProvider;
  }

  @Override
  public ParseRRuleUseCase get() {
    // The providers are asked left to right on every call, the format use case first, so any
    // instances they create appear in that order.
    return newInstance(formatExDateUseCaseProvider.get(), getRRuleWithExDateUseCaseProvider.get());
  }

  public static ParseRRuleUseCase_Factory create(
          Provider<FormatExDateUseCase> formatExDateUseCaseProvider,
          Provider<GetRRuleWithExDateUseCase> getRRuleWithExDateUseCaseProvider) {
    return new ParseRRuleUseCase_Factory(formatExDateUseCaseProvider, getRRuleWithExDateUseCaseProvider);
  }

  public static ParseRRuleUseCase_Factory create(
          javax.inject.Provider<FormatExDateUseCase> formatExDateUseCaseProvider,
          javax.inject.Provider<GetRRuleWithExDateUseCase> getRRuleWithExDateUseCaseProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider, so both create overloads
    // end with the same Dagger Provider fields.
    return new ParseRRuleUseCase_Factory(Providers.asDaggerProvider(formatExDateUseCaseProvider), Providers.asDaggerProvider(getRRuleWithExDateUseCaseProvider));
  }

  // The argument order must match the ParseRRuleUseCase constructor, with the format use case
  // first.
  public static ParseRRuleUseCase newInstance(FormatExDateUseCase formatExDateUseCase,
          GetRRuleWithExDateUseCase getRRuleWithExDateUseCase) {
    return new ParseRRuleUseCase(formatExDateUseCase, getRRuleWithExDateUseCase);
  }
}
