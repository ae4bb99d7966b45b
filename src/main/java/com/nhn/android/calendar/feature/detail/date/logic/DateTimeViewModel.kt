/*
 * Holds the date and time picker state for a schedule detail screen in LiveData and applies each
 * user edit through a use case. Every update method reads the current pickerData, passes it to a
 * use case, and writes back only a successful non-null result, so a failed edit leaves the state
 * as it was. initViewModel sets default data and starts a watcher that reloads time zone info for
 * the start date-time's zone. createData waits for that default to land before replacing it with
 * data built from a schedule.
 */
package com.nhn.android.calendar.feature.detail.date.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneData
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.date.CreateChangedDataUseCase
import com.nhn.android.calendar.domain.date.DateTimeUseCases
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimePickerChangeRawData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DateTimeViewModel @Inject constructor(
    private val useCases: DateTimeUseCases
) : ViewModel() {

    /**
     * Every update method returns early while this is null, so edits have no effect until
     * initViewModel or createData has set it.
     */
    val pickerData = MutableLiveData<DateTimePickerData>()
    /**
     * Time zone info for the app clock's zone, posted once by initViewModel; it may be null when
     * the lookup fails.
     */
    val timeZoneData = MutableLiveData<TimeZoneData?>()
    /**
     * Time zone info for the zone of the current start date-time, posted only when that zone
     * differs from the last one looked up.
     */
    val timeZoneResult = MutableLiveData<TimeZoneData?>()
    /**
     * Kept so that createData can join it and run after the default data is set.
     */
    private var initJob: Job? = null
    /**
     * Starts null, so the first timed emission always triggers a lookup.
     */
    private var selectedZone: ZoneId? = null

    /**
     * The start falls back to the current time when the use case fails or yields null, and the end
     * is one hour later. For example, a 09:30 start gives a 10:30 end, as a solar, general
     * schedule.
     */
    private fun createDefaultPickerData(): DateTimePickerData {
        val startDateDateTime = useCases.getStartDateTime.invokeSafely(Unit).getOrNull()
            ?: ZonedDateTimeSupport.now()
        val endDateDateTime = startDateDateTime.plusHours(1)

        return DateTimePickerData(
            startDateDateTime,
            endDateDateTime,
            LunarType.NOT_LUNAR,
            ScheduleType.GENERAL,
        )
    }

    fun updateDisplayMode(isAnniversary: Boolean) {
        val data = pickerData.value ?: return
        useCases.changeAnniversary.changeAnniversary(data, isAnniversary).getOrNull()?.let {
            pickerData.value = it
        }
    }

    /**
     * Puts today's date on the side being edited and keeps that side's hour and minute. For
     * example, editing a start at 14:05 gives today at 14:05. Lunar data gets today's date
     * converted to lunar year, month and day.
     */
    fun applyToday(isSchedulePickerStartDateSelected: Boolean) {
        val isStart = isSchedulePickerStartDateSelected
        val data = pickerData.value ?: return
        val now = LocalDateSupport.today()
        val mobileLunar = LunarDatetimeFactory.fromLocalDate(now)
        val (year, month, day) = if (data.isLunar()) {
            Triple(mobileLunar.year, mobileLunar.month, mobileLunar.day)
        } else {
            Triple(now.year, now.monthValue, now.dayOfMonth)
        }
        applyChangedData(
            changedData = DateTimePickerChangeRawData(
                isLeap = LunarDatetimeFactory.fromLocalDate(now).isLeap,
                year = year,
                month = month,
                day = day,
                hour = data.getStartOrEndDateTime(isStart).toLocalTime().hour,
                min = data.getStartOrEndDateTime(isStart).toLocalTime().minute
            ),
            isLeap = mobileLunar.isLeap,
            isStart = isStart,
        )
    }

    /**
     * The use case builds the new state from the raw picker values and the current data; a failure
     * leaves pickerData unchanged.
     */
    fun applyChangedData(
        changedData: DateTimePickerChangeRawData,
        isStart: Boolean,
        isLeap: Boolean,
    ) {
        val data = pickerData.value ?: return
        val result = useCases.createChangedData.changeDateTime(
            changedData,
            data,
            isStart,
            isLeap,
        )
        result.getOrNull()?.let {
            pickerData.value = it
        }
    }

    fun createData(item: ScheduleUiData, date: LocalDate?) {
        // If initViewModel was never called, initJob is null and the join is skipped.
        viewModelScope.launch {
            // Let the default data from initViewModel be set first so it doesn't overwrite this one.
            initJob?.join()
            val result = useCases.createDateTimePickerData.createDateTimePickerData(item, date)

            result.getOrNull()?.let {
                pickerData.value = it
            }
        }
    }

    fun initViewModel() {
        // The default is assigned on the main dispatcher of viewModelScope, so observers see it as
        // an ordinary LiveData update.
        initJob = viewModelScope.launch {
            pickerData.value = createDefaultPickerData()
        }
        viewModelScope.launch {
            timeZoneData.postValue(useCases.getTimeZoneData(AppClock.getZone()).getOrNull())
        }
        // Reload the time zone info whenever a timed schedule moves to another zone.
        pickerData.asFlow()
            .onEach {
                // All-day schedules skip the lookup and leave selectedZone as it was.
                if (it.scheduleType.isAllDaySchedule()) return@onEach
                if (selectedZone == it.startDateTime.zone) return@onEach
                selectedZone = it.startDateTime.zone
                timeZoneResult.postValue(
                    useCases.getTimeZoneData(it.startDateTime.zone).getOrNull()
                )
            }
            .launchIn(viewModelScope)
    }

    fun updateTimeZone(timeZone: TimeZone?) {
        val data = pickerData.value ?: return
        // A null time zone falls back to the app clock's zone; a given one is turned into a ZoneId
        // by its ID.
        val result = useCases.setTimeZone.changeTimeZone(
            data,
            timeZone?.let { ZoneId.of(it.id) } ?: AppClock.getZone()
        )
        result.getOrNull()?.let {
            pickerData.value = it
        }
    }

    /**
     * Turning all-day off also clears a lunar setting, as a timed schedule cannot stay lunar.
     */
    fun updateAllDay(isSchedulePickerStartDateSelected: Boolean, isAllDay: Boolean) {
        val data = pickerData.value ?: return
        // The side to change is taken from the data's own selectedTime.
        useCases.updateAllDay.changeAllDay(data, data.selectedTime, isAllDay).getOrNull()?.let {
            pickerData.value = it
        }
    }

    /**
     * The leap month is read from the side being edited.
     */
    fun updateLunar(isSchedulePickerStartDateSelected: Boolean, isLunar: Boolean) {
        val data = pickerData.value ?: return
        useCases.updateLunar.changeLunar(data, isSchedulePickerStartDateSelected, isLunar).getOrNull()?.let {
            pickerData.value = it
        }
    }
}
