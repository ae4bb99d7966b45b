/*
 * Provides a selectable form row for picking a start and end time of day, with an expandable
 * container that holds two collapsible time pickers and an all-time checkbox that turns the range
 * off. Header clicks open or close the container, and each time header opens its own picker while
 * collapsing the other. Picker changes update the formatted time texts, the row description and,
 * unless suppressed, the registered TimeRangeEvent listener. The all-time flag, the tint color and
 * the expansion states are shared by the styling helpers, which pick drawables and text colors
 * from them, and SavedState carries them and both times across configuration changes.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction
import com.nhn.android.calendar.common.nds.NdsCodes.NdsCategory
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.ui.compose.extension.localTime
import com.nhn.android.calendar.date.DateUtils
import com.nhn.android.calendar.ui.support.NumberPickerUtils
import databinding.TimeStartEndPickerBinding
import formatter.DateTimeFormatters
import java.time.LocalTime

class TimeStartEndPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by inflateBinding as the first init step; every other init step reads it, so those
     * steps must run after it.
     */
    private lateinit var binding: TimeStartEndPickerBinding
    /**
     * Created from the container view once binding exists; it draws or clears the selected border
     * in clearSelection, showBorderState and state restore.
     */
    private lateinit var eventDetailEditComponentBorderManager: BorderManager

    /**
     * Receives start, end and all-time changes. Picker-driven time changes skip it while
     * suppressCallback is set, but all-time changes are sent regardless of that flag.
     */
    private var timeStartEndListener: ((TimeRangeEvent) -> Unit)? = null
    /**
     * Stored rather than passed to the base view, because setOnClickListener is overridden; it
     * runs after a header click toggles the container, with the binding root as argument.
     */
    private var onClickListener: OnClickListener? = null
    // Keeps the listener silent while times are set programmatically
    private var suppressCallback = false
    /**
     * When true, the description shows the not-selected text, the time texts are dimmed and the
     * checkbox is drawn checked in componentTintColor.
     */
    private var allTimeSelected: Boolean = false
    private val uncheckedCheckboxColor: Int =
        ResourcesCompat.getColor(resources, R.color.theme_all_time_checkbox_unchecked, null)
    private val allTimeCheckboxBackground =
        ResourcesCompat.getDrawable(resources, R.drawable.shape_all_time_checkbox_background, null)
    /**
     * Plain background for a time text that is not highlighted.
     */
    private val dateTimeBackground = ResourcesCompat.getDrawable(
        resources,
        R.drawable.shape_date_time_background,
        null,
    )
    /**
     * A separate instance of the same shape, passed through DrawableUtils.tint with
     * componentTintColor when a time text is highlighted.
     */
    private val dateTimeTintBackground =
        ResourcesCompat.getDrawable(resources, R.drawable.shape_date_time_background, null)
    private val scheduleNameColor: Int =
        ResourcesCompat.getColor(resources, R.color.theme_schedule_name, null)
    /**
     * A getter, so each access loads the drawable again rather than keeping one instance.
     */
    private val checkImageDrawable: Drawable?
        get() = ResourcesCompat.getDrawable(resources, R.drawable.check_box_checked, null)
    private val uncheckImageDrawable: Drawable?
        get() = ResourcesCompat.getDrawable(resources, R.drawable.check_box_unchecked, null)

    /**
     * Changed only by setTintColor and state restore; read when tinting the highlighted time text
     * and the checked checkbox.
     */
    @ColorInt
    var componentTintColor = Color.BLACK
        private set

    var ndsEventScreen: NdsEventScreen? = null
        set(value) {
            field = value
        }

    private val selectedTextColor = Color.WHITE

    /**
     * Supplies the background and paddings; the background is rebuilt from it on each change of
     * the selected state.
     */
    private val styleHelper = UpdateHandler(this)

    companion object {
        private const val DISABLED_ALPHA = 0.15F
        private const val DEFAULT_ALPHA = 1F

        // Used for both expand and collapse of both picker layouts.
        private const val ANIMATION_DURATION_MS = 400L
    }

    fun getEndTime(): LocalTime {
        return binding.endTimePicker.localTime
    }

    fun getStartTime(): LocalTime {
        return binding.startTimePicker.localTime
    }

    /**
     * Order matters: the binding must exist before the border manager, padding, background and
     * views use it, and initPickers sets the first times before attaching its own change
     * listeners.
     */
    init {
        inflateBinding()
        initBorderManager()
        applyPadding()
        updateBackground()
        initViews()
    }

    private fun initViews() {
        setupHeaderClickListener()
        setupExpandListener()

        setupClickListeners()
        setupAllTimeListener()
        initExpandAnimations()
        initPickers()
    }

    private fun initExpandAnimations() {
        binding.startTimeLayout.apply {
            setExpandAnimationDuration(ANIMATION_DURATION_MS)
            setCollapseAnimationDuration(ANIMATION_DURATION_MS)
        }
        binding.endTimeLayout.apply {
            setExpandAnimationDuration(ANIMATION_DURATION_MS)
            setCollapseAnimationDuration(ANIMATION_DURATION_MS)
        }
    }

    /**
     * Each header toggles its own picker; a click while that picker is open or opening returns the
     * row to the neutral state.
     */
    private fun setupClickListeners() {
        binding.startTimeHeader.setOnClickListener {
            toggleStartTimeExpansion()
            ndsEventScreen?.also {
                NdsLogger.log(it, NdsCategory.EDIT, NdsAction.TIME_START)
            }
        }

        binding.endTimeHeader.setOnClickListener {
            toggleEndTimeExpansion()
            ndsEventScreen?.also {
                NdsLogger.log(it, NdsCategory.EDIT, NdsAction.TIME_END)
            }
        }
    }

    private fun initPickers() {
        // Layout previews use the system clock, while at runtime the time comes from DateUtils.
        // The end defaults to one hour later and wraps past midnight, so a start of 23:30 gives an
        // end of 00:30. Both texts are still empty here, so the early-return check in the setters
        // cannot skip these calls.
        val time = if (isInEditMode) LocalTime.now() else DateUtils.currentTime()
        setStartTime(time)
        setEndTime(time.plusHours(1))

        NumberPickerUtils.disableKeyboardInput(binding.startTimePicker)
        // Order: text first, then the description (which reads both pickers), then the listener,
        // which is skipped while a programmatic set is in progress, then logging.
        binding.startTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val newStartTime = LocalTime.of(hourOfDay, minute)
            setStartTimeText(newStartTime)
            updateDescription()
            notifyStartTimeChanged(newStartTime)

            ndsEventScreen?.also {
                NdsLogger.log(it, NdsCategory.EDIT, NdsAction.CHANGE_TIME)
            }
        }

        NumberPickerUtils.disableKeyboardInput(binding.endTimePicker)
        binding.endTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val newEndTime = LocalTime.of(hourOfDay, minute)
            setEndTimeText(newEndTime)
            updateDescription()
            notifyEndTimeChanged(newEndTime)
            ndsEventScreen?.also {
                NdsLogger.log(it, NdsCategory.EDIT, NdsAction.CHANGE_TIME)
            }
        }
    }

    /**
     * The check sits here so that any change reported while setStartTime or setEndTime holds the
     * flag is dropped.
     */
    private fun notifyEndTimeChanged(time: LocalTime) {
        if (suppressCallback) return
        timeStartEndListener?.invoke(TimeRangeEvent.EndTimeChanged(time))
    }

    private fun notifyStartTimeChanged(time: LocalTime) {
        if (suppressCallback) return
        timeStartEndListener?.invoke(TimeRangeEvent.StartTimeChanged(time))
    }

    /**
     * Called after every time or flag change so the header text follows the current state; with
     * all-time off it shows the formatted start and end joined by " - ".
     */
    private fun updateDescription() {
        if (allTimeSelected) {
            showNoSelectionDescription()
        } else {
            showTimeRangeDescription()
        }
    }

    /**
     * If either drawable is unavailable the method stops early; when only the background is
     * missing, the check image has already been changed.
     */
    private fun applyUncheckedState() {
        binding.allTimeCheckBox.setCheckImageDrawable(uncheckImageDrawable ?: return)
        binding.allTimeCheckBox.background = DrawableUtils.tint(
            allTimeCheckboxBackground ?: return,
            uncheckedCheckboxColor,
        )
    }

    private fun applyCheckedState() {
        binding.allTimeCheckBox.setCheckImageDrawable(checkImageDrawable ?: return)
        binding.allTimeCheckBox.background = DrawableUtils.tint(
            allTimeCheckboxBackground ?: return,
            componentTintColor,
        )
    }

    private fun showNoSelectionDescription() {
        val text = resources.getString(R.string.not_selected_habit)
        binding.iconTitleView.setDescription(text)
    }

    /**
     * Reads both pickers, so callers must assign the picker value before calling it.
     */
    private fun showTimeRangeDescription() {
        val startTime = binding.startTimePicker.localTime
        val endTime = binding.endTimePicker.localTime

        binding.iconTitleView.setDescription("${formatTime(startTime)} - ${formatTime(endTime)}")
    }

    /**
     * The suppress flag is held for the whole call and cleared on both exits, so it never carries
     * over into later user changes. The call is skipped when the text is already filled and the
     * picker holds the same time; an empty text forces the first call to run even if the picker
     * already shows that time.
     */
    fun setEndTime(endTime: LocalTime, suppressCallback: Boolean = false) {
        this.suppressCallback = suppressCallback

        if (!binding.endTimeText.text.isNullOrEmpty() && binding.endTimePicker.localTime == endTime) {
            this.suppressCallback = false
            return
        }

        binding.endTimePicker.localTime = endTime
        setEndTimeText(endTime)
        updateDescription()
        this.suppressCallback = false
    }

    /**
     * Same flow as setEndTime, for the start picker and text.
     */
    fun setStartTime(startTime: LocalTime, suppressCallback: Boolean = false) {
        this.suppressCallback = suppressCallback

        if (!binding.startTimeText.text.isNullOrEmpty() && binding.startTimePicker.localTime == startTime) {
            this.suppressCallback = false
            return
        }

        binding.startTimePicker.localTime = startTime
        setStartTimeText(startTime)
        updateDescription()
        this.suppressCallback = false
    }

    private fun updateBackground() {
        background = styleHelper.createBackground()
    }

    private fun toggleEndTimeExpansion() {
        if (binding.endTimeLayout.isExpanded || binding.endTimeLayout.isExpanding()) {
            showNeutralState()
        } else {
            selectEndTime()
        }
    }

    private fun toggleStartTimeExpansion() {
        if (binding.startTimeLayout.isExpanded || binding.startTimeLayout.isExpanding()) {
            showNeutralState()
        } else {
            selectStartTime()
        }
    }

    /**
     * Only the texts are dimmed; choosing either time header later switches all-time off and
     * restores full alpha.
     */
    private fun dimTimeViews() {
        binding.startTimeText.alpha = DISABLED_ALPHA
        binding.endTimeText.alpha = DISABLED_ALPHA
    }

    private fun resetTimeViewAlpha() {
        binding.startTimeText.alpha = DEFAULT_ALPHA
        binding.endTimeText.alpha = DEFAULT_ALPHA
    }

    /**
     * Header click: a collapsed container opens with the selected border and icon animation, and
     * an open one closes fully.
     */
    private fun toggleAllTimeExpansion() {
        if (binding.container.isExpanded) {
            clearSelection()
        } else {
            showBorderState()
        }
    }

    /**
     * Formats with the shared time formatter bound to the context's locale.
     */
    private fun formatTime(time: LocalTime): String {
        return time.format(DateTimeFormatters.timeFormatter.withLocale(context.getLocale()))
    }

    /**
     * Collapses both pickers first, flips the flag, then reports the new value; this report is not
     * gated by suppressCallback.
     */
    private fun setupAllTimeListener() {
        binding.allTimeClickArea.setOnClickListener {
            showNeutralState()
            setAllTimeSelectState(!allTimeSelected)

            timeStartEndListener?.invoke(TimeRangeEvent.AllTimeChanged(allTimeSelected))

            ndsEventScreen?.also {
                NdsLogger.log(it, NdsCategory.EDIT, NdsAction.TIME_UNSELECT)
            }
        }
    }

    private fun inflateBinding() {
        binding = TimeStartEndPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initBorderManager() {
        eventDetailEditComponentBorderManager = BorderManager(binding.container)
    }

    /**
     * If the tint drawable is missing, the method returns before changing the text color, so the
     * previous colors stay.
     */
    private fun setComponentTintColorToEndTimeText(selected: Boolean) {
        if (selected) {
            binding.endTimeBackground.background = DrawableUtils.tint(
                dateTimeTintBackground ?: return,
                componentTintColor,
            )
            binding.endTimeText.setTextColor(selectedTextColor)
        } else {
            binding.endTimeBackground.background = dateTimeBackground
            binding.endTimeText.setTextColor(scheduleNameColor)
        }
    }

    private fun setComponentTintColorToStartTimeText(selected: Boolean) {
        if (selected) {
            binding.startTimeBackground.background = DrawableUtils.tint(
                dateTimeTintBackground ?: return,
                componentTintColor,
            )
            binding.startTimeText.setTextColor(selectedTextColor)
        } else {
            binding.startTimeBackground.background = dateTimeBackground
            binding.startTimeText.setTextColor(scheduleNameColor)
        }
    }

    private fun setEndTimeText(time: LocalTime) {
        binding.endTimeText.text = formatTime(time)
    }

    private fun setStartTimeText(time: LocalTime) {
        binding.startTimeText.text = formatTime(time)
    }

    /**
     * Forwards the container's expansion progress to the progress view so it moves along with
     * expand and collapse.
     */
    private fun setupExpandListener() {
        binding.container.setOnExpandingValueChangeListener { progress ->
            binding.progressView.setProgress(progress)
        }
    }

    private fun setupHeaderClickListener() {
        binding.iconTitleView.setOnClickListener {
            toggleAllTimeExpansion()
            onClickListener?.onClick(binding.root)
        }
    }

    /**
     * No top padding; the horizontal and bottom values come from styleHelper.
     */
    private fun applyPadding() {
        val paddingValue = styleHelper.horizontalPadding()
        val paddingBottom = styleHelper.bottomPadding()
        setPadding(paddingValue, 0, paddingValue, paddingBottom)
    }

    val isAllTimeSelected: Boolean
        get() = allTimeSelected

    fun startIconAnimation() {
        binding.iconTitleView.expandWithAnimation()
    }

    fun stopIconAnimation() {
        binding.iconTitleView.expandWithoutAnimation()
    }

    /**
     * Keeps the container open with both pickers collapsed and neither time highlighted; unlike
     * showBorderState, it leaves the border and icon unchanged.
     */
    fun showNeutralState() {
        isSelected = true
        binding.container.expand()
        binding.startTimeLayout.collapse()
        binding.endTimeLayout.collapse()
        setComponentTintColorToStartTimeText(false)
        setComponentTintColorToEndTimeText(false)
    }

    /**
     * Highlight colors are reset only when all-time is off; with all-time on, they are left as
     * they are.
     */
    fun clearSelection() {
        isSelected = false
        eventDetailEditComponentBorderManager.clearBorder()
        binding.container.collapse()
        binding.startTimeLayout.collapse()
        binding.endTimeLayout.collapse()
        if (!allTimeSelected) {
            setComponentTintColorToStartTimeText(false)
            setComponentTintColorToEndTimeText(false)
        }
    }

    /**
     * AllTimeChanged(false) is sent on every call, even when all-time was already off, because
     * only setAllTimeSelectState checks for a change.
     */
    fun selectEndTime() {
        setAllTimeSelectState(false)
        timeStartEndListener?.invoke(TimeRangeEvent.AllTimeChanged(false))

        isSelected = true
        binding.container.expand()
        binding.startTimeLayout.collapse()
        binding.endTimeLayout.expand()
        setComponentTintColorToEndTimeText(true)
        setComponentTintColorToStartTimeText(false)
    }

    fun showBorderState() {
        isSelected = true
        eventDetailEditComponentBorderManager.showSelectedBorder()
        binding.container.expand()
        binding.startTimeLayout.collapse()
        binding.endTimeLayout.collapse()

        startIconAnimation()
    }

    /**
     * Mirrors selectEndTime, with the start picker opened and highlighted.
     */
    fun selectStartTime() {
        setAllTimeSelectState(false)
        timeStartEndListener?.invoke(TimeRangeEvent.AllTimeChanged(false))

        isSelected = true
        binding.container.expand()
        binding.startTimeLayout.expand()
        binding.endTimeLayout.collapse()
        setComponentTintColorToStartTimeText(true)
        setComponentTintColorToEndTimeText(false)
    }

    /**
     * Fields are written and read in a fixed order, so a change on one side must be made at the
     * same position on the other. Booleans travel as ints, with 1 for true.
     */
    class SavedState : BaseSavedState {
        var selectedState = false
        var containerExpanded = false
        var startTimeExpanded = false
        var endTimeExpanded = false
        var allTimeSelected = false
        /**
         * Defaults apply only until the parcel constructor or onSaveInstanceState overwrites them.
         */
        var startTime: LocalTime = LocalTime.now()
        var endTime: LocalTime = startTime.plusHours(1)

        @ColorInt
        var tintColor = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        @Suppress("DEPRECATION")
        private constructor(inParcel: Parcel) : super(inParcel) {
            selectedState = (inParcel.readInt() == 1)
            containerExpanded = (inParcel.readInt() == 1)
            startTimeExpanded = (inParcel.readInt() == 1)
            endTimeExpanded = (inParcel.readInt() == 1)
            allTimeSelected = (inParcel.readInt() == 1)
            startTime = inParcel.readSerializable() as LocalTime
            endTime = inParcel.readSerializable() as LocalTime
            tintColor = inParcel.readInt()
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (selectedState) 1 else 0)
            outParcel.writeInt(if (containerExpanded) 1 else 0)
            outParcel.writeInt(if (startTimeExpanded) 1 else 0)
            outParcel.writeInt(if (endTimeExpanded) 1 else 0)
            outParcel.writeInt(if (allTimeSelected) 1 else 0)
            outParcel.writeSerializable(startTime)
            outParcel.writeSerializable(endTime)
            outParcel.writeInt(tintColor)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }
    }

    /**
     * componentTintColor is restored before the highlight calls so they use the saved color, and
     * the all-time flag before the times so the description they refresh matches it. Each
     * highlight follows its picker's saved expansion, and times are set with callbacks suppressed
     * so restoring reports no changes.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable !is SavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }

        super.onRestoreInstanceState(parcelable.superState)
        isSelected = parcelable.selectedState
        componentTintColor = parcelable.tintColor
        eventDetailEditComponentBorderManager.setBorderSelected(parcelable.selectedState)
        binding.container.setExpandStateWithoutAnimation(parcelable.containerExpanded)
        binding.startTimeLayout.setExpandStateWithoutAnimation(parcelable.startTimeExpanded)
        setComponentTintColorToStartTimeText(parcelable.startTimeExpanded)

        binding.endTimeLayout.setExpandStateWithoutAnimation(parcelable.endTimeExpanded)
        setComponentTintColorToEndTimeText(parcelable.endTimeExpanded)
        setAllTimeSelectState(parcelable.allTimeSelected)

        setStartTime(parcelable.startTime, true)
        setEndTime(parcelable.endTime, true)
    }

    /**
     * Returns null, saving nothing, when the base view has no state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let { parent ->
            SavedState(parent).also { state ->
                state.selectedState = isSelected
                state.containerExpanded = binding.container.isExpanded
                state.startTimeExpanded = binding.startTimeLayout.isExpanded
                state.endTimeExpanded = binding.endTimeLayout.isExpanded
                state.allTimeSelected = allTimeSelected
                state.tintColor = componentTintColor
                state.startTime = binding.startTimePicker.localTime
                state.endTime = binding.endTimePicker.localTime
            }
        }

    }

    /**
     * Calling with the current value returns at once and leaves drawables, alpha and description
     * untouched; for example, a first false call on a fresh view changes nothing.
     */
    fun setAllTimeSelectState(selected: Boolean) {
        if (allTimeSelected == selected) return

        allTimeSelected = selected
        if (allTimeSelected) {
            applyCheckedState()
            dimTimeViews()
        } else {
            applyUncheckedState()
            resetTimeViewAlpha()
        }

        updateDescription()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    fun setOnTimeStartEndPickerViewEventListener(listener: ((TimeRangeEvent) -> Unit)?) {
        this.timeStartEndListener = listener
    }

    /**
     * Skips the background rebuild when the value is unchanged.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) return
        super.setSelected(selected)
        updateBackground()
    }

    /**
     * The color is stored first so both highlight calls and the checkbox use it. A time text is
     * highlighted only when all-time is off and its picker is open or opening.
     */
    fun setTintColor(@ColorInt color: Int) {
        binding.apply {
            componentTintColor = color
            setComponentTintColorToStartTimeText(!allTimeSelected && (startTimeLayout.isExpanded || startTimeLayout.isExpanding()))
            setComponentTintColorToEndTimeText(!allTimeSelected && (endTimeLayout.isExpanded || endTimeLayout.isExpanding()))

            if (allTimeSelected) {
                applyCheckedState()
            } else {
                applyUncheckedState()
            }
        }
    }
}
