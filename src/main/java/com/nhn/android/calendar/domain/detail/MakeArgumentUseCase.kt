/*
 * Turns the action string and optional extras Bundle that open the schedule detail screen into a
 * ScheduleDetailArgument. execute reads the selected date, the selected time and the anniversary
 * flag from the Bundle. It derives the schedule type from the flag, the time and the all-day write
 * setting. It then picks a create mode from the action and the Bundle keys, which is the only step
 * that reads the AI repository.
 */
package com.nhn.android.calendar.domain.detail

import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme.Param
import com.nhn.android.calendar.core.mobile.deeplink.toUrlSchemeData
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigatorStartAIScheduleEditArgs
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailCreateMode
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject

class MakeArgumentUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
    private val calendarAIRepository: CalendarAIRepository,
) : UseCase<Pair<String, Bundle?>, ScheduleDetailArgument>() {

    /**
     * The pair's first value is the intent action and its second the extras. A null Bundle gives
     * no date or time, a false anniversary flag and Write mode, unless the action is ACTION_VIEW.
     */
    override fun execute(parameters: Pair<String, Bundle?>): ScheduleDetailArgument {
        val bundle = parameters.second
        val isAnniversary = isAnniversary(bundle)
        val selectedTime = parseSelectedTime(bundle)
        return ScheduleDetailArgument(
            parseSelectedDate(bundle),
            selectedTime,
            scheduleTypeOf(isAnniversary, selectedTime),
            resolveCreateMode(parameters.first, bundle),
            isAnniversary,
        )
    }

    @MainThread
    private fun resolveCreateMode(action: String?, bundle: Bundle?): ScheduleDetailCreateMode? =
        when {
            // Branches are tried top to bottom and the first match wins, so a VIEW action
            // overrides every Bundle key. Missing UID, host or exception date extras become empty
            // strings.
            isViewAction(action) -> {
                ScheduleDetailCreateMode.UrlScheme(
                    bundle?.getString(Param.UID.toString()) ?: "",
                    bundle?.getString(Param.URI_HOST.toString()) ?: "",
                    bundle?.getString(Param.EXCEPTION_DATE.toString()) ?: "",
                )
            }
            isScheduleTypeUrlScheme(bundle) -> {
                bundle?.let {
                    ScheduleDetailCreateMode.WriteUrlScheme(bundle.toUrlSchemeData())
                }
            }
            isAIScheduleEditRequest(bundle) -> {
                // The mode is null when the repository holds no edited event data, even though the
                // Bundle asked for an AI edit.
                calendarAIRepository.getEditedEventData()?.let {
                    ScheduleDetailCreateMode.AIScheduleEdit(it)
                }
            }
            // True for a null Bundle or one without eventId, so the Copy and ReadOrModify branches
            // below are reached only when eventId is present, and isCopyTypeWrite chooses between
            // them.
            isWriteMode(bundle) -> {
                ScheduleDetailCreateMode.Write
            }
            isCopyTypeWrite(bundle) -> {
                ScheduleDetailCreateMode.Copy(
                    eventId = bundle?.getLong("eventId") ?: -1L
                )
            }
            hasEventId(bundle) -> {
                ScheduleDetailCreateMode.ReadOrModify(
                    eventId = bundle?.getLong("eventId") ?: -1L
                )
            }
            else -> null
        }

    private fun isAIScheduleEditRequest(bundle: Bundle?): Boolean {
        return bundle?.let {
            CalendarNavigatorStartAIScheduleEditArgs.fromBundle(bundle, false).isAIScheduleEdit
        } ?: false
    }

    @MainThread
    private fun isViewAction(action: String?): Boolean = action == Intent.ACTION_VIEW

    @MainThread
    private fun isScheduleTypeUrlScheme(bundle: Bundle?): Boolean {
        return bundle != null && bundle.containsKey("type") &&
            bundle.getString("type") == Param.SCHEDULE_TYPE.toString()
    }

    private fun isCopyTypeWrite(bundle: Bundle?): Boolean {
        return bundle?.getBoolean("isCopyTypeWrite", false) ?: false
    }

    private fun hasEventId(bundle: Bundle?): Boolean {
        return bundle?.containsKey("eventId") ?: false
    }

    @MainThread
    private fun isWriteMode(bundle: Bundle?): Boolean {
        return bundle?.let {
            !bundle.containsKey("eventId")
        } ?: true
    }

    fun isAnniversary(bundle: Bundle?): Boolean {
        return bundle?.getBoolean("isAnniversary") ?: false
    }

    @MainThread
    @VisibleForTesting
    fun scheduleTypeOf(
        isAnniversary: Boolean,
        time: LocalTime?,
    ): ScheduleType =
        when {
            isAnniversary -> ScheduleType.ANNIVERSARY
            // An anniversary wins over everything else. Otherwise ALLDAY needs both the all-day
            // write setting and no selected time: with the setting on and time null the result is
            // ALLDAY, while the same setting with 09:30 gives GENERAL.
            settingRepository.isWriteDateIsAllDay && time == null -> ScheduleType.ALLDAY
            else -> ScheduleType.GENERAL
        }

    @MainThread
    @VisibleForTesting
    fun parseSelectedDate(bundle: Bundle?): LocalDate? {
        // A null Bundle, a missing key, or a null or empty string all give null. Any other string
        // is passed to LocalDateSupport.parseDate.
        return if (bundle != null && bundle.containsKey("selectedDate")) {
            val date = bundle.getString("selectedDate")
            if (!date.isNullOrEmpty()) {
                return LocalDateSupport.parseDate(date)
            } else {
                null
            }
        } else {
            null
        }
    }

    @MainThread
    @VisibleForTesting
    fun parseSelectedTime(bundle: Bundle?): LocalTime? {
        return if (bundle != null && bundle.containsKey("selectedTime")) {
            val time = bundle.getString("selectedTime")
            if (!time.isNullOrEmpty()) {
                // Expected format is "HH:mm"
                val timeArray = time.split(":")
                // "14:05" splits into ["14", "05"] and becomes 14:05, while "14:05:30" splits into
                // three parts and yields null. Non-numeric parts make toInt throw, and
                // out-of-range values such as "25:00" make LocalTime.of throw.
                if (timeArray.size == 2) {
                    return LocalTime.of(timeArray[0].toInt(), timeArray[1].toInt())
                }
            }
            null
        } else {
            null
        }
    }
}
