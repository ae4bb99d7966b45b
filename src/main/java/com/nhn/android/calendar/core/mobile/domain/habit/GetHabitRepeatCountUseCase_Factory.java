/*
 * Builds GetHabitRepeatCountUseCase for Dagger from a RecurrenceRoundCalculator provider and a
 * HabitRepository provider. No dispatcher or qualifier is involved. The factory stores the
 * providers untouched, and get() resolves both per request, passing the calculator first and the
 * repository second into newInstance(), which performs the actual construction.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHabitRepeatCountUseCase_Factory implements Factory<GetHabitRepeatCountUseCase> {
  /**
   * Source of the RecurrenceRoundCalculator, which comes from the core repeat domain package
   * rather than the habit package.
   */
  private final Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  public GetHabitRepeatCountUseCase_Factory(
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    this.recurrenceRoundCalculatorProvider = recurrenceRoundCalculatorProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
  }

  /**
   * Produces a new use case on each call. Whether the calculator and repository are shared comes
   * from their providers, not from this factory.
   */
  @Override
  public GetHabitRepeatCountUseCase get() {
    return newInstance(recurrenceRoundCalculatorProvider.get(), habitRepositoryProvider.get());
  }

  public static GetHabitRepeatCountUseCase_Factory create(
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    return new GetHabitRepeatCountUseCase_Factory(recurrenceRoundCalculatorProvider, habitRepositoryProvider);
  }

  /**
   * Converts each javax.inject provider through Providers.asDaggerProvider, so the result behaves
   * like a factory made with create().
   */
  public static GetHabitRepeatCountUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      javax.inject.Provider<HabitRepository> habitRepositoryProvider) {
    return new GetHabitRepeatCountUseCase_Factory(Providers.asDaggerProvider(recurrenceRoundCalculatorProvider), Providers.asDaggerProvider(habitRepositoryProvider));
  }

  /**
   * Constructs the use case from already-resolved arguments. The parameter order must stay
   * calculator first, repository second, to match the use case constructor.
   */
  public static GetHabitRepeatCountUseCase newInstance(
      RecurrenceRoundCalculator recurrenceRoundCalculator, HabitRepository habitRepository) {
    return new GetHabitRepeatCountUseCase(recurrenceRoundCalculator, habitRepository);
  }
}
