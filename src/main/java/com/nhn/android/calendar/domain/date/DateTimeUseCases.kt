/*
 * Bundles the date and time use cases into one injectable data class, so a single constructor
 * dependency gives a caller each of them as a property.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.mobile.domain.date.GetStartDateTimeUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetLatestScheduleTypeUseCase
import com.nhn.android.calendar.core.mobile.domain.timezone.GetTimeZoneDataUseCase
import javax.inject.Inject

/**
 * SetTimeZone, UpdateAllDay and UpdateLunar each return a new DateTimePickerData copy tagged with
 * a DateTimeChangeEvent rather than changing the data they receive.
 */
data class DateTimeUseCases @Inject constructor(
    val createDateTimePickerData: CreateDateTimePickerDataUseCase,
    val createChangedData: CreateChangedDataUseCase,
    val updateAllDay: UpdateAllDayUseCase,
    val updateLunar: UpdateLunarUseCase,
    val changeAnniversary: ChangeAnniversaryUseCase,
    val getLatestScheduleType: GetLatestScheduleTypeUseCase,
    val getStartDateTime: GetStartDateTimeUseCase,
    val setTimeZone: SetTimeZoneUseCase,
    val getTimeZoneData: GetTimeZoneDataUseCase,
)
