/*
 * Assembles the DateTimeUseCases bundle for Dagger from nine separate use cases, each reached
 * through its own provider. The constructor only stores the providers, and nothing is resolved
 * until get runs. Each get then asks all nine providers once, in field order, and hands the
 * results positionally to newDateTimeUseCases. The factory is unscoped, so every get builds a new
 * bundle, and its parts are fresh unless the supplied providers cache them themselves.
 */
package com.nhn.android.calendar.domain.date;

import com.nhn.android.calendar.core.mobile.domain.date.GetStartDateTimeUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetLatestScheduleTypeUseCase;
import com.nhn.android.calendar.core.mobile.domain.timezone.GetTimeZoneDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateTimeUseCases_Factory implements Factory<DateTimeUseCases> {
    /**
     * All nine parameter types differ, so reordering the arguments in get, create or
     * newDateTimeUseCases fails to compile instead of silently swapping dependencies.
     */
    private final Provider<CreateDateTimePickerDataUseCase> dateTimePickerDataProvider;
    private final Provider<CreateChangedDataUseCase> changedDataProvider;
    private final Provider<UpdateAllDayUseCase> allDayProvider;
    private final Provider<UpdateLunarUseCase> lunarProvider;
    private final Provider<ChangeAnniversaryUseCase> anniversaryProvider;
    private final Provider<GetLatestScheduleTypeUseCase> latestScheduleTypeProvider;
    private final Provider<GetStartDateTimeUseCase> startDateTimeProvider;
    private final Provider<SetTimeZoneUseCase> timeZoneProvider;
    private final Provider<GetTimeZoneDataUseCase> timeZoneDataProvider;

    @Override
    public DateTimeUseCases get() {
        // Resolution happens in declaration order: the date-time picker use case first and the
        // time-zone data use case last. A provider that throws stops the call before any
        // DateTimeUseCases is built.
        return newDateTimeUseCases(this.dateTimePickerDataProvider.get(), this.changedDataProvider.get(), this.allDayProvider.get(), this.lunarProvider.get(), this.anniversaryProvider.get(), this.latestScheduleTypeProvider.get(), this.startDateTimeProvider.get(), this.timeZoneProvider.get(), this.timeZoneDataProvider.get());
    }

    /**
     * Only stores references here, so constructing the factory triggers no dependency creation and
     * no provider calls.
     */
    public DateTimeUseCases_Factory(Provider<CreateDateTimePickerDataUseCase> dateTimePickerDataProvider, Provider<CreateChangedDataUseCase> changedDataProvider, Provider<UpdateAllDayUseCase> allDayProvider, Provider<UpdateLunarUseCase> lunarProvider, Provider<ChangeAnniversaryUseCase> anniversaryProvider, Provider<GetLatestScheduleTypeUseCase> latestScheduleTypeProvider, Provider<GetStartDateTimeUseCase> startDateTimeProvider, Provider<SetTimeZoneUseCase> timeZoneProvider, Provider<GetTimeZoneDataUseCase> timeZoneDataProvider) {
        this.dateTimePickerDataProvider = dateTimePickerDataProvider;
        this.changedDataProvider = changedDataProvider;
        this.allDayProvider = allDayProvider;
        this.lunarProvider = lunarProvider;
        this.anniversaryProvider = anniversaryProvider;
        this.latestScheduleTypeProvider = latestScheduleTypeProvider;
        this.startDateTimeProvider = startDateTimeProvider;
        this.timeZoneProvider = timeZoneProvider;
        this.timeZoneDataProvider = timeZoneDataProvider;
    }

    public static DateTimeUseCases_Factory create(Provider<CreateDateTimePickerDataUseCase> dateTimePickerDataProvider, Provider<CreateChangedDataUseCase> changedDataProvider, Provider<UpdateAllDayUseCase> allDayProvider, Provider<UpdateLunarUseCase> lunarProvider, Provider<ChangeAnniversaryUseCase> anniversaryProvider, Provider<GetLatestScheduleTypeUseCase> latestScheduleTypeProvider, Provider<GetStartDateTimeUseCase> startDateTimeProvider, Provider<SetTimeZoneUseCase> timeZoneProvider, Provider<GetTimeZoneDataUseCase> timeZoneDataProvider) {
        return new DateTimeUseCases_Factory(dateTimePickerDataProvider, changedDataProvider, allDayProvider, lunarProvider, anniversaryProvider, latestScheduleTypeProvider, startDateTimeProvider, timeZoneProvider, timeZoneDataProvider);
    }

    /**
     * Converts each javax.inject provider with Providers.asDaggerProvider, keeping the same
     * nine-argument order as create, so both entry points produce an identical factory.
     */
    public static DateTimeUseCases_Factory createFromJavaxProviders(javax.inject.Provider<CreateDateTimePickerDataUseCase> dateTimePickerDataProvider, javax.inject.Provider<CreateChangedDataUseCase> changedDataProvider, javax.inject.Provider<UpdateAllDayUseCase> allDayProvider, javax.inject.Provider<UpdateLunarUseCase> lunarProvider, javax.inject.Provider<ChangeAnniversaryUseCase> anniversaryProvider, javax.inject.Provider<GetLatestScheduleTypeUseCase> latestScheduleTypeProvider, javax.inject.Provider<GetStartDateTimeUseCase> startDateTimeProvider, javax.inject.Provider<SetTimeZoneUseCase> timeZoneProvider, javax.inject.Provider<GetTimeZoneDataUseCase> timeZoneDataProvider) {
        return new DateTimeUseCases_Factory(Providers.asDaggerProvider(dateTimePickerDataProvider), Providers.asDaggerProvider(changedDataProvider), Providers.asDaggerProvider(allDayProvider), Providers.asDaggerProvider(lunarProvider), Providers.asDaggerProvider(anniversaryProvider), Providers.asDaggerProvider(latestScheduleTypeProvider), Providers.asDaggerProvider(startDateTimeProvider), Providers.asDaggerProvider(timeZoneProvider), Providers.asDaggerProvider(timeZoneDataProvider));
    }

    /**
     * Direct construction without providers is also usable for manual wiring, for example passing
     * nine ready-made use cases. The argument order must match the DateTimeUseCases constructor
     * exactly.
     */
    public static DateTimeUseCases newDateTimeUseCases(CreateDateTimePickerDataUseCase dateTimePickerData, CreateChangedDataUseCase changedData, UpdateAllDayUseCase allDay, UpdateLunarUseCase lunar, ChangeAnniversaryUseCase anniversary, GetLatestScheduleTypeUseCase latestScheduleType, GetStartDateTimeUseCase startDateTime, SetTimeZoneUseCase timeZone, GetTimeZoneDataUseCase timeZoneData) {
        return new DateTimeUseCases(dateTimePickerData, changedData, allDay, lunar, anniversary, latestScheduleType, startDateTime, timeZone, timeZoneData);
    }
}
