package com.nhn.android.calendar.legacy.database.converter

import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.database.R
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils

object AlarmConverter {

    private const val ISO_DURATION_PATTERN = "^\\-?(P([0-9]+(W|D))+)?(PT([0-9]+(H|M|S))+)?$"

    // Temporal quantity 을 나타내는 정규표현식 (ISO-8601)
    // P - prefix
    // W|D
    private val ISO_DURATION_REGEX  = Regex(ISO_DURATION_PATTERN)

    /**
     * 정수형 expression 을 나타내는 정규표현식
     */
    private val INTEGER_REGEX = Regex("\\-?[0-9]+")

    /**
     * One amount and the unit letter after it, e.g. "1H" and "30M" in "-PT1H30M".
     */
    private val UNIT_AMOUNT_REGEX = Regex("([0-9]+)([WDHMS])")

    /**
     * Minutes per unit suffix. "M" is minutes, because the pattern allows M only after "PT", and
     * months are never matched.
     */
    private val UNIT_MINUTES = mapOf(
        "M" to 1,
        "H" to 60,
        "D" to 24 * 60,
        "W" to 7 * 24 * 60,
    )

    /**
     * Blank and "none" give null. A full ISO duration is returned as is, and a bare integer gets
     * "H" appended, e.g. "2" becomes "2H"; anything else, such as an absolute time, gives null.
     */
    @JvmStatic
    fun adjust(alarmTime: String): String? {
        var target: String? = null

        if (!StringUtils.isEmptyOrWhitespace(alarmTime) && "none" != alarmTime) {
            when {
                ISO_DURATION_REGEX.containsMatchIn(alarmTime) -> {
                    target = alarmTime
                }
                INTEGER_REGEX.matches(alarmTime) -> {
                    target = "${alarmTime}H"
                }
            }
        }

        return target
    }

    @JvmStatic
    fun getMinute(alarmTime: String): Int? {
        val target = adjust(alarmTime) ?: return null

        // Checked before suffix parsing so this special value maps to 0 minutes.
        if (target == AlarmAnniversaryType.MIDNIGHT_DAY.dbCode) {
            return 0
        }

        // Each number counts in the unit letter after it. For example, "-PT1H30M" gives
        // 1 * 60 + 30 * 1, negated to -90.
        val duration = UNIT_AMOUNT_REGEX.findAll(target)
            .sumOf { it.groupValues[1].toInt() * (UNIT_MINUTES[it.groupValues[2]] ?: 0) }

        return if (target.contains("-")) duration * -1 else duration
    }

    @JvmStatic
    fun replaceAlarmTimeWithKor(alarmTime: String?, isAnniversary: Boolean): String {
        // 알람을 설정하지 않았을때
        alarmTime ?: return ContextLocator.getApplicationContext().getString(R.string.alarm_no)
        if (alarmTime.isEmpty()) return ContextLocator.getApplicationContext().getString(R.string.alarm_no)

        // Anniversary values resolve through AlarmAnniversaryType first. An unknown value gives
        // "no alarm", and empty text falls through to the schedule-type text.
        if (isAnniversary) {
            val anniversaryType = AlarmAnniversaryType.get(alarmTime)
                ?: return ContextLocator.getApplicationContext().getString(R.string.alarm_no)

            val anniversaryText = AlarmTypeUtils.getText(anniversaryType)

            if (!anniversaryText.isNullOrEmpty()) {
                return anniversaryText
            }
        }

        return AlarmTypeUtils.getText(AlarmTypeUtils.getAlarmScheduleType(alarmTime))
    }
}
