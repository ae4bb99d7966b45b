/*
 * Wheel-based date and time picker made of seven WheelViews (leap, year, month, day, AM/PM, hour,
 * minute) laid out in a LinearLayout. Public setters such as setDateTime, updateDateTime and
 * setTime move the wheels while changesEnabled is false, so the shared change listener ignores
 * those moves. When the user turns a wheel, onWheelChanged rebuilds year, month, day, hour and
 * minute from the wheel indices. It fits the day to the month length and the SupportDateTime
 * bounds, and reports to the OnDateTimeChangeListener only on finished changes. Scroll start and
 * finish snapshot each wheel's index so logWheelChange can tell which part moved, and the lunar
 * flag plus the leap wheel index give the LunarType every date conversion uses.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.ui.picker.MonthWheelAdapter
import com.nhn.android.calendar.legacy.ui.picker.OnDateTimeChangeListener
import com.nhn.android.calendar.legacy.ui.picker.OneMonthDayWheelAdapter
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.ResourceWheelAdapter
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewScrollDateTimePickerBinding
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelChangedListener
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelClickedListener
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelScrollListener
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.NumericWheelAdapter
import java.time.LocalDate

/**
 * The init block sits at the end of the class, so it runs after every property initializer above,
 * including the binding inflation and the listener objects it relies on.
 */
