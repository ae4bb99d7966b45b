/*
 * Models where uploaded photos get attached: either a schedule that is still to be created, or an
 * existing event whose edit type, occurrence start date and optional focus date travel with its
 * id.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.write.EditType
import java.time.LocalDate

internal sealed interface AttachingTarget {
    val calendar: CalendarResource

    /** 새 일정을 생성하면서 첨부하는 대상 */
    data class NewSchedule(
        override val calendar: CalendarResource,
    ) : AttachingTarget

    /** 기존 일정에 첨부하는 대상 */
    data class Existing(
        override val calendar: CalendarResource,
        val eventId: Long,
        val editType: EditType,
        val occurrenceStartDate: LocalDate,
        val focusDate: LocalDate?,
    ) : AttachingTarget
}
