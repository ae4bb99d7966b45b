/*
 * Dagger factory that builds a HabitRRuleParser from three collaborators: the habit repository,
 * the habit completion check and the weekly validation check. The providers are stored when the
 * factory is built. Each get() resolves all three and hands them to newInstance, so every call
 * yields a new parser object. When the weekly check comes from
 * CheckWeeklyValidationUseCase_Factory, that dependency is also a fresh instance per call.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser;

import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.CheckWeeklyValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitRRuleParser_Factory implements Factory<HabitRRuleParser> {
  /**
   * Provider fields are final and set once in the constructor; the factory never caches what they
   * return.
   */
  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<CheckHabitCompleteUseCase> checkHabitCompleteUseCaseProvider;

  private final Provider<CheckWeeklyValidationUseCase> checkWeeklyValidationUseCaseProvider;

  public HabitRRuleParser_Factory(Provider<HabitRepository> habitRepositoryProvider,
      Provider<CheckHabitCompleteUseCase> checkHabitCompleteUseCaseProvider,
      Provider<CheckWeeklyValidationUseCase> checkWeeklyValidationUseCaseProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.checkHabitCompleteUseCaseProvider = checkHabitCompleteUseCaseProvider;
    this.checkWeeklyValidationUseCaseProvider = checkWeeklyValidationUseCaseProvider;
  }

  /**
   * Resolves providers in constructor order: repository, completion check, weekly validation. A
   * provider that throws aborts the build before the parser exists.
   */
  @Override
  public HabitRRuleParser get() {
    return newInstance(habitRepositoryProvider.get(), checkHabitCompleteUseCaseProvider.get(), checkWeeklyValidationUseCaseProvider.get());
  }

  public static HabitRRuleParser_Factory create(Provider<HabitRepository> habitRepositoryProvider,
      Provider<CheckHabitCompleteUseCase> checkHabitCompleteUseCaseProvider,
      Provider<CheckWeeklyValidationUseCase> checkWeeklyValidationUseCaseProvider) {
    return new HabitRRuleParser_Factory(habitRepositoryProvider, checkHabitCompleteUseCaseProvider, checkWeeklyValidationUseCaseProvider);
  }

  /**
   * Same as create, but wraps each javax.inject provider with Providers.asDaggerProvider so both
   * provider styles end in the same constructor.
   */
  public static HabitRRuleParser_Factory createFromJavax(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<CheckHabitCompleteUseCase> checkHabitCompleteUseCaseProvider,
      javax.inject.Provider<CheckWeeklyValidationUseCase> checkWeeklyValidationUseCaseProvider) {
    return new HabitRRuleParser_Factory(Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(checkHabitCompleteUseCaseProvider), Providers.asDaggerProvider(checkWeeklyValidationUseCaseProvider));
  }

  /**
   * Lets the graph construct the parser directly from already-resolved dependencies, skipping the
   * provider fields; argument order must match the parser constructor.
   */
  public static HabitRRuleParser newInstance(HabitRepository habitRepository,
      CheckHabitCompleteUseCase checkHabitCompleteUseCase,
      CheckWeeklyValidationUseCase checkWeeklyValidationUseCase) {
    return new HabitRRuleParser(habitRepository, checkHabitCompleteUseCase, checkWeeklyValidationUseCase);
  }
}
