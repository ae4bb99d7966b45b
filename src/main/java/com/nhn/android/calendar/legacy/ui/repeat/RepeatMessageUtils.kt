/*
 * Builds the readable summary of a repeat rule. It first makes a prefix from the repeat type: the
 * list of selected days for weekly, or the title of the matching option for monthly and yearly. It
 * then picks the single-cycle template or the interval template by repeatCycle and cleans up the
 * whitespace. getRepeatMessage then appends the end-option text, which comes from the top-level
 * helpers in the sibling file.
 */
package com.nhn.android.calendar.legacy.ui.repeat

import android.content.Context

import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.extension.getRepeatDayTypeText
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object RepeatMessageUtils {

    /**
     * 요일 코드에 포함된 요일들을 문자열로 반환한다.
     * 평일 코드이면 월요일-금요일 범위로 반환한다.
     */
    private fun describeWeekDays(context: Context, dayCode: Int): String {
        // The weekday code short-circuits to a fixed "Monday-Friday" range, so no per-day bits are
        // examined for it.
        if (dayCode == RepeatDayType.weekDay) {
            return ResourceUtils.getString(R.string.monday_text) + "-" + ResourceUtils.getString(R.string.friday_text)
        }

        val selected = StringBuilder()
        var count = 0

        // Walks dayList in its own order and appends each day whose bit isDay finds in dayCode,
        // with a comma before every day after the first. The output order follows dayList, not the
        // order the days were selected.
        for ((index, day) in RepeatDayType.dayList.withIndex()) {
            if (RepeatDayType.isDay(dayCode, day)) {
                if (count > 0 && index < RepeatDayType.dayList.size) {
                    selected.append(",")
                }
                count++
                selected.append(day.getRepeatDayTypeText(context))
            }
        }
        // Exactly one selected day gets the day_msg suffix, except in an English locale. Two or
        // more days, or none, get no suffix.
        if (count == 1 && !LocaleInfo.isEnglishLocale(context)) {
            selected.append(ResourceUtils.getString(R.string.day_msg))
        }
        return selected.toString()
    }

    /**
     * 주어진 repetitionUiModel 정보에 맞는 반복 옵션을 찾아 제목을 반환한다.
     */
    private fun findMatchingOptionText(
        model: RepetitionUiModel,
        map: LinkedHashMap<String, String>,
        isLunar: Boolean,
    ): String? {
        // For lunar rules the first option's title is returned as is, and the model's month, week
        // and day fields are not compared.
        if (isLunar) return map.keys.firstOrNull()?.let(map::get)
        val type = model.repeatType
        // Decodes each option key with the repeat type and returns the first key whose month, week
        // and day all equal the model's. The result is null when no key matches.
        val key = map.keys.firstOrNull { key ->
            val dateInfo = RepeatItemHelper.getRepeatMonthWeekDay(key, type)
            model.repeatMonth == dateInfo.repeatMonth &&
                model.repeatWeek == dateInfo.repeatWeek &&
                model.repeatDay == dateInfo.repeatDay
        }
        return key?.let(map::get)
    }

    /**
     * 반복 제목 프리픽스를 생성한다.
     */
    private fun buildRepeatPrefix(
        context: Context,
        model: RepetitionUiModel,
        datetime: Datetime,
        isLunar: Boolean,
    ): String {
        return when (val type = model.repeatType) {
            // The trailing space separates the prefix from the template text. If the prefix is
            // empty, the extra space is collapsed later.
            RepeatType.WEEKLY -> describeWeekDays(context, model.repeatDay) + " "
            RepeatType.MONTHLY, RepeatType.YEARLY -> {
                // Any exception, including the IllegalArgumentException the option map throws for
                // other types, yields an empty prefix instead of failing the description.
                try {
                    val map = RepeatOptionMapUtils.getRepeatOptionMap(type, datetime, isLunar)
                    (findMatchingOptionText(model, map, isLunar) ?: "") + " "
                } catch (e: Exception) {
                    ""
                }
            }
            else -> ""
        }
    }

    fun getRepeatDescription(
        context: Context,
        repetitionUiModel: RepetitionUiModel,
        repeatStartDatetime: Datetime,
        isLunar: Boolean,
    ): String {
        val count = repetitionUiModel.repeatCycle
        val type = repetitionUiModel.repeatType
        val prefix = buildRepeatPrefix(context, repetitionUiModel, repeatStartDatetime, isLunar)
        // A cycle of exactly 1 uses the single template. Every other value, including 0, goes to
        // the interval template together with the number.
        val message = if (count == 1) {
            getRepeatSingleMessage(type, prefix)
        } else {
            repeatIntervalMessage(type, count, prefix)
        }
        // Collapses runs of two or more whitespace characters into one space and trims the ends.
        // For example, an empty prefix plus its trailing space becomes a single space.
        return message.replace(Regex("\\s{2,}"), " ").trim()
    }

    @Throws(LunarValidationException::class)
    fun getRepeatMessage(
        context: Context,
        repetitionUiModel: RepetitionUiModel,
        repeatStartDatetime: Datetime,
        repeatEndOption: RepeatEndOption,
        isLunar: Boolean,
    ): String {
        // The end message is appended after normalization, so its leading "\n" survives. A
        // LunarValidationException from the lunar conversion propagates to the caller.
        return getRepeatDescription(context, repetitionUiModel, repeatStartDatetime, isLunar) +
            getRepeatEndMessage(context, repeatStartDatetime, isLunar, repeatEndOption)
    }
}
