/*
 * Renders one schedule row of the image calendar widget list from a DayListItemUiModel. bindItem
 * is the only public entry point. It runs click intents, bottom gap, date section, title and theme
 * colors, in that order. The title is a spannable made from an optional bold time label followed
 * by the schedule content. The date subtitle comes from ImageCalendarDateSubtitle.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter
import com.nhn.android.calendar.ui.widget.day.DayListItemUiModel
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * 위젯 목록의 일정 행 하나를 그린다.
 */
internal class ImageCalendarListItemRemoteViews(
    context: Context,
    private val theme: WidgetTheme?,
    private val isCompact: Boolean,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.item_widget_image_calendar_list,
) {
    /**
     * Each property wraps one view id of item_widget_image_calendar_list. scheduleRow and
     * dateSection each receive their own click intent.
     */
    private val scheduleRow = createView(R.id.schedule_row)
    private val dateSection = createView(R.id.date_section)
    private val date = createView(R.id.date)
    private val dateSubtitle = createView(R.id.date_subtitle)
    private val colorBar = createView(R.id.color_bar)
    private val content = createView(R.id.content)

    // 날짜 그룹이 바뀌는 행이면 더 큰 하단 간격을 준다.
    private fun applyItemGap(isDateGroup: Boolean) {
        // Date-group rows use widget_image_calendar_list_date_group_gap and all other rows use
        // widget_image_calendar_list_item_gap. Only the bottom padding of list_item_root takes
        // that size; the other three sides are set to 0.
        val bottomPaderDp = if (isDateGroup) {
            R.dimen.widget_image_calendar_list_date_group_gap
        } else {
            R.dimen.widget_image_calendar_list_item_gap
        }
        setViewPadding(
            R.id.list_item_root,
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(bottomPaderDp),
        )
    }

    /**
     * 일정 행과 날짜 영역의 클릭 fillInIntent를 연결한다. viewType이 -10인 항목은 연결하지 않는다.
     */
    private fun bindScheduleRow(model: DayListItemUiModel) {
        // Rows whose viewType is -10 get no fill-in intents from this method.
        if (model.viewType == -10) return
        val resource = model.eventResource
        scheduleRow.setOnClickFillInIntent(
            WidgetIntents.itemIntent(
                resource,
                model.timeInMillis,
                WidgetType.IMAGE_CALENDAR,
            ),
        )
        // The date section gets its own intent, built from the widget type alone rather than from
        // the row's event.
        dateSection.setOnClickFillInIntent(WidgetIntents.scheduleEmptyIntent(WidgetType.IMAGE_CALENDAR))
    }

    /**
     * 테마의 포인트 색을 날짜, 부제, 색상 바, 제목에 알파를 달리해 적용한다.
     */
    private fun applyThemeColors(resource: UIEventResource) {
        // Without a point color the method returns before touching any view, so every color stays
        // as the layout defines it.
        val pointColor = theme?.point ?: return
        // All-day titles use alpha 128 and timed titles use 255, so all-day titles draw fainter.
        val titlePointAlpha = if (resource.isAllDay) {
            128
        } else {
            255
        }
        date.setTextColor(pointColor)
        dateSubtitle.setTextColor(ImageCalendarPointAlpha.withAlpha(pointColor, 178))
        colorBar.setColorFilter(pointColor)
        // The bar uses a fixed alpha of 128 whatever the event.
        colorBar.setAlpha(128)
        content.setTextColor(ImageCalendarPointAlpha.withAlpha(pointColor, titlePointAlpha))
    }

    /**
     * 시간 라벨이 있으면 굵게 표시한 라벨 뒤에 일정 내용을 붙인다. 없으면 일정 내용만 반환한다.
     */
    private fun buildTitle(resource: UIEventResource): CharSequence {
        val contentText = ScheduleUiFilter.getContent(resource)
        // When there is no time label (no start, or not a general time schedule), the plain
        // content is returned with no spans.
        val dateText = buildDateLabel(resource) ?: return contentText

        // Example: the label "09:00" (5 chars) plus one space gives prefixLength 6. Bold then
        // covers indices 0 up to 5, and normal style runs from 6 to the end, so the space at index
        // 5 carries neither span.
        val prefixLength = dateText.length + SPACE.length
        val builder = SpannableStringBuilder("$dateText$SPACE$contentText")
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, dateText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.NORMAL), prefixLength, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** 날짜 부제 텍스트를 만든다(없으면 null). */
    private fun buildSubtitle(model: DayListItemUiModel): String? {
        // A model without a datetime gets no subtitle, which bindSubtitle turns into a hidden
        // subtitle view.
        val datetime = model.datetime ?: return null
        return ImageCalendarDateSubtitle.subtitleFor(
            datetime = datetime,
            annualEventEnabled = model.annualEventEnabled,
            lunarEnabled = model.lunarEnabled,
            descriptionEnabled = model.descriptionEnabled,
        )
    }

    /**
     * 일반 시간 일정이면 제목 앞에 붙일 시간 라벨을 만든다.
     * 여러 날에 걸친 일정은 시작~종료 범위로, 그 외에는 시작 시간으로 표시한다.
     */
    private fun buildDateLabel(resource: UIEventResource): String? {
        val startDatetime = resource.start ?: return null
        // Only schedule types that pass isGeneralTimeScheduleInICal get a time label. Among those,
        // a multi-day event with a known end shows a range from formatRangeTime, and any other
        // event shows only its start time.
        val isGeneralIcal = resource.scheduleType.isGeneralTimeScheduleInICal()
        if (!isGeneralIcal) return null
        val endDatetime = resource.end
        return if (endDatetime != null && resource.isMultiDay()) {
            DatetimeFilter.formatRangeTime(DatetimeRange(startDatetime, endDatetime))
        } else {
            DatetimeFilter.formatTime(startDatetime)
        }
    }

    private fun UIEventResource.isMultiDay(): Boolean {
        // Only a ScheduleUIResource carries the underlying event; any other resource, or a null
        // event, counts as single-day. The day comparison uses the event's own start and end, not
        // the resource's start and end.
        val scheduleBase = (this as? ScheduleUIResource)?.getEvent() ?: return false
        return !Datetime.isSameDay(scheduleBase.start, scheduleBase.end)
    }

    private fun showColorBar() {
        colorBar.show()
    }

    /**
     * isAllDay인 경우 취소선(STRIKE_THRU_TEXT_FLAG)을 더하고, 아니면 ANTI_ALIAS_FLAG만 둔다.
     */
    private fun applyTitleStyle(resource: UIEventResource) {
        if (resource.isAllDay) {
            content.setPaintFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            content.setPaintFlags(Paint.ANTI_ALIAS_FLAG)
        }
    }

    private fun bindTitle(model: DayListItemUiModel) {
        val resource = model.eventResource
        showColorBar()
        applyTitleStyle(resource)
        content.setTextSize(ImageCalendarListTextSize.getTitleTextSize(isCompact))
        // The title's text size depends only on isCompact, through ImageCalendarListTextSize.
        content.setCharSequenceText(buildTitle(resource))
    }

    /**
     * 날짜 영역을 표시할 행이면 날짜와 부제를 채우고, 아니면 부제를 숨긴다.
     */
    private fun bindDate(model: DayListItemUiModel) {
        // The section's visibility follows isDateVisible. When the section is hidden, the subtitle
        // is explicitly hidden as well.
        dateSection.setVisible(model.isDateVisible)
        if (model.isDateVisible) {
            date.setText(model.dateText)
            date.setTextSize(ImageCalendarListTextSize.getDateTextSize(isCompact))
            bindSubtitle(model)
        } else {
            dateSubtitle.hide()
        }
    }

    private fun bindSubtitle(model: DayListItemUiModel) {
        val subtitle = buildSubtitle(model)
        // A null or blank subtitle hides the view instead of leaving an empty line. The view is
        // shown only after its text and size are set.
        if (subtitle.isNullOrBlank()) {
            dateSubtitle.hide()
        } else {
            dateSubtitle.setText(subtitle)
            dateSubtitle.setTextSize(ImageCalendarListTextSize.getSubtextSize(isCompact))
            dateSubtitle.show()
        }
    }

    /**
     * applyThemeColors runs after bindDate and bindTitle, so the point colors it sets on the date,
     * subtitle, bar and content are the last color writes of a bind.
     */
    fun bindItem(item: DayListItemUiModel, isDateGroup: Boolean) {
        bindScheduleRow(item)
        applyItemGap(isDateGroup)
        bindDate(item)
        bindTitle(item)
        applyThemeColors(item.eventResource)
    }

    companion object {
        private const val SPACE = " "
    }
}
