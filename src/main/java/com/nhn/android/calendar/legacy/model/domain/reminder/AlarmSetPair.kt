/*
 * Pairs popup and mail alarm types; totalSize adds both set sizes, so isEmpty is true only when
 * both sets are empty.
 */
package com.nhn.android.calendar.legacy.model.domain.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

data class AlarmSetPair(
    val popupSet: Set<AlarmType>,
    val mailSet: Set<AlarmType>,
) {
    val totalSize = popupSet.size + mailSet.size

    fun isEmpty(): Boolean = totalSize == 0
}