@StabilityInferred(parameters = 0)
class ScrollDateTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Divisor in updateColumnWidths: a 360 dp wide view gets margins exactly baseSpacing dp
         * wide.
         */
        private const val FULL_CIRCLE_DEGREES = 360f

        /**
         * Base margin widths, chosen by baseSpacing in the priority lunar, all-day, 24-hour, then
         * default.
         */
        private const val ALL_DAY_SPACING = 40f
        private const val LUNAR_SPACING = 20f
        private const val DEFAULT_SPACING = 12f
        private const val TWENTY_FOUR_HOUR_SPACING = 16f

        private const val VISIBILITY_GONE = View.GONE

        /**
         * endItemLayoutRes is used by the month and day adapters; every other adapter uses
         * itemLayoutRes.
         */
        private val itemLayoutRes: Int = R.layout.scroll_picker_item
        private val endItemLayoutRes: Int = R.layout.scroll_picker_item_end
    }

    /**
     * Every wheel and margin view used below comes from this binding, inflated into this view.
     */
    private val binding = ViewScrollDateTimePickerBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Fills the rounded band drawn behind the centre row in onDraw; alpha 128 makes it half
     * opaque, and readStyledAttributes replaces the colour with the styled one.
     */
    private val selectedAreaPaint: Paint = Paint().apply {
        color = ColorUtils.setAlphaComponent(context.getColor(R.color.greenNeutralForegroundDecorative3), 128)
        isAntiAlias = true
    }

    /**
     * Read at construction and updated only by timeFormatReceiver; it decides the hour adapter's
     * range, whether the AM/PM wheel is used, and how hour indices are decoded.
     */
    private var is24Hour: Boolean = DateFormat.is24HourFormat(context)

    /**
     * Kept so setHourAdapter can apply it to each newly created hour adapter.
     */
    private var textColor: Int = context.getColor(R.color.theme_date)

    /**
     * Maps to the event screen in ndsScreen; any type other than EVENT or ANNIVERSARY turns
     * logging off.
     */
    private var writeType: WriteType = WriteType.EVENT

    /**
     * This field and the five below are index snapshots taken by saveWheelIndex when a scroll
     * starts and finishes; the is*Changed checks compare a wheel's current index against them.
     */
    private var yearItem: Int = 0

    private var monthItem: Int = 0

    private var dayItem: Int = 0

    private var ampmItem: Int = 0

    private var hourItem: Int = 0

    private var minuteItem: Int = 0

    /**
     * Set to true only while onWheelClicked moves the tapped wheel.
     */
    private var isWheelClicked: Boolean = false

    /**
     * While false, onWheelChanged returns at once. Code that moves wheels itself clears it first,
     * including onWheelChanged while it adjusts the leap, month, day and AM/PM wheels, so those
     * moves are not treated as user input.
     */
    private var changesEnabled: Boolean = true

    /**
     * Decides which time wheels are shown and feeds baseSpacing and isSameDateTime.
     */
    private var allDay: Boolean = false

    /**
     * Combined with the leap wheel index in getLunarType.
     */
    private var lunar: Boolean = false

    private var listener: OnDateTimeChangeListener? = null

    /**
     * One instance is shared by all seven wheels; the handlers tell wheels apart by reference.
     */
    private val scrollListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingStarted(wheel: WheelView) {
            onScrollStarted(wheel)
        }

        override fun onScrollingFinished(wheel: WheelView) {
            onScrollFinished(wheel)
        }
    }

    private val clickListener: OnWheelClickedListener = OnWheelClickedListener { wheel: WheelView, itemIndex: Int ->
        onWheelClicked(wheel, itemIndex)
    }

    private val changeListener: OnWheelChangedListener =
        OnWheelChangedListener { wheel: WheelView, oldValue: Int, newValue: Int, finished: Boolean ->
            onWheelChanged(wheel, oldValue, newValue, finished)
        }

    /**
     * Rebuilds the hour wheel when the system 12/24-hour setting no longer matches is24Hour.
     */
    private val timeFormatReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val updatedIs24Hour = DateFormat.is24HourFormat(context)
            if (updatedIs24Hour == is24Hour) return

            // Read before is24Hour flips, because currentHour decodes the wheel indices with the
            // old format. For example, 15:30 in 24-hour mode is hour index 15; after switching to
            // 12-hour, setTimeItems selects PM and hour index 2.
            val currentHour = currentHour
            val currentMinute = currentMinute

            is24Hour = updatedIs24Hour
            // baseSpacing depends on is24Hour, so the margin width must be recomputed on the next
            // measure.
            cachedWidth = -1

            refreshTimeWheels(currentHour, currentMinute)
        }
    }

    private var cachedWidth: Int = -1

    /**
     * Only sets the flag; unlike the LunarType overload it leaves the year range, leap wheel and
     * margins alone.
     */
    fun setLunar(lunar: Boolean) {
        this.lunar = lunar
    }

    /**
     * Switches the year range to the solar or lunar bounds and shows the leap wheel for LUNAR and
     * LEAP.
     */
    fun setLunar(lunarType: LunarType) {
        lunar = lunarType != LunarType.NOT_LUNAR
        cachedWidth = -1

        // getLunarType reads the flag just set plus the leap wheel index, so the range matches the
        // new mode.
        updateYearRange(getLunarType())

        if (lunarType == LunarType.NOT_LUNAR) {
            setLeapVisibility(VISIBILITY_GONE)
        } else {
            setLeapVisibility(View.VISIBLE)
        }
    }

    /**
     * True only when the given wheel is the day wheel and its index differs from the snapshot; the
     * other is*Changed checks work the same way for their wheel.
     */
    private fun isDayChanged(wheel: WheelView): Boolean {
        return wheel === binding.day && dayItem != binding.day.currentItem
    }

    private fun isHourChanged(wheel: WheelView): Boolean {
        return wheel === binding.hour && hourItem != binding.hour.currentItem
    }

    private fun isNonZero(value: Int): Boolean {
        return value != 0
    }

    private fun isMinuteChanged(wheel: WheelView): Boolean {
        return wheel === binding.min && minuteItem != binding.min.currentItem
    }

    private fun isMonthChanged(wheel: WheelView): Boolean {
        return wheel === binding.month && monthItem != binding.month.currentItem
    }

    /**
     * Lets updateDateTime skip all work. Besides equal values, the visible wheels must already
     * match the request: hour and minute hidden for all-day and shown otherwise, and in 12-hour
     * mode the AM/PM wheel likewise.
     */
    private fun isSameDateTime(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        allDay: Boolean,
        lunarType: LunarType,
    ): Boolean {
        return year == currentYear &&
            month == currentMonth &&
            day == currentDay &&
            hour == currentHour &&
            minute == currentMinute &&
            (!allDay || (binding.hour.visibility != View.VISIBLE && binding.min.visibility != View.VISIBLE)) &&
            (allDay || (binding.hour.visibility != View.GONE && binding.min.visibility != View.GONE)) &&
            (is24Hour || (!allDay || binding.ampm.visibility != View.VISIBLE) && (allDay || binding.ampm.visibility != View.GONE)) &&
            lunarType == getLunarType()
    }

    private fun isYearChanged(wheel: WheelView): Boolean {
        return wheel === binding.year && yearItem != binding.year.currentItem
    }

    /**
     * Limits the day to the month length under the current LunarType; for example, day 31 in solar
     * April (30 days) becomes 30. It also loads that year and month into the day adapter and
     * clears the day wheel's dirty flag.
     */
    private fun clampDayOfMonth(
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ): Int {
        val lunarType = getLunarType()
        val daysInMonth =
            if (lunarType == LunarType.NOT_LUNAR) {
                LocalDateSupport.daysInMonth(year, month)
            } else {
                LunarDatetimeFactory.lunarDaysInMonth(
                    year,
                    month,
                    lunarType == LunarType.LEAP,
                )
            }
        // A day equal to the month length also takes the first branch, which gives the same value.
        val clampedDay = if (daysInMonth <= dayOfMonth) daysInMonth else dayOfMonth

        updateDayAdapter(year, month, clampedDay, lunarType)
        binding.day.isDirty = false
        return clampedDay
    }

    /**
     * Replaces the hour adapter for the current format, then puts the hour back with change
     * handling off.
     */
    private fun refreshTimeWheels(
        hour: Int,
        minute: Int,
    ) {
        setHourAdapter()
        changesEnabled = false
        setTimeItems(hour, minute)
        changesEnabled = true
    }

    /**
     * Returns whether the leap entry ends up selected and marks the leap wheel for redraw.
     */
    private fun updateLeapItem(
        year: Int,
        month: Int,
    ): Boolean {
        val result = updateLeapAdapter(year, month, getLunarType())
        binding.leap.isDirty = true
        return result
    }

    /**
     * Takes a zero-based month index, which is why callers pass month - 1; it returns that index
     * unchanged.
     */
    private fun applyMonth(month: Int): Int {
        setMonthWheelItem(month)
        binding.month.isDirty = false
        return month
    }

    /**
     * Loads the bounds of the given calendar into the year adapter and marks the year wheel for
     * redraw.
     */
    private fun updateYearRange(lunarType: LunarType) {
        setYearRange(minYear(lunarType), maxYear(lunarType))
        binding.year.isDirty = true
    }

    /**
     * Stores the moved wheel's current index in its snapshot field; other wheels' snapshots stay
     * as they were.
     */
    private fun saveWheelIndex(wheel: WheelView) {
        val year = binding.year
        val month = binding.month
        val day = binding.day
        val ampm = binding.ampm
        val hour = binding.hour
        val min = binding.min

        when (wheel) {
            year -> yearItem = year.currentItem
            month -> monthItem = month.currentItem
            day -> dayItem = day.currentItem
            ampm -> ampmItem = ampm.currentItem
            hour -> hourItem = hour.currentItem
            min -> minuteItem = min.currentItem
        }
    }

    /**
     * Nds.sendEvent takes the category before the action, so the arguments are reordered here.
     */
    private fun logNdsEvent(
        screen: NdsEvents.Screen,
        action: NdsEvents.Action,
        category: NdsEvents.Category,
    ) {
        Nds.sendEvent(screen, category, action)
    }

    /**
     * Called before the snapshot is refreshed, so the is*Changed checks still compare against the
     * index saved at scroll start. At most one event is sent, for the first matching group, and
     * none when writeType has no screen.
     */
    private fun logWheelChange(wheel: WheelView) {
        val screen = ndsScreen ?: return

        when {
            isYearChanged(wheel) -> logNdsEvent(
                screen,
                NdsEvents.Action.DATE_CHANGE_YEAR,
                NdsEvents.Category.EDIT,
            )

            isMonthChanged(wheel) || isDayChanged(wheel) -> logNdsEvent(
                screen,
                NdsEvents.Action.DATE_CHANGE_DATE,
                NdsEvents.Category.EDIT,
            )

            isAmPmChanged(wheel) || isHourChanged(wheel) || isMinuteChanged(wheel) -> logNdsEvent(
                screen,
                NdsEvents.Action.DATE_CHANGE_TIME,
                NdsEvents.Category.EDIT,
            )
        }
    }

    private fun isAmPmChanged(wheel: WheelView): Boolean {
        return wheel === binding.ampm && ampmItem != binding.ampm.currentItem
    }

    /**
     * Reports only the flag; whether the leap month is selected comes from isLeap.
     */
    fun isLunar(): Boolean {
        return lunar
    }

    fun isAnyWheelScrolling(): Boolean {
        return binding.leap.isScrolling ||
            binding.year.isScrolling ||
            binding.month.isScrolling ||
            binding.day.isScrolling ||
            binding.ampm.isScrolling ||
            binding.hour.isScrolling ||
            binding.min.isScrolling
    }

    /**
     * Positions date and time with change handling off. Unlike updateDateTime, it leaves all-day
     * and lunar visibility and the year range as they are.
     */
    fun setDateTime(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        lunarType: LunarType,
    ) {
        changesEnabled = false
        setDateItems(year, month, day, lunarType)
        setTimeItems(hour, minute)
        changesEnabled = true
    }

    /**
     * The year index is relative to the minimum year of the given lunarType. The leap wheel is
     * updated before the day adapter, which needs the final year and month.
     */
    private fun setDateItems(
        year: Int,
        month: Int,
        day: Int,
        lunarType: LunarType,
    ) {
        // Month 1..12 maps to index 0..11.
        binding.month.currentItem = month - 1
        // With a minimum year of 1900, for instance, 2024 becomes index 124.
        binding.year.currentItem = year - minYear(lunarType)
        updateLeapAdapter(year, month, lunarType)
        updateDayAdapter(year, month, day, lunarType)
    }

    /**
     * Marks the day wheel dirty only when year or month actually changes, loads them into the
     * adapter, and selects the 1-based day at index day - 1, writing the index only when it
     * differs.
     */
    private fun updateDayAdapter(
        year: Int,
        month: Int,
        day: Int,
        lunarType: LunarType,
    ) {
        val adapter = binding.day.viewAdapter as OneMonthDayWheelAdapter

        if (adapter.year != year || adapter.month != month) {
            binding.day.isDirty = true
        }

        adapter.setYearMonth(year, month, lunarType)

        val currentDayIndex = day - 1
        if (binding.day.currentItem != currentDayIndex) {
            binding.day.currentItem = currentDayIndex
        }
    }

    /**
     * Applies the three text colours for the centre, neighbouring and outer rows to every wheel
     * alike.
     */
    private fun setWheelTextColors(
        itemColor: Int,
        nearbyItemColor: Int,
        farItemColor: Int,
    ) {
        binding.leap.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.year.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.month.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.day.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.ampm.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.hour.setTextColors(itemColor, nearbyItemColor, farItemColor)
        binding.min.setTextColors(itemColor, nearbyItemColor, farItemColor)
    }

    /**
     * Inverse of setDateItems: the index plus the minimum year of the current LunarType.
     */
    val currentYear: Int
        get() = yearFromIndex(binding.year.getCurrentItem())

    /**
     * The leap wheel holds one entry, or two when the month has a leap month. Index 1 is chosen
     * only when LEAP is requested and the leap month exists, otherwise 0; it returns true when the
     * leap entry is selected.
     */
    private fun updateLeapAdapter(
        year: Int,
        month: Int,
        lunarType: LunarType,
    ): Boolean {
        val hasLeap = LunarDatetimeFactory.hasLeapMonth(year, month)

        val leapAdapter = binding.leap.viewAdapter as ResourceWheelAdapter
        val newItemCount = if (hasLeap) 2 else 1

        if (newItemCount != leapAdapter.itemsCount) {
            leapAdapter.setItemCount(newItemCount)
            binding.leap.isDirty = true
        }

        val leapItem = if (lunarType == LunarType.LEAP && hasLeap) 1 else 0
        if (binding.leap.currentItem != leapItem) {
            binding.leap.currentItem = leapItem
        }

        return leapItem != 0
    }

    /**
     * The minute index is minute / 5, so 37 selects index 7 (35). In 12-hour mode, 0:00 gives AM
     * and hour index 11, and 13:00 gives PM and index 0.
     */
    private fun setTimeItems(
        hour: Int,
        minute: Int,
    ) {
        binding.min.currentItem = minute / 5

        if (is24Hour) {
            binding.hour.currentItem = hour
        } else {
            val isAfternoon = hour >= 12
            binding.ampm.currentItem = if (isAfternoon) 1 else 0

            // The 12-hour wheel lists 1..12, so 12 o'clock sits at the last index
            val hour12 = hour % 12
            if (hour12 == 0) {
                binding.hour.currentItem = 11
            } else {
                binding.hour.currentItem = hour12 - 1
            }
        }
    }

    /**
     * Full update that also applies all-day and lunar visibility; it returns early when
     * isSameDateTime finds nothing to change.
     */
    fun updateDateTime(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        allDay: Boolean,
        lunarType: LunarType,
    ) {
        if (isSameDateTime(year, month, day, hour, minute, allDay, lunarType)) {
            return
        }

        changesEnabled = false
        // setLunar runs before setDateItems, so the year adapter already has the range the year
        // index is computed against.
        setAllDay(allDay)
        setLunar(lunarType)
        setDateItems(year, month, day, lunarType)
        setTimeItems(hour, minute)
        changesEnabled = true
    }

    /**
     * Moves only the minute, hour and AM/PM wheels, with change handling off.
     */
    fun setTime(
        hour: Int,
        minute: Int,
    ) {
        changesEnabled = false
        setTimeItems(hour, minute)
        changesEnabled = true
    }

    /**
     * Assumes the year wheel holds the NumericWheelAdapter created in setupAdapters.
     */
    private fun setYearRange(
        minYear: Int,
        maxYear: Int,
    ) {
        (binding.year.viewAdapter as NumericWheelAdapter).setRange(minYear, maxYear)
    }

    /**
     * Upper year of the solar or lunar supported range; minYear below mirrors it for the lower
     * bound.
     */
    private fun maxYear(lunarType: LunarType): Int {
        if (lunarType == LunarType.NOT_LUNAR) {
            return SupportDateTime.maxDateTime.year
        }
        return SupportDateTime.maxLunarDateTime.year
    }

    private fun minYear(lunarType: LunarType): Int {
        if (lunarType == LunarType.NOT_LUNAR) {
            return SupportDateTime.minDateTime.year
        }
        return SupportDateTime.minLunarDateTime.year
    }

    private fun yearFromIndex(index: Int): Int {
        return index + minYear(getLunarType())
    }

    /**
     * Only runs for user-driven changes. It collects every field from the wheels, takes the moved
     * wheel's part from newValue, updates the wheels that depend on it, clamps the date, and
     * notifies the listener when finished is true.
     */
    private fun onWheelChanged(
        wheel: WheelView,
        oldValue: Int,
        newValue: Int,
        finished: Boolean,
    ) {
        if (!changesEnabled) return

        // Blocks re-entry while this method moves the leap, day, month or AM/PM wheels.
        changesEnabled = false

        var leap = isLeap()
        var year = currentYear
        var month = currentMonth
        var dayOfMonth = currentDay
        var hour = currentHour
        var minute = currentMinute

        when (wheel) {
            binding.leap -> {
                // Re-clamps the day using the lunar type read from the leap wheel.
                leap = isNonZero(newValue)
                dayOfMonth = clampDayOfMonth(year, month, dayOfMonth)
            }

            binding.year -> {
                // Whether a leap month exists depends on year and month, so the leap wheel is
                // updated before the day is clamped.
                year = yearFromIndex(newValue)
                leap = updateLeapItem(year, month)
                dayOfMonth = clampDayOfMonth(year, month, dayOfMonth)
            }

            binding.month -> {
                month = monthFromIndex(newValue)
                leap = updateLeapItem(year, month)
                dayOfMonth = clampDayOfMonth(year, month, dayOfMonth)
            }

            binding.day -> {
                // No clamp is needed here because the day adapter only lists days of the loaded
                // month; the leap wheel is still refreshed.
                dayOfMonth = dayFromIndex(newValue)
                leap = updateLeapItem(year, month)
            }

            binding.ampm -> {
                // The hour comes from the new AM/PM index and the unchanged hour index.
                hour = hourFromIndices(newValue, binding.hour.currentItem)
            }

            binding.hour -> {
                // In 24-hour mode the index is the hour itself.
                if (is24Hour) {
                    hour = newValue
                } else {
                    var ampmIndex = binding.ampm.currentItem
                    var updatedAmPm = false

                    // Crossing between 11 and 12 o'clock flips AM/PM
                    if (oldValue == 10 && newValue == 11) {
                        updatedAmPm = true
                        // Example: 11 AM is index 10 with AM/PM 0; moving to index 11 flips AM/PM
                        // to 1, so hourFromIndices(1, 11) gives 12, which is noon.
                        ampmIndex =
                            if (ampmIndex == 0) {
                                1
                            } else {
                                0
                            }
                    } else if (oldValue == 11 && newValue == 10) {
                        updatedAmPm = true
                        ampmIndex =
                            if (ampmIndex == 0) {
                                1
                            } else {
                                0
                            }
                    }

                    if (updatedAmPm) {
                        // Animates the AM/PM wheel to match; change handling is off, so its change
                        // callback is not handled here.
                        binding.ampm.setCurrentItem(ampmIndex, true)
                    }

                    hour = hourFromIndices(ampmIndex, newValue)

                    if (hour == 0 && ampmIndex == 0) {
                        year = currentYear
                        month = currentMonth
                        dayOfMonth = currentDay
                    }

                    if (oldValue == 11) {
                        val is11PmOverflow = newValue == 0 && ampmIndex == 0
                        val is11AmOverflow = newValue == 10 && ampmIndex == 1
                        if (is11PmOverflow || is11AmOverflow) {
                            year = currentYear
                            month = currentMonth
                            dayOfMonth = currentDay
                        }
                    }
                }
            }

            binding.min -> {
                // Index 7 becomes minute 35.
                minute = minuteFromIndex(newValue)
            }
        }

        // Bounds checks apply only to date wheels; clampToBounds returns null while the date is
        // inside the range.
        if (binding.year == wheel || binding.month == wheel || binding.day == wheel) {
            val clamped = clampToBounds(year, month, dayOfMonth, leap)
            if (clamped != null) {
                year = clamped.year
                month = clamped.month
                dayOfMonth = clamped.day
            }
        }

        // Intermediate scroll steps still update dependent wheels, but the listener hears only
        // finished changes.
        if (finished) {
            listener?.onDateTimeChanged(
                leap,
                year,
                month,
                dayOfMonth,
                hour,
                minute,
            )
        }

        changesEnabled = true
    }

    /**
     * Compares the chosen date with the supported minimum and maximum. Past either bound, it moves
     * the month wheel and day adapter to that bound and returns it; inside the range it returns
     * null.
     */
    private fun clampToBounds(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        leap: Boolean,
    ): PickerData? {
        val lunarType = getLunarType()

        if (lunarType == LunarType.NOT_LUNAR) {
            // LocalDate.of throws for a day past the month end; the callers pass a day already
            // limited by clampDayOfMonth or by the day adapter.
            val apply = LocalDate.of(year, month, dayOfMonth)
            val minApply = SupportDateTime.minLocalDate
            val maxApply = SupportDateTime.maxLocalDate

            return if (apply.compareTo(minApply) < 0) {
                val china = minApply.year
                val japan = minApply.monthValue
                val korea = minApply.dayOfMonth
                // applyMonth expects a zero-based index.
                applyMonth(japan - 1)
                PickerData(
                    china,
                    japan,
                    clampDayOfMonth(china, japan, korea),
                )
            } else if (apply.compareTo(maxApply) > 0) {
                val china = maxApply.year
                val japan = maxApply.monthValue
                val korea = maxApply.dayOfMonth
                applyMonth(japan - 1)
                PickerData(
                    china,
                    japan,
                    clampDayOfMonth(china, japan, korea),
                )
            } else {
                null
            }
        }

        // Lunar dates are compared through their solar LocalDate equivalents, and leap decides
        // which month is meant.
        val apply = LunarDatetime(year, month, dayOfMonth, leap)
        val minApply = SupportDateTime.minLunarDatetime
        val maxApply = SupportDateTime.maxLunarDatetime

        val current = LunarDatetimeFactory.toLocalDate(apply)
        val min = LunarDatetimeFactory.toLocalDate(minApply)
        val max = LunarDatetimeFactory.toLocalDate(maxApply)

        return if (current.compareTo(min) < 0) {
            val china = minApply.year
            val japan = minApply.month
            val korea = minApply.day
            applyMonth(japan - 1)
            PickerData(
                china,
                japan,
                clampDayOfMonth(china, japan, korea),
            )
        } else if (current.compareTo(max) > 0) {
            val china = maxApply.year
            val japan = maxApply.month
            val korea = maxApply.day
            applyMonth(japan - 1)
            PickerData(
                china,
                japan,
                clampDayOfMonth(china, japan, korea),
            )
        } else {
            null
        }
    }

    /**
     * Wraps cyclic indices: -1 becomes 12 and 12 becomes 1.
     */
    private fun monthFromIndex(index: Int): Int {
        return ((index + 12) % 12) + 1
    }

    /**
     * Wraps the index into 0..11 and multiplies by the 5-minute step of the minute adapter, so
     * index 11 gives 55.
     */
    private fun minuteFromIndex(index: Int): Int {
        return ((index + 12) % 12) * 5
    }

    /**
     * Returns 1 for an empty adapter, which avoids a modulo by zero; with 30 items, index -1 gives
     * day 30.
     */
    private fun dayFromIndex(index: Int): Int {
        val adapter = binding.day.viewAdapter
        if (adapter.itemsCount == 0) return 1

        return ((index + adapter.itemsCount) % adapter.itemsCount) + 1
    }

    /**
     * Hour indices 0..10 stand for 1..11 o'clock, and index 11 for 12 o'clock, which counts as 0
     * before PM adds 12. So (0, 11) gives 0 (midnight), (1, 11) gives 12 (noon) and (1, 2) gives
     * 15.
     */
    private fun hourFromIndices(
        ampmIndex: Int,
        hourIndex: Int,
    ): Int {
        val baseHour = if (ampmIndex == 0) 0 else 12
        val wrappedHour = hourIndex % 12
        return (if (wrappedHour == 11) {
            0
        } else {
            wrappedHour + 1
        }) + baseHour
    }

    /**
     * Each wheel has a spacer view beside it; updateColumnWidths sets their widths, and these
     * setters only toggle their visibility.
     */
    private fun setAmPmMarginVisibility(visibility: Int) {
        binding.ampmMargin.visibility = visibility
    }

    private fun setHourMarginVisibility(visibility: Int) {
        binding.hourMargin.visibility = visibility
    }

    private fun setLeapMarginVisibility(visibility: Int) {
        binding.leapMargin.visibility = visibility
    }

    private fun setMinMarginVisibility(visibility: Int) {
        binding.minMargin.visibility = visibility
    }

    private fun setMonthMarginVisibility(visibility: Int) {
        binding.monthMargin.visibility = visibility
    }

    /**
     * Writes the index only when it differs, which avoids a redundant change callback and redraw.
     */
    private fun setMonthWheelItem(index: Int) {
        if (binding.month.currentItem != index) {
            binding.month.currentItem = index
        }
    }

    private fun setYearMarginVisibility(visibility: Int) {
        binding.yearMargin.visibility = visibility
    }

    /**
     * Decoded through dayFromIndex, so it is 1-based.
     */
    val currentDay: Int
        get() = dayFromIndex(binding.day.currentItem)

    /**
     * The year adapter starts with the solar range until setLunar(LunarType) changes it, and the
     * day adapter starts with year 2000 and month 2 until updateDayAdapter loads the real month.
     * Month, day, hour and minute wrap around; leap and year do not.
     */
    private fun setupAdapters(): ViewScrollDateTimePickerBinding {
        val leapAdapter = ResourceWheelAdapter(
            context,
            intArrayOf(
                R.string.lunar,
                R.string.leap_short,
            ),
            itemLayoutRes,
        ).apply {
            setTitle("음력 양력 설정")
        }
        binding.leap.setViewAdapter(leapAdapter)

        val yearAdapter = NumericWheelAdapter(
            context,
            minYear(LunarType.NOT_LUNAR),
            maxYear(LunarType.NOT_LUNAR),
            itemLayoutRes,
        ).apply {
            setTitle("연도 설정")
            unitLabel = "년"
        }
        binding.year.setViewAdapter(yearAdapter)

        val monthAdapter = MonthWheelAdapter(
            context,
            endItemLayoutRes,
        ).apply {
            setTitle("월 설정")
        }
        binding.month.setViewAdapter(monthAdapter)

        val dayAdapter = OneMonthDayWheelAdapter(
            context,
            2000,
            2,
            endItemLayoutRes,
            R.style.scroll_picker_day_of_week_text,
        ).apply {
            setTitle("일 설정")
        }
        binding.day.setViewAdapter(dayAdapter)

        val ampmAdapter = ResourceWheelAdapter(
            context,
            intArrayOf(
                R.string.week_time_am,
                R.string.week_time_pm,
            ),
            itemLayoutRes,
        ).apply {
            setTitle("오전 오후 설정")
        }
        binding.ampm.setViewAdapter(ampmAdapter)

        setHourAdapter()

        // Runs from 0 to 55 in steps of 5, giving 12 entries to match minute / 5 and the wrap in
        // minuteFromIndex.
        val minuteAdapter = NumericWheelAdapter(
            context,
            0,
            55,
            "%02d",
            5,
            itemLayoutRes,
        ).apply {
            setTitle("분 설정")
            unitLabel = "분"
        }
        binding.min.setViewAdapter(minuteAdapter)

        binding.month.isCyclic = true
        binding.day.isCyclic = true
        binding.hour.isCyclic = true
        binding.min.isCyclic = true

        return binding
    }

    /**
     * Creates a new hour adapter on each call: 0..23 in 24-hour mode, which hides AM/PM, or 1..12
     * with twelve-hour formatting. AM/PM is shown only when the hour wheel is visible, so all-day
     * mode stays hidden.
     */
    private fun setHourAdapter() {
        if (is24Hour) {
            val hourAdapter = NumericWheelAdapter(
                context,
                0,
                23,
                "%02d",
                1,
                itemLayoutRes,
            ).apply {
                setTitle("시간 설정")
                unitLabel = "시"
            }
            binding.hour.setViewAdapter(hourAdapter)
            setAmPmVisibility(VISIBILITY_GONE)
        } else {
            val hourAdapter = NumericWheelAdapter(
                context,
                1,
                12,
                itemLayoutRes,
            ).apply {
                setTitle("시간 설정")
                unitLabel = "시"
                setTwelveHourFormat(true)
            }
            binding.hour.setViewAdapter(hourAdapter)
            if (binding.hour.visibility != View.GONE) {
                setAmPmVisibility(View.VISIBLE)
            }
        }
        // A fresh adapter lacks the colour set earlier, so textColor is applied again.
        binding.hour.getViewAdapter().setTextColor(textColor)
        binding.hour.isCyclic = true
    }

    /**
     * Registers the same change, click and scroll listeners on all seven wheels.
     */
    private fun attachWheelListeners(): ViewScrollDateTimePickerBinding {
        binding.leap.addChangeListener(changeListener)
        binding.year.addChangeListener(changeListener)
        binding.month.addChangeListener(changeListener)
        binding.day.addChangeListener(changeListener)
        binding.ampm.addChangeListener(changeListener)
        binding.hour.addChangeListener(changeListener)
        binding.min.addChangeListener(changeListener)

        binding.leap.addClickListener(clickListener)
        binding.year.addClickListener(clickListener)
        binding.month.addClickListener(clickListener)
        binding.day.addClickListener(clickListener)
        binding.ampm.addClickListener(clickListener)
        binding.hour.addClickListener(clickListener)
        binding.min.addClickListener(clickListener)

        binding.leap.addScrollListener(scrollListener)
        binding.year.addScrollListener(scrollListener)
        binding.month.addScrollListener(scrollListener)
        binding.day.addScrollListener(scrollListener)
        binding.ampm.addScrollListener(scrollListener)
        binding.hour.addScrollListener(scrollListener)
        binding.min.addScrollListener(scrollListener)

        return binding
    }

    /**
     * Each colour falls back to a theme colour when the attribute is absent. The selected-area
     * colour gets alpha 128 as in the field initializer, and the centre colour goes both to the
     * adapters and to the wheels.
     */
    private fun readStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScrollDateTimePickerView,
            defStyleAttr,
            0,
        )

        val selectedAreaColor = ColorUtils.setAlphaComponent(
            typedArray.getColor(
                R.styleable.ScrollDateTimePickerView_selectedAreaColor,
                context.getColor(R.color.greenNeutralForegroundDecorative3),
            ),
            128,
        )

        val centerTextColor = typedArray.getColor(
            R.styleable.ScrollDateTimePickerView_centerTextColor,
            context.getColor(R.color.greenNeutralForegroundDefault),
        )

        val adjacentTextColor = typedArray.getColor(
            R.styleable.ScrollDateTimePickerView_adjacentTextColor,
            context.getColor(R.color.greenNeutralForegroundDecorative1),
        )

        val edgeTextColor = typedArray.getColor(
            R.styleable.ScrollDateTimePickerView_edgeTextColor,
            context.getColor(R.color.greenNeutralForegroundDecorative2),
        )

        selectedAreaPaint.color = selectedAreaColor
        setTextColor(centerTextColor)
        setWheelTextColors(
            centerTextColor,
            adjacentTextColor,
            edgeTextColor,
        )

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Colour 0 is fully transparent, so every wheel's selection lines and shadows disappear.
     */
    private fun clearWheelStyles() {
        clearSelectedLineColors()
        clearShadowColors()
    }

    /**
     * True when the leap wheel's second entry is selected.
     */
    fun isLeap(): Boolean {
        return isNonZero(binding.leap.currentItem)
    }

    /**
     * Stops only wheels that are scrolling right now.
     */
    fun stopAllScrolling() {
        if (binding.leap.isScrolling) {
            binding.leap.stopScrolling()
        }
        if (binding.year.isScrolling) {
            binding.year.stopScrolling()
        }
        if (binding.month.isScrolling) {
            binding.month.stopScrolling()
        }
        if (binding.day.isScrolling) {
            binding.day.stopScrolling()
        }
        if (binding.ampm.isScrolling) {
            binding.ampm.stopScrolling()
        }
        if (binding.hour.isScrolling) {
            binding.hour.stopScrolling()
        }
        if (binding.min.isScrolling) {
            binding.min.stopScrolling()
        }
    }

    /**
     * In 24-hour mode the index is the hour; otherwise it is decoded from the AM/PM and hour
     * indices.
     */
    val currentHour: Int
        get() = if (is24Hour) {
            binding.hour.currentItem
        } else {
            hourFromIndices(
                binding.ampm.getCurrentItem(),
                binding.hour.getCurrentItem(),
            )
        }

    val currentMinute: Int
        get() = minuteFromIndex(binding.min.getCurrentItem())

    /**
     * Hides the AM/PM, hour and minute wheels for all-day; otherwise shows hour and minute, and
     * AM/PM only in 12-hour mode. cachedWidth is reset because baseSpacing depends on allDay.
     */
    fun setAllDay(
        allDay: Boolean,
    ) {
        this.allDay = allDay
        cachedWidth = -1

        if (allDay) {
            setAmPmVisibility(VISIBILITY_GONE)
            setHourVisibility(VISIBILITY_GONE)
            setMinVisibility(VISIBILITY_GONE)
            return
        }

        if (!is24Hour) {
            setAmPmVisibility(View.VISIBLE)
        }
        setHourVisibility(View.VISIBLE)
        setMinVisibility(View.VISIBLE)
    }

    /**
     * Toggles the wheel and its margin together; setDayVisibility is the only setter without a
     * margin.
     */
    fun setAmPmVisibility(visibility: Int) {
        binding.ampm.setVisibility(visibility)
        setAmPmMarginVisibility(visibility)
    }

    fun setDayVisibility(visibility: Int) {
        binding.day.setVisibility(visibility)
    }

    fun setHourVisibility(visibility: Int) {
        binding.hour.setVisibility(visibility)
        setHourMarginVisibility(visibility)
    }

    fun setLeapVisibility(visibility: Int) {
        binding.leap.setVisibility(visibility)
        setLeapMarginVisibility(visibility)
    }

    fun setMinVisibility(visibility: Int) {
        binding.min.setVisibility(visibility)
        setMinMarginVisibility(visibility)
    }

    fun setMonthVisibility(visibility: Int) {
        binding.month.setVisibility(visibility)
        setMonthMarginVisibility(visibility)
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setOnDateTimeChangeListener(listener: OnDateTimeChangeListener) {
        this.listener = listener
    }

    /**
     * Stored so hour adapters recreated later by setHourAdapter get the same colour.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        binding.leap.getViewAdapter().setTextColor(textColor)
        binding.year.getViewAdapter().setTextColor(textColor)
        binding.month.getViewAdapter().setTextColor(textColor)
        binding.day.getViewAdapter().setTextColor(textColor)
        binding.ampm.getViewAdapter().setTextColor(textColor)
        binding.hour.getViewAdapter().setTextColor(textColor)
        binding.min.getViewAdapter().setTextColor(textColor)
    }

    fun setWriteType(writeType: WriteType) {
        this.writeType = writeType
    }

    fun setYearVisibility(visibility: Int) {
        binding.year.setVisibility(visibility)
        setYearMarginVisibility(visibility)
    }

    val currentMonth: Int
        get() = monthFromIndex(binding.month.getCurrentItem())

    /**
     * Saves the starting index so logWheelChange can detect a change when the scroll finishes.
     */
    private fun onScrollStarted(wheel: WheelView) {
        saveWheelIndex(wheel)
    }

    /**
     * Ignored when no listener is set or during a programmatic change. Otherwise it logs, then
     * animates the wheel to the tapped entry with change handling off.
     */
    private fun onWheelClicked(
        wheel: WheelView,
        itemIndex: Int,
    ) {
        if (listener == null || !changesEnabled) return

        isWheelClicked = true
        changesEnabled = false

        logWheelChange(wheel)

        wheel.setCurrentItem(itemIndex, true)

        isWheelClicked = false
        changesEnabled = true
    }

    /**
     * Logs before saving, so the comparison still uses the index saved at scroll start.
     */
    private fun onScrollFinished(wheel: WheelView) {
        logWheelChange(wheel)
        saveWheelIndex(wheel)
    }

    /**
     * Registered only while the view is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        context.registerReceiver(
            timeFormatReceiver,
            IntentFilter(Intent.ACTION_TIME_CHANGED),
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; runCatching swallows that.
        runCatching {
            context.unregisterReceiver(timeFormatReceiver)
        }
    }

    /**
     * Draws a band 36 dp tall across the full width, centred on the day wheel's middle, with 8 dp
     * corners; it only runs because init calls setWillNotDraw(false).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY: Float = binding.day.getHeight() / 2f
        val rectHalfHeight: Float = context.dpToPx(18).toFloat()
        val cornerRadius: Float = context.dpToPx(8).toFloat()

        canvas.drawRoundRect(
            0f,
            centerY - rectHalfHeight,
            this.getWidth().toFloat(),
            centerY + rectHalfHeight,
            cornerRadius,
            cornerRadius,
            selectedAreaPaint,
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Margin widths are set before super.onMeasure, so the children are measured with the new
        // widths.
        if (width > 0) {
            updateColumnWidths(width)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Scales the gaps between the wheels with the view width
    private fun updateColumnWidths(width: Int) {
        if (width == 0) return

        // Example: 1080 px at density 3 is 360 dp; with the default spacing of 12, that gives 12 *
        // 360 / 360 = 12 dp, or 36 px.
        val screenWidthDp = width / resources.displayMetrics.density
        val calculatedWidthDp = (baseSpacing * screenWidthDp / FULL_CIRCLE_DEGREES).toInt()
        val newWidth = context.dpToPx(calculatedWidthDp)

        // Skips reassigning the layout params when the width is unchanged; the callers that reset
        // cachedWidth to -1 force a reassignment.
        if (newWidth == cachedWidth) return

        cachedWidth = newWidth
        binding.leapMargin.layoutParams.width = newWidth
        binding.yearMargin.layoutParams.width = newWidth
        binding.monthMargin.layoutParams.width = newWidth
        binding.ampmMargin.layoutParams.width = newWidth
        binding.hourMargin.layoutParams.width = newWidth
        binding.minMargin.layoutParams.width = newWidth
    }

    /**
     * Lunar mode wins over all-day, which wins over 24-hour mode.
     */
    private val baseSpacing: Float
        get() = when {
            lunar -> LUNAR_SPACING
            allDay -> ALL_DAY_SPACING
            is24Hour -> TWENTY_FOUR_HOUR_SPACING
            else -> DEFAULT_SPACING
        }

    /**
     * Solar when lunar is off; otherwise the leap wheel's index chooses between LUNAR (0) and
     * LEAP.
     */
    private fun getLunarType(): LunarType {
        return if (lunar) {
            if (binding.leap.currentItem == 0) LunarType.LUNAR else LunarType.LEAP
        } else {
            LunarType.NOT_LUNAR
        }
    }

    /**
     * Null turns off wheel-change logging in logWheelChange.
     */
    private val ndsScreen: NdsEvents.Screen?
        get() = when (writeType) {
            WriteType.EVENT -> NdsEvents.Screen.EVENT_ADD
            WriteType.ANNIVERSARY -> NdsEvents.Screen.ANNIVERSARY_ADD
            else -> null
        }

    /**
     * Date returned by clampToBounds when it has moved the selection to a bound.
     */
    private data class PickerData(
        val year: Int,
        val month: Int,
        val day: Int,
    )

    private fun clearSelectedLineColors(): ViewScrollDateTimePickerBinding {
        binding.leap.selectedLineColor = 0
        binding.year.selectedLineColor = 0
        binding.month.selectedLineColor = 0
        binding.day.selectedLineColor = 0
        binding.ampm.selectedLineColor = 0
        binding.hour.selectedLineColor = 0
        binding.min.selectedLineColor = 0
        return binding
    }

    private fun clearShadowColors(): ViewScrollDateTimePickerBinding {
        binding.leap.shadowColor = 0
        binding.year.shadowColor = 0
        binding.month.shadowColor = 0
        binding.day.shadowColor = 0
        binding.ampm.shadowColor = 0
        binding.hour.shadowColor = 0
        binding.min.shadowColor = 0
        return binding
    }

    /**
     * Adapters are created before setTextColor runs in readStyledAttributes, since it writes to
     * them. setWillNotDraw(false) lets this LinearLayout's onDraw paint the selection band.
     */
    init {
        setupAdapters()
        attachWheelListeners()
        readStyledAttributes(context, attrs, defStyleAttr)
        clearWheelStyles()

        setWillNotDraw(false)
        contentDescription = "날짜 피커"
    }
}
