/*
 * Builds PrepareRepeatEditUseCase objects for Dagger from a single injected
 * RecurrenceRoundCalculator provider. QualifierMetadata is empty, so the calculator binding is
 * looked up without a qualifier. The factory keeps only the provider and asks it for a calculator
 * each time get runs, so each use case is new.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrepareRepeatEditUseCase_Factory implements Factory<PrepareRepeatEditUseCase> {
  // Not dereferenced at construction, so the calculator is requested only when a use case is
  // built.
  private final Provider<RecurrenceRoundCalculator> recurrenceRoundCalculator;

  public PrepareRepeatEditUseCase_Factory(
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculator) {
    this.recurrenceRoundCalculator = recurrenceRoundCalculator;
  }

  @Override
  public PrepareRepeatEditUseCase get() {
    return newInstance(recurrenceRoundCalculator.get());
  }

  // Wraps a javax.inject provider so it fits the Dagger Provider field used by the other
  // constructor path.
  public static PrepareRepeatEditUseCase_Factory create(
      javax.inject.Provider<RecurrenceRoundCalculator> recurrenceRoundCalculator) {
    return new PrepareRepeatEditUseCase_Factory(Providers.asDaggerProvider(recurrenceRoundCalculator));
  }

  public static PrepareRepeatEditUseCase_Factory create(
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculator) {
    return new PrepareRepeatEditUseCase_Factory(recurrenceRoundCalculator);
  }

  // Skips providers entirely when the caller already holds a calculator.
  public static PrepareRepeatEditUseCase newInstance(
      RecurrenceRoundCalculator recurrenceRoundCalculator) {
    return new PrepareRepeatEditUseCase(recurrenceRoundCalculator);
  }
}
