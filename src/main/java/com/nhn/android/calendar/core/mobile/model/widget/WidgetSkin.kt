package com.nhn.android.calendar.core.mobile.model.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.nhn.android.calendar.core.mobile.model.R
import com.nhn.android.calendar.core.mobile.model.todo.TodoImportantIconResource
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor

/**
 * skinId is the value getSkin matches against; only 1 and 3 exist, so any other id, such as 0 or
 * 2, resolves to WHITE.
 */
enum class WidgetSkin(
    val skinId: Int,
    val widgetColor: WidgetColor.Skin,
    @DrawableRes val settingDrawResId: Int,
    @DrawableRes val writeDrawResId: Int,
    @DrawableRes val attachDrawResId: Int,
    @DrawableRes val nextDrawResId: Int,
    @DrawableRes val preDrawResId: Int,
    val todoImportantIconResource: TodoImportantIconResource,
    val ndsCode: String,
) {
    /**
     * Default and fallback skin, paired with the light drawable variants.
     */
    WHITE(
        1,
        WidgetColor.WHITE,
        R.drawable.widget_header_white_setting,
        R.drawable.widget_header_white_add,
        R.drawable.ic_attached_light,
        R.drawable.widget_next_white_selector,
        R.drawable.widget_prev_white_selector,
        TodoImportantIconResource(
            R.drawable.btn_todo_home_star1_light,
            R.drawable.btn_todo_home_star2_light,
            R.drawable.btn_todo_home_star3_light,
        ),
        "white",
    ),
    /**
     * The only skin isDarkSkin reports as dark; it uses the dark drawable variants.
     */
    BLACK(
        3,
        WidgetColor.BLACK,
        R.drawable.widget_header_dark_setting,
        R.drawable.widget_header_dark_add,
        R.drawable.ic_attached_dark,
        R.drawable.widget_next_dark_selector,
        R.drawable.widget_prev_dark_selector,
        TodoImportantIconResource(
            R.drawable.btn_todo_home_star1_dark,
            R.drawable.btn_todo_home_star2_dark,
            R.drawable.btn_todo_home_star3_dark,
        ),
        "black",
    ),
    ;

    /**
     * Each color getter reads the palette on every access and returns a color resource id, not a
     * resolved color.
     */
    @get:ColorRes
    val backgroundColorResId: Int
        get() = widgetColor.backgroundColorResId

    @get:ColorRes
    val dDayDateColorResId: Int
        get() = widgetColor.dDayDateColorResId

    @get:ColorRes
    val dateTextColorResId: Int
        get() = widgetColor.dateTextColorResId

    @get:ColorRes
    val descriptionColorResId: Int
        get() = widgetColor.descriptionColorResId

    @get:ColorRes
    val headerLineColorResId: Int
        get() = widgetColor.headerLineColorResId

    @get:ColorRes
    val lineColorResId: Int
        get() = widgetColor.lineColorResId

    @get:ColorRes
    val listBackgroundColorResId: Int
        get() = widgetColor.listBackgroundColorResId

    @get:ColorRes
    val lunarColorResId: Int
        get() = widgetColor.lunarColorResId

    @get:ColorRes
    val otherMonthCoverColorResId: Int
        get() = widgetColor.otherMonthCoverColorResId

    @get:ColorRes
    val scheduleNameTextColorResId: Int
        get() = widgetColor.scheduleNameTextColorResId

    @get:ColorRes
    val todayRectBackgroundColorResId: Int
        get() = widgetColor.todayRectBackgroundColorResId

    @get:ColorRes
    val todayTextColorResId: Int
        get() = widgetColor.todayTextColorResId

    @get:ColorRes
    val todoFilterNameTextColorResId: Int
        get() = widgetColor.todoFilterNameTextColorResId

    @get:ColorRes
    val todoLineColorResId: Int
        get() = widgetColor.todoLineColorResId

    /**
     * Only BLACK counts as dark, so a new dark entry would return false unless it is added to this
     * check.
     */
    fun isDarkSkin(): Boolean = this == BLACK

    companion object {
        @JvmStatic
        fun getSkin(skinId: Int): WidgetSkin {
            // Linear scan over the entries; no match, such as skinId 0, returns WHITE instead of
            // null.
            return entries.find { it.skinId == skinId } ?: WHITE
        }

        @JvmStatic
        fun getDefault(): WidgetSkin {
            // Same skin that getSkin returns for an unknown id.
            return WHITE
        }
    }
}
