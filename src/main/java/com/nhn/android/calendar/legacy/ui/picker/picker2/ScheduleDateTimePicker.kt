/*
 * A vertical compound view for choosing a schedule's start and end: a start/end text row, an
 * expandable date-time picker, an all-day switch, a lunar checkbox, a today button and a time zone
 * row. The owner supplies the range through setDateRange and the selection through
 * setSelectionState. Tapping start or end only reports a proposed state to the listener, which
 * must pass it back through setSelectionState. LocalDate ends show a date-only picker, lunar when
 * flagged, while ZonedDateTime ends also show hour and minute. Only the selection state is kept
 * across instance saving, through SavedState.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.legacy.ui.picker.OnDateTimeChangeListener
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewScheduleDateTimePickerBinding

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import java.util.TimeZone

internal class ScheduleDateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout's children to this LinearLayout.
     * Because property initializers run before the init block, binding already exists when init
     * uses it.
     */
    private val binding = ViewScheduleDateTimePickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The zone is read once, at construction. shouldShowTimeZone compares against this fixed
     * value.
     */
    private val appTimeZone: TimeZone = AppClock.getTimeZone()
    /**
     * This stays empty until setScheduleTimeZoneInfo is called. While it is empty, the
     * zone-mismatch branch of shouldShowTimeZone never shows the row.
     */
    private var scheduleTimeZoneInfo: String = ""

    /**
     * Together with the end value below, the default is a one-day all-day range, so the first
     * refreshAll draws a date-only picker before any setDateRange call.
     */
    private var startDateTime: Temporal = LocalDate.now()
    private var endDateTime: Temporal = LocalDate.now().plusDays(1)
    private var isLunar = false
    private var isAnniversary = false
    /**
     * Only a ZonedDateTime start in setDateRange assigns this. A later LocalDate range leaves the
     * previous zone in place.
     */
    private var timeZone: TimeZone? = null
    /**
     * NONE keeps the expandable picker collapsed, and in that state updatePickerDate loads the end
     * value.
     */
    private var selectionState: SelectionState = SelectionState.NONE
    private var selectionListener: OnSelectionStateChangeListener? = null
    private var uiColor: UiColor? = null

    /**
     * The listeners are bound before the first draw. refreshAll then renders the default range and
     * the NONE state.
     */
    init {
        bindStartEndListeners()
        setVertical()
        refreshAll()
    }

    private fun setVertical() {
        orientation = VERTICAL
    }

    private fun bindStartEndListeners() = with(binding) {
        startEndTextView.setOnStartClickListener(::onStartClicked)
        startEndTextView.setOnEndClickListener(::onEndClicked)
    }

    /**
     * The new state toggles rather than being assigned: NONE→START, END→START, START→NONE. The
     * selectionState field is left unchanged here, so updatePickerDate still reads the current
     * state.
     */
    private fun onStartClicked(view: View) {
        val newState = if (selectionState == SelectionState.START) SelectionState.NONE else SelectionState.START
        selectionListener?.onSelectionStateChanged(newState)
        updatePickerDate()
    }

    /**
     * This mirrors onStartClicked for the end side: NONE→END, START→END, END→NONE.
     */
    private fun onEndClicked(view: View) {
        val newState = if (selectionState == SelectionState.END) SelectionState.NONE else SelectionState.END
        selectionListener?.onSelectionStateChanged(newState)
        updatePickerDate()
    }

    /**
     * Steps run in this order: colors, expand or collapse, highlight, then range text, time zone
     * row and picker value. init and onRestoreInstanceState both use this full redraw.
     */
    private fun refreshAll() {
        applyUiColor()
        updateSelectionViews()
        applySelectionState()
        refreshDisplay()
    }

    /**
     * The start value is loaded only while START is selected. NONE and END both load the end
     * value.
     */
    private fun updatePickerDate() {
        setPickerValue(if (isStartSelected()) startDateTime else endDateTime, isLunar)
    }

    private fun updateSelectionViews() = with(binding) {
        if (selectionState == SelectionState.NONE) {
            expandableLayout.collapse()
        } else {
            expandableLayout.expand()
        }
    }

    private fun refreshDisplay() {
        applyRangeToStartEnd()
        updateTimeZoneVisibility()
        updatePickerDate()
    }

    private fun applySelectionState() {
        binding.startEndTextView.setSelectionState(selectionState)
    }

    private fun applyRangeToStartEnd() {
        binding.startEndTextView.setRange(startDateTime, endDateTime, isLunar)
    }

    private fun updateTimeZoneVisibility() {
        if (shouldShowTimeZone()) {
            binding.timeZoneContainer.show()
        } else {
            binding.timeZoneContainer.hide()
        }
    }

    private fun applyUiColor() = with(binding) {
        val colorInfo = uiColor ?: return

        allDaySwitch.setSwitchColor(colorInfo.categoryColor)
        startEndTextView.setSelectedTextColor(colorInfo.borderTextColor)

        lunarCheckBox.setColor(colorInfo.categoryColor)
        lunarCheckBox.setSelectedTextColor(colorInfo.borderTextColor)
        lunarCheckBox.setCheckBoxBackgroundColor(colorInfo.colorIndex)

        pickerTodayButton.setColor(colorInfo.categoryColor)
        pickerTodayButton.setSelectedTextColor(colorInfo.whiteOrTextColor)
    }

    /**
     * This is true only when both ends are LocalDate. A mixed pair, such as a LocalDate start with
     * a ZonedDateTime end, counts as timed.
     */
    private fun isDateRange(startTemporal: Temporal, endTemporal: Temporal): Boolean {
        return startTemporal is LocalDate && endTemporal is LocalDate
    }

    /**
     * The wheels take the solar year, month and day, with hour and minute set to zero and
     * LunarType.NOT_LUNAR.
     */
    private fun setLocalDateToPicker(localDate: LocalDate) {
        binding.dateTimePicker.updateDateTime(
            localDate.year,
            localDate.monthValue,
            localDate.dayOfMonth,
            0,
            0,
            true,
            LunarType.NOT_LUNAR,
        )
    }

    /**
     * The solar date is converted to its lunar year, month and day. A leap lunar month is marked
     * LEAP, so it is not mistaken for the ordinary month with the same number.
     */
    private fun setLunarDateTimeToPicker(localDate: LocalDate) {
        val lunarDatetime = LunarDatetimeFactory.fromLocalDate(localDate)
        binding.dateTimePicker.updateDateTime(
            lunarDatetime.year,
            lunarDatetime.month,
            lunarDatetime.day,
            0,
            0,
            true,
            if (lunarDatetime.isLeap) LunarType.LEAP else LunarType.LUNAR,
        )
    }

    private fun setZonedDateTimeToPicker(zonedDateTime: ZonedDateTime) {
        binding.dateTimePicker.updateDateTime(
            zonedDateTime.year,
            zonedDateTime.monthValue,
            zonedDateTime.dayOfMonth,
            zonedDateTime.hour,
            zonedDateTime.minute,
            false,
            LunarType.NOT_LUNAR,
        )
    }

    /**
     * Only calendar dates are compared, so a ZonedDateTime at any hour today matches. With NONE
     * selected, the result is always false.
     */
    private fun isSelectedToday(startTemporal: Temporal, endTemporal: Temporal): Boolean {
        return when (selectionState) {
            SelectionState.START -> startTemporal.toLocalDate2() == LocalDateSupport.today()
            SelectionState.END -> endTemporal.toLocalDate2() == LocalDateSupport.today()
            else -> false
        }
    }

    // Hidden for all-day ranges; shown while a side is selected or when the schedule's zone differs from the app's.
    private fun shouldShowTimeZone(): Boolean {
        if (isDateRange(startDateTime, endDateTime)) return false
        return when {
            hasSelection() -> true
            // A null timeZone never matches the app zone. So after an all-LocalDate range, a
            // non-empty schedule info string makes this branch show the row.
            appTimeZone.toZoneId() != timeZone?.toZoneId() && scheduleTimeZoneInfo.isNotEmpty() -> true
            else -> false
        }
    }

    /**
     * When isLunar is true but the value is a ZonedDateTime, the third branch applies and lunar is
     * ignored. Any other Temporal type updates nothing.
     */
    private fun setPickerValue(temporal: Temporal, isLunar: Boolean) {
        when {
            temporal is LocalDate && isLunar -> setLunarDateTimeToPicker(temporal)
            temporal is LocalDate -> setLocalDateToPicker(temporal)
            temporal is ZonedDateTime -> setZonedDateTimeToPicker(temporal)
        }
    }

    fun setStartEndHighlight(highlight: Boolean) {
        binding.startEndTextView.isSelected = highlight
    }

    /**
     * The time is read from the wheels as they stand, not from the stored range, so it includes
     * scrolls not yet reported.
     */
    fun getCurrentLocalTime(): LocalTime {
        val dateTimePicker = binding.dateTimePicker
        return LocalTime.of(dateTimePicker.currentHour, dateTimePicker.currentMinute)
    }

    fun getEndView(): FrameLayout {
        return binding.startEndTextView.endView
    }

    fun getSelectionState(): SelectionState {
        return selectionState
    }

    fun getStartView(): FrameLayout {
        return binding.startEndTextView.startView
    }

    /**
     * A state that is not a SavedState goes to super unchanged. Otherwise the selection is
     * restored directly and the whole view redrawn, and selectionListener is not notified.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        selectionState = state.getSelectionState()
        refreshAll()
    }

    /**
     * Only the selection is written. The owner must supply the range, colors and time zone info
     * again after recreation.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            setSelectionState(this@ScheduleDateTimePicker.selectionState)
        }
    }

    fun isEndSelected(): Boolean {
        return selectionState == SelectionState.END
    }

    fun hasSelection(): Boolean {
        return selectionState != SelectionState.NONE
    }

    fun isStartSelected(): Boolean {
        return selectionState == SelectionState.START
    }

    /**
     * For an anniversary the all-day switch is disabled even while this view is enabled.
     * setEnabled applies the same rule, so both paths agree.
     */
    fun setAnniversary(isAnniversary: Boolean) {
        if (this.isAnniversary == isAnniversary) return
        this.isAnniversary = isAnniversary
        binding.allDaySwitch.isEnabled = isEnabled && !isAnniversary
    }

    fun setAppTimeZoneInfo(cityGmtOffset: String) {
        binding.startEndTextView.setAppTimeZoneString(cityGmtOffset)
    }

    fun setBottomLineVisible(bottomLine: Boolean) {
        binding.bottomLine.isVisible = bottomLine
    }

    /**
     * The all-day switch's enabled state is combined with the anniversary flag, as in
     * setAnniversary. The other children simply follow the enabled value.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.allDaySwitch.isEnabled = enabled && !isAnniversary
        binding.startEndTextView.setEnabled(enabled)
        binding.dateTimePicker.setEnabled(enabled)
        binding.lunarCheckBox.setEnabled(enabled)
        binding.pickerTodayButton.setEnabled(enabled)
    }

    fun setOnAllDayCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.allDaySwitch.setOnCheckedChangeListener(listener)
    }

    fun setOnDateTimeChangeListener(listener: OnDateTimeChangeListener) {
        binding.dateTimePicker.setOnDateTimeChangeListener(listener)
    }

    fun setOnLunarCheckChangeListener(listener: LunarCheckBox.OnCheckedChangeListener) {
        binding.lunarCheckBox.setOnCheckedChangeListener(listener)
    }

    fun setOnPickerTodayButtonClickListener(listener: OnClickListener) {
        binding.pickerTodayButton.setOnClickListener(listener)
    }

    fun setOnSelectionStateChangeListener(listener: OnSelectionStateChangeListener) {
        selectionListener = listener
    }

    fun setOnTimeZoneClickListener(listener: OnClickListener) {
        binding.timeZoneListView.setOnClickListener(listener)
    }

    /**
     * The row's text is updated and its visibility recomputed straight away, because a non-empty
     * string can now satisfy the zone-mismatch rule.
     */
    fun setScheduleTimeZoneInfo(cityGmtOffset: String) {
        this.scheduleTimeZoneInfo = cityGmtOffset
        binding.timeZoneListView.setTimeZoneInfo(cityGmtOffset)
        updateTimeZoneVisibility()
    }

    /**
     * An unchanged state returns early. The picker value is not reloaded here; it changes through
     * updatePickerDate in the click handlers or in setDateRange.
     */
    fun setSelectionState(selectionState: SelectionState) {
        if (this.selectionState == selectionState) return
        this.selectionState = selectionState
        applySelectionState()
        updateSelectionViews()
        updateTimeZoneVisibility()
    }

    /**
     * Setting an equal UiColor does nothing. Otherwise the colors are reapplied to every colored
     * child.
     */
    fun setUiColor(uiColor: UiColor) {
        if (this.uiColor == uiColor) return
        this.uiColor = uiColor
        applyUiColor()
    }

    fun setWriteType(writeType: WriteType) {
        binding.dateTimePicker.setWriteType(writeType)
    }

    fun scrollToHourMinute(hour: Int, minute: Int) {
        binding.dateTimePicker.setTime(hour, minute)
    }

    /**
     * For example, a ZonedDateTime start in Asia/Seoul sets timeZone to that zone and leaves the
     * all-day switch unchecked. Two LocalDate ends check the switch and hide the time zone row.
     */
    fun setDateRange(start: Temporal, end: Temporal, isLunar: Boolean = false) {
        startDateTime = start
        endDateTime = end
        this.isLunar = isLunar
        if (startDateTime is ZonedDateTime) {
            timeZone = TimeZone.getTimeZone((startDateTime as ZonedDateTime).zone)
        }

        // The switch and the checkbox are set before refreshDisplay. Any checked-change listeners
        // the owner registered may fire during this call.
        binding.allDaySwitch.setChecked(isDateRange(start, end))
        binding.lunarCheckBox.setChecked(isLunar)
        binding.pickerTodayButton.isSelected = isSelectedToday(start, end)
        refreshDisplay()
    }

    fun stopScrollIfRunning() {
        val picker = binding.dateTimePicker
        // Scrolling is stopped only when at least one wheel is still moving.
        if (picker.isAnyWheelScrolling()) picker.stopAllScrolling()
    }

    interface OnSelectionStateChangeListener {
        fun onSelectionStateChanged(selectionState: SelectionState)
    }

    class SavedState : BaseSavedState {
        private var selectionState: SelectionState = SelectionState.NONE

        fun getSelectionState() = selectionState
        fun setSelectionState(selectionState: SelectionState) {
            this.selectionState = selectionState
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The enum ordinal is stored, and the private constructor uses it as an index into
            // SelectionState.entries. The constant order must therefore match between writing and
            // reading.
            out.writeInt(selectionState.ordinal)
        }

        private constructor(`in`: Parcel) : super(`in`) {
            selectionState = SelectionState.entries.toTypedArray()[`in`.readInt()]
        }

        constructor(state: Parcelable?) : super(state)

        /**
         * The companion is named CREATOR so that Android's Parcelable machinery finds the static
         * CREATOR field it requires to rebuild SavedState.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
