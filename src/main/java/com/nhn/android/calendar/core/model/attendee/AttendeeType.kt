/*
 * Maps stored attendee role codes to enum roles, and maps roles to localized labels read from
 * string resources through a Context.
 */
package com.nhn.android.calendar.core.model.attendee

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.model.R

enum class AttendeeType(val dbCode: Int, @StringRes val resourceId: Int) {
    REQUIRED(1, R.string.attendee_required),
    OPTIONAL(2, R.string.attendee_optional),
    RESOURCE(3, R.string.attendee_optional);

    companion object {
        @JvmStatic
        fun ofDB(db: Int): AttendeeType = when (db) {
            1 -> REQUIRED
            2 -> OPTIONAL
            3 -> RESOURCE

            else -> REQUIRED
        }
    }

    val DBValue: Int
        get() = dbCode

    /**
     * Resolves resourceId against the given Context's resources, so the label follows that
     * Context's locale.
     */
    fun getDesc(context: Context): String = context.getString(resourceId)
}
