/*
 * Maps appointment join options to the integer codes stored in the database.
 */
package com.nhn.android.calendar.core.model.appointment

enum class AppointmentOptionJoinType(private val dbCode: Int) {
    NORMAL(0),
    PUBLIC(1);

    fun getDbCode(): Int {
        return dbCode
    }

    companion object {
        @JvmStatic
        fun of(dbCode: Int): AppointmentOptionJoinType {
            // This is a linear scan over both entries. Any code other than 0 or 1 returns NORMAL.
            return AppointmentOptionJoinType.values().find { it.dbCode == dbCode } ?: NORMAL
        }
    }
}
