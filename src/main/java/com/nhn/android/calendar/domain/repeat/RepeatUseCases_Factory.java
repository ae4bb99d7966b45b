/*
 * Builds RepeatUseCases, an aggregate of thirteen repeat-editing use cases. It has three
 * InitRepeatType initialisers, five ChangeRepeatTypeTo switches (none, daily, weekly, monthly,
 * yearly), and use cases for the cycle, week-day toggling, day options, list selection and end
 * option. The factory holds one provider per dependency, resolves all thirteen together each time
 * get() runs, and hands them to newInstance() in a fixed order. Several of these dependencies have
 * factories in this package: the lunar, monthly/yearly and weekly initialisers take a dispatcher
 * or an end-option use case, while the toggle and list-selection use cases are built with no
 * inputs.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatUseCases_Factory implements Factory<RepeatUseCases> {
  /**
   * First of the three initialiser providers; the lunar initialiser it yields is built, per its
   * own factory, with the DefaultDispatcher-qualified dispatcher.
   */
  private final Provider<InitRepeatTypeToLunarUseCase> initRepeatTypeToLunarUseCaseProvider;

  private final Provider<InitRepeatTypeToMonthlyOrYearlyUseCase> initRepeatTypeToMonthlyOrYearlyUseCaseProvider;

  private final Provider<InitRepeatTypeToWeeklyUseCase> initRepeatTypeToWeeklyUseCaseProvider;

  /**
   * Start of the five repeat-type switch providers, from no repeat through yearly; in every
   * parameter list below they sit between the initialisers and the cycle use case.
   */
  private final Provider<ChangeRepeatTypeToNoneUseCase> changeRepeatTypeToNoneUseCaseProvider;

  private final Provider<ChangeRepeatTypeToDailyUseCase> changeRepeatTypeToDailyUseCaseProvider;

  private final Provider<ChangeRepeatTypeToWeeklyUseCase> changeRepeatTypeToWeeklyUseCaseProvider;

  private final Provider<ChangeRepeatTypeToMonthlyUseCase> changeRepeatTypeToMonthlyUseCaseProvider;

  private final Provider<ChangeRepeatTypeToYearlyUseCase> changeRepeatTypeToYearlyUseCaseProvider;

  private final Provider<ChangeRepeatCycleUseCase> changeRepeatCycleUseCaseProvider;

  /**
   * The two toggle use cases and the list-option use case below have factories in this package
   * that construct them with no arguments.
   */
  private final Provider<ToggleWeekDaysClickStateUseCase> toggleWeekDaysClickStateUseCaseProvider;

  private final Provider<ToggleDayOptionUseCase> toggleDayOptionUseCaseProvider;

  private final Provider<SelectRepeatListOptionUseCase> selectRepeatListOptionUseCaseProvider;

  /**
   * Last parameter in every list; ChangeRepeatEndOptionUseCase is a different type from the
   * GetRepeatEndOptionUseCase that the weekly and monthly/yearly initialisers receive.
   */
  private final Provider<ChangeRepeatEndOptionUseCase> changeRepeatEndOptionUseCaseProvider;

  /**
   * Only stores the thirteen providers; nothing is resolved here, so building the factory creates
   * none of the use cases.
   */
  public RepeatUseCases_Factory(
      Provider<InitRepeatTypeToLunarUseCase> initRepeatTypeToLunarUseCaseProvider,
      Provider<InitRepeatTypeToMonthlyOrYearlyUseCase> initRepeatTypeToMonthlyOrYearlyUseCaseProvider,
      Provider<InitRepeatTypeToWeeklyUseCase> initRepeatTypeToWeeklyUseCaseProvider,
      Provider<ChangeRepeatTypeToNoneUseCase> changeRepeatTypeToNoneUseCaseProvider,
      Provider<ChangeRepeatTypeToDailyUseCase> changeRepeatTypeToDailyUseCaseProvider,
      Provider<ChangeRepeatTypeToWeeklyUseCase> changeRepeatTypeToWeeklyUseCaseProvider,
      Provider<ChangeRepeatTypeToMonthlyUseCase> changeRepeatTypeToMonthlyUseCaseProvider,
      Provider<ChangeRepeatTypeToYearlyUseCase> changeRepeatTypeToYearlyUseCaseProvider,
      Provider<ChangeRepeatCycleUseCase> changeRepeatCycleUseCaseProvider,
      Provider<ToggleWeekDaysClickStateUseCase> toggleWeekDaysClickStateUseCaseProvider,
      Provider<ToggleDayOptionUseCase> toggleDayOptionUseCaseProvider,
      Provider<SelectRepeatListOptionUseCase> selectRepeatListOptionUseCaseProvider,
      Provider<ChangeRepeatEndOptionUseCase> changeRepeatEndOptionUseCaseProvider) {
    // Each field keeps the provider itself, not a value taken from it, so what get() receives
    // depends on the provider at call time.
    this.initRepeatTypeToLunarUseCaseProvider = initRepeatTypeToLunarUseCaseProvider;
    this.initRepeatTypeToMonthlyOrYearlyUseCaseProvider = initRepeatTypeToMonthlyOrYearlyUseCaseProvider;
    this.initRepeatTypeToWeeklyUseCaseProvider = initRepeatTypeToWeeklyUseCaseProvider;
    this.changeRepeatTypeToNoneUseCaseProvider = changeRepeatTypeToNoneUseCaseProvider;
    this.changeRepeatTypeToDailyUseCaseProvider = changeRepeatTypeToDailyUseCaseProvider;
    this.changeRepeatTypeToWeeklyUseCaseProvider = changeRepeatTypeToWeeklyUseCaseProvider;
    this.changeRepeatTypeToMonthlyUseCaseProvider = changeRepeatTypeToMonthlyUseCaseProvider;
    this.changeRepeatTypeToYearlyUseCaseProvider = changeRepeatTypeToYearlyUseCaseProvider;
    this.changeRepeatCycleUseCaseProvider = changeRepeatCycleUseCaseProvider;
    this.toggleWeekDaysClickStateUseCaseProvider = toggleWeekDaysClickStateUseCaseProvider;
    this.toggleDayOptionUseCaseProvider = toggleDayOptionUseCaseProvider;
    this.selectRepeatListOptionUseCaseProvider = selectRepeatListOptionUseCaseProvider;
    this.changeRepeatEndOptionUseCaseProvider = changeRepeatEndOptionUseCaseProvider;
  }

  @Override
  public RepeatUseCases get() {
    // Calls get() on all thirteen providers from left to right, as Java evaluates arguments,
    // before the constructor runs. If any provider throws, construction stops and no partly built
    // RepeatUseCases is returned. Because the providers are queried on every call, two aggregates
    // may or may not share dependency objects, depending on how each provider is scoped.
    return newInstance(initRepeatTypeToLunarUseCaseProvider.get(), initRepeatTypeToMonthlyOrYearlyUseCaseProvider.get(), initRepeatTypeToWeeklyUseCaseProvider.get(), changeRepeatTypeToNoneUseCaseProvider.get(), changeRepeatTypeToDailyUseCaseProvider.get(), changeRepeatTypeToWeeklyUseCaseProvider.get(), changeRepeatTypeToMonthlyUseCaseProvider.get(), changeRepeatTypeToYearlyUseCaseProvider.get(), changeRepeatCycleUseCaseProvider.get(), toggleWeekDaysClickStateUseCaseProvider.get(), toggleDayOptionUseCaseProvider.get(), selectRepeatListOptionUseCaseProvider.get(), changeRepeatEndOptionUseCaseProvider.get());
  }

  /**
   * Entry point for dagger.internal providers; a thin wrapper over the constructor with the same
   * parameter order.
   */
  public static RepeatUseCases_Factory create(
      Provider<InitRepeatTypeToLunarUseCase> initRepeatTypeToLunarUseCaseProvider,
      Provider<InitRepeatTypeToMonthlyOrYearlyUseCase> initRepeatTypeToMonthlyOrYearlyUseCaseProvider,
      Provider<InitRepeatTypeToWeeklyUseCase> initRepeatTypeToWeeklyUseCaseProvider,
      Provider<ChangeRepeatTypeToNoneUseCase> changeRepeatTypeToNoneUseCaseProvider,
      Provider<ChangeRepeatTypeToDailyUseCase> changeRepeatTypeToDailyUseCaseProvider,
      Provider<ChangeRepeatTypeToWeeklyUseCase> changeRepeatTypeToWeeklyUseCaseProvider,
      Provider<ChangeRepeatTypeToMonthlyUseCase> changeRepeatTypeToMonthlyUseCaseProvider,
      Provider<ChangeRepeatTypeToYearlyUseCase> changeRepeatTypeToYearlyUseCaseProvider,
      Provider<ChangeRepeatCycleUseCase> changeRepeatCycleUseCaseProvider,
      Provider<ToggleWeekDaysClickStateUseCase> toggleWeekDaysClickStateUseCaseProvider,
      Provider<ToggleDayOptionUseCase> toggleDayOptionUseCaseProvider,
      Provider<SelectRepeatListOptionUseCase> selectRepeatListOptionUseCaseProvider,
      Provider<ChangeRepeatEndOptionUseCase> changeRepeatEndOptionUseCaseProvider) {
    return new RepeatUseCases_Factory(initRepeatTypeToLunarUseCaseProvider, initRepeatTypeToMonthlyOrYearlyUseCaseProvider, initRepeatTypeToWeeklyUseCaseProvider, changeRepeatTypeToNoneUseCaseProvider, changeRepeatTypeToDailyUseCaseProvider, changeRepeatTypeToWeeklyUseCaseProvider, changeRepeatTypeToMonthlyUseCaseProvider, changeRepeatTypeToYearlyUseCaseProvider, changeRepeatCycleUseCaseProvider, toggleWeekDaysClickStateUseCaseProvider, toggleDayOptionUseCaseProvider, selectRepeatListOptionUseCaseProvider, changeRepeatEndOptionUseCaseProvider);
  }

  /**
   * Overload for javax.inject providers: each of the thirteen is wrapped with
   * Providers.asDaggerProvider in its own position. Since all thirteen types differ, a misordered
   * argument fails to compile instead of wiring the wrong use case.
   */
  public static RepeatUseCases_Factory create(
      javax.inject.Provider<InitRepeatTypeToLunarUseCase> initRepeatTypeToLunarUseCaseProvider,
      javax.inject.Provider<InitRepeatTypeToMonthlyOrYearlyUseCase> initRepeatTypeToMonthlyOrYearlyUseCaseProvider,
      javax.inject.Provider<InitRepeatTypeToWeeklyUseCase> initRepeatTypeToWeeklyUseCaseProvider,
      javax.inject.Provider<ChangeRepeatTypeToNoneUseCase> changeRepeatTypeToNoneUseCaseProvider,
      javax.inject.Provider<ChangeRepeatTypeToDailyUseCase> changeRepeatTypeToDailyUseCaseProvider,
      javax.inject.Provider<ChangeRepeatTypeToWeeklyUseCase> changeRepeatTypeToWeeklyUseCaseProvider,
      javax.inject.Provider<ChangeRepeatTypeToMonthlyUseCase> changeRepeatTypeToMonthlyUseCaseProvider,
      javax.inject.Provider<ChangeRepeatTypeToYearlyUseCase> changeRepeatTypeToYearlyUseCaseProvider,
      javax.inject.Provider<ChangeRepeatCycleUseCase> changeRepeatCycleUseCaseProvider,
      javax.inject.Provider<ToggleWeekDaysClickStateUseCase> toggleWeekDaysClickStateUseCaseProvider,
      javax.inject.Provider<ToggleDayOptionUseCase> toggleDayOptionUseCaseProvider,
      javax.inject.Provider<SelectRepeatListOptionUseCase> selectRepeatListOptionUseCaseProvider,
      javax.inject.Provider<ChangeRepeatEndOptionUseCase> changeRepeatEndOptionUseCaseProvider) {
    return new RepeatUseCases_Factory(Providers.asDaggerProvider(initRepeatTypeToLunarUseCaseProvider), Providers.asDaggerProvider(initRepeatTypeToMonthlyOrYearlyUseCaseProvider), Providers.asDaggerProvider(initRepeatTypeToWeeklyUseCaseProvider), Providers.asDaggerProvider(changeRepeatTypeToNoneUseCaseProvider), Providers.asDaggerProvider(changeRepeatTypeToDailyUseCaseProvider), Providers.asDaggerProvider(changeRepeatTypeToWeeklyUseCaseProvider), Providers.asDaggerProvider(changeRepeatTypeToMonthlyUseCaseProvider), Providers.asDaggerProvider(changeRepeatTypeToYearlyUseCaseProvider), Providers.asDaggerProvider(changeRepeatCycleUseCaseProvider), Providers.asDaggerProvider(toggleWeekDaysClickStateUseCaseProvider), Providers.asDaggerProvider(toggleDayOptionUseCaseProvider), Providers.asDaggerProvider(selectRepeatListOptionUseCaseProvider), Providers.asDaggerProvider(changeRepeatEndOptionUseCaseProvider));
  }

  /**
   * Builds the aggregate from ready instances; get() uses it, and it can be called directly when
   * no providers are involved.
   */
  public static RepeatUseCases newInstance(InitRepeatTypeToLunarUseCase initRepeatTypeToLunarUseCase,
      InitRepeatTypeToMonthlyOrYearlyUseCase initRepeatTypeToMonthlyOrYearlyUseCase,
      InitRepeatTypeToWeeklyUseCase initRepeatTypeToWeeklyUseCase,
      ChangeRepeatTypeToNoneUseCase changeRepeatTypeToNoneUseCase,
      ChangeRepeatTypeToDailyUseCase changeRepeatTypeToDailyUseCase,
      ChangeRepeatTypeToWeeklyUseCase changeRepeatTypeToWeeklyUseCase,
      ChangeRepeatTypeToMonthlyUseCase changeRepeatTypeToMonthlyUseCase,
      ChangeRepeatTypeToYearlyUseCase changeRepeatTypeToYearlyUseCase,
      ChangeRepeatCycleUseCase changeRepeatCycleUseCase,
      ToggleWeekDaysClickStateUseCase toggleWeekDaysClickStateUseCase,
      ToggleDayOptionUseCase toggleDayOptionUseCase,
      SelectRepeatListOptionUseCase selectRepeatListOptionUseCase,
      ChangeRepeatEndOptionUseCase changeRepeatEndOptionUseCase) {
    // Argument order mirrors the RepeatUseCases constructor: initialisers, type switches, cycle,
    // the two toggles, list option, then end option.
    return new RepeatUseCases(initRepeatTypeToLunarUseCase, initRepeatTypeToMonthlyOrYearlyUseCase, initRepeatTypeToWeeklyUseCase, changeRepeatTypeToNoneUseCase, changeRepeatTypeToDailyUseCase, changeRepeatTypeToWeeklyUseCase, changeRepeatTypeToMonthlyUseCase, changeRepeatTypeToYearlyUseCase, changeRepeatCycleUseCase, toggleWeekDaysClickStateUseCase, toggleDayOptionUseCase, selectRepeatListOptionUseCase, changeRepeatEndOptionUseCase);
  }
}
