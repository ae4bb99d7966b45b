/*
 * Holds one annual event (date, name, type) and sorts events only by their type's priority.
 */
package com.nhn.android.calendar.core.mobile.model.annual

import com.nhn.android.calendar.core.model.annual.AnnualEventType
import java.time.LocalDate
import kotlin.jvm.JvmField

class AnnualEventDTO : Comparable<AnnualEventDTO> {
    @JvmField var date: LocalDate? = null
    @JvmField var name: String = ""
    @JvmField var type: AnnualEventType = AnnualEventType.NATIONAL

    override fun compareTo(other: AnnualEventDTO): Int {
        // Only the sign of the priority difference is kept, as -1, 0 or 1. Date and name are
        // ignored, so events of the same type compare equal.
        val priority = type.priority() - other.type.priority()
        return when {
            priority > 0 -> 1
            priority < 0 -> -1
            else -> 0
        }
    }
}
