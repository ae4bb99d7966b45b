/*
 * A custom view shows a start date and an end date, each with its own collapsible CalendarView
 * picker inside an outer expandable container, plus a title row showing the day count between
 * them. Callers set dates, bounds and a tint colour, and receive StartDateChanged and
 * EndDateChanged events through a single lambda listener. Taps on the title toggle the whole
 * container, and taps on the start or end label expand that label's picker and collapse the other.
 * The pickers hold the true dates: the labels, the duration text and saved state are all read back
 * from them. Selection, expansion, tint and both dates survive recreation through SavedState.
 */
package com.nhn.android.calendar.feature.views.ui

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
import databinding.DateStartEndPickerBinding
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.common.nds.sendEvent
import com.nhn.android.calendar.core.common.support.util.DrawableTintUtil
import com.nhn.android.calendar.core.datetime.extension.daysBetween
import com.nhn.android.calendar.db.bo.CalendarPreference
import com.nhn.android.calendar.feature.habit.logic.HabitDetailUiText
import com.nhn.android.calendar.support.date.DateRange
import week.WeekStartDay
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateStartEndPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in inflateBinding during init, so every other method can use it only after the
     * constructor has run that step.
     */
    private lateinit var binding: DateStartEndPickerBinding

    /**
     * Wraps the outer container and is switched between selected and cleared alongside the view's
     * own selected state.
     */
    private lateinit var eventDetailEditComponentBorderManager: ComponentBorderManager

    /**
     * Holds the listener passed to the overridden setOnClickListener. It fires only from the title
     * row's click handler, not from taps on the rest of the frame.
     */
    private var clickListener: OnClickListener? = null

    private var eventListener: ((DateStartEndPickerEvent) -> Unit)? = null

    /**
     * Checked only by the two notify methods. Setters turn it on around their own work so that any
     * picker change reported meanwhile is not forwarded to the event listener.
     */
    private var suppressCallback = false

    private val styleHelper = RepeatDayPickerStyle(this)

    /**
     * Builds the title row's description from the start and end dates on each duration update.
     */
    private lateinit var habitDetailUiTextView: HabitDetailUiText

    /**
     * Text colour of an unselected date label. Selected labels use selectedTextColor on a
     * background tinted with componentTintColor.
     */
    @ColorInt
    private val themeColor: Int = ResourcesCompat.getColor(
        resources,
        com.nhn.android.calendar.AppResource.ColorRes.theme_schedule_name,
        null
    )

    @ColorInt
    private val selectedTextColor: Int = Color.WHITE

    private val durationBackgroundRadius: Float = resources.getDimension(
        com.nhn.android.calendar.AppResource.DimenRes.date_start_end_picker_duration_text_background_radius
    )

    private val durationTextSize: Float = resources.getDimension(
        com.nhn.android.calendar.AppResource.DimenRes.date_start_end_picker_duration_text_size
    )

    private val durationHorizontalPadding: Float = resources.getDimension(
        com.nhn.android.calendar.AppResource.DimenRes.date_start_end_picker_duration_text_horizontal_padding
    )

    private val durationVerticalPadding: Float = resources.getDimension(
        com.nhn.android.calendar.AppResource.DimenRes.date_start_end_picker_duration_text_vertical_padding
    )

    private val durationDrawablePadding: Int = resources.getDimensionPixelSize(
        com.nhn.android.calendar.AppResource.DimenRes.date_start_end_picker_duration_drawable_padding
    )

    /**
     * 컴포넌트 색상
     *
     * Start, End 날짜 및 기간 표시에 적용된다.
     */
    @ColorInt
    var componentTintColor: Int = Color.BLACK
        private set

    /**
     * When set, a tap on the start or end label sends an EDIT event with the matching start or end
     * action. When null, no event is sent.
     */
    var ndsEventScreen: NdsEvents.NdsEventScreen? = null

    /**
     * The order matters. The habit text helper must exist and the binding must be inflated before
     * initialize runs, because initDatePickers calls setStartDate and updateDurationText, which
     * read both.
     */
    init {
        createHabitDetailUi()

        inflateBinding()
        createBorderManager()
        applyPadding()
        updateBackground()
        initialize()
    }

    private fun initialize() {
        bindIconClick()
        setExpandListeners()
        bindClickListeners()
        setAnimationDurations()
        // Runs last, after listeners and animation durations are set up, because it writes the
        // first dates into the pickers and labels.
        initDatePickers()
    }

    private fun notifyEndDateChanged(date: LocalDate) {
        if (suppressCallback) {
            return
        }
        eventListener?.invoke(DateStartEndPickerEvent.EndDateChanged(date))
    }

    private fun notifyStartDateChanged(date: LocalDate) {
        if (suppressCallback) {
            return
        }
        eventListener?.invoke(DateStartEndPickerEvent.StartDateChanged(date))
    }

    /**
     * Reads both dates back from the pickers rather than from the labels, so it stays correct
     * whichever setter or listener changed a date. The badge background is the tint colour at
     * alpha 26 out of 255.
     */
    private fun updateDurationText() {
        val start = binding.startDatePicker.toLocalDate()
        val end = binding.endDatePicker.toLocalDate()
        val durationText = resources.getString(
            com.nhn.android.calendar.AppResource.AppStrings.formatting_day,
            start.daysBetween(end).toString()
        )
        val durationTextStyle = DurationTextStyle(
            text = durationText,
            textSize = durationTextSize,
            textHorizontalPadding = durationHorizontalPadding,
            textVerticalPadding = durationVerticalPadding,
            backgroundRadius = durationBackgroundRadius,
            textColor = componentTintColor,
            textBackgroundColor = ColorUtils.setAlphaComponent(componentTintColor, PRESSED_ALPHA),
        )

        binding.iconTitleView.description = habitDetailUiTextView.createDescription(start, end)
        binding.iconTitleView.setTitleStyle(durationTextStyle = durationTextStyle)
        binding.iconTitleView.compoundDrawablePadding = durationDrawablePadding
    }

    /**
     * Sets the flag for the whole body and always clears it afterwards. The update runs when the
     * label is still empty or the picker holds a different date. The empty check makes the first
     * call write the label even if the picker already shows that date, for example today.
     */
    fun setEndDate(endDate: LocalDate, suppressCallback: Boolean = false) {
        this.suppressCallback = suppressCallback
        if (binding.endDateText.text.isNullOrEmpty() || binding.endDatePicker.toLocalDate() != endDate) {
            binding.endDatePicker.setCalendarDate(endDate)
            setEndDateText(endDate)
            updateDurationText()
        }
        this.suppressCallback = false
    }

    /**
     * Mirrors setEndDate for the start picker and label, with the same suppression and empty-label
     * rule.
     */
    fun setStartDate(startDate: LocalDate, suppressCallback: Boolean = false) {
        this.suppressCallback = suppressCallback
        if (binding.startDateText.text.isNullOrEmpty() || binding.startDatePicker.toLocalDate() != startDate) {
            binding.startDatePicker.setCalendarDate(startDate)
            setStartDateText(startDate)
            updateDurationText()
        }
        this.suppressCallback = false
    }

    /**
     * Both pickers expand and collapse over 400 ms, the same duration in each direction.
     */
    private fun setAnimationDurations() {
        binding.startDatePickerContainer.run {
            expandAnimationDuration = animationDuration
            collapseAnimationDuration = animationDuration
        }

        binding.endDatePickerContainer.run {
            expandAnimationDuration = animationDuration
            collapseAnimationDuration = animationDuration
        }
    }

    private fun setEndDateText(date: LocalDate) {
        binding.endDateText.text = date.format(DATE_FORMATTER)
    }

    private fun setStartDateText(date: LocalDate) {
        binding.startDateText.text = date.format(DATE_FORMATTER)
    }

    /**
     * A selected label gets a freshly loaded background tinted with the component colour and white
     * text. If the drawable cannot be loaded, the method returns before touching the text colour
     * or selected flag. Unselecting restores the untinted background and the theme text colour.
     */
    private fun setComponentTintColorToEndDateText(isSelected: Boolean) {
        if (isSelected) {
            binding.endDateBackground.background = getDateTextBackgroundDrawable()?.run {
                DrawableTintUtil.tint(this, componentTintColor)
            } ?: return

            binding.endDateText.setTextColor(selectedTextColor)
        } else {
            binding.endDateBackground.background = getDateTextBackgroundDrawable()

            binding.endDateText.setTextColor(themeColor)
        }

        binding.endDateText.isSelected = isSelected
    }

    /**
     * Same logic as the end-label method, applied to the start label's background and text.
     */
    private fun setComponentTintColorToStartDateText(isSelected: Boolean) {
        if (isSelected) {
            binding.startDateBackground.background = getDateTextBackgroundDrawable()?.run {
                DrawableTintUtil.tint(this, componentTintColor)
            } ?: return

            binding.startDateText.setTextColor(selectedTextColor)
        } else {
            binding.startDateBackground.background = getDateTextBackgroundDrawable()

            binding.startDateText.setTextColor(themeColor)
        }

        binding.startDateText.isSelected = isSelected
    }

    fun expandIconTitle() {
        binding.iconTitleView.showDescription()
    }

    fun collapseIconTitle() {
        binding.iconTitleView.showDescriptionWithoutAnimation()
    }

    /**
     * Returns to the idle state: clears the border, collapses the outer container and both
     * pickers, restores the end container's normal bottom padding and unhighlights both labels.
     */
    fun clearSelection() {
        isSelected = false

        eventDetailEditComponentBorderManager.clear()
        binding.container.collapse()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        setEndContainerPadding(false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    /**
     * Opens the outer container with both pickers closed and shows the title description. The
     * label highlighting is left as it is.
     */
    fun activateSelection() {
        isSelected = true

        eventDetailEditComponentBorderManager.select()
        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        expandIconTitle()
    }

    /**
     * A state that is not a SavedState goes straight to the superclass. Expansion is restored
     * without animation, and each label's highlight follows its picker's saved expansion. The
     * dates go last with callbacks suppressed, so restoring fires no change events.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        isSelected = state.isSelected
        componentTintColor = state.tintColor
        binding.container.setExpandStateWithoutAnimation(state.isContainerExpanded)
        eventDetailEditComponentBorderManager.setSelected(state.isSelected)

        binding.startDatePickerContainer.setExpandStateWithoutAnimation(state.isStartExpanded)
        setComponentTintColorToStartDateText(state.isStartExpanded)

        binding.endDatePickerContainer.setExpandStateWithoutAnimation(state.isEndExpanded)
        setEndContainerPadding(state.isEndExpanded)
        setComponentTintColorToEndDateText(state.isEndExpanded)

        setStartDate(state.startDate, true)
        setEndDate(state.endDate, true)
    }

    /**
     * Returns null when the superclass has no state to wrap. The dates are taken from the pickers,
     * not the labels.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            isSelected = this@DateStartEndPickerView.isSelected
            tintColor = componentTintColor
            isContainerExpanded = binding.container.isExpanded()
            isStartExpanded = binding.startDatePickerContainer.isExpanded()
            isEndExpanded = binding.endDatePickerContainer.isExpanded()
            startDate = binding.startDatePicker.toLocalDate()
            endDate = binding.endDatePicker.toLocalDate()
        }
    }

    /**
     * Both pickers share the same upper bound, converted to epoch millis at local midnight.
     */
    fun setMaxLocalDate(maxLocalDate: LocalDate) {
        binding.startDatePicker.maxDate = maxLocalDate.toMillis()
        binding.endDatePicker.maxDate = maxLocalDate.toMillis()
    }

    fun setMinLocalDate(minLocalDate: LocalDate) {
        binding.startDatePicker.minDate = minLocalDate.toMillis()
        binding.endDatePicker.minDate = minLocalDate.toMillis()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnDateStartEndPickerViewEventListener(listener: ((DateStartEndPickerEvent) -> Unit)?) {
        eventListener = listener
    }

    /**
     * Skips the work when the value is unchanged. Otherwise it lets the superclass store the new
     * value and then reloads the background from styleHelper.
     */
    override fun setSelected(isSelected: Boolean) {
        if (this.isSelected == isSelected) {
            return
        }

        super.setSelected(isSelected)

        updateBackground()
    }

    /**
     * DateStartEndPickerView 컴포넌트의 색상을 설정한다.
     */
    fun setTintColor(@ColorInt newTintColor: Int) {
        componentTintColor = newTintColor
        setComponentTintColorToStartDateText(
            binding.startDatePickerContainer.isExpanded() || binding.startDatePickerContainer.isExpanding()
        )
        setComponentTintColorToEndDateText(
            binding.endDatePickerContainer.isExpanded() || binding.endDatePickerContainer.isExpanding()
        )
        updateDurationText()
    }

    /**
     * Top padding is always zero. The sides use the same helper value, and the bottom uses the
     * helper's vertical value.
     */
    private fun applyPadding() {
        val horizontalPadding = styleHelper.getHorizontalPadding()
        val verticalPadding = styleHelper.getVerticalPadding()

        setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    private fun bindClickListeners() {
        binding.startLabel.setOnClickListener {
            toggleStartDate()
            ndsEventScreen?.sendEvent(
                NdsEvents.EventAction.EDIT,
                NdsEvents.NdsAction.DATE_START
            )
        }

        binding.endLabel.setOnClickListener {
            toggleEndDate()
            ndsEventScreen?.sendEvent(
                NdsEvents.EventAction.EDIT,
                NdsEvents.NdsAction.DATE_END
            )
        }
    }

    /**
     * Toggles the container first, then reports the click to clickListener with the binding root
     * as the clicked view.
     */
    private fun bindIconClick() {
        binding.iconTitleView.setOnClickListener {
            toggleSelection()

            clickListener?.onClick(binding.root)
        }
    }

    private fun setExpandListeners() {
        binding.run {
            // 컨테이너 펼침 진행률을 표시 뷰에 반영한다.
            container.setOnExpandingValueChangeListener { progress ->
                expandProgressView.setProgress(progress)
            }
        }
    }

    private fun createBorderManager() {
        eventDetailEditComponentBorderManager = ComponentBorderManager(binding.container)
    }

    private fun createHabitDetailUi() {
        habitDetailUiTextView = HabitDetailUiText(context)
    }

    private fun inflateBinding() {
        binding = DateStartEndPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The default range is today to one month later. The pickers report months from 0, so month 0
     * becomes January (1) for LocalDate. Each listener re-writes its picker's date, then updates
     * the label and duration text before notifying. The week start is taken from the preference
     * once, here.
     */
    private fun initDatePickers() {
        val today = LocalDate.now()
        setStartDate(today)
        setEndDate(today.plusMonths(1))

        binding.startDatePicker.setOnDateChangeListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            binding.startDatePicker.setCalendarDate(date)
            setStartDateText(date)
            updateDurationText()
            notifyStartDateChanged(date)
        }

        binding.endDatePicker.setOnDateChangeListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            binding.endDatePicker.setCalendarDate(date)
            setEndDateText(date)
            updateDurationText()
            notifyEndDateChanged(date)
        }

        setMinLocalDate(DateRange.getMinDate())
        setMaxLocalDate(DateRange.getMaxDate())

        getWeekStartDay().apply {
            binding.startDatePicker.firstDayOfWeek = toCalendarFirstDayOfWeek()
            binding.endDatePicker.firstDayOfWeek = toCalendarFirstDayOfWeek()
        }
    }

    /**
     * The end container uses a separate bottom padding resource while its picker is focused.
     */
    private fun setEndContainerPadding(isFocused: Boolean) {
        binding.endDatePickerContainer.run {

            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (isFocused) {
                    resources.getDimensionPixelSize(
                        com.nhn.android.calendar.AppResource.DimenRes.end_date_picker_container_padding_bottom_with_selected_state
                    )
                } else {
                    resources.getDimensionPixelSize(
                        com.nhn.android.calendar.AppResource.DimenRes.end_date_picker_container_padding_bottom
                    )
                }
            )
        }
    }

    /**
     * Decides only from the outer container's fully expanded state. A container still animating
     * open counts as not expanded, so a tap during that animation activates it again.
     */
    private fun toggleSelection() {
        if (!binding.container.isExpanded()) {
            activateSelection()
        } else {
            clearSelection()
        }
    }

    /**
     * A picker that is expanded or still expanding counts as open, so a second tap during the
     * animation closes both pickers.
     */
    private fun toggleStartDate() {
        if (!binding.startDatePickerContainer.isExpanded() && !binding.startDatePickerContainer.isExpanding()) {
            focusStartDate()
        } else {
            unfocusDates()
        }
    }

    private fun toggleEndDate() {
        if (!binding.endDatePickerContainer.isExpanded() && !binding.endDatePickerContainer.isExpanding()) {
            focusEndDate()
        } else {
            unfocusDates()
        }
    }

    /**
     * Opens the outer container as well, so a label tap works even when the view was collapsed.
     * The end picker is closed so only one picker is open at a time.
     */
    private fun focusStartDate() {
        isSelected = true
        binding.container.expand()
        binding.startDatePickerContainer.expand()
        binding.endDatePickerContainer.collapse()
        setEndContainerPadding(false)
        setComponentTintColorToStartDateText(true)
        setComponentTintColorToEndDateText(false)
    }

    /**
     * Mirrors focusStartDate, but also switches the end container to its focused bottom padding.
     */
    private fun focusEndDate() {
        isSelected = true
        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.expand()
        setEndContainerPadding(true)
        setComponentTintColorToEndDateText(true)
        setComponentTintColorToStartDateText(false)
    }

    /**
     * Collapses both pickers but leaves the outer container and the view's selected state as they
     * are.
     */
    private fun unfocusDates() {
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()
        setEndContainerPadding(false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    private fun updateBackground() {
        background = styleHelper.getBackgroundDrawable()
    }

    /**
     * Loads a new drawable on each call, so tinting one label's background does not recolour the
     * other label's.
     */
    private fun getDateTextBackgroundDrawable(): Drawable? {
        return ResourcesCompat.getDrawable(
            resources,
            com.nhn.android.calendar.AppResource.DrawableRes.shape_date_time_background,
            null
        )
    }

    /**
     * In the layout editor the preference store is not read and Sunday is used instead.
     */
    private fun getWeekStartDay(): WeekStartDay {
        return if (isInEditMode) {
            WeekStartDay.SUNDAY
        } else {
            CalendarPreference.getInstance().weekStartDay!!
        }
    }

    /**
     * Maps to java.util.Calendar constants, which CalendarView.firstDayOfWeek expects: SUNDAY is 1
     * and MONDAY is 2.
     */
    private fun WeekStartDay.toCalendarFirstDayOfWeek(): Int {
        return when (this) {
            WeekStartDay.SUNDAY -> 1
            WeekStartDay.MONDAY -> 2
        }
    }

    /**
     * Treats the date as midnight in the device time zone, the zone CalendarView reads it in.
     */
    private fun LocalDate.toMillis(): Long {
        return atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Takes the date in the device time zone, whatever the time of day.
     */
    private fun CalendarView.toLocalDate(): LocalDate {
        return Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * Stores the date as local-midnight millis, so toLocalDate reads back the same LocalDate in
     * the same zone.
     */
    private fun CalendarView.setCalendarDate(date: LocalDate) {
        this.date = date.toMillis()
    }

    /**
     * The parcel layout is fixed: four booleans as ints (1 for true), start and end dates as
     * serialized LocalDate, then the tint. The reading constructor and writeToParcel must keep
     * this exact order.
     */
    class SavedState : BaseSavedState {

        var isSelected: Boolean = false

        var isContainerExpanded: Boolean = false

        var isStartExpanded: Boolean = false

        var isEndExpanded: Boolean = false

        var startDate: LocalDate = LocalDate.now()

        /**
         * Initialised after startDate in declaration order, so the default is one month after the
         * default start.
         */
        var endDate: LocalDate = startDate.plusMonths(1)

        @ColorInt
        var tintColor: Int = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        private constructor(inParcel: Parcel) : super(inParcel) {
            isSelected = inParcel.readInt() == 1
            isContainerExpanded = inParcel.readInt() == 1
            isStartExpanded = inParcel.readInt() == 1
            isEndExpanded = inParcel.readInt() == 1
            startDate = inParcel.readSerializable() as LocalDate
            endDate = inParcel.readSerializable() as LocalDate
            tintColor = inParcel.readInt()
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (isSelected) 1 else 0)
            outParcel.writeInt(if (isContainerExpanded) 1 else 0)
            outParcel.writeInt(if (isStartExpanded) 1 else 0)
            outParcel.writeInt(if (isEndExpanded) 1 else 0)
            outParcel.writeSerializable(startDate)
            outParcel.writeSerializable(endDate)
            outParcel.writeInt(tintColor)
        }

        /**
         * Lets Android rebuild a SavedState from a parcel through the private parcel-reading
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val animationDuration = 400L

        private const val PRESSED_ALPHA = 26

        /**
         * Month and day are not zero-padded and are separated by dots.
         */
        private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.M.d")
    }
}
