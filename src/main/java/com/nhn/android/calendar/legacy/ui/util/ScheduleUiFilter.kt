/*
 * Builds the display strings, visibility flags, line limits and sticker model for UIEventResource
 * items. getDescription chooses a helper by ScheduleType. For ordinary events it joins
 * DatetimeFilter's time text with a location suffix, and includeDateText picks that suffix's
 * separator. isMultipleTimeEvent drives both the line limits and that separator, so changing it
 * changes layout and text together.
 */
package com.nhn.android.calendar.legacy.ui.util

import android.content.Context
import android.view.View
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.ui.model.sticker.StickerUiModel
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.getExtraValueOrZero
import com.nhn.android.calendar.legacy.model.utils.getIdOrZero
import com.nhn.android.calendar.legacy.model.utils.isHabitTheme
import com.nhn.android.calendar.legacy.model.utils.toDatetimeRange
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.model.getContentText
import org.apache.commons.lang3.StringUtils

object ScheduleUiFilter {

    /**
     * Blank content becomes the empty-content string. Otherwise each platform line separator is
     * replaced by a space, so on a "\n" platform "a\nb" gives "a b".
     */
    @JvmStatic
    fun getContent(eventResource: UIEventResource): String {
        val content = eventResource.getContentText()

        return if (StringUtils.isBlank(content)) {
            ResourceUtils.getString(R.string.content_empty)
        } else {
            StringUtils.replace(content, System.getProperty("line.separator"), " ")
        }
    }

    @JvmStatic
    fun getDescription(resource: UIEventResource, isToday: Boolean): String {
        return getDescription(resource, isToday, includeDateText = false)
    }

    @JvmStatic
    fun getDescription(resource: UIEventResource, isToday: Boolean, includeDateText: Boolean): String {
        return when {
            // For to-dos, isToday is passed on as the flag that decides whether the memo appears
            // at all.
            resource.type == ScheduleType.TODO -> todoMemo(resource, isToday)

            resource.type == ScheduleType.ANNIVERSARY -> anniversaryDescription(resource, isToday)

            resource.type == ScheduleType.DIARY -> trimmedMemo(resource)

            // A null type falls through to the else branch, because the safe call yields null
            // rather than true.
            resource.type?.isHabit() == true -> habitDescription(resource, isToday)

            else -> {
                val eventTimeText = DatetimeFilter.getEventTimeText(resource, includeDateText)
                // The time text comes first and the location suffix after it; with time text T and
                // location L, a single-day event gives "T, L".
                val memo = buildMemoSuffix(eventTimeText!!, resource, includeDateText)

                eventTimeText + memo
            }
        }
    }
    @JvmStatic
    fun getContent(context: Context, content: String): String {
        return if (StringUtils.isBlank(content)) {
            context.getString(R.string.content_empty)
        } else {
            StringUtils.replace(content, System.getProperty("line.separator"), " ")
        }
    }

    /**
     * Today an anniversary shows only the all-day message. On other days, a non-schedule resource
     * or missing anniversary data gives an empty string.
     */
    private fun anniversaryDescription(resource: UIEventResource, isToday: Boolean): String {
        if (isToday) {
            return ResourceUtils.getString(R.string.allday_msg)
        }

        val schedule = (resource as? ScheduleUIResource)?.getAnniversary() ?: return ""

        // A started, count-repeating anniversary formats repeatCount into the year or the day
        // string, chosen by isYearly; repeatCount 3 with yearly set gives the year string with 3.
        // Every other anniversary uses the day string with 1.
        return if (schedule.hasCountRepeat() && schedule.isStarted) {
            String.format(
                ResourceUtils.getString(
                    if (schedule.isYearly()) {
                        R.string.accessibility_anniversary_for_year
                    } else {
                        R.string.accessibility_anniversary_for_day
                    }
                ),
                schedule.repeatCount
            )
        } else {
            String.format(
                ResourceUtils.getString(R.string.accessibility_anniversary_for_day),
                1
            )
        }
    }

    private fun trimmedMemo(resource: UIEventResource): String {
        return if (resource is ScheduleUIResource) {
            StringUtils.trimToEmpty(resource.getEvent()?.ownerName)
        } else {
            ""
        }
    }

    /**
     * Today shows the achieved text with getIdOrZero() followed by "%". Other days show the
     * repeat-session text with getExtraValueOrZero().
     */
    private fun habitDescription(resource: UIEventResource, isToday: Boolean): String {
        val habitDescription = if (isToday) {
            ResourceUtils.getString(R.string.habit_achieved, resource.getIdOrZero().toString() + "%")
        } else {
            ResourceUtils.getString(R.string.habit_repeat_session, resource.getExtraValueOrZero())
        }

        // Only HABIT_GENERAL appends its formatted time range after a comma.
        return if (resource.type == ScheduleType.HABIT_GENERAL) {
            habitDescription + ", " +
                DatetimeFilter.formatRangeTime(resource.toDatetimeRange())
        } else {
            habitDescription
        }
    }

