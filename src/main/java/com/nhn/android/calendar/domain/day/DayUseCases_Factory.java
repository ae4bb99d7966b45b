/*
 * Builds DayUseCases from eight use-case dependencies for the Dagger graph. The graph hands in one
 * provider per dependency through create, or through createFromJavaxProviders when it holds
 * javax.inject providers. Each call to get then pulls one value from every provider and passes
 * them to newInstance, which calls the DayUseCases constructor. The factory keeps no DayUseCases
 * of its own, so whether the resulting objects share dependencies depends only on what the
 * providers return.
 */
package com.nhn.android.calendar.domain.day;

import com.nhn.android.calendar.core.mobile.domain.annual.GetAnnualUIResourceListUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCompletePercentUseCase;
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.setting.SetTodayBriefingSkipUseCase;
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.ToggleTodoCompleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean none of the eight dependencies is requested under a
 * qualifier and the factory adds no scoping of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayUseCases_Factory implements Factory<DayUseCases> {
  /**
   * Providers are stored instead of resolved values, so dependencies are looked up when get runs,
   * not when the factory is built; these fields are read only in get.
   */
  private final Provider<GetAnnualUIResourceListUseCase> annualUIResourceListUseCaseProvider;

  private final Provider<GetWeeklyWeatherUseCase> weeklyWeatherUseCaseProvider;

  private final Provider<GetBriefingUseCase> briefingUseCaseProvider;

  private final Provider<SetTodayBriefingSkipUseCase> setTodayBriefingSkipUseCaseProvider;

  private final Provider<GetDayScheduleMapUseCase> dayScheduleMapUseCaseProvider;

  private final Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider;

  private final Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCaseProvider;

  private final Provider<GetHabitCompletePercentUseCase> habitCompletePercentUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never triggers
   * creation of any dependency; every field is final and set once here.
   */
  public DayUseCases_Factory(Provider<GetAnnualUIResourceListUseCase> annualUIResourceListUseCaseProvider,
      Provider<GetWeeklyWeatherUseCase> weeklyWeatherUseCaseProvider,
      Provider<GetBriefingUseCase> briefingUseCaseProvider,
      Provider<SetTodayBriefingSkipUseCase> setTodayBriefingSkipUseCaseProvider,
      Provider<GetDayScheduleMapUseCase> dayScheduleMapUseCaseProvider,
      Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCaseProvider,
      Provider<GetHabitCompletePercentUseCase> habitCompletePercentUseCaseProvider) {
    this.annualUIResourceListUseCaseProvider = annualUIResourceListUseCaseProvider;
    this.weeklyWeatherUseCaseProvider = weeklyWeatherUseCaseProvider;
    this.briefingUseCaseProvider = briefingUseCaseProvider;
    this.setTodayBriefingSkipUseCaseProvider = setTodayBriefingSkipUseCaseProvider;
    this.dayScheduleMapUseCaseProvider = dayScheduleMapUseCaseProvider;
    this.updateHabitCompleteUseCaseProvider = updateHabitCompleteUseCaseProvider;
    this.toggleTodoCompleteUseCaseProvider = toggleTodoCompleteUseCaseProvider;
    this.habitCompletePercentUseCaseProvider = habitCompletePercentUseCaseProvider;
  }

  /**
   * Each call resolves all eight providers in parameter order and builds a new DayUseCases, so two
   * calls give two distinct objects, though their dependencies may be shared if a provider returns
   * the same instance. An exception from any provider ends the call before the constructor runs.
   */
  @Override
  public DayUseCases get() {
    return newInstance(annualUIResourceListUseCaseProvider.get(), weeklyWeatherUseCaseProvider.get(), briefingUseCaseProvider.get(), setTodayBriefingSkipUseCaseProvider.get(), dayScheduleMapUseCaseProvider.get(), updateHabitCompleteUseCaseProvider.get(), toggleTodoCompleteUseCaseProvider.get(), habitCompletePercentUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call with the providers exactly as given; the parameter order
   * matches the constructor and the order in which get resolves them.
   */
  public static DayUseCases_Factory create(
      Provider<GetAnnualUIResourceListUseCase> annualUIResourceListUseCaseProvider,
      Provider<GetWeeklyWeatherUseCase> weeklyWeatherUseCaseProvider,
      Provider<GetBriefingUseCase> briefingUseCaseProvider,
      Provider<SetTodayBriefingSkipUseCase> setTodayBriefingSkipUseCaseProvider,
      Provider<GetDayScheduleMapUseCase> dayScheduleMapUseCaseProvider,
      Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCaseProvider,
      Provider<GetHabitCompletePercentUseCase> habitCompletePercentUseCaseProvider) {
    return new DayUseCases_Factory(annualUIResourceListUseCaseProvider, weeklyWeatherUseCaseProvider, briefingUseCaseProvider, setTodayBriefingSkipUseCaseProvider, dayScheduleMapUseCaseProvider, updateHabitCompleteUseCaseProvider, toggleTodoCompleteUseCaseProvider, habitCompletePercentUseCaseProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that both kinds of
   * provider go through the same constructor and the same get path.
   */
  public static DayUseCases_Factory createFromJavaxProviders(
      javax.inject.Provider<GetAnnualUIResourceListUseCase> annualUIResourceListUseCaseProvider,
      javax.inject.Provider<GetWeeklyWeatherUseCase> weeklyWeatherUseCaseProvider,
      javax.inject.Provider<GetBriefingUseCase> briefingUseCaseProvider,
      javax.inject.Provider<SetTodayBriefingSkipUseCase> setTodayBriefingSkipUseCaseProvider,
      javax.inject.Provider<GetDayScheduleMapUseCase> dayScheduleMapUseCaseProvider,
      javax.inject.Provider<UpdateHabitCompleteUseCase> updateHabitCompleteUseCaseProvider,
      javax.inject.Provider<ToggleTodoCompleteUseCase> toggleTodoCompleteUseCaseProvider,
      javax.inject.Provider<GetHabitCompletePercentUseCase> habitCompletePercentUseCaseProvider) {
    return new DayUseCases_Factory(Providers.asDaggerProvider(annualUIResourceListUseCaseProvider), Providers.asDaggerProvider(weeklyWeatherUseCaseProvider), Providers.asDaggerProvider(briefingUseCaseProvider), Providers.asDaggerProvider(setTodayBriefingSkipUseCaseProvider), Providers.asDaggerProvider(dayScheduleMapUseCaseProvider), Providers.asDaggerProvider(updateHabitCompleteUseCaseProvider), Providers.asDaggerProvider(toggleTodoCompleteUseCaseProvider), Providers.asDaggerProvider(habitCompletePercentUseCaseProvider));
  }

  /**
   * Builds DayUseCases straight from resolved values with no provider involved, so code that
   * already holds the eight use cases can skip the graph; get routes through here as well, so both
   * paths construct the object the same way.
   */
  public static DayUseCases newInstance(GetAnnualUIResourceListUseCase annualUIResourceListUseCase,
      GetWeeklyWeatherUseCase weeklyWeatherUseCase, GetBriefingUseCase briefingUseCase,
      SetTodayBriefingSkipUseCase setTodayBriefingSkipUseCase,
      GetDayScheduleMapUseCase dayScheduleMapUseCase,
      UpdateHabitCompleteUseCase updateHabitCompleteUseCase,
      ToggleTodoCompleteUseCase toggleTodoCompleteUseCase,
      GetHabitCompletePercentUseCase habitCompletePercentUseCase) {
    return new DayUseCases(annualUIResourceListUseCase, weeklyWeatherUseCase, briefingUseCase, setTodayBriefingSkipUseCase, dayScheduleMapUseCase, updateHabitCompleteUseCase, toggleTodoCompleteUseCase, habitCompletePercentUseCase);
  }
}
