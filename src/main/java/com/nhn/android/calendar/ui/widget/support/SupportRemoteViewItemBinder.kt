package com.nhn.android.calendar.ui.widget.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.todo.TodoImportantIcon
import com.nhn.android.calendar.core.mobile.model.todo.TodoImportantIconResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.mobile.ui.theme.UiColorSupport
import com.nhn.android.calendar.core.mobile.ui.util.DueDateUtils
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor
import com.nhn.android.calendar.core.model.annual.SimpleAnnualEvent
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter
import com.nhn.android.calendar.legacy.ui.widget.backgroundColor
import com.nhn.android.calendar.legacy.ui.widget.descriptionColor
import com.nhn.android.calendar.legacy.ui.widget.lunarColor
import com.nhn.android.calendar.legacy.ui.widget.todoFilterNameTextColor
import com.nhn.android.calendar.legacy.ui.widget.todoLineColor
import com.nhn.android.calendar.ui.widget.day.DayListItemUiModel
import com.nhn.android.calendar.ui.widget.dday.DdayBackgroundLoader
import com.nhn.android.calendar.ui.widget.dday.DdayItem
import com.nhn.android.calendar.ui.widget.ext.backgroundColor
import com.nhn.android.calendar.ui.widget.todo.TodoWidgetUiModel
import com.nhn.android.calendar.ui.widget.todo.hasSection
import com.nhn.android.calendar.ui.widget.todo.isDone

import org.apache.commons.lang3.StringUtils

