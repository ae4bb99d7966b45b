/*
 * Builds the spoken accessibility description of one anniversary as a single string.
 * buildDescription appends the sticker name if there is one, then the event content, then a date
 * part chosen by repeat and start state, and last the D-day label from dDayLabel. For events that
 * are not solar, it then inserts the lunar date right after the first date. The object holds no
 * state.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.legacy.datetime.lunar.formatLunarWithPattern
import com.nhn.android.calendar.legacy.model.ui.Anniversary
import kotlin.math.abs

@StabilityInferred(parameters = 1)
internal object AnniversaryUtils {

    /**
     * 디데이(`D-day`) 문구를 생성합니다.
     *
     * @param anniversary 기념일 데이터
     * @param context 컨텍스트
     * @return 디데이 정보
     */
    private fun dDayLabel(anniversary: Anniversary, context: Context): String {
        // The sign of dday picks the text: 0 means today, a positive value counts the days passed,
        // and a negative value counts the days remaining as its absolute value, so dday = -3 fills
        // the remaining string with 3.
        return when {
            anniversary.dday == 0 -> {
                context.getString(R.string.accessibility_anniversary_today)
            }
            anniversary.dday > 0 -> {
                context.getString(R.string.accessibility_anniversary_passed, anniversary.dday)
            }
            else -> {
                context.getString(R.string.accessibility_anniversary_remain, abs(anniversary.dday))
            }
        }
    }

    /**
     * 양력인지 여부를 반환합니다.
     *
     * @param type 이벤트 날짜 유형
     * @return 양력인 경우 true 반환
     */
    private fun isSolar(type: EventDateType): Boolean {
        return type == EventDateType.SOLAR
    }

    /**
     * 기념일 설명을 생성합니다.
     *
     * @param anniversary 기념일 데이터
     * @param context 컨텍스트
     * @return 문자열
     */
    @Suppress("LongMethod")
    fun buildDescription(anniversary: Anniversary, context: Context): String {
        val description = buildString {
            val stickerName = StickerManager.getInstance().getStickerName(anniversary.event.stickerId)
            stickerName?.also {
                append(it).append("스티커").append(".\n")
            }

            append(anniversary.event.content).append(".\n")
            // Offset just past the content line, so the later search for ". " skips any
            // period-space inside the sticker name or the content.
            val dateStart = length

            if (anniversary.hasCountRepeat()) {
                if (anniversary.isStarted) {
                    // Yearly repeats speak the month and day with the year-count string. Other
                    // counted repeats speak the full date with the day-count string, and both fill
                    // in repeatCount.
                    val resId = if (anniversary.isYearly()) {
                        R.string.accessibility_anniversary_for_year
                    } else {
                        R.string.accessibility_anniversary_for_day
                    }
                    append(
                        if (anniversary.isYearly()) anniversary.ddayDate.formatKoreanMonthDay() else anniversary.ddayDate.formatKoreanDate()
                    ).append(". ").append(
                        context.getString(resId).format(anniversary.repeatCount)
                    ).append(". ")
                } else {
                    // When the anniversary has not started, the event start is spoken as month and
                    // day with a count of 1.
                    append(anniversary.event.start.formatKoreanMonthDay()).append(". ").append(
                        context.getString(R.string.accessibility_anniversary_for_day).format(1)
                    ).append(". ")
                }
            } else {
                append(anniversary.event.start.formatKoreanDate()).append(". ")
            }

            // 음력 기념일은 첫 날짜 뒤에 음력 날짜를 덧붙입니다.
            if (!isSolar(anniversary.event.dateType)) {
                // The lunar date is inserted before the first ". " after the title, right after the first date.
                val index = indexOf(". ", dateStart)
                // Inserting ". " plus the lunar date before that separator turns "date. " into
                // "date. lunar. ", so the lunar date follows the first date and comes before the
                // count text.
                insert(
                    index,
                    ". ".plus(anniversary.event.start.toLunarDatetime()?.formatLunarWithPattern(R.string.m_d))
                )
            }

            // Appended last, with no trailing separator after it.
            append(dDayLabel(anniversary, context))
        }

        return description
    }
}
