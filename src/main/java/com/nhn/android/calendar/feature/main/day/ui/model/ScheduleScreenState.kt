/*
 * Holds one schedule's display data for the day screen as an immutable Compose state, built by
 * toScheduleScreenState from a ScheduleModel. The bar color resource and the image list are worked
 * out once, when the object is built. Map-route availability, subject presence and list line count
 * are recomputed on every read from the stored fields. getStateName combines the origin start
 * date-time with the id.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable

import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.ui.model.BarColorType
import com.nhn.android.calendar.core.mobile.ui.model.ScheduleColorType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Every constructor value has a default, so a state can be built from any subset of fields; -1L in
 * subjectId and 0 in colorId are the defaults when no value is given.
 */
@Immutable
data class ScheduleScreenState(
    val id: Long = 0L,
    val content: String = "",
    val scheduleType: ScheduleType = ScheduleType.GENERAL,
    val originStartDateTime: ZonedDateTime? = null,
    val originEndDateTime: ZonedDateTime? = null,
    val originStartDate: LocalDate? = null,
    val selectedDate: String? = null,
    val barColorType: BarColorType = BarColorType.CATEGORY,
    val scheduleColorType: ScheduleColorType = ScheduleColorType.DEFAULT,
    val colorId: Int = 0,
    val subjectId: Long = -1L,
    val sticker: Any? = null,
    val stickerContentDescription: String? = null,
    val isWait: Boolean = false,
    val isCompleted: Boolean = false,
    val fileResources: List<FileResource> = emptyList(),
    val isOriginStartDay: Boolean = false,
    val isOriginEndDay: Boolean = false,
    val isMultiDay: Boolean = false,
    val createDateTime: LocalDateTime? = null,
    val timeColumnFirstLineHeader: String = "",
    val timeColumnFirstLineContent: String = "",
    val timeColumnSecondLineHeader: String = "",
    val timeColumnSecondLineContent: String = "",
    val listViewDescription: String = "",
    val listViewPlace: String = "",
) : DayScreenState {

    /**
     * A CATEGORY bar takes its color from colorId through CategoryColorType; any other bar type
     * uses its own resId, and colorId is then ignored.
     */
    @ColorRes
    val barColorResId: Int = if (barColorType == BarColorType.CATEGORY) {
        CategoryColorType.getColorResId2(colorId)
    } else {
        barColorType.resId
    }

    /**
     * Filtered once from fileResources at construction, so a list of one image and one non-image
     * file yields a single entry.
     */
    val imageFiles: List<FileResource> = fileResources.filter { it.fileType == FileType.IMAGE }

    /**
     * Only timed and all-day schedules offer a route to their place.
     */
    val isMapRouteAvailable: Boolean
        get() = scheduleType == ScheduleType.GENERAL || scheduleType == ScheduleType.ALLDAY

    // -1L marks a schedule without a subject
    val hasSubject: Boolean
        get() = subjectId != -1L

    /**
     * A list row gets 2 lines when there is no description and 1 line when there is one.
     */
    val listViewLines: Int
        get() = if (listViewDescription.isEmpty()) 2 else 1

    /**
     * Kotlin prints a null start as "null", so a schedule with id 5 and no origin start date-time
     * gets the name "null5"; two states with the same start and id share a name.
     */
    override fun getStateName(): String = "$originStartDateTime$id"
}
