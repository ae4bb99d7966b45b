/*
 * Builds GetSyncInfoUseCase instances for Dagger from twelve stored providers: eleven repositories
 * plus one coroutine dispatcher. create takes Dagger providers as they are, and createJavax first
 * adapts javax.inject providers. Both end in the same constructor, which only stores the
 * providers. Each get() resolves every provider and hands the values to newInstance, the one place
 * that calls the use case constructor. The factory keeps no instance of its own, so each get()
 * builds a new use case.
 */
package com.nhn.android.calendar.domain.transfer;

import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository;
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository;
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExceptionRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.core.mobile.domain.subject.SubjectRepository;
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Marks one dependency as carrying the IoDispatcher qualifier, and the only candidate is the
 * CoroutineDispatcher. So the dispatcher given to the use case is whichever one is bound under
 * that qualifier, not an unqualified one.
 */
@QualifierMetadata({
        "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@ScopeMetadata
@DaggerGenerated
public final class GetSyncInfoUseCase_Factory implements Factory<GetSyncInfoUseCase> {
    // Providers are stored instead of resolved values, so nothing is looked up until get() runs.
    // Whether repeated get() calls share a repository depends on each provider's own scoping,
    // since this factory caches nothing.
    private final Provider<SettingRepository> settingRepositoryProvider;

    private final Provider<TimeZoneRepository> timeZoneRepositoryProvider;

    private final Provider<AnnualEventRepository> annualEventRepositoryProvider;

    private final Provider<CalendarRepository> calendarRepositoryProvider;

    private final Provider<TodoRepository> todoRepositoryProvider;

    private final Provider<ScheduleRepository> scheduleRepositoryProvider;

    private final Provider<HabitRepository> habitRepositoryProvider;

    private final Provider<InviteeRepository> inviteeRepositoryProvider;

    private final Provider<SubjectRepository> subjectRepositoryProvider;

    private final Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider;

    private final Provider<LocalAlarmRepository> localAlarmRepositoryProvider;

    // Resolved and passed last; per the qualifier metadata above it supplies the
    // IoDispatcher-qualified dispatcher.
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    // Only stores the providers and calls none of them, so building the factory creates no
    // dependency yet.
    public GetSyncInfoUseCase_Factory(Provider<SettingRepository> settingRepositoryProvider,
                                      Provider<TimeZoneRepository> timeZoneRepositoryProvider,
                                      Provider<AnnualEventRepository> annualEventRepositoryProvider,
                                      Provider<CalendarRepository> calendarRepositoryProvider,
                                      Provider<TodoRepository> todoRepositoryProvider,
                                      Provider<ScheduleRepository> scheduleRepositoryProvider,
                                      Provider<HabitRepository> habitRepositoryProvider,
                                      Provider<InviteeRepository> inviteeRepositoryProvider,
                                      Provider<SubjectRepository> subjectRepositoryProvider,
                                      Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider,
                                      Provider<LocalAlarmRepository> localAlarmRepositoryProvider,
                                      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.timeZoneRepositoryProvider = timeZoneRepositoryProvider;
        this.annualEventRepositoryProvider = annualEventRepositoryProvider;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.todoRepositoryProvider = todoRepositoryProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.habitRepositoryProvider = habitRepositoryProvider;
        this.inviteeRepositoryProvider = inviteeRepositoryProvider;
        this.subjectRepositoryProvider = subjectRepositoryProvider;
        this.repeatExceptionRepositoryProvider = repeatExceptionRepositoryProvider;
        this.localAlarmRepositoryProvider = localAlarmRepositoryProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    @Override
    public GetSyncInfoUseCase get() {
        // Asks all twelve providers in constructor order and builds a fresh use case. An exception
        // thrown by any provider propagates out, and no use case is produced.
        return newInstance(settingRepositoryProvider.get(), timeZoneRepositoryProvider.get(), annualEventRepositoryProvider.get(), calendarRepositoryProvider.get(), todoRepositoryProvider.get(), scheduleRepositoryProvider.get(), habitRepositoryProvider.get(), inviteeRepositoryProvider.get(), subjectRepositoryProvider.get(), repeatExceptionRepositoryProvider.get(), localAlarmRepositoryProvider.get(), coroutineDispatcherProvider.get());
    }

    // Entry point for Dagger's own Provider type; the providers are passed through unchanged.
    public static GetSyncInfoUseCase_Factory create(
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<TimeZoneRepository> timeZoneRepositoryProvider,
            Provider<AnnualEventRepository> annualEventRepositoryProvider,
            Provider<CalendarRepository> calendarRepositoryProvider,
            Provider<TodoRepository> todoRepositoryProvider,
            Provider<ScheduleRepository> scheduleRepositoryProvider,
            Provider<HabitRepository> habitRepositoryProvider,
            Provider<InviteeRepository> inviteeRepositoryProvider,
            Provider<SubjectRepository> subjectRepositoryProvider,
            Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider,
            Provider<LocalAlarmRepository> localAlarmRepositoryProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new GetSyncInfoUseCase_Factory(settingRepositoryProvider, timeZoneRepositoryProvider, annualEventRepositoryProvider, calendarRepositoryProvider, todoRepositoryProvider, scheduleRepositoryProvider, habitRepositoryProvider, inviteeRepositoryProvider, subjectRepositoryProvider, repeatExceptionRepositoryProvider, localAlarmRepositoryProvider, coroutineDispatcherProvider);
    }

    // Adapts each javax.inject provider with Providers.asDaggerProvider, so the rest of the class
    // only deals with one Provider type.
    public static GetSyncInfoUseCase_Factory createJavax(
            javax.inject.Provider<SettingRepository> settingRepositoryProvider,
            javax.inject.Provider<TimeZoneRepository> timeZoneRepositoryProvider,
            javax.inject.Provider<AnnualEventRepository> annualEventRepositoryProvider,
            javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
            javax.inject.Provider<TodoRepository> todoRepositoryProvider,
            javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
            javax.inject.Provider<HabitRepository> habitRepositoryProvider,
            javax.inject.Provider<InviteeRepository> inviteeRepositoryProvider,
            javax.inject.Provider<SubjectRepository> subjectRepositoryProvider,
            javax.inject.Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider,
            javax.inject.Provider<LocalAlarmRepository> localAlarmRepositoryProvider,
            javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new GetSyncInfoUseCase_Factory(Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(timeZoneRepositoryProvider), Providers.asDaggerProvider(annualEventRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(todoRepositoryProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(inviteeRepositoryProvider), Providers.asDaggerProvider(subjectRepositoryProvider), Providers.asDaggerProvider(repeatExceptionRepositoryProvider), Providers.asDaggerProvider(localAlarmRepositoryProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
    }

    // Builds the use case straight from ready dependencies with no providers involved; get()
    // delegates here after resolving each provider.
    public static GetSyncInfoUseCase newInstance(SettingRepository settingRepository,
                                                 TimeZoneRepository timeZoneRepository, AnnualEventRepository annualEventRepository,
                                                 CalendarRepository calendarRepository, TodoRepository todoRepository,
                                                 ScheduleRepository scheduleRepository, HabitRepository habitRepository,
                                                 InviteeRepository inviteeRepository, SubjectRepository subjectRepository,
                                                 RepeatExceptionRepository repeatExceptionRepository,
                                                 LocalAlarmRepository localAlarmRepository, CoroutineDispatcher coroutineDispatcher) {
        // Argument order mirrors the GetSyncInfoUseCase constructor. A change there must be
        // matched here and in every signature above that lists the same dependencies.
        return new GetSyncInfoUseCase(settingRepository, timeZoneRepository, annualEventRepository, calendarRepository, todoRepository, scheduleRepository, habitRepository, inviteeRepository, subjectRepository, repeatExceptionRepository, localAlarmRepository, coroutineDispatcher);
    }
}
