/*
 * Day-view header that shows the date, weekday, lunar date, annual event and weather. It
 * interpolates its height, content position, alpha and affordance-bar position as a scroll moves
 * between a single-height and a dual-height layout. bindScreenState fills in the content,
 * applyDaySettings snaps the header to one end state, and updateScrollProgress then drives the
 * frames in between from scroll distances. The interpolation reads pixel sizes that are loaded
 * once in init, and its end values match those set by setContentVisible, applyHeightState and
 * moveAffordanceBar. A date click posts a date-selection event, and a weather click opens a
 * weather page through a URL scheme.
 */
package com.nhn.android.calendar.feature.main.day.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.calendar.CalendarApp
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.UrlScheme
import com.nhn.android.calendar.common.urlscheme.UrlSchemeLauncher
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.appstate.AppStateProvider
import com.nhn.android.calendar.core.mobile.nds.ActionResolver
import com.nhn.android.calendar.core.mobile.nds.EventCode
import com.nhn.android.calendar.core.mobile.nds.EventLogger
import com.nhn.android.calendar.feature.main.base.ui.MainScreen
import com.nhn.android.calendar.feature.main.base.ui.MainUiState
import com.nhn.android.calendar.feature.main.day.ui.components.DaySettings
import com.nhn.android.calendar.feature.main.day.ui.model.DayHeaderScreenState
import com.nhn.android.calendar.feature.support.ui.DayHeaderBinders
import com.nhn.android.calendar.legacy.database.bo.SettingsBo
import com.nhn.android.calendar.legacy.datetime.DateTimeConverter
import com.nhn.android.calendar.legacy.datetime.TimeRange
import com.nhn.android.calendar.legacy.event.EventBus
import com.nhn.android.calendar.legacy.location.WeatherLocator
import com.nhn.android.calendar.legacy.ui.util.DensityUtils
import databinding.DayHeaderBinding
import dates.DateHelper
import events.TimeRangeEvents
import viewtype.DualViewType
import viewtype.ViewMode
import weather.WeatherInfo
import java.time.LocalDate

class DayHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These pixel sizes are read by loadDimensions during init and stay 0 until then; the height
     * and bar math below divides by their differences.
     */
    private var dayHeaderHeight = 0
    private var dualDayHeaderHeight = 0
    private var commonStartMargin = 0
    private var affordanceBarTopMargin = 0
    private var affordanceBarHeight = 0
    /**
     * Set only when weather data exists for a bound date, run by the weather container's click,
     * and null until the first such bind.
     */
    private var weatherClickAction: (() -> Unit)? = null

    /**
     * 12dp converted to pixels, added to the two text widths in largeDateWidth.
     */
    private val largeDateSpacing = DensityUtils.dpToPx(12f)
    private val binding: DayHeaderBinding
    private var dateViews: Array<View>
    private var secondaryViews: Array<View>

    /**
     * Order matters: binding must be inflated before the arrays reference its children, and
     * dimensions are loaded before any scroll or settings call reads them.
     */
    init {
        binding = DayHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        dateViews = arrayOf(binding.dateText, binding.dayOfWeekView)
        secondaryViews = arrayOf(binding.lunarDate, binding.annualEvent)
        loadDimensions()
        setClickListeners()
    }

    /**
     * totalScroll is the distance over which the header grows. The second argument becomes the
     * fullScroll end of the affordance fade. The content updates can be skipped by
     * applyScrollState's guards, but the fade always runs.
     */
    fun updateScrollProgress(
        totalScroll: Int,
        segmentDistance: Int,
        scrolledDistance: Int,
    ) {
        applyScrollState(totalScroll, scrolledDistance)
        updateAffordanceAlpha(totalScroll, segmentDistance, scrolledDistance)
    }

    private fun applyScrollState(
        totalScroll: Int,
        scrolledDistance: Int,
    ) {
        // No interpolation while the day view is disabled or an animation runs, and none once
        // scrolledDistance passes totalScroll, so the last in-range frame holds.
        if (!MainUiState.isDayEnabled() || MainUiState.isAnimating()) {
            return
        }
        if (totalScroll < scrolledDistance) {
            return
        }
        updateContentAlpha(totalScroll, scrolledDistance)
        updateLayoutHeight(totalScroll, scrolledDistance)
        updateContentX(totalScroll, scrolledDistance)
        updateAffordanceBarY(totalScroll, scrolledDistance)
    }

    private fun updateContentAlpha(
        totalScroll: Int,
        scrolledDistance: Int,
    ) {
        // Steps are whole 1% slices of totalScroll, so totals under 100 px leave alpha unchanged.
        // Example: totalScroll 500 gives step 5, and scrolled 250 gives 250/5 = 50, alpha 0.5.
        val segmentDistance = totalScroll / 100
        if (segmentDistance <= 0) {
            return
        }
        val alpha = scrolledDistance / segmentDistance / 100f
        val computedAlpha = if (alpha > 1) 1f else alpha
        for (dateView in dateViews) {
            dateView.alpha = computedAlpha
        }
    }

    private fun updateLayoutHeight(
        totalScroll: Int,
        scrolledDistance: Int,
    ) {
        val layoutHeight = calculateHeight(totalScroll, scrolledDistance)
        setLayoutHeight(layoutHeight)
    }

    /**
     * Slides the content from -largeDateWidth at scroll 0 to 0 at totalScroll. Example: total 300
     * and width 150 give step 2; scrolled 150 gives offset 75, x = -75.
     */
    private fun updateContentX(
        totalScroll: Int,
        scrolledDistance: Int,
    ) {
        try {
            val dateWidth = largeDateWidth
            val segmentDistance = totalScroll / dateWidth
            val offset = scrolledDistance / segmentDistance
            setContentLayoutX(offset - dateWidth)
        } catch (error: Exception) {
        }
    }

    /**
     * Fades the header text and bar out between normalScroll and fullScroll. Example: normal 200
     * and full 700 give step 5; scrolled 450 gives (700-450)/5 = 50, alpha 0.5. At or below 200
     * the clamp gives 1, and at 700 alpha is 0.
     */
    private fun updateAffordanceAlpha(
        normalScroll: Int,
        fullScroll: Int,
        scrolledDistance: Int,
    ) {
        val segmentDistance = (fullScroll - normalScroll) / 100
        if (segmentDistance <= 0) {
            return
        }
        var alpha = (fullScroll - scrolledDistance) / segmentDistance / 100f
        if (alpha > 1) alpha = 1f
        binding.headerText.alpha = alpha
        binding.affordanceBar.alpha = alpha
    }

    /**
     * Grows from dayHeaderHeight at scroll 0 to dualDayHeaderHeight at normalScroll. Example: 100
     * and 160 px give diff 60, normalScroll 300 gives step 5, and scrolled 150 gives 100 + 30 =
     * 130. When the dual height is not larger, or normalScroll is below the diff, the dual height
     * is returned.
     */
    private fun calculateHeight(
        normalScroll: Int,
        scrolledDistance: Int,
    ): Int {
        val height = dualDayHeaderHeight
        val heightDiff = height - dayHeaderHeight
        if (heightDiff <= 0) {
            return height
        }
        val segmentDistance = normalScroll / heightDiff
        if (segmentDistance <= 0) {
            return height
        }
        return (dayHeaderHeight + scrolledDistance / segmentDistance).toInt()
    }

    private fun setLayoutHeight(height: Int) {
        val params = getLayoutParams() as LayoutParams
        params.height = height
        setLayoutParams(params)
    }

    /**
     * true picks the dual height and false the single height; these are calculateHeight's two end
     * values.
     */
    private fun applyHeightState(isDefaultHeightView: Boolean) {
        val layoutParams = layoutParams as LayoutParams
        val height = if (isDefaultHeightView) dualDayHeaderHeight else dayHeaderHeight
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    /**
     * The pivot sits at the left edge, so any scale or rotation of contentLayout anchors there.
     */
    private fun setContentLayoutX(x: Float) {
        binding.contentLayout.pivotX = 0f
        binding.contentLayout.x = x
    }

    /**
     * Moves the bar from affordanceBarYOnDayView at scroll 0 toward affordanceBarTopMargin at
     * normalScroll. Example: baseline 40 and margin 10 give span 30; normalScroll 300 gives step
     * 10; scrolled 150 gives y = 40 - 15 = 25. At exactly normalScroll the bar is not moved.
     */
    private fun updateAffordanceBarY(
        normalScroll: Int,
        scrolledDistance: Int,
    ) {
        if (normalScroll == scrolledDistance) {
            return
        }
        // Division by zero when the bar has no distance to travel is ignored.
        try {
            val minY = affordanceBarTopMargin
            val baselineY = affordanceBarYOnDayView
            val segmentDistance = normalScroll / (baselineY - minY)
            if (segmentDistance <= 0) {
                return
            }
            val y = baselineY - scrolledDistance.toFloat() / segmentDistance
            binding.affordanceBar.y = y
        } catch (error: Exception) {
        }
    }

    /**
     * The date is converted to a TimeRange once, each binder receives it, and weather is refreshed
     * for the same range.
     */
    fun bindScreenState(headerScreenState: DayHeaderScreenState) {
        val timeRange = DateTimeConverter.toTimeRange(headerScreenState.date)
        DayHeaderBinders.bindLunarDate(timeRange, binding.lunarDate, true)
        DayHeaderBinders.bindAnnualEvent(binding.annualEvent, headerScreenState.annualEvent)
        DayHeaderBinders.bindDateText(timeRange, binding.dateText)
        DayHeaderBinders.bindDayOfWeek(timeRange, binding.dayOfWeekView)
        updateWeather(timeRange)
    }

    fun applyDaySettings(
        daySettings: DaySettings,
        isDualDateView: Boolean,
    ) {
        val dualViewType = daySettings.dualViewType
        val isDualMode = dualViewType == DualViewType.DUAL
        val isTimeLineMode = ViewMode.TIME_LINE == daySettings.viewMode
        updateDualViewType(daySettings.dualViewType)
        // In setSecondaryTextVisibility the primary flag drives the lunar date, and this dual- or
        // single-specific flag drives the annual event.
        val showSecondaryText = if (isDualDateView) daySettings.isSecondaryVisibleDual else daySettings.isSecondaryVisibleSingle
        setSecondaryTextVisibility(daySettings.isPrimaryVisible, showSecondaryText)
        // The dual header needs DUAL type, a non-timeline mode, the day view enabled and no full
        // screen; this one flag sets content, height and bar position.
        val shouldShowDualHeader = isDualMode && !isTimeLineMode && MainUiState.isDayEnabled() && !daySettings.isFullScreen
        setContentVisible(shouldShowDualHeader)
        moveAffordanceBar(shouldShowDualHeader)
        // Runs last, so it replaces the header text alpha set by updateDualViewType. The text is
        // opaque in full screen, and otherwise hidden only for MONTH.
        if (daySettings.isFullScreen) {
            setHeaderTextAlpha(true)
        } else {
            setHeaderTextAlpha(daySettings.dualViewType != DualViewType.MONTH)
        }
    }

    /**
     * Snaps to the scroll end states. Shown means x 0 and dual height, as at scroll = totalScroll.
     * Hidden means INVISIBLE, which keeps the views' space in the layout, with x at
     * -largeDateWidth and single height, as at scroll 0.
     */
    fun setContentVisible(contentVisible: Boolean) {
        for (dateView in dateViews) {
            dateView.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
        }
        setContentLayoutX(if (contentVisible) 0f else -largeDateWidth)
        applyHeightState(contentVisible)
    }

    fun updateDualViewType(dualViewType: DualViewType) {
        val isDayMode = isDayAffordanceShown
        // The bar shows unless settings hide the affordance or the type is MONTH; the header text
        // is hidden whenever isDayAffordanceShown holds.
        val showAffordance = !SettingsBo.instance().isAffordanceHidden && dualViewType != DualViewType.MONTH
        binding.headerText.alpha = if (isDayMode) {
            0f
        } else {
            1f
        }
        binding.affordanceBar.alpha = if (showAffordance) {
            1f
        } else {
            0f
        }
    }

    private fun setSecondaryTextVisibility(
        isPrimaryVisible: Boolean,
        isSecondaryVisible: Boolean,
    ) {
        ViewUtils.setVisibleOrGone(binding.lunarDate, isPrimaryVisible)
        ViewUtils.setVisibleOrGone(binding.annualEvent, isSecondaryVisible)
    }

    private fun setWeatherVisibility(weatherVisible: Boolean) {
        ViewUtils.setVisibleOrGone(binding.weatherContainer, weatherVisible)
    }

    private fun setHeaderTextAlpha(isShown: Boolean) {
        binding.headerText.alpha = if (isShown) {
            1f
        } else {
            0f
        }
    }

    /**
     * Uses the same end points as updateAffordanceBarY: the top margin for the dual header, and
     * the baseline otherwise.
     */
    private fun moveAffordanceBar(isDefaultHeightView: Boolean) {
        binding.affordanceBar.y = (
            if (isDefaultHeightView) {
                affordanceBarTopMargin
            } else {
                affordanceBarYOnDayView
            }
            ).toFloat()
    }

    /**
     * With weather disabled the container is hidden and nothing is bound. Otherwise the binders
     * get the possibly null WeatherInfo, and a click action is installed only when data exists.
     */
    fun updateWeather(timeRange: TimeRange) {
        if (!CalendarApp.instance().isWeatherEnabled) {
            setWeatherVisibility(false)
            return
        }
        val weatherInfo: WeatherInfo? = WeatherLocator.weatherFor(timeRange)
        if (weatherInfo != null) {
            setWeatherContainerClickLambda(timeRange)
        }
        DayHeaderBinders.bindWeatherContainer(weatherInfo, binding.weatherContainer)
        DayHeaderBinders.bindWeatherIcon(weatherInfo, timeRange, binding.weatherIcon)
        DayHeaderBinders.bindTemperatures(weatherInfo, binding.weatherMinTemperature, binding.weatherMaxTemperature)
    }

    private fun loadDimensions() {
        dayHeaderHeight = context.resources.getDimensionPixelSize(R.dimen.day_header_height)
        dualDayHeaderHeight = context.resources.getDimensionPixelSize(R.dimen.dual_day_header_height)
        commonStartMargin = context.resources.getDimensionPixelSize(R.dimen.common_start_margin)
        affordanceBarTopMargin = context.resources.getDimensionPixelSize(R.dimen.day_view_affordance_bar_top_margin)
        affordanceBarHeight = context.resources.getDimensionPixelSize(R.dimen.affordance_bar_height)
    }

    /**
     * Half the single header height minus the bar height; for example, a 100 px header and an 8 px
     * bar give 42.
     */
    private val affordanceBarYOnDayView: Int
        get() = dayHeaderHeight / 2 - affordanceBarHeight

    /**
     * Measured on every access, so it follows the text that bindScreenState last set.
     */
    private val largeDateWidth: Float
        get() {
            val dateTextWidth = ViewUtils.measureTextWidth(binding.dateText, binding.dateText.text)
            val dayOfWeekTextWidth = ViewUtils.measureTextWidth(binding.dayOfWeekView, binding.dayOfWeekView.text)
            return dateTextWidth + dayOfWeekTextWidth + largeDateSpacing
        }

    /**
     * Requires lunar dates shown, dual and day views enabled, no visible weather and the DAY view
     * type. Settings are read afresh on each access.
     */
    val isDayAffordanceShown: Boolean
        get() = (
            !SettingsBo.instance().isLunarHidden &&
                SettingsBo.instance().isDualViewEnabled &&
                SettingsBo.instance().isDayViewEnabled &&
                !isWeatherVisible &&
                CalendarApp.instance().viewType() === DualViewType.DAY
        )

    /**
     * Weather counts as visible only when the setting is on and the container is VISIBLE.
     */
    val isWeatherVisible: Boolean
        get() = SettingsBo.instance().isWeatherEnabled && binding.weatherContainer.visibility == View.VISIBLE

    fun setClickListeners() {
        binding.dateArea.setOnClickListener { onDateClick(this, it) }
        binding.weatherContainer.setOnClickListener { onWeatherClick(this, it) }
    }

    private fun onDateClick(
        dayHeader: DayHeaderView,
        clickedView: View,
    ) {
        // The click is also ignored when settings hide the affordance.
        if (SettingsBo.instance().isAffordanceHidden || MainUiState.isTransitioning()) {
            // Click interaction is disabled when transition.
            return
        }
        // The event carries the app's current time range, not a date stored in this header.
        val timeRange = AppStateProvider.currentTimeRange()
        EventBus.post(TimeRangeEvents.SelectDate(timeRange))
        dayHeader.logAffordanceClick()
    }

    private fun setWeatherContainerClickLambda(timeRange: TimeRange) {
        // today is captured when the weather is bound, not when the click happens.
        val today = DateHelper.today()
        val selectedDate = timeRange.localDate()
        weatherClickAction = { openWeatherPage(today, selectedDate) }
    }

    private fun onWeatherClick(
        dayHeader: DayHeaderView,
        clickedView: View,
    ) {
        if (weatherClickAction != null) {
            weatherClickAction!!.invoke()
        }
    }

    private fun logAffordanceClick() {
        val category = MainScreen.currentCategory()
        // The monthly view is not logged. For any other screen the category must be non-null,
        // because of the !!.
        if (category === EventCode.Category.EVENT_MONTHLY_VIEW) {
            return
        }
        EventLogger.log(category!!, EventCode.Page.VIEW, EventCode.Action.AFFORDANCE_CLICK)
    }

    private fun openWeatherPage(
        today: LocalDate,
        selectedDate: LocalDate?,
    ) {
        val category = EventCode.Category.EVENT_TIME_VIEW
        val page = EventCode.Page.VIEW_LIST
        // The logged action is derived from today and the selected date, which must be non-null
        // here.
        val action = ActionResolver.resolve(today, selectedDate!!)
        EventLogger.log(category, page, action)
        val urlString = WeatherLocator.weatherUrl()
        // The weather URL is encoded into the url parameter, and its path becomes the scheme path.
        val queryParams = mapOf(
            "url" to UrlScheme.encodeUrl(urlString),
            "version" to "10",
        )
        UrlSchemeLauncher.open(
            binding.root.context,
            UrlScheme(queryParams = queryParams, path = UrlScheme.pathOf(urlString)),
        )
    }

    /**
     * A view that is visible and has text but zero width inside its padding has not been measured
     * to fit that text, so a new layout is requested.
     */
    private fun requestLayoutIfEmpty(textView: TextView) {
        val availableWidth = textView.measuredWidth - (textView.paddingStart + textView.paddingEnd)
        if (textView.visibility == View.VISIBLE && StringUtils.isNotEmpty(
                textView.text,
            ) && availableWidth == 0
        ) {
            textView.requestLayout()
        }
    }

    fun refreshTextLayouts() {
        requestLayoutIfEmpty(binding.dateText)
        requestLayoutIfEmpty(binding.dayOfWeekView)
        requestLayoutIfEmpty(binding.annualEvent)
        requestLayoutIfEmpty(binding.lunarDate)
        // The temperature views are checked only while the weather container is visible.
        if (binding.weatherContainer.visibility == View.VISIBLE) {
            requestLayoutIfEmpty(binding.weatherMinTemperature)
            requestLayoutIfEmpty(binding.weatherMaxTemperature)
        }
    }
}
