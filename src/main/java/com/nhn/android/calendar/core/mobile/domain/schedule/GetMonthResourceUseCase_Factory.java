/*
 * Assembles a GetMonthResourceUseCase from sixteen dependencies: eleven repositories, four use
 * cases (RRULE parsing, exception dates, week splitting, habit completion) and one annual-event
 * delegator. Each dependency arrives as a provider and stays unresolved until get(). get()
 * resolves all sixteen and hands them to newInstance(), which calls the constructor, so every
 * get() builds a new use case. create() and createFromJavaxProviders() differ only in whether the
 * providers are already Dagger providers or javax.inject ones adapted by
 * Providers.asDaggerProvider. No qualifier is recorded, so every input is matched by its type
 * alone.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.domain.habit.usecase.CheckHabitCompleteUseCase;
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase;
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventAppDelegator;
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.core.mobile.domain.lunar.LunarRepository;
import com.nhn.android.calendar.core.mobile.domain.repeat.GetExDatesUseCase;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository;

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
public final class GetMonthResourceUseCase_Factory implements Factory<GetMonthResourceUseCase> {
  // All sixteen fields are final and set once in the constructor. The factory keeps no other
  // state, so one instance can serve any number of get() calls.
  private final Provider<CalendarRepository> calendarRepository;

  private final Provider<ConfigurationRepository> configurationRepository;

  // ParseRRuleUseCase and CheckHabitCompleteUseCase are imported from core.domain, not
  // core.mobile.domain like the other imports. A type with the same simple name in the mobile
  // package would be a different Java type and would not fit these fields.
  private final Provider<ParseRRuleUseCase> parseRRule;

  private final Provider<GetExDatesUseCase> getExDates;

  // SplitByWeekUseCase lives in this same package, which is why it needs no import.
  private final Provider<SplitByWeekUseCase> splitByWeek;

  private final Provider<CheckHabitCompleteUseCase> checkHabitComplete;

  private final Provider<HabitRepository> habitRepository;

  private final Provider<AnnualEventRepository> annualEventRepository;

  private final Provider<LunarRepository> lunarRepository;

  private final Provider<TimeZoneRepository> timeZoneRepository;

  private final Provider<TodoCalendarRepository> todoCalendarRepository;

  private final Provider<TodoRepository> todoRepository;

  private final Provider<EventRepository> eventRepository;

  private final Provider<AnnualEventAppDelegator> annualEventAppDelegator;

  private final Provider<StickerRepository> stickerRepository;

  private final Provider<SettingRepository> settingRepository;

  // get(), create(), createFromJavaxProviders() and newInstance() all repeat this parameter order.
  // Adding a dependency therefore means changing the field list, this constructor, those four
  // methods and the use case's own constructor together, keeping the positions aligned.
  public GetMonthResourceUseCase_Factory(Provider<CalendarRepository> calendarRepository,
      Provider<ConfigurationRepository> configurationRepository,
      Provider<ParseRRuleUseCase> parseRRule, Provider<GetExDatesUseCase> getExDates,
      Provider<SplitByWeekUseCase> splitByWeek,
      Provider<CheckHabitCompleteUseCase> checkHabitComplete,
      Provider<HabitRepository> habitRepository,
      Provider<AnnualEventRepository> annualEventRepository,
      Provider<LunarRepository> lunarRepository, Provider<TimeZoneRepository> timeZoneRepository,
      Provider<TodoCalendarRepository> todoCalendarRepository,
      Provider<TodoRepository> todoRepository, Provider<EventRepository> eventRepository,
      Provider<AnnualEventAppDelegator> annualEventAppDelegator,
      Provider<StickerRepository> stickerRepository,
      Provider<SettingRepository> settingRepository) {
    // Nothing here checks for null. A null provider is stored as it is and only surfaces as a
    // NullPointerException when get() dereferences it.
    this.calendarRepository = calendarRepository;
    this.configurationRepository = configurationRepository;
    this.parseRRule = parseRRule;
    this.getExDates = getExDates;
    this.splitByWeek = splitByWeek;
    this.checkHabitComplete = checkHabitComplete;
    this.habitRepository = habitRepository;
    this.annualEventRepository = annualEventRepository;
    this.lunarRepository = lunarRepository;
    this.timeZoneRepository = timeZoneRepository;
    this.todoCalendarRepository = todoCalendarRepository;
    this.todoRepository = todoRepository;
    this.eventRepository = eventRepository;
    this.annualEventAppDelegator = annualEventAppDelegator;
    this.stickerRepository = stickerRepository;
    this.settingRepository = settingRepository;
  }

  // Each call makes sixteen provider lookups and then one constructor call, with arguments
  // evaluated left to right. For example, if lunarRepository.get(), the ninth lookup, throws, the
  // first eight have already run and the last seven never do.
  @Override
  public GetMonthResourceUseCase get() {
    return newInstance(calendarRepository.get(), configurationRepository.get(), parseRRule.get(), getExDates.get(), splitByWeek.get(), checkHabitComplete.get(), habitRepository.get(), annualEventRepository.get(), lunarRepository.get(), timeZoneRepository.get(), todoCalendarRepository.get(), todoRepository.get(), eventRepository.get(), annualEventAppDelegator.get(), stickerRepository.get(), settingRepository.get());
  }

  // Static entry point used by Dagger components. It only stores the providers, so nothing is
  // resolved until the first get().
  public static GetMonthResourceUseCase_Factory create(
      Provider<CalendarRepository> calendarRepository,
      Provider<ConfigurationRepository> configurationRepository,
      Provider<ParseRRuleUseCase> parseRRule, Provider<GetExDatesUseCase> getExDates,
      Provider<SplitByWeekUseCase> splitByWeek,
      Provider<CheckHabitCompleteUseCase> checkHabitComplete,
      Provider<HabitRepository> habitRepository,
      Provider<AnnualEventRepository> annualEventRepository,
      Provider<LunarRepository> lunarRepository, Provider<TimeZoneRepository> timeZoneRepository,
      Provider<TodoCalendarRepository> todoCalendarRepository,
      Provider<TodoRepository> todoRepository, Provider<EventRepository> eventRepository,
      Provider<AnnualEventAppDelegator> annualEventAppDelegator,
      Provider<StickerRepository> stickerRepository,
      Provider<SettingRepository> settingRepository) {
    return new GetMonthResourceUseCase_Factory(calendarRepository, configurationRepository, parseRRule, getExDates, splitByWeek, checkHabitComplete, habitRepository, annualEventRepository, lunarRepository, timeZoneRepository, todoCalendarRepository, todoRepository, eventRepository, annualEventAppDelegator, stickerRepository, settingRepository);
  }

  // Used by callers holding javax.inject providers. Each of the sixteen is wrapped with
  // Providers.asDaggerProvider before reaching the same constructor, so both entry points yield
  // factories of the same class.
  public static GetMonthResourceUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepository,
      javax.inject.Provider<ConfigurationRepository> configurationRepository,
      javax.inject.Provider<ParseRRuleUseCase> parseRRule,
      javax.inject.Provider<GetExDatesUseCase> getExDates,
      javax.inject.Provider<SplitByWeekUseCase> splitByWeek,
      javax.inject.Provider<CheckHabitCompleteUseCase> checkHabitComplete,
      javax.inject.Provider<HabitRepository> habitRepository,
      javax.inject.Provider<AnnualEventRepository> annualEventRepository,
      javax.inject.Provider<LunarRepository> lunarRepository,
      javax.inject.Provider<TimeZoneRepository> timeZoneRepository,
      javax.inject.Provider<TodoCalendarRepository> todoCalendarRepository,
      javax.inject.Provider<TodoRepository> todoRepository,
      javax.inject.Provider<EventRepository> eventRepository,
      javax.inject.Provider<AnnualEventAppDelegator> annualEventAppDelegator,
      javax.inject.Provider<StickerRepository> stickerRepository,
      javax.inject.Provider<SettingRepository> settingRepository) {
    // The wrapping happens once here, not on every get().
    return new GetMonthResourceUseCase_Factory(Providers.asDaggerProvider(calendarRepository), Providers.asDaggerProvider(configurationRepository), Providers.asDaggerProvider(parseRRule), Providers.asDaggerProvider(getExDates), Providers.asDaggerProvider(splitByWeek), Providers.asDaggerProvider(checkHabitComplete), Providers.asDaggerProvider(habitRepository), Providers.asDaggerProvider(annualEventRepository), Providers.asDaggerProvider(lunarRepository), Providers.asDaggerProvider(timeZoneRepository), Providers.asDaggerProvider(todoCalendarRepository), Providers.asDaggerProvider(todoRepository), Providers.asDaggerProvider(eventRepository), Providers.asDaggerProvider(annualEventAppDelegator), Providers.asDaggerProvider(stickerRepository), Providers.asDaggerProvider(settingRepository));
  }

  // Builds the use case directly from dependencies that are already resolved. It does no
  // validation and just forwards its sixteen arguments in constructor order.
  public static GetMonthResourceUseCase newInstance(CalendarRepository calendarRepository,
      ConfigurationRepository configurationRepository, ParseRRuleUseCase parseRRule,
      GetExDatesUseCase getExDates, SplitByWeekUseCase splitByWeek,
      CheckHabitCompleteUseCase checkHabitComplete, HabitRepository habitRepository,
      AnnualEventRepository annualEventRepository, LunarRepository lunarRepository,
      TimeZoneRepository timeZoneRepository, TodoCalendarRepository todoCalendarRepository,
      TodoRepository todoRepository, EventRepository eventRepository,
      AnnualEventAppDelegator annualEventAppDelegator, StickerRepository stickerRepository,
      SettingRepository settingRepository) {
    // The use case receives the resolved objects themselves rather than providers, so it keeps
    // whichever instances the providers returned for this call.
    return new GetMonthResourceUseCase(calendarRepository, configurationRepository, parseRRule, getExDates, splitByWeek, checkHabitComplete, habitRepository, annualEventRepository, lunarRepository, timeZoneRepository, todoCalendarRepository, todoRepository, eventRepository, annualEventAppDelegator, stickerRepository, settingRepository);
  }
}