    /**
     * Callers pass includeDateText here, so true yields a comma and false yields a newline.
     */
    private fun lineSeparator(dayView: Boolean): String = if (dayView) ", " else "\n"

    private fun buildMemoSuffix(
        eventTimeText: String,
        resource: UIEventResource,
        includeDateText: Boolean
    ): String {
        if (StringUtils.isBlank(resource.location)) {
            return ""
        }

        if (StringUtils.isBlank(eventTimeText)) {
            return resource.location ?: ""
        }

        // Multi-day general events use the separator that depends on includeDateText; all other
        // events use a comma, so location "L" gives ", L".
        return if (isMultipleTimeEvent(resource)) {
            lineSeparator(includeDateText) + resource.location
        } else {
            ", " + resource.location
        }
    }

    private fun todoMemo(resource: UIEventResource, includeMemo: Boolean): String {
        return if (resource is TodoUIResource && includeMemo) resource.memo ?: "" else ""
    }

    @JvmStatic
    fun getContentVisibility(resource: UIEventResource): Int {
        return if (resource.type === ScheduleType.DIARY) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun getDiaryContentMaxLines(isComfortable: Boolean): Int {
        return if (isComfortable) {
            3
        } else {
            10
        }
    }

    @JvmStatic
    fun getLunarText(date: Datetime, isLunarDateShown: Boolean): String {
        return LunarDateUtils.getLunarDateWithoutSetting(date, isLunarDateShown)
    }

    /**
     * Diaries use the diary limits above (3 or 10 lines), multi-day general events get 2 lines and
     * everything else gets 1.
     */
    @JvmStatic
    fun getMaxLines(resource: UIEventResource, isComfortable: Boolean): Int {
        return when {
            resource.type === ScheduleType.DIARY -> {
                return getDiaryContentMaxLines(isComfortable)
            }
            isMultipleTimeEvent(resource) -> 2
            else -> 1
        }
    }

    @JvmStatic
    fun getMemo(resource: UIEventResource): String {
        return if (resource.type === ScheduleType.TODO) {
            (resource as TodoUIResource).memo ?: ""
        } else {
            (resource as? ScheduleUIResource)?.groupName ?: ""
        }
    }

    @JvmStatic
    fun getStickerUiModel(resources: List<UIEventResource>, baseDate: Datetime?): StickerUiModel {
        val stickerUiModel = StickerUiModel()

        for (resource in resources) {
            if (resource.isHabitTheme()) {
                continue
            }

            // Ids below 500 are offset by 500 before the sticker lookup
            val calendarId = resource.stickerIdOrDefault().let { calendarId ->
                if (calendarId < 500) {
                    calendarId + 500
                } else {
                    calendarId
                }
            }

            // After the offset, the default id 1 from stickerIdOrDefault becomes 501 and is
            // skipped, as is a raw 501.
            if (501 == calendarId) {
                continue
            }

            // A multi-day resource contributes only on its start day. A null start is not skipped,
            // because the comparison then yields null rather than false.
            if (resource.isMultiDay && resource.start?.isSame(baseDate, true) == false) {
                continue
            }

            // This check runs before each lookup, so no further stickers are fetched once the
            // model reports that it holds all values.
            if (stickerUiModel.hasAllValues()) {
                break
            }
            stickerUiModel.applyResponse(StickerManager.getInstance().findSticker(calendarId))
        }

        return stickerUiModel
    }

    @JvmStatic
    fun getTodoGroupName(resource: UIEventResource?, useGroupName: Boolean): String {
        // The group name is returned only for to-dos when useGroupName is set; null or any other
        // resource gives an empty string.
        return if (resource is TodoUIResource && useGroupName) {
            resource.groupNameOrEmpty
        } else {
            ""
        }
    }

    @JvmStatic
    fun isDefaultSticker(resource: UIEventResource): Boolean {
        return StickerUtils.isDefaultSticker(resource.stickerIdOrDefault())
    }

    @JvmStatic
    fun isMultipleTimeEvent(resource: UIEventResource): Boolean {
        return resource.isMultiDay && resource.type == ScheduleType.GENERAL
    }

    @JvmStatic
    fun isShownAllDayText(resource: UIEventResource, isToday: Boolean): Boolean {
        // True only for today, and then only for all-day resources or anniversaries, which matches
        // the all-day message in anniversaryDescription.
        return isToday &&
            (DatetimeFilter.isAllDay(resource) || resource.type == ScheduleType.ANNIVERSARY)
    }
}

/** Sticker id of a schedule; other resources have the default sticker 1. */
private fun UIEventResource.stickerIdOrDefault(): Int = (this as? ScheduleUIResource)?.getStickerId() ?: 1
