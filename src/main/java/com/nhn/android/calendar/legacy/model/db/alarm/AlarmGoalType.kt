/*
 * Fixed goal alarm choices mapping stored duration codes to offsets in milliseconds; NONE has an
 * empty code and -1 millis.
 */
package com.nhn.android.calendar.legacy.model.db.alarm

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

enum class AlarmGoalType(
    private val oldDbCode: String,
    override var dbCode: String,
    override var millis: Long,
    override val position: Int,
) : AlarmType {
    NONE("", "", -1L, 0),
    MIDDAY_DAY("0M", "PT0S", 0, 1),
    BEFORE_DAY("24H", "-P1D", -86400000L, 2),
    BEFORE_WEEK("1W", "-P1W", -604800000L, 3);
}
