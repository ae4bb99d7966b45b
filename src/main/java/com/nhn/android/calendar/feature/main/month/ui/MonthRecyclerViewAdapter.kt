/*
 * Supplies a RecyclerView with a fixed number of month pages, each a MonthLayout bound to the
 * month that Datetime.fromMinDate derives from its position, plus the shared schedule map and the
 * selected calendar. Colors come from the current main decoration (skin, seasonal or none) through
 * Hilt entry points, falling back to theme resources when there is no decoration. The font and
 * color attribution object is built on the first onCreateViewHolder, cached, and handed to every
 * bind. Assigning schedules, changing the font type or switching to a different calendar each
 * trigger a full notifyDataSetChanged.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.ui.theme.SkinThemeStateEntryPoint
import com.nhn.android.calendar.core.mobile.ui.theme.getSkinDimensionPixelSize
import com.nhn.android.calendar.feature.main.base.ui.MainDecoration
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationEntryPoint
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import com.nhn.android.calendar.feature.main.month.OnChangeSelectDateListener
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthCustomAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.WeekViewCustomAttributions
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.MonthFontType
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalDate

class MonthRecyclerViewAdapter(
    private val onChangeSelectedDate: (LocalDate) -> Unit,
) : RecyclerView.Adapter<MonthRecyclerViewAdapter.MonthViewHolder>() {

    /**
     * Cached per adapter; stays null until the first view holder is created, so binds rely on
     * onCreateViewHolder having run first.
     */
    private var customAttributions: MonthCustomAttributions? = null

    private var selectedCalendar: SelectedCalendar? = null

    /**
     * Only reassignment notifies; mutating the existing LongSparseArray in place does not rebind
     * visible pages.
     */
    var schedules: LongSparseArray<List<MonthSchedule>> = LongSparseArray()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Point-color example: with a decoration point color C, today's background is C itself and the
     * selected date is C at 30% alpha; with MainDecoration.None both fall back to theme resources.
     */
    private fun createCustomAttributions(
        monthFontType: MonthFontType,
        view: View
    ): MonthCustomAttributions = MonthCustomAttributions(
        scheduleTextSize = monthFontType.getScheduleTextSize(view.context),
        scheduleGapMargin = monthFontType.getScheduleGapMargin(view.context),
        scheduleBlockHeight = monthFontType.getScheduleBlockHeight(view.context),
        dayOfMonthTextSize = monthFontType.getDayOfMonthTextSize(view.context),
        dateTextColor = ThemeResourceUtils.getColor(view, R.color.theme_date),
        todayTextColor = ThemeResourceUtils.getColor(view, R.color.greenNeutralBackgroundDefault),
        todayBackgroundColor = getDecorationColor(view)
            ?: ThemeResourceUtils.getColor(view, R.color.theme_date),
        selectedDateBackgroundColor = getDecorationColor(view)?.let {
            ColorUtils.getColorWithAlpha(
                color = it,
                ratio = ALPHA_030,
            )
        } ?: ThemeResourceUtils.getColor(view, R.color.theme_sub_info_alpha_30),
        scheduleUiTheme = AppThemeColorSupport.getScheduleThemeColor(view),
    )

    /**
     * The font type is read on every call, but it only matters on the first call, because the
     * cached object is returned afterwards; updateFontType is the path that applies a later font
     * change.
     */
    private fun getCustomAttributions(view: View): MonthCustomAttributions {
        val monthFontType = AppComponents.getSettings().monthFontType
        return customAttributions ?: createCustomAttributions(monthFontType, view).also {
            customAttributions = it
        }
    }

    // Height available for the month grid: container minus the day-of-week header and bottom padding
    private fun calcBottomPadding(view: View): Int {
        // requireViewById throws if the container is missing from the root hierarchy, and the
        // height is 0 if it has not been laid out yet.
        val calendarHeight = view.rootView.requireViewById<View>(
            R.id.dualCalendarContainer,
        ).height
        val dayOfWeekViewHeight = view.rootView.requireViewById<View>(
            R.id.dayOfWeekView,
        ).height
        // The skin dimension is used only while the main decoration reports isDecorated; otherwise
        // the plain dimension applies.
        val bottomPadding = view.context.getSkinDimensionPixelSize(
            isSkinPresent = getMainDecorationState(view).state.value.isDecorated,
            skinDimensionResId = R.dimen.theme_dual_month_bottom_padding_expanded,
            originDimensionResId = R.dimen.dual_month_bottom_padding_expanded,
        )
        return calendarHeight - dayOfWeekViewHeight - bottomPadding
    }

    private fun getDualCalendarWidth(view: View): Int {
        return view.rootView.requireViewById<View>(R.id.dualCalendarContainer).width
    }

    /**
     * Width and height are measured once per view holder at creation time, so later container
     * resizes reach only newly created holders.
     */
    private fun createViewAttributions(view: View): MonthViewAttributions =
        MonthViewAttributions(
            view.context,
            monthViewType = MonthViewType.MONTH,
            width = getDualCalendarWidth(view),
            height = calcBottomPadding(view),
            monthCustomAttributions = getCustomAttributions(view),
            defaultWeekViewDividerColor = ResourceUtils.getColor(R.color.theme_line_sub_info_alpha_20),
            weekViewCustomAttributions = createWeekViewAttributions(
                view,
                dayViewDividerColor = ResourceUtils.getColor(R.color.theme_line_sub_info_alpha_20),
            ),
        )

    private fun getMainDecorationState(view: View): MainDecorationState =
        EntryPointAccessors.fromApplication(
            view.context.applicationContext,
            MainDecorationEntryPoint::class.java,
        ).mainDecorationState()

    private fun getDecorationColor(view: View): Int? {
        // Exhaustive over the three decoration kinds; for a skin the "point" value can itself be
        // null, which callers treat like no decoration.
        return when (val mainDecoration = getMainDecorationState(view).state.value) {
            is MainDecoration.Skin -> getSkinThemeState(view).getSkinThemeIntValue("point")

            is MainDecoration.Seasonal -> view.context.getColor(
                mainDecoration.resources.point,
            )

            MainDecoration.None -> null
        }
    }

    private fun getSkinThemeState(view: View): SkinThemeStateReader = EntryPointAccessors.fromApplication(
        view.context.applicationContext,
        SkinThemeStateEntryPoint::class.java,
    ).skinThemeStateReader

    private fun createWeekViewAttributions(
        view: View,
        dayViewDividerColor: Int,
    ): WeekViewCustomAttributions {
        // Defaults come from the context and are overridden only where a decoration value exists.
        val baseAttrs = WeekViewCustomAttributions.fromContext(
            viewContext = view.context,
            dividerColor = dayViewDividerColor,
        )
        val pointColor = getDecorationColor(view)
        val baseColor = getSkinThemeState(view).getSkinThemeIntValue("appBackground")
        // Example: point color present and "appBackground" null gives the default white cover plus
        // the point color at 5% alpha for today; both null returns the defaults unchanged.
        return if (pointColor != null || baseColor != null) {
            baseAttrs.copy(
                whiteCoverBackgroundColor = baseColor?.let {
                    ColorUtils.getColorWithAlpha(color = it, ratio = ALPHA_070)
                } ?: baseAttrs.whiteCoverBackgroundColor,
                todayBackgroundColor = pointColor?.let {
                    ColorUtils.getColorWithAlpha(color = it, ratio = ALPHA_005)
                } ?: baseAttrs.todayBackgroundColor,
            )
        } else {
            baseAttrs
        }
    }

    /**
     * weekViews is filled once in onCreateViewHolder and reused on every bind of this holder.
     */
    class MonthViewHolder(val monthLayout: MonthLayout) : RecyclerView.ViewHolder(monthLayout) {
        var weekViews: List<MonthWeekView> = mutableListOf()
    }

    fun updateFontType(context: Context) {
        // Rebuilds from the cached object rather than from scratch; if no holder has been created
        // yet it stays null and the first creation picks up the current setting.
        customAttributions = customAttributions?.let {
            MonthCustomAttributions.withFontType(
                it,
                monthFontType = Settings.getInstance().monthFontType,
                context = context,
            )
        }
        notifyDataSetChanged()
    }

    fun updateSelectedCalendar(selectedCalendar: SelectedCalendar?) {
        // Equality check avoids a full rebind when the same calendar is set again.
        if (this.selectedCalendar == selectedCalendar) {
            return
        }
        this.selectedCalendar = selectedCalendar
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = ITEM_COUNT

    override fun onBindViewHolder(vh: MonthViewHolder, position: Int) {
        // The position is turned into the first day of its month; the !! below throws if
        // fromMinDate returns null for a position.
        val minDate = Datetime.fromMinDate(position)
        val monthLayout = vh.monthLayout
        // The selected calendar is set before the week views are bound, and schedules are applied
        // last, so they land on week views that already show the new month.
        monthLayout.setSelectedCalendar(selectedCalendar)
        monthLayout.bindWeekViews(
            weekViews = vh.weekViews,
            firstDayOfMonth = minDate!!,
            allDayScheduleContentsCacheManager = customAttributions,
            dateChangedListener = OnChangeSelectDateListener { onChangeSelectedDate(it) },
        )
        monthLayout.setSchedules(schedules)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MonthViewHolder {
        // The parent RecyclerView is the view used to reach the root hierarchy for measurements
        // and the application context for entry points.
        val layout = MonthLayout.createLayout(
            context = parent.context,
            viewAttributions = createViewAttributions(parent),
        )
        return MonthViewHolder(layout).apply {
            weekViews = layout.getWeekViews()
        }
    }

    companion object {
        private const val ALPHA_070 = 0.7f
        private const val ALPHA_005 = 0.05f
        private const val ALPHA_030 = 0.3f

        /**
         * Fixed page count; positions run from 0 to ITEM_COUNT - 1 and are passed straight to
         * Datetime.fromMinDate.
         */
        private const val ITEM_COUNT = 1788
    }
}
