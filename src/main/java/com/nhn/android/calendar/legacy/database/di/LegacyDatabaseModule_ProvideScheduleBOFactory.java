/*
 * Supplies ScheduleBO by passing a RecurrenceRoundCalculator from its provider into
 * LegacyDatabaseModule.provideScheduleBO. The static provideScheduleBO checks the result with
 * checkNotNullFromProvides, which throws if the module returns null. The empty ScopeMetadata marks
 * the binding unscoped.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideScheduleBOFactory implements Factory<ScheduleBO> {
  private final LegacyDatabaseModule module;

  /**
   * Resolved again on every get(), so each ScheduleBO receives whatever calculator the provider
   * yields at that moment.
   */
  private final Provider<RecurrenceRoundCalculator> calculatorProvider;

  public LegacyDatabaseModule_ProvideScheduleBOFactory(LegacyDatabaseModule module,
      Provider<RecurrenceRoundCalculator> calculatorProvider) {
    this.module = module;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public ScheduleBO get() {
    return provideScheduleBO(module, calculatorProvider.get());
  }

  public static LegacyDatabaseModule_ProvideScheduleBOFactory create(LegacyDatabaseModule module,
      Provider<RecurrenceRoundCalculator> calculatorProvider) {
    return new LegacyDatabaseModule_ProvideScheduleBOFactory(module, calculatorProvider);
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider, so callers holding that
   * provider type build the same factory as create().
   */
  public static LegacyDatabaseModule_ProvideScheduleBOFactory createFromJavaxProvider(
      LegacyDatabaseModule module, javax.inject.Provider<RecurrenceRoundCalculator> calculatorProvider) {
    return new LegacyDatabaseModule_ProvideScheduleBOFactory(module, Providers.asDaggerProvider(calculatorProvider));
  }

  public static ScheduleBO provideScheduleBO(LegacyDatabaseModule instance,
      RecurrenceRoundCalculator calculator) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleBO(calculator));
  }
}
