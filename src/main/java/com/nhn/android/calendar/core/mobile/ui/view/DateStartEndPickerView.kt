/*
 * A card-like view that lets the user edit a start date and an end date and shows the span between
 * them, which cannot be edited. Tapping the header expands or collapses the body, and tapping
 * either date text opens its CalendarView while closing the other. Each CalendarView's date is the
 * single source of truth: the date texts, the header's "start - end" description and the rounded
 * duration badge are all rebuilt from it. Picks made by the user go out through the event listener
 * unless suppressCallbacks is set by a programmatic setStartDate or setEndDate. Selection, tint,
 * expansion and both dates survive recreation through SavedState.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.graphics.Typeface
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
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.extension.readSerializableCompat
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.datetime.extension.daysInclusiveUntil
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewDateStartEndPickerBinding
import com.nhn.android.calendar.core.mobile.ui.drawable.RoundedCornerTextDrawable
import com.nhn.android.calendar.core.model.date.WeekStartDay
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * 시작 / 종료 날짜와 지속 시간을 관리하고 날짜를 선택할 수 있는 view / 사용자는 유동적으로 시작 날짜 또는 종료 날짜를 수정할 수 있다. / 지속 시간만
 * 확인만 가능하며 수정할 수 없다.
 */
class DateStartEndPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Assigned first in init by initBinding; every other init step and method reads views through
     * it, so it must exist before anything else runs.
     */
    private lateinit var binding: ViewDateStartEndPickerBinding
    /**
     * Wraps binding.container, so it can only be created after initBinding; it animates the border
     * on expand and collapse and mirrors the selected flag on restore.
     */
    private lateinit var borderManager: EventDetailEditComponentBorderManager

    /**
     * Built in a property initializer, so it already exists when the init block asks it for shadow
     * padding and the background drawable.
     */
    private val shadowManager = EventDetailEditComponentShadowManager(this)

    /**
     * Used for a date text that is not highlighted; a highlighted text switches to
     * selectedTextColor on a tinted background.
     */
    private val defaultTextColor: Int = ResourcesCompat.getColor(resources, R.color.theme_schedule_name, null)
    private val selectedTextColor: Int = Color.WHITE
    private val durationTextBackgroundRadius: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_background_radius)
    private val durationTextSize: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_size)
    private val durationTextHorizontalPadding: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_horizontal_padding)
    private val durationTextVerticalPadding: Float =
        resources.getDimension(R.dimen.date_start_end_picker_duration_text_vertical_padding)
    private val durationDrawablePadding: Int =
        resources.getDimensionPixelSize(R.dimen.date_start_end_picker_duration_drawable_padding)

    /**
     * True only while setStartDate or setEndDate runs with suppress = true, and reset to false at
     * their end; notifyStartDateChanged and notifyEndDateChanged skip the listener while it is
     * set.
     */
    private var suppressCallbacks: Boolean = false
    /**
     * When null, the date text taps still toggle the pickers but send no Nds event.
     */
    private var ndsScreen: NdsEvents.Screen? = null
    private var eventListener: ((DateStartEndPickerViewEvent) -> Unit)? = null
    private var clickListener: OnClickListener? = null

    /**
     * Kept so setupDatePickers can apply it; setWeekStartDay updates both this field and the two
     * pickers.
     */
    private var weekStartDay: WeekStartDay = WeekStartDay.SUNDAY

    /**
     * Colors the highlighted date background and the duration badge text, and at alpha tintAlpha
     * it fills the badge background.
     */
    @ColorInt
    private var tintColor: Int = Color.BLACK

    /**
     * Order matters: binding first, then the border manager on binding.container, then padding and
     * background from the shadow manager, and last the listeners and initial dates.
     */
    init {
        initBinding()
        initBorderManager()
        applyShadowPadding()
        updateBackground()
        initViews()
    }

    /**
     * Foreign state is passed straight to super. Tint is restored before the date texts are
     * recolored so the highlight uses the saved color, and the dates are set with suppress = true
     * so restoring never reports a date change to the listener.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        isSelected = state.isSelectedState
        tintColor = state.tintColor

        binding.container.setExpandStateWithoutAnimation(state.isContainerExpanded)
        borderManager.isSelected = state.isSelectedState

        binding.startDatePickerContainer.setExpandStateWithoutAnimation(state.isStartPickerExpanded)
        setComponentTintColorToStartDateText(state.isStartPickerExpanded)

        binding.endDatePickerContainer.setExpandStateWithoutAnimation(state.isEndPickerExpanded)
        setEndDatePickerPadding(state.isEndPickerExpanded)
        setComponentTintColorToEndDateText(state.isEndPickerExpanded)

        setStartDate(state.startDate, true)
        setEndDate(state.endDate, true)
    }

    /**
     * Returns null when the superclass has nothing to save, so no view state is kept in that case.
     * The dates are read back from the CalendarViews, not from the texts.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null

        return SavedState(superState).apply {
            isSelectedState = isSelected
            tintColor = this@DateStartEndPickerView.tintColor
            isContainerExpanded = binding.container.isExpanded()
            isStartPickerExpanded = binding.startDatePickerContainer.isExpanded()
            isEndPickerExpanded = binding.endDatePickerContainer.isExpanded()
            startDate = getDateFromPicker(binding.startDatePicker)
            endDate = getDateFromPicker(binding.endDatePicker)
        }
    }

    /**
     * Both pickers share the same bound, as local midnight in the system zone.
     */
    fun setMaxLocalDate(maxLocalDate: LocalDate) {
        binding.startDatePicker.maxDate = toEpochMillis(maxLocalDate)
        binding.endDatePicker.maxDate = toEpochMillis(maxLocalDate)
    }

    fun setMinLocalDate(minLocalDate: LocalDate) {
        binding.startDatePicker.minDate = toEpochMillis(minLocalDate)
        binding.endDatePicker.minDate = toEpochMillis(minLocalDate)
    }

    @ColorInt
    fun getComponentTintColor(): Int {
        return tintColor
    }

    fun getNdsEventScreen(): NdsEvents.Screen? {
        return ndsScreen
    }

    fun setNdsEventScreen(ndsEventScreen: NdsEvents.Screen?) {
        ndsScreen = ndsEventScreen
    }

    /**
     * Does not call super, so the view itself is not made clickable; the stored listener fires
     * only when the header is tapped, and it receives binding.root.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setOnDateStartEndPickerViewEventListener(l: ((DateStartEndPickerViewEvent) -> Unit)?) {
        eventListener = l
    }

    /**
     * The early return skips rebuilding the shadow background when nothing changes.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) {
            return
        }

        super.setSelected(selected)
        updateBackground()
    }

    /**
     * A picker that is still animating open counts as selected, so its date text is recolored with
     * the new tint too; the duration badge is rebuilt because it embeds tintColor.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
        setComponentTintColorToStartDateText(binding.startDatePickerContainer.isExpanded() || binding.startDatePickerContainer.isExpanding())
        setComponentTintColorToEndDateText(binding.endDatePickerContainer.isExpanded() || binding.endDatePickerContainer.isExpanding())

        updateDurationText()
    }

    fun setWeekStartDay(weekStartDay: WeekStartDay) {
        this.weekStartDay = weekStartDay

        binding.startDatePicker.firstDayOfWeek = toFirstDayOfWeek(weekStartDay)
        binding.endDatePicker.firstDayOfWeek = toFirstDayOfWeek(weekStartDay)
    }

    /**
     * Updates only when the text is still empty (first call) or the picker holds a different date,
     * so repeating the same date does no work. The suppress flag covers only this call.
     */
    fun setStartDate(startDate: LocalDate, suppress: Boolean = false) {
        suppressCallbacks = suppress

        if (binding.startDateText.text.isNullOrEmpty() ||
            getDateFromPicker(binding.startDatePicker) != startDate
        ) {
            setCalendarDate(binding.startDatePicker, startDate)
            setStartDateText(startDate)

            updateDurationText()
        }

        suppressCallbacks = false
    }

    /**
     * Mirrors setStartDate for the end picker; the end date is not checked against the start date
     * here.
     */
    fun setEndDate(endDate: LocalDate, suppress: Boolean = false) {
        suppressCallbacks = suppress

        if (binding.endDateText.text.isNullOrEmpty() ||
            getDateFromPicker(binding.endDatePicker) != endDate
        ) {
            setCalendarDate(binding.endDatePicker, endDate)
            setEndDateText(endDate)

            updateDurationText()
        }

        suppressCallbacks = false
    }

    /**
     * Unlike toggleStartDatePicker's clearSelection, this also collapses the body and deselects
     * the whole view.
     */
    fun collapse() {
        isSelected = false
        borderManager.animateDeselect()

        binding.container.collapse()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()

        setEndDatePickerPadding(isEndDatePickerExpanded = false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    /**
     * Opens the body with both pickers closed, so the user must tap a date text to pick, and then
     * reveals the header's description with animation.
     */
    fun expand() {
        isSelected = true
        borderManager.animateSelect()

        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()

        setupDurationView()
    }

    private fun initViews() {
        setupDurationClickListener()
        setupExpandListener()
        setupToggleClicks()
        setupAnimationDurations()
        setupDatePickers()
    }

    /**
     * The header both toggles the body and forwards the tap to the listener set through
     * setOnClickListener.
     */
    private fun setupDurationClickListener() {
        binding.iconTitleView.setOnClickListener {
            toggleContainer()

            clickListener?.onClick(binding.root)
        }
    }

    /**
     * The arrow animation follows the container's expansion value, so it stays in step with the
     * animation even when it is interrupted.
     */
    private fun setupExpandListener() {
        binding.container.setOnExpandingValueChangeListener { value ->
            binding.routineArrowLottie.progress = value
        }
    }

    private fun setupToggleClicks() {
        binding.startDateTextLayoutWrapper.setOnClickListener {
            toggleStartDatePicker()

            ndsScreen?.let { Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_START) }
        }
        binding.endDateTextLayoutWrapper.setOnClickListener {
            toggleEndDatePicker()

            ndsScreen?.let { Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_END) }
        }
    }

    private fun setupAnimationDurations() {
        binding.startDatePickerContainer.expandAnimationDuration = animationDuration
        binding.startDatePickerContainer.collapseAnimationDuration = animationDuration
        binding.endDatePickerContainer.expandAnimationDuration = animationDuration
        binding.endDatePickerContainer.collapseAnimationDuration = animationDuration
    }

    /**
     * Starts as today through one month later; setStartDate runs before the listeners are
     * attached, and eventListener is still null at this point.
     */
    private fun setupDatePickers() {
        val today = LocalDate.now()
        setStartDate(today)

        val nextMonth = today.plusMonths(1)
        setEndDate(nextMonth)

        // CalendarView reports a zero-based month, so month 0 becomes January through month + 1.
        binding.startDatePicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val pickedDate = LocalDate.of(year, month + 1, dayOfMonth)
            // Writing the picked date back normalizes the picker's stored time to local midnight,
            // so getDateFromPicker and the saved state agree with the picked day.
            setCalendarDate(binding.startDatePicker, pickedDate)
            setStartDateText(pickedDate)

            updateDurationText()

            notifyStartDateChanged(pickedDate)
        }

        binding.endDatePicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val pickedDate = LocalDate.of(year, month + 1, dayOfMonth)
            setCalendarDate(binding.endDatePicker, pickedDate)
            setEndDateText(pickedDate)

            updateDurationText()

            notifyEndDateChanged(pickedDate)
        }

        binding.startDatePicker.firstDayOfWeek = toFirstDayOfWeek(weekStartDay)
        binding.endDatePicker.firstDayOfWeek = toFirstDayOfWeek(weekStartDay)
    }

    private fun notifyStartDateChanged(pickedDate: LocalDate) {
        if (!suppressCallbacks) {
            eventListener?.invoke(DateStartEndPickerViewEvent.StartDateChanged(pickedDate))
        }
    }

    private fun notifyEndDateChanged(pickedDate: LocalDate) {
        if (!suppressCallbacks) {
            eventListener?.invoke(DateStartEndPickerViewEvent.EndDateChanged(pickedDate))
        }
    }

    /**
     * Both dates come from the pickers, so this must run after setCalendarDate. The badge
     * background is tintColor with alpha 26 of 255, about 10 percent opacity, so it follows the
     * tint in a lighter shade.
     */
    private fun updateDurationText() {
        val startDate = getDateFromPicker(binding.startDatePicker)
        val endDate = getDateFromPicker(binding.endDatePicker)
        val duration = resources.getString(
            R.string.formatting_day,
            startDate.daysInclusiveUntil(endDate).toString(),
        )
        val durationTextBackgroundColor = ColorUtils.setAlphaComponent(tintColor, tintAlpha)

        val durationDrawable = RoundedCornerTextDrawable(
            duration,
            durationTextSize,
            Typeface.DEFAULT,
            durationTextHorizontalPadding,
            durationTextVerticalPadding,
            durationTextBackgroundRadius,
            tintColor,
            durationTextBackgroundColor,
        )

        // Uses the short lenient formatter and the context locale, unlike the date texts, which
        // use the fixed dateFormatter.
        binding.iconTitleView.setDescription(
            formatDateRange(
                startDate = startDate,
                endDate = endDate,
                formatter = DateTimeFormatters.shortYearDateLenient,
            ),
        )
        binding.iconTitleView.setCompoundDrawables(
            right = durationDrawable,
        )
        binding.iconTitleView.setCompoundDrawablePadding(durationDrawablePadding)
    }

    /**
     * Public so a caller can reveal the description; the variant below does it without animation.
     */
    fun setupDurationView() {
        binding.iconTitleView.showDescription()
    }

    fun setupDurationViewWithoutAnimation() {
        binding.iconTitleView.showDescriptionWithoutAnimation()
    }

    private fun getDateTextBackgroundDrawable(): Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.shape_date_time_background, null)

    /**
     * Stores local midnight so that getDateFromPicker, using the same system zone, returns exactly
     * this date.
     */
    private fun setCalendarDate(
        view: CalendarView,
        date: LocalDate,
    ) {
        view.date = toEpochMillis(date)
    }

    /**
     * Only the body's expanded state decides the branch; a body that is still animating counts as
     * not expanded.
     */
    private fun toggleContainer() {
        if (binding.container.isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    private fun setEndDateText(endDate: LocalDate) {
        binding.endDateText.text = endDate.format(dateFormatter)
    }

    private fun setStartDateText(startDate: LocalDate) {
        binding.startDateText.text = startDate.format(dateFormatter)
    }

    /**
     * The end picker gets a different bottom padding while it is open; restore, collapse and both
     * select paths call this to keep the padding matched to the picker state.
     */
    private fun setEndDatePickerPadding(isEndDatePickerExpanded: Boolean) {
        if (isEndDatePickerExpanded) {
            binding.endDatePickerContainer.setPadding(
                binding.endDatePickerContainer.paddingLeft,
                binding.endDatePickerContainer.paddingTop,
                binding.endDatePickerContainer.paddingRight,
                resources.getDimensionPixelSize(R.dimen.end_date_picker_container_padding_bottom_with_selected_state),
            )
        } else {
            binding.endDatePickerContainer.setPadding(
                binding.endDatePickerContainer.paddingLeft,
                binding.endDatePickerContainer.paddingTop,
                binding.endDatePickerContainer.paddingRight,
                resources.getDimensionPixelSize(R.dimen.end_date_picker_container_padding_bottom),
            )
        }
    }

    /**
     * Expands the body as well, so tapping a date text works even from the collapsed state, and it
     * always closes the other picker.
     */
    private fun selectStartDate() {
        isSelected = true

        binding.container.expand()
        binding.startDatePickerContainer.expand()
        binding.endDatePickerContainer.collapse()

        setEndDatePickerPadding(isEndDatePickerExpanded = false)

        setComponentTintColorToStartDateText(true)
        setComponentTintColorToEndDateText(false)
    }

    private fun selectEndDate() {
        isSelected = true

        binding.container.expand()
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.expand()

        setEndDatePickerPadding(isEndDatePickerExpanded = true)

        setComponentTintColorToEndDateText(true)
        setComponentTintColorToStartDateText(false)
    }

    /**
     * Closes both pickers and clears both highlights but leaves the body open and the view
     * selected.
     */
    private fun clearSelection() {
        binding.startDatePickerContainer.collapse()
        binding.endDatePickerContainer.collapse()

        setEndDatePickerPadding(isEndDatePickerExpanded = false)
        setComponentTintColorToStartDateText(false)
        setComponentTintColorToEndDateText(false)
    }

    /**
     * A picker that is mid-expansion counts as open, so a quick second tap closes it instead of
     * restarting the expansion.
     */
    private fun toggleStartDatePicker() {
        if (!binding.startDatePickerContainer.isExpanded() && !binding.startDatePickerContainer.isExpanding()) {
            selectStartDate()
        } else {
            clearSelection()
        }
    }

    private fun toggleEndDatePicker() {
        if (!binding.endDatePickerContainer.isExpanded() && !binding.endDatePickerContainer.isExpanding()) {
            selectEndDate()
        } else {
            clearSelection()
        }
    }

    /**
     * If the background drawable cannot be loaded, the highlighted branch returns before changing
     * the text color or isSelected, so the text keeps its previous look.
     */
    private fun setComponentTintColorToEndDateText(selected: Boolean) {
        if (selected) {
            val backgroundDrawable = getDateTextBackgroundDrawable() ?: return
            binding.endDateTextWrapper.background = DrawableUtils.wrapTint(backgroundDrawable, tintColor)
            binding.endDateText.setTextColor(selectedTextColor)
        } else {
            binding.endDateTextWrapper.background = getDateTextBackgroundDrawable()
            binding.endDateText.setTextColor(defaultTextColor)
        }

        binding.endDateText.isSelected = selected
    }

    private fun setComponentTintColorToStartDateText(selected: Boolean) {
        if (selected) {
            val backgroundDrawable = getDateTextBackgroundDrawable() ?: return
            binding.startDateTextWrapper.background = DrawableUtils.wrapTint(backgroundDrawable, tintColor)
            binding.startDateText.setTextColor(selectedTextColor)
        } else {
            binding.startDateTextWrapper.background = getDateTextBackgroundDrawable()
            binding.startDateText.setTextColor(defaultTextColor)
        }

        binding.startDateText.isSelected = selected
    }

    private fun initBorderManager() {
        borderManager = EventDetailEditComponentBorderManager(binding.container)
    }

    private fun updateBackground() {
        background = shadowManager.createShadowDrawable()
    }

    /**
     * Left and right padding equal the blur size and the bottom padding equals the whole shadow
     * size, so the shadow drawn by the background is not covered by the children; the top gets
     * none.
     */
    private fun applyShadowPadding() {
        val blurSize = shadowManager.getShadowBlurSize()
        val bottomPadding = shadowManager.getTotalShadowSize()
        setPadding(blurSize, 0, blurSize, bottomPadding)
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = ViewDateStartEndPickerBinding.inflate(inflater, this)
    }

    /**
     * Produces "start - end", with each side formatted by the same formatter and locale.
     */
    private fun formatDateRange(
        startDate: LocalDate,
        endDate: LocalDate,
        formatter: DateTimeFormatter,
    ): String {
        return "${startDate.formatTemporal(formatter, context.getLocale())} - ${
            endDate.formatTemporal(
                formatter,
                context.getLocale(),
            )
        }"
    }

    /**
     * Reads the picker's millis in the system zone; if the zone changed since the date was set,
     * the day may come back shifted.
     */
    private fun getDateFromPicker(view: CalendarView): LocalDate =
        Instant.ofEpochMilli(view.date).atZone(ZoneId.systemDefault()).toLocalDate()

    private fun toEpochMillis(date: LocalDate): Long =
        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Maps onto java.util.Calendar constants, which CalendarView.firstDayOfWeek expects; the when
     * has one branch for each WeekStartDay value shown here.
     */
    private fun toFirstDayOfWeek(weekStartDay: WeekStartDay): Int = when (weekStartDay) {
        WeekStartDay.SUNDAY -> Calendar.SUNDAY
        WeekStartDay.MONDAY -> Calendar.MONDAY
    }

    /**
     * The defaults, today and one month later, match the view's initial range and apply when a
     * field is never assigned.
     */
    class SavedState : BaseSavedState {
        @ColorInt
        var tintColor: Int = Color.BLACK
        var startDate: LocalDate = LocalDate.now()
        var endDate: LocalDate = startDate.plusMonths(1)

        var isSelectedState = false
        var isContainerExpanded = false
        var isStartPickerExpanded = false
        var isEndPickerExpanded = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Fields must be read in the exact order writeToParcel writes them: four flags, the two
         * dates, then the tint. If a date reads back as null, the matching default range is used
         * instead.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            isSelectedState = parcel.readInt() == 1
            isContainerExpanded = parcel.readInt() == 1
            isStartPickerExpanded = parcel.readInt() == 1
            isEndPickerExpanded = parcel.readInt() == 1
            startDate = parcel.readSerializableCompat<LocalDate>(
                LocalDate::class.java.classLoader,
                LocalDate::class.java,
            ) ?: LocalDate.now()
            endDate = parcel.readSerializableCompat<LocalDate>(
                LocalDate::class.java.classLoader,
                LocalDate::class.java,
            ) ?: LocalDate.now().plusMonths(1)
            tintColor = parcel.readInt()
        }

        /**
         * Booleans are written as 1 or 0, and the reading constructor treats any other value as
         * false.
         */
        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(out, flags)
            out.writeInt(if (isSelectedState) 1 else 0)
            out.writeInt(if (isContainerExpanded) 1 else 0)
            out.writeInt(if (isStartPickerExpanded) 1 else 0)
            out.writeInt(if (isEndPickerExpanded) 1 else 0)
            out.writeSerializable(startDate)
            out.writeSerializable(endDate)
            out.writeInt(tintColor)
        }

        /**
         * The companion is named CREATOR so the Parcelable machinery can find it and rebuild
         * SavedState from a parcel.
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
        /**
         * Used for both expansion and collapse of both date picker containers; the body container
         * keeps its own durations.
         */
        private const val animationDuration = 400L
        /**
         * Month and day are not zero-padded, so a single-digit month or day shows as one digit.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy.M.d")
        /**
         * An alpha value out of 255, applied to tintColor for the duration badge background.
         */
        private const val tintAlpha = 26
    }
}
