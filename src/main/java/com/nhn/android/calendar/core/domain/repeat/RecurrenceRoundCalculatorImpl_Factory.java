/*
 * Dagger factory that builds RecurrenceRoundCalculatorImpl from a ParseRRuleUseCase provider. get
 * asks the provider for a use case and passes it to newInstance. createFromJavaxProvider wraps a
 * javax.inject provider with Providers.asDaggerProvider, so both kinds of provider lead to the
 * same factory.
 */
package com.nhn.android.calendar.core.domain.repeat;

import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecurrenceRoundCalculatorImpl_Factory implements Factory<RecurrenceRoundCalculatorImpl> {
  /**
   * The factory keeps this provider and reads it only inside get, never at construction.
   */
  private final Provider<ParseRRuleUseCase> parseRRuleUseCaseProvider;

  public RecurrenceRoundCalculatorImpl_Factory(Provider<ParseRRuleUseCase> parseRRuleUseCaseProvider) {
    this.parseRRuleUseCaseProvider = parseRRuleUseCaseProvider;
  }

  @Override
  public RecurrenceRoundCalculatorImpl get() {
    // The provider is asked again on each call, so whether two calculators share one parse use
    // case depends on that provider's scope.
    return newInstance(parseRRuleUseCaseProvider.get());
  }

  public static RecurrenceRoundCalculatorImpl_Factory create(
      Provider<ParseRRuleUseCase> parseRRuleUseCaseProvider) {
    return new RecurrenceRoundCalculatorImpl_Factory(parseRRuleUseCaseProvider);
  }

  public static RecurrenceRoundCalculatorImpl_Factory createFromJavaxProvider(
      javax.inject.Provider<ParseRRuleUseCase> parseRRuleUseCaseProvider) {
    // Only adapts the provider type; the factory it makes acts the same as one from create.
    return new RecurrenceRoundCalculatorImpl_Factory(Providers.asDaggerProvider(parseRRuleUseCaseProvider));
  }

  /**
   * Skips providers entirely, so the caller must hand in the use case itself.
   */
  public static RecurrenceRoundCalculatorImpl newInstance(ParseRRuleUseCase parseRRuleUseCase) {
    return new RecurrenceRoundCalculatorImpl(parseRRuleUseCase);
  }
}