object SupportRemoteViewItemBinder {

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of exactly width by height, stretching it
     * to fill the canvas, so a tinted drawable can be handed to the view as a bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Legal holidays (isHoliday true) get theme_legal_holiday; every other annual event uses
     * theme_holiday.
     */
    private fun getHolidayColor(annualEvent: SimpleAnnualEvent, context: Context): Int {
        return if (annualEvent.isHoliday) {
            ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)
        } else {
            ThemeResourceUtils.getColor(context, R.color.theme_holiday)
        }
    }

    /**
     * Light-theme events use the theme's 50%-alpha sub-info color, others the skin's description
     * color; shared by the description and file-count text.
     */
    private fun getSubInfoColor(item: DayListItemUiModel, view: SupportRemoteView): Int {
        return if (item.event.isLightTheme) {
            ThemeResourceUtils.getColor(view.context, R.color.theme_sub_info_alpha_50)
        } else {
            item.style.skin.descriptionColor
        }
    }

    /**
     * Returns null when the themed check drawable cannot be resolved, and callers then leave the
     * image as it was. Otherwise the drawable is tinted with color and rendered as a square whose
     * side is 35 dp converted to pixels by DisplayUtils.dpToPx.
     */
    private fun createCheckBitmap(context: Context, checked: Boolean, @ColorInt color: Int): Bitmap? {
        val drawable = ThemeResourceUtils.getDrawable(context, getCheckDrawableRes(checked)) ?: return null
        val iconPx = DisplayUtils.dpToPx(35f).toInt()
        return drawableToBitmap(DrawableUtils.wrapTint(drawable, color), iconPx, iconPx)
    }

    private fun getCheckDrawableRes(checked: Boolean): Int {
        return if (checked) R.drawable.btn_todo_widget_check_on else R.drawable.btn_todo_widget_check_off
    }

    /**
     * True only for entries that are neither habits nor to-dos; only these get a colored
     * background in bindScheduleBackground.
     */
    private fun isPlainSchedule(item: DayListItemUiModel): Boolean {
        return !item.event.scheduleType.isHabit() && !item.event.scheduleType.isTodo()
    }

    /**
     * Text color is the event's category color from the DAY schedule theme, picked by whether the
     * skin is dark; all-day events get it at half alpha, timed events at full alpha.
     */
    private fun applyScheduleColor(view: SupportRemoteView, item: DayListItemUiModel) {
        val event = item.event
        val themeColor = AppThemeColorSupport.getScheduleThemeColor(
            view.context,
            ScheduleUiThemeType.DAY,
            item.style.skin.isDarkSkin(),
        ).getCategoryColor(event)
        val textColor = if (event.isAllDay) {
            ColorUtils.getColorWithAlpha(themeColor, 0.50f)
        } else {
            ColorUtils.getColorWithAlpha(themeColor, 1f)
        }
        view.setTextColor(textColor)
    }

    /**
     * When centered is true the text is drawn struck through with anti-aliasing; otherwise only
     * anti-aliasing is set. Callers pass isComplete or isAllDay here.
     */
    private fun applyTextGravity(centered: Boolean, view: SupportRemoteView) {
        if (centered) {
            view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        } else {
            view.setPaintFlags(Paint.ANTI_ALIAS_FLAG)
        }
    }

    /**
     * Does nothing when the item has no style, so the view keeps its earlier color. Otherwise uses
     * the skin's schedule-name color at 50% alpha for completed to-dos and full alpha for the
     * rest.
     */
    private fun applyTodoTextColor(view: SupportRemoteView, item: TodoWidgetUiModel) {
        val style = item.style ?: return
        val nameTextColor = ThemeResourceUtils.getColor(view.context, style.skin.scheduleNameTextColorResId)
        val textColor = if (item.isComplete) {
            ColorUtils.getColorWithAlpha(nameTextColor, 0.5f)
        } else {
            ColorUtils.getColorWithAlpha(nameTextColor, 1f)
        }
        view.setTextColor(textColor)
    }

    /**
     * Falls back to the WHITE skin's icon set when the item has no style.
     */
    private fun getImportantIconResource(item: TodoWidgetUiModel): TodoImportantIconResource {
        return item.style?.skin?.todoImportantIconResource ?: WidgetSkin.WHITE.todoImportantIconResource
    }

    /**
     * Strike-through and color follow completion; text size is applied only when a style is
     * present.
     */
    @JvmStatic
    fun bindTodoContent(remoteView: SupportRemoteView, item: TodoWidgetUiModel) {
        applyTextGravity(item.isComplete, remoteView)
        applyTodoTextColor(remoteView, item)
        remoteView.setText(item.content)
        item.style?.let { remoteView.setTextSize(it.todoListFontSize.todoNameTextSize) }
    }

    /**
     * The check image, tap button and alignment guide are shown together only for to-do or habit
     * types. The bitmap is replaced only then and only if it could be created, so other types keep
     * whatever image was set before.
     */
    private fun bindTodoCheckViews(
        checked: Boolean,
        color: Int,
        todoCheckImage: SupportRemoteView,
        todoCheckButton: SupportRemoteView,
        todoCheckImageAlignGuide: SupportRemoteView,
        type: ScheduleType = ScheduleType.TODO,
    ) {
        val shouldVisible = type.isTodoOrHabit()
        if (shouldVisible) {
            createCheckBitmap(todoCheckImage.context, checked, color)?.let { bitmap ->
                todoCheckImage.setImageBitmap(bitmap)
            }
        }

        todoCheckImageAlignGuide.setVisible(shouldVisible)
        todoCheckButton.setVisible(shouldVisible)
    }

    /**
     * Tints the view through a color filter and makes it visible; a transparent color still leaves
     * the view shown.
     */
    private fun applyBackgroundColor(view: SupportRemoteView, color: Int) {
        view.setColorFilter(color)
        view.show()
    }

    /**
     * Default stickers hide the view and skip loading; any other event type shows the view and
     * passes it to SupportWidgetStickerLoader with the widget id.
     */
    @MainThread
    fun bindSticker(
        stickerView: SupportRemoteView,
        eventType: Int,
        appWidgetId: Int,
    ) {
        if (StickerUtils.isDefaultSticker(eventType)) {
            stickerView.hide()
            return
        }

        stickerView.show()
        SupportWidgetStickerLoader.showSticker(stickerView, eventType, appWidgetId)
    }

    /**
     * Single-view variant of bindTodoCheckViews: for to-do or habit types it draws the tinted
     * check bitmap, and it sets visibility from the same test.
     */
    fun bindTodoCheck(
        checked: Boolean,
        color: Int,
        todoCheckView: SupportRemoteView,
        type: ScheduleType = ScheduleType.TODO,
    ) {
        val shouldVisible = type.isTodoOrHabit()
        if (shouldVisible != false) {
            createCheckBitmap(todoCheckView.context, checked, color)?.let { bitmap ->
                todoCheckView.setImageBitmap(bitmap)
            }
        }

        todoCheckView.setVisible(shouldVisible)
    }

    fun setTodoCheckBackgroundVisibility(
        visible: Boolean,
        todoCheckBackgroundView: SupportRemoteView,
    ) {
        todoCheckBackgroundView.setVisible(visible)
    }

    /**
     * The whole method is skipped when the item has no style. Otherwise the view is hidden when
     * there is no due date, but its size and the text formatted by DueDateUtils relative to today
     * are still applied.
     */
    fun bindTodoCompleteDate(todoCompleteDate: SupportRemoteView, item: TodoWidgetUiModel) {
        val dueDate = item.dueDate
        item.style?.let { style ->
            val today = LocalDateSupport.today()

            todoCompleteDate.setVisible(dueDate != null)
            todoCompleteDate.setTextSize(style.todoListFontSize.todoCompleteDateTextSize)
            todoCompleteDate.setText(
                DueDateUtils.formatDueDate(todoCompleteDate.context, dueDate, today)
            )
        }
    }


    /**
     * The line shows only for done items that are not section headers; its color is set only when
     * a style exists.
     */
    fun bindTodoLine(item: TodoWidgetUiModel, line: SupportRemoteView, hasSection: Boolean) {
        line.setVisible(item.isDone() && !hasSection)

        item.style?.let {
            line.setBackgroundColor(it.skin.todoLineColor)
        }
    }

    /**
     * Non-section rows hide the view and return before any text is set; section rows get the
     * section's string resource, plus the skin's filter color and font size when styled.
     */
    fun bindTodoFilterSection(todoFilterSection: SupportRemoteView, item: TodoWidgetUiModel) {
        val hasSection = item.hasSection()
        todoFilterSection.setVisible(hasSection)
        if (!hasSection) return

        todoFilterSection.setTextResource(item.sectionResId)
        item.style?.let { style: WidgetStyle ->
            todoFilterSection.setTextColor(style.skin.todoFilterNameTextColor)
            todoFilterSection.setTextSize(style.todoListFontSize.todoFilterTextSize)
        }
    }

    fun bindImportantIcon(remoteView: SupportRemoteView, item: TodoWidgetUiModel) {
        val important: TodoImportantIcon =
            TodoImportantIcon.createIcon(item.importantType.code, item.isComplete, getImportantIconResource(item))

        val alpha = important.alpha * 100

        remoteView.setImageResourceId(important.iconResId)
        setAlphaPercent(remoteView, alpha)
    }

    fun bindWriteIcon(write: SupportRemoteView, style: WidgetStyle) {
        write.setImageResourceId(style.skin.writeDrawResId)
    }

    /**
     * Maps a 0–100 percent to a 0–255 alpha, truncating toward zero: 50 gives 127, 100 gives 255.
     * Values outside 0–100 are passed on without clamping.
     */
    fun setAlphaPercent(remoteView: SupportRemoteView, alphaPercent: Float) {
        val alpha = (255 * (alphaPercent / 100)).toInt()
        remoteView.setAlpha(alpha)
    }

    fun applyStyleAlpha(remoteView: SupportRemoteView, style: WidgetStyle) {
        setAlphaPercent(remoteView, style.alpha.toFloat())
    }

    /**
     * Nothing is set when the item has no datetime. Otherwise the annual event for that date,
     * filtered by the item's holiday and solar-term visibility flags, supplies both the text and
     * the holiday color.
     */
    fun bindAnnualEvent(item: DayListItemUiModel, annualEvent: SupportRemoteView) {
        item.datetime?.let { datetime ->
            val simpleAnnualEvent = AnnualEventApp.getSimpleAnnualEvent(
                datetime.toLocalDate3(),
                item.isHolidayVisible,
                item.isSolarTermVisible,
            )
            annualEvent.setText(simpleAnnualEvent.annualEvent)
            annualEvent.setTextColor(getHolidayColor(simpleAnnualEvent, annualEvent.context))
        }
    }

    /**
     * Tints the layout with the skin's background color, then applies the style alpha as a
     * percent.
     */
    fun applyStyleLayout(style: WidgetStyle, layout: SupportRemoteView) {
        layout.setColorFilter(style.skin.backgroundColor)
        applyStyleAlpha(layout, style)
    }

    /**
     * Sets the rounded light background image first, so the style's background color and alpha are
     * then applied on top of it.
     */
    fun applyWidgetBackground(background: SupportRemoteView, widget: Widget, point: Point? = null) {
        background.setImageResource(R.drawable.round_light_background)
        applyStyleBackground(background, widget.style)
    }

    /**
     * color defaults to the style's own background color. Alpha always comes from
     * style.alpha, read as a percent.
     */
    fun applyStyleBackground(
        remoteView: SupportRemoteView,
        style: WidgetStyle,
        color: Int = style.backgroundColor
    ) {
        remoteView.setColorFilter(color)
        applyStyleAlpha(remoteView, style)
    }

    /**
     * Plain schedules get a tinted, visible background: transparent for light-theme events,
     * otherwise the DAY theme background color for the event. Habits and to-dos hide the view.
     */
    fun bindScheduleBackground(
        remoteView: SupportRemoteView,
        item: DayListItemUiModel,
    ) {
        if (isPlainSchedule(item)) {
            val event = item.event
            val color = if (event.isLightTheme) {
                Color.TRANSPARENT
            } else {
                AppThemeColorSupport.getScheduleThemeColor(
                    remoteView.context,
                    ScheduleUiThemeType.DAY,
                    item.style.skin.isDarkSkin(),
                ).getBackgroundColor(event)
            }
            applyBackgroundColor(remoteView, color)
        } else {
            remoteView.hide()
        }
    }

    /**
     * All-day events are struck through and drawn at half alpha; the content text comes from
     * ScheduleUiFilter.
     */
    fun bindScheduleContent(remoteView: SupportRemoteView, item: DayListItemUiModel) {
        val event = item.event
        applyTextGravity(event.isAllDay, remoteView)
        applyScheduleColor(remoteView, item)
        remoteView.show()
        remoteView.setTextSize(item.style.dayListFontSize.contentTextSize)
        remoteView.setText(ScheduleUiFilter.getContent(event))
    }

    /**
     * skinApplied is true only when the item has a datetime that AnnualEventApp reports as a
     * holiday; a missing datetime passes a null date to getDateTextColor. Saturday coloring
     * follows the global isBlueSaturday setting.
     */
    fun bindDateHeader(item: DayListItemUiModel, date: SupportRemoteView) {
        date.setText(item.dateText)

        val localDate = item.datetime?.toLocalDate3()
        val isAnnualEvent: Boolean = (localDate != null) && AnnualEventApp.isHoliday(localDate)

        val color = UiColorSupport.getDateTextColor(
            context = date.context,
            date = localDate,
            skin = item.style.skin,
            skinApplied = isAnnualEvent,
            showSaturdayColor = Settings.getInstance().isBlueSaturday,
        )

        date.setTextSize(item.style.dayListFontSize.headerTextSize)
        date.setTextColor(color)
    }

    fun bindTodoCheckRow(
        item: DayListItemUiModel,
        todoCheckImage: SupportRemoteView,
        todoCheckButton: SupportRemoteView,
        todoCheckImageAlignGuide: SupportRemoteView,
    ) {
        val event = item.event
        val color = CategoryColorSupport.resolveCategoryColor(todoCheckImage.context, event.color)
        val checked = event.isAllDay
        val type = event.type ?: ScheduleType.TODO

        bindTodoCheckViews(
            checked = checked,
            color = color,
            todoCheckImage = todoCheckImage,
            todoCheckButton = todoCheckButton,
            todoCheckImageAlignGuide = todoCheckImageAlignGuide,
            type = type,
        )
    }

    /**
     * D-day text uses the scheduleName color and the D-day font size.
     */
    fun bindDdayText(
        remoteView: SupportRemoteView,
        item: DdayItem,
        style: WidgetStyle,
        colors: WidgetColor,
    ) {
        remoteView.setText(item.getDisplayText())
        remoteView.setTextColor(colors.scheduleName)
        remoteView.setTextSize(style.ddayFontSize.ddayTextSize)
    }

    /**
     * Delegates to DdayBackgroundLoader; item may be null.
     */
    fun loadDdayBackground(
        background: SupportRemoteView,
        widget: Widget,
        item: DdayItem?,
    ) {
        DdayBackgroundLoader.updateBackground(background, widget, item)
    }

    /**
     * The title uses the scheduleName color; no text size is set here.
     */
    fun bindDdayLabel(
        remoteView: SupportRemoteView,
        item: DdayItem,
        style: WidgetStyle,
        colors: WidgetColor,
    ) {
        remoteView.setText(item.getTitle())
        remoteView.setTextColor(colors.scheduleName)
    }

    /**
     * The date line uses the opacityOverlay color and the D-day content font size.
     */
    fun bindDdayContent(
        remoteView: SupportRemoteView,
        item: DdayItem,
        style: WidgetStyle,
        colors: WidgetColor,
    ) {
        remoteView.setText(item.getDateText())
        remoteView.setTextColor(colors.opacityOverlay)
        remoteView.setTextSize(style.ddayFontSize.ddayContentTextSize)
    }

    /**
     * Text, color, single-line mode and size are applied first, and the view is then hidden when
     * the description is null, empty or only whitespace.
     */
    fun bindDescription(item: DayListItemUiModel, textView: SupportRemoteView) {
        val description = ScheduleUiFilter.getDescription(item.event, false, true)

        textView.setText(description)
        textView.setTextColor(getSubInfoColor(item, textView))
        textView.setSingleLine(true)
        textView.setTextSize(item.style.dayListFontSize.descriptionTextSize)
        textView.setVisible(StringUtils.isNotBlank(description))
    }

    fun hideView(remoteView: SupportRemoteView) {
        remoteView.setVisible(false)
    }

    /**
     * Only ScheduleUIResource events show a count, taken from event.priority and hidden when it is
     * zero or less; other event types hide the view.
     */
    fun bindFileCount(item: DayListItemUiModel, textView: SupportRemoteView) {
        val event = item.event

        if (event is ScheduleUIResource) {
            val fileCount = event.priority
            textView.setText(fileCount.toString())
            textView.setTextColor(getSubInfoColor(item, textView))
            textView.setTextSize(item.style.dayListFontSize.fileTextSize)
            textView.setVisible(fileCount > 0)
            return
        }

        textView.hide()
    }

    /**
     * The icon shows only for habit entries.
     */
    fun bindHabitIcon(item: DayListItemUiModel, icon: SupportRemoteView) {
        val event = item.event

        val shouldVisible = event.scheduleType.isHabit()
        icon.setVisible(shouldVisible)
    }

    /**
     * Skipped when there is no datetime; the lunar text from ScheduleUiFilter.getLunarText is
     * sized like annual-event text and colored by the skin.
     */
    fun bindLunarDate(item: DayListItemUiModel, lunarDate: SupportRemoteView) {
        item.datetime?.let { datetime ->
            lunarDate.setTextSize(item.style.dayListFontSize.annualEventTextSize)
            lunarDate.setText(ScheduleUiFilter.getLunarText(datetime, true))
            lunarDate.setTextColor(item.style.skin.lunarColor)
        }
    }

    fun bindSettingIcon(settingView: SupportRemoteView, theme: WidgetStyle) {
        settingView.setImageResourceId(theme.skin.settingDrawResId)
    }

    /**
     * Default stickers hide the image view. Otherwise the view is shown and the loader fetches the
     * sticker through Glide's RequestManager, using 1 when the event is not a ScheduleUIResource
     * or has no sticker id.
     */
    @WorkerThread
    fun loadSticker(
        requestManager: RequestManager,
        item: DayListItemUiModel,
        imageView: SupportRemoteView
    ) {
        if (ScheduleUiFilter.isDefaultSticker(item.event)) {
            imageView.hide()
            return
        }

        imageView.show()

        SupportWidgetStickerLoader.loadSticker(
            requestManager = requestManager,
            target = imageView,
            stickerId = (item.event as? ScheduleUIResource)?.getStickerId() ?: 1,
        )
    }
}
