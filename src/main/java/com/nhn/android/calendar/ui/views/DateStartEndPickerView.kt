/*
 * Shows a collapsible date-range editor: a title row with a day-count chip, and two CalendarView
 * pickers inside expandable containers, which the date rows open one at a time. Dates are kept in
 * the pickers as start-of-day epoch milliseconds. Every change, from a user pick or from
 * setStartDate/setEndDate, rewrites the matching label and rebuilds the title's description and
 * duration drawable. User picks are reported as DateRangeEvent values through a single listener,
 * while restoring saved state sets dates with that callback suppressed. Selection, expansion, tint
 * color and both dates are written to SavedState so they survive recreation.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CalendarView
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction2
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.util.ColorTintUtils
import com.nhn.android.calendar.core.datetime.extension.betweenDays
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.DateRange
import com.nhn.android.calendar.ui.habit.HabitDetailUiTextView
import databinding.DateStartEndPickerBinding
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import setting.WeekStartDay

class DateStartEndPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: DateStartEndPickerBinding
    private lateinit var eventDetailEditComponentBorderManager: BorderManager
    /**
     * Created before the binding because updateDurationText, reached from initPickers during init,
     * calls buildDescription on it.
     */
    private lateinit var habitDetailUiTextView: HabitDetailUiTextView

    /**
     * Supplies the view background, rebuilt on each selection change, and the padding set in
     * applyPadding.
     */
    private val backgroundDrawer: UpdateHandler = UpdateHandler(this)
    /**
     * Fires only from icon title taps, because setOnClickListener stores the listener here instead
     * of registering it with the platform.
     */
    private var clickListener: OnClickListener? = null
    /**
     * True only while setStartDate or setEndDate run with fromRestoreState set; both notify
     * methods drop events while it is true.
     */
    private var suppressCallback: Boolean = false
    /**
     * When non-null, taps on the start or end date rows are logged for this screen; when null
     * nothing is logged.
     */
    var ndsEventScreen: NdsEventScreen? = null

    private val defaultTextColor: Int = ResourcesCompat.getColor(resources, R.color.theme_schedule_name, null)
    private val selectedTextColor: Int = Color.WHITE
    private val durationBackgroundRadius: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_background_radius)
    private val durationTextSize: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_size)
    private val durationHorizontalPadding: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_horizontal_padding)
    private val durationVerticalPadding: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_vertical_padding)
    private val durationDrawablePadding: Int =
        resources.getDimensionPixelSize(R.dimen.date_start_end_picker_duration_drawable_padding)
    /**
     * A getter, so each access calls ResourcesCompat.getDrawable again instead of holding one
     * instance; the result may be null and callers must handle it.
     */
    private val dateTextBackgroundDrawable: Drawable?
        get() = ResourcesCompat.getDrawable(resources, R.drawable.shape_date_time_background, null)
    /**
     * In the layout editor preview this returns Sunday without reading Settings; otherwise it
     * reads the user's week start on every access.
     */
    private val weekStartDay: WeekStartDay
        get() = if (isInEditMode) WeekStartDay.SUNDAY else Settings.getInstance().weekStart

    @ColorInt
    private var tintColor: Int = Color.BLACK

    private var onDateStartEndPickerViewEventListener: ((DateRangeEvent) -> Unit)? = null

    /**
     * Kotlin runs property initializers and this block in declaration order, so every field above
     * is already set here. The call order matters too: the border manager needs the inflated
     * binding, and initPickers needs both the binding and the habit text view.
     */
    init {
        initHabitUi()
        inflateBinding()
        initBorderManager()
        applyPadding()
        updateBackground()
        initViews()
    }

    private fun initViews() {
        initIconClick()
        initExpandListener()
        initClickListeners()
        initAnimationDurations()
        initPickers()
    }

    /**
     * The initial dates are written before the picker listeners exist, so no DateRangeEvent is
     * sent for them. Example: on any day, the start shows today and the end shows the same day one
     * month later.
     */
    private fun initPickers() {
        val today = LocalDate.now()
        setStartDate(today)
        val nextMonth = today.plusMonths(1)
        setEndDate(nextMonth)
        binding.startDatePicker.apply {
            setOnDateChangeListener { _, year, month, day ->
                val date = LocalDate.of(year, month + 1, day)
                // Writes the pick back as start-of-day millis so getLocalDate and
                // updateDurationText read exactly this date.
                setPickerDate(binding.startDatePicker, date)
                setStartDateText(date)
                updateDurationText()
                notifyStartDateChanged(date)
            }
        }
        binding.endDatePicker.setOnDateChangeListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            setPickerDate(binding.endDatePicker, date)
            setEndDateText(date)
            updateDurationText()
            notifyEndDateChanged(date)
        }
        // Bounds are applied after the initial dates, and both pickers get the same range.
        setMinLocalDate(DateRange.minDate())
        setMaxLocalDate(DateRange.maxDate())
        val weekDay = weekStartDay
        // CalendarView expects java.util.Calendar day constants, hence the mapping.
        binding.startDatePicker.firstDayOfWeek = toCalendarFirstDayOfWeek(weekDay)
        binding.endDatePicker.firstDayOfWeek = toCalendarFirstDayOfWeek(weekDay)
    }

    private fun notifyStartDateChanged(startDate: LocalDate) {
        // Called only from the picker listeners; stays quiet while a restore is writing dates.
        if (suppressCallback.not()) {
            onDateStartEndPickerViewEventListener?.invoke(DateRangeEvent.StartDateChanged(startDate))
        }
    }

    private fun notifyEndDateChanged(localDate: LocalDate) {
        if (suppressCallback.not()) {
            onDateStartEndPickerViewEventListener?.invoke(DateRangeEvent.EndDateChanged(localDate))
        }
    }

    fun setOnDateStartEndPickerViewEventListener(l: ((DateRangeEvent) -> Unit)?) {
        onDateStartEndPickerViewEventListener = l
    }

    /**
     * Each bound goes to both pickers, so start and end always share one selectable range.
     */
    fun setMinLocalDate(minLocalDate: LocalDate) {
        binding.startDatePicker.minDate = toMillis(minLocalDate)
        binding.endDatePicker.minDate = toMillis(minLocalDate)
    }

    fun setMaxLocalDate(maxLocalDate: LocalDate) {
        binding.startDatePicker.maxDate = toMillis(maxLocalDate)
        binding.endDatePicker.maxDate = toMillis(maxLocalDate)
    }

    private fun setPickerDate(calendarView: CalendarView, date: LocalDate) {
        calendarView.date = toMillis(date)
    }

    private fun updateBackground() {
        background = backgroundDrawer.createBackground()
    }

    private fun initExpandListener() {
        binding.container.setOnExpandingValueChangeListener { expandingValue ->
            binding.divisionLineColorStart.setProgress(expandingValue)
        }
    }

    private fun initBorderManager() {
        eventDetailEditComponentBorderManager = BorderManager(binding.container)
    }

    private fun initIconClick() {
        // Toggles the whole detail area first, then passes the click to the caller's listener with
        // binding.root as the view.
        binding.iconTitleView.setOnClickListener {
            toggleEventDetail()
            clickListener?.onClick(binding.root)
        }
    }

    private fun initClickListeners() {
        // Each row toggles its own picker; the logger call is skipped when ndsEventScreen is null.
        binding.startDateLayout.setOnClickListener {
            toggleStartDate()
            ndsEventScreen?.let {
                NdsLogger.sendEvent(
                    ndsEventScreen = it,
                    action2 = NdsAction2.EDIT,
                    action = NdsAction.DATE_START,
                )
            }
        }
        binding.endDateLayout.setOnClickListener {
            toggleEndDate()
            ndsEventScreen?.let {
                NdsLogger.sendEvent(
                    ndsEventScreen = it,
                    action2 = NdsAction2.EDIT,
                    action = NdsAction.DATE_END,
                )
            }
        }
    }

    private fun toggleEventDetail() {
        // Only the outer container's isExpanded is checked here, while the date toggles also treat
        // isExpanding as open.
        if (binding.container.isExpanded.not()) {
            expandEventDetail()
        } else {
            collapseEventDetail()
        }
    }

    /* ******************************* expand, collapse 동작 정의 start  ******************************* */
    private fun updateEndContainerPadding(selected: Boolean) {
        binding.endDatePickerContainer.apply {
            // Only the bottom padding switches between the selected and normal dimension; left,
            // top and right padding are kept.
            val paddingBottom = if (selected) {
                resources.getDimensionPixelSize(R.dimen.end_date_picker_container_padding_bottom_with_selected_state)
            } else {
                resources.getDimensionPixelSize(R.dimen.end_date_picker_container_padding_bottom)
            }
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun toggleStartDate() {
        // start, end 중 하나만 열려야함
        if (binding.startDatePickerContainer.isExpanded || binding.startDatePickerContainer.isExpanding) {
            // A picker that is still expanding counts as open, so a second tap during its
            // animation closes both pickers.
            collapseDateSections()
        } else { // not expand 또는 not expading
            expandStartDateSection()
        }
    }

    private fun toggleEndDate() {
        if (binding.endDatePickerContainer.isExpanded || binding.endDatePickerContainer.isExpanding) {
            collapseDateSections()
        } else {
            expandEndDateSection()
        }
    }

    /**
     * Also expands the outer container and closes the end picker, so only the start picker is
     * shown and only its label is highlighted.
     */
    private fun expandStartDateSection() {
        isSelected = true
        binding.container.expand()
        binding.startDatePickerContainer.expand()
        binding.endDatePickerContainer.collapse()
        updateEndContainerPadding(false)
        setComponentTintColorToStartDateText(true)
        setComponentTintColorToEndDateText(false)
    }

    /**
     * Mirrors expandStartDateSection with the roles swapped, and uses the selected bottom padding
     * because the end picker is the open one.
     */
    private fun expandEndDateSection() {
        isSelected = true
        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.expand()
        updateEndContainerPadding(true)
        setComponentTintColorToEndDateText(true)
        setComponentTintColorToStartDateText(false)
    }

    /**
     * Leaves the outer container open; only the two pickers close, and both labels go back to
     * their default colors.
     */
    private fun collapseDateSections() {
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        updateEndContainerPadding(false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    /* ******************************* expand, collapse 동작 정의 end  ******************************* */

    private fun ExpandableLayout.isExpandedOrExpanding(): Boolean {
        return this.isExpanded || this.isExpanding
    }

    /**
     * Opens the detail area with both pickers closed, shows the border, and animates the icon
     * title into its collapsed form.
     */
    fun expandEventDetail() {
        isSelected = true
        eventDetailEditComponentBorderManager.showBorder()
        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        collapseIconTitle()
    }

    /**
     * Closes all three containers and resets the labels and end padding, so the next expand starts
     * from a neutral look.
     */
    fun collapseEventDetail() {
        isSelected = false
        eventDetailEditComponentBorderManager.hideBorder()
        binding.container.collapse()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        updateEndContainerPadding(false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    fun getComponentTintColor(): Int {
        return tintColor
    }

    /**
     * Recolors each label according to whether its picker is open or opening, then rebuilds the
     * duration chip with the new color.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
        setComponentTintColorToStartDateText(binding.startDatePickerContainer.isExpandedOrExpanding())
        setComponentTintColorToEndDateText(binding.endDatePickerContainer.isExpandedOrExpanding())
        updateDurationText()
    }

    /**
     * When selected, the label gets a tinted background and white text; otherwise the plain
     * background and theme text color return. If the drawable is missing while selecting, the text
     * color and isSelected are also left unchanged.
     */
    private fun setComponentTintColorToStartDateText(selected: Boolean) {
        if (selected) {
            // without a background drawable nothing is tinted
            val drawable = dateTextBackgroundDrawable ?: return
            binding.startDate.background = ColorTintUtils.tint(drawable, tintColor)
            binding.startText.setTextColor(selectedTextColor)
        } else {
            binding.startDate.background = dateTextBackgroundDrawable
            binding.startText.setTextColor(defaultTextColor)
        }
        binding.startText.isSelected = selected
    }

    private fun setComponentTintColorToEndDateText(selected: Boolean) {
        if (selected) {
            // without a background drawable nothing is tinted
            val drawable = dateTextBackgroundDrawable ?: return
            binding.endDate.background = ColorTintUtils.tint(drawable, tintColor)
            binding.endText.setTextColor(selectedTextColor)
        } else {
            binding.endDate.background = dateTextBackgroundDrawable
            binding.endText.setTextColor(defaultTextColor)
        }
        binding.endText.isSelected = selected
    }

    /**
     * Top padding is 0; left, right and bottom padding come from backgroundDrawer.
     */
    private fun applyPadding() {
        val horizontal = backgroundDrawer.horizontalPadding()
        setPadding(
            horizontal,
            0,
            horizontal,
            backgroundDrawer.verticalPadding(),
        )
    }

    private fun inflateBinding() {
        // Inflates the layout into this view; every later binding access depends on it.
        binding = DateStartEndPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initHabitUi() {
        habitDetailUiTextView = HabitDetailUiTextView(context)
    }

    /**
     * Because super is never called, the listener is not attached to this view itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * When the superclass returns null, null is returned and none of this view's state is saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState == null) {
            return superState
        }
        val savedState = SavedState(superState)
        savedState.selectedState = isSelected
        savedState.tintColor = tintColor
        // startContainerExpanded holds the outer container's state, startExpanded the start
        // picker's, and endContainerExpanded the end picker's.
        savedState.startContainerExpanded = binding.container.isExpanded
        savedState.startExpanded = binding.startDatePickerContainer.isExpanded
        savedState.endContainerExpanded = binding.endDatePickerContainer.isExpanded

        // Dates are read from the pickers, not parsed from the labels.
        val startDate = getLocalDate(binding.startDatePicker)
        savedState.startDate = startDate
        val endDate = getLocalDate(binding.endDatePicker)
        savedState.endDate = endDate

        return savedState
    }

    /**
     * tintColor is restored before the labels are recolored, so selected labels use the saved
     * color. Expansion is applied without animation, and dates go through setStartDate/setEndDate
     * with fromRestoreState so no DateRangeEvent is sent.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            isSelected = state.selectedState
            tintColor = state.tintColor
            binding.container.setExpandStateWithoutAnimation(state.startContainerExpanded)
            eventDetailEditComponentBorderManager.updateBorder(state.selectedState)

            binding.startDatePickerContainer.setExpandStateWithoutAnimation(state.startExpanded)
            setComponentTintColorToStartDateText(state.startExpanded)

            binding.endDatePickerContainer.setExpandStateWithoutAnimation(state.endContainerExpanded)
            updateEndContainerPadding(state.endContainerExpanded)
            setComponentTintColorToEndDateText(state.endContainerExpanded)

            setStartDate(startDate = state.startDate, fromRestoreState = true)
            setEndDate(endDate = state.endDate, fromRestoreState = true)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Returns early when the value is unchanged, so the background is not rebuilt; otherwise it is
     * rebuilt after super has stored the new value.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) {
            return
        }
        super.setSelected(selected)
        updateBackground()
    }

    /**
     * Skips the update when the label already has text and the picker already holds startDate. On
     * the first call the label is empty, so the date is always applied. suppressCallback is reset
     * to false on both exit paths, so later picks notify again.
     */
    fun setStartDate(startDate: LocalDate, fromRestoreState: Boolean = false) {
        suppressCallback = fromRestoreState
        if (!binding.startText.text.isNullOrEmpty() && getLocalDate(binding.startDatePicker) == startDate) {
            suppressCallback = false
            return
        }

        setPickerDate(binding.startDatePicker, startDate)
        setStartDateText(startDate)
        updateDurationText()
        suppressCallback = false
    }

    private fun setStartDateText(startDate: LocalDate) {
        binding.startText.text = startDate.format(DATE_FORMATTER)
    }

    /**
     * Same flow as setStartDate, for the end picker and the end label.
     */
    fun setEndDate(endDate: LocalDate, fromRestoreState: Boolean = false) {
        suppressCallback = fromRestoreState
        if (!binding.endText.text.isNullOrEmpty() && getLocalDate(binding.endDatePicker) == endDate) {
            suppressCallback = false
            return
        }

        setPickerDate(binding.endDatePicker, endDate)
        setEndDateText(endDate)
        updateDurationText()
        suppressCallback = false
    }

    private fun setEndDateText(endDate: LocalDate) {
        binding.endText.text = endDate.format(DATE_FORMATTER)
    }

    fun collapseIconTitle() {
        binding.iconTitleView.collapseWithAnimation()
    }

    fun expandIconTitle() {
        binding.iconTitleView.expandWithoutAnimation()
    }

    private fun updateDurationText() {
        // Both dates are read back from the pickers, so the chip and description reflect the
        // current pair whichever side changed.
        val startDate = getLocalDate(binding.startDatePicker)
        val endDate = getLocalDate(binding.endDatePicker)
        val duration = startDate.betweenDays(endDate)
        val durationText = resources.getString(R.string.formatting_day, duration.toString())
        val startColor = tintColor
        val endColor = ColorUtils.setAlphaComponent(startColor, TINT_ALPHA)

        val durationTextDrawable = DurationTextDrawable(
            text = durationText,
            textSize = durationTextSize,
            horizontalPadding = durationHorizontalPadding,
            verticalPadding = durationVerticalPadding,
            radius = durationBackgroundRadius,
            startColor = startColor,
            endColor = endColor,
        )

        // The title description is built from the same two dates the chip counts.
        val description = habitDetailUiTextView.buildDescription(startDate, endDate)
        binding.iconTitleView.setDescription(description)
        binding.iconTitleView.setCompoundDrawables(right = durationTextDrawable)
        binding.iconTitleView.setCompoundDrawablePadding(durationDrawablePadding)
    }

    /**
     * CalendarView holds epoch milliseconds read in the device time zone, so the date is taken in
     * that zone whatever the time of day.
     */
    private fun getLocalDate(calendarView: CalendarView) =
        Instant.ofEpochMilli(calendarView.date).atZone(ZoneId.systemDefault()).toLocalDate()

    /**
     * The inverse of getLocalDate: the start of the day in the device time zone, so a round trip
     * returns the same date.
     */
    private fun toMillis(date: LocalDate) =
        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun toCalendarFirstDayOfWeek(weekDay: WeekStartDay): Int {
        // The when must cover every WeekStartDay value to compile, so adding a value forces a
        // mapping here.
        return when (weekDay) {
            WeekStartDay.SUNDAY -> Calendar.SUNDAY
            WeekStartDay.MONDAY -> Calendar.MONDAY
        }
    }

    /**
     * Both pickers get the same expand and collapse duration.
     */
    private fun initAnimationDurations() {
        binding.startDatePickerContainer.setExpandAnimationDuration(ANIMATION_DURATION)
        binding.startDatePickerContainer.setCollapseAnimationDuration(ANIMATION_DURATION)
        binding.endDatePickerContainer.setExpandAnimationDuration(ANIMATION_DURATION)
        binding.endDatePickerContainer.setCollapseAnimationDuration(ANIMATION_DURATION)
    }

    /**
     * Parcel order matters: writeToParcel and the Parcel constructor must handle the fields in the
     * same sequence.
     */
    class SavedState : BaseSavedState {
        @ColorInt
        var tintColor: Int = Color.BLACK

        // for retrieve startDate
        var startDate: LocalDate = LocalDate.now()

        // for retrieve endDate, startDate에 선택한 날짜를 유지
        var endDate: LocalDate = startDate.plusMonths(1)

        // whether the view is selected
        var selectedState: Boolean = false

        // for retrieve startDate and endDate container is expanded
        var startContainerExpanded: Boolean = false

        // whether the startDate picker or the endDate picker is expanded
        var startExpanded: Boolean = false
        var endContainerExpanded: Boolean = false

        /**
         * Wraps the non-null superState taken from View.onSaveInstanceState.
         */
        constructor(superState: Parcelable) : super(superState)

        /**
         * Booleans are written as 1 or 0, the dates as Serializable, and the tint last; the Parcel
         * constructor reads them back in this exact order.
         */
        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (selectedState) 1 else 0)
            outParcel.writeInt(if (startContainerExpanded) 1 else 0)
            outParcel.writeInt(if (startExpanded) 1 else 0)
            outParcel.writeInt(if (endContainerExpanded) 1 else 0)
            outParcel.writeSerializable(startDate)
            outParcel.writeSerializable(endDate)
            outParcel.writeInt(tintColor)
        }

        private constructor(inParcel: Parcel) : super(inParcel) {
            // Only 1 reads as true; any other value reads as false.
            selectedState = inParcel.readInt() == 1
            startContainerExpanded = inParcel.readInt() == 1
            startExpanded = inParcel.readInt() == 1
            endContainerExpanded = inParcel.readInt() == 1
            startDate = inParcel.readSerializable() as LocalDate
            endDate = inParcel.readSerializable() as LocalDate
            tintColor = inParcel.readInt()
        }

        /**
         * Named CREATOR so that a static CREATOR field exists, as the Parcelable contract requires
         * for rebuilding SavedState from a Parcel.
         */
        companion object CREATOR :
            Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }

    companion object {
        /**
         * Four-digit year, then month and day without leading zeros, separated by dots, so labels
         * for single-digit months or days are shorter.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy.M.d")
        private const val ANIMATION_DURATION = 400L
        /**
         * Alpha on the 0–255 scale for the chip's endColor; for example, tint 0xFF3366CC becomes
         * 0x1A3366CC, since 26 is 0x1A.
         */
        private const val TINT_ALPHA = 26
    }
}
