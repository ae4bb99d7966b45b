/*
 * A collapsible form section for choosing a start and an end time, with an all-time checkbox that
 * dims both times and shows a not-selected description instead of the range. Clicking the title
 * expands or collapses the container, and the start and end buttons each open their own time
 * picker inside it while collapsing the other. Picker changes update the button texts and the
 * title description, then reach the listener set by setOnTimeStartEndPickerViewEventListener as
 * TimeStartEndPickerEvent values unless suppressEvents is set. Selection, expansion, all-time
 * state, tint color and both times are saved to and restored from a SavedState parcel.
 */
package com.nhn.android.calendar.feature.views.ui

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
import databinding.TimeStartEndPickerBinding
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.sendNdsEvent
import com.nhn.android.calendar.core.common.support.extension.locale
import com.nhn.android.calendar.core.common.support.util.DrawableTintUtil
import java.time.LocalTime
import picker.TimePickerHelper
import timeformat.TimeFormats
import clock.CurrentTimeProvider
import timepicker.getLocalTime
import timepicker.setLocalTime

class TimeStartEndPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by inflateBinding in init, so every method that touches a child view must run after it.
     */
    private lateinit var binding: TimeStartEndPickerBinding
    /**
     * Supplies the view's background and padding through createBackground, horizontalPadding and
     * bottomPadding.
     */
    private val eventHandler = RepeatDayPickerStyle(this)
    /**
     * Created from binding.container in init; it switches between the default border and the
     * selected border.
     */
    private lateinit var componentBorderManager: ComponentBorderManager
    private val unTintTextColor = ResourcesCompat.getColor(
        resources,
        AppResource.ColorRes.theme_all_time_checkbox_unchecked,
        null
    )
    private val unTintBackground = ResourcesCompat.getDrawable(
        resources,
        AppResource.DrawableRes.shape_all_time_checkbox_background,
        null
    )
    private val tintBackground = ResourcesCompat.getDrawable(
        resources,
        AppResource.DrawableRes.shape_date_time_background,
        null
    )
    /**
     * A second drawable loaded from the same resource as tintBackground and used only as the
     * source that is tinted with componentTintColor for an open picker's time button.
     */
    private val tintedTimeTextBackground = ResourcesCompat.getDrawable(
        resources,
        AppResource.DrawableRes.shape_date_time_background,
        null
    )
    /**
     * Text color of a time button whose picker is open, shown on the tinted background.
     */
    private val tintedTimeTextColor = Color.WHITE
    private val scheduleNameColor = ResourcesCompat.getColor(
        resources,
        AppResource.ColorRes.theme_schedule_name,
        null
    )
    /**
     * Applied to the all-time checkbox and to the open picker's time button; set through
     * setTintColor or restored from saved state.
     */
    @get:ColorInt
    var componentTintColor = Color.BLACK
        private set
    // While true, time changes are not reported to the event listener
    private var suppressEvents = false
    /**
     * When true the title shows the not-selected text and both time texts are dimmed to
     * ALPHA_DISABLED.
     */
    private var allTimeSelected = false
    /**
     * When null, no analytics events are sent from any click or time change.
     */
    var ndsEventScreen: NdsEventScreen? = null
    private var eventListener: ((TimeStartEndPickerEvent) -> Unit)? = null
    /**
     * Stored by the setOnClickListener override and called only from a title click.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Property initializers above run first, so resources and eventHandler exist here;
     * inflateBinding must come before the other steps, which all read binding.
     */
    init {
        inflateBinding()
        initBorderManager()
        applyPadding()
        updateBackground()
        initialize()
    }

    private fun setExpandAnimationDurations() {
        binding.startTimePickerLayout.setExpandAnimationDuration(ANIMATION_DURATION_MS)
        binding.startTimePickerLayout.setCollapseAnimationDuration(ANIMATION_DURATION_MS)
        binding.endTimePickerLayout.setExpandAnimationDuration(ANIMATION_DURATION_MS)
        binding.endTimePickerLayout.setCollapseAnimationDuration(ANIMATION_DURATION_MS)
    }

    /**
     * Each button toggles its own picker; analytics are sent after the toggle, on every click.
     */
    private fun bindClickListeners() {
        binding.startTimeButton.setOnClickListener {
            toggleStartTimeSelection()
            ndsEventScreen?.sendNdsEvent(NdsEvents.EventAction.EDIT, NdsEvents.NdsAction.TIME_START)
        }

        binding.endTimeButton.setOnClickListener {
            toggleEndTimeSelection()
            ndsEventScreen?.sendNdsEvent(NdsEvents.EventAction.EDIT, NdsEvents.NdsAction.TIME_END)
        }
    }

    private fun initialize() {
        bindTitleClick()
        bindExpandListener()
        bindClickListeners()
        bindAllDayToggle()
        setExpandAnimationDurations()
        initTimePickers()
    }

    /**
     * Both dispatch methods drop the event while suppressEvents is true, which setStartTime and
     * setEndTime arrange when called with suppress = true.
     */
    private fun dispatchEndTimeChanged(time: LocalTime) {
        if (!suppressEvents) {
            eventListener?.invoke(TimeStartEndPickerEvent.EndTimeChanged(time))
        }
    }

    private fun dispatchStartTimeChanged(time: LocalTime) {
        if (!suppressEvents) {
            eventListener?.invoke(TimeStartEndPickerEvent.StartTimeChanged(time))
        }
    }

    /**
     * Called after every time change and all-time change so the title description always matches
     * the current state.
     */
    private fun refreshTimeDescription() {
        if (allTimeSelected) {
            showNotSelectedText()
        } else {
            showSelectedTimeRange()
        }
    }

    private fun applyUncheckedTint() {
        // If a drawable resource cannot be loaded the elvis return leaves the checkbox unchanged
        // rather than applying part of the tint.
        binding.allTimeCheckBox.setCheckImageDrawable(getUncheckImageDrawable() ?: return)
        binding.allTimeCheckBox.background = DrawableTintUtil.tint(unTintBackground ?: return, unTintTextColor)
    }

    private fun applyCheckedTint() {
        binding.allTimeCheckBox.setCheckImageDrawable(getCheckImageDrawable() ?: return)
        // The checked state tints the same unchecked background drawable, but with
        // componentTintColor instead of the gray text color.
        binding.allTimeCheckBox.background = DrawableTintUtil.tint(unTintBackground ?: return, componentTintColor)
    }

    private fun showNotSelectedText() {
        binding.titleView.setDescription(resources.getString(AppResource.AppStrings.not_selected_habit))
    }

    /**
     * Reads the times back from the pickers rather than from the text views, e.g. 09:00 and 10:00
     * become "<start> - <end>" in the locale's time format.
     */
    private fun showSelectedTimeRange() {
        val start: LocalTime = binding.startTimePicker.getLocalTime()
        val end: LocalTime = binding.endTimePicker.getLocalTime()
        binding.titleView.setDescription("${formatTime(start)} - ${formatTime(end)}")
    }

    override fun setSelected(selected: Boolean) {
        // Skipping an unchanged value avoids rebuilding the background on every selectTimeRange or
        // selectStartTime call.
        if (isSelected == selected) return
        super.setSelected(selected)
        updateBackground()
    }

    private fun updateBackground() {
        background = eventHandler.createBackground()
    }

    /**
     * A picker that is open or still opening is closed by selectTimeRange; otherwise selectEndTime
     * opens it, so repeated clicks alternate.
     */
    private fun toggleEndTimeSelection() {
        if (!binding.endTimePickerLayout.isExpanded() && !binding.endTimePickerLayout.isExpanding()) {
            selectEndTime()
        } else {
            selectTimeRange()
        }
    }

    private fun toggleStartTimeSelection() {
        if (!binding.startTimePickerLayout.isExpanded() && !binding.startTimePickerLayout.isExpanding()) {
            selectStartTime()
        } else {
            selectTimeRange()
        }
    }

    private fun dimTimeTexts() {
        binding.startTimeText.alpha = ALPHA_DISABLED
        binding.endTimeText.alpha = ALPHA_DISABLED
    }

    private fun restoreTimeTexts() {
        binding.startTimeText.alpha = ALPHA_FULL
        binding.endTimeText.alpha = ALPHA_FULL
    }

    private fun getCheckImageDrawable(): Drawable? {
        return ResourcesCompat.getDrawable(
            resources,
            AppResource.DrawableRes.check_box_checked,
            null
        )
    }

    private fun getUncheckImageDrawable(): Drawable? {
        return ResourcesCompat.getDrawable(
            resources,
            AppResource.DrawableRes.check_box_unchecked,
            null
        )
    }

    /**
     * Title clicks open the container with the selected border, or close everything through
     * clearTimeSelection if it is already open.
     */
    private fun toggleAllDayExpansion() {
        if (!binding.container.isExpanded()) {
            expandTimeRange()
        } else {
            clearTimeSelection()
        }
    }

    /**
     * The formatter is rebuilt with the context locale on each call, so a locale change is picked
     * up on the next update.
     */
    private fun formatTime(time: LocalTime): String {
        return time.format(TimeFormats.timeFormatter.withLocale(context.locale()))
    }

    /**
     * The container is opened before the all-time state flips, and the listener receives the new
     * value; analytics report TIME_UNSELECT for both directions.
     */
    private fun bindAllDayToggle() {
        binding.allTimeButton.setOnClickListener {
            selectTimeRange()
            setAllTimeSelectState(!allTimeSelected)
            eventListener?.invoke(TimeStartEndPickerEvent.AllTimeSelectChanged(allTimeSelected))
            ndsEventScreen?.sendNdsEvent(NdsEvents.EventAction.EDIT, NdsEvents.NdsAction.TIME_UNSELECT)
        }
    }

    private fun inflateBinding() {
        binding = TimeStartEndPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initBorderManager() {
        componentBorderManager = ComponentBorderManager(binding.container)
    }

    /**
     * Passing true paints the end button with the tinted background and white text; false restores
     * the plain background and schedule-name text color.
     */
    private fun setComponentTintColorToEndTimeText(shouldTintTextColor: Boolean) {
        if (shouldTintTextColor) {
            binding.endTimeBackground.background = DrawableTintUtil.tint(
                tintedTimeTextBackground ?: return,
                componentTintColor
            )
            binding.endTimeText.setTextColor(tintedTimeTextColor)
        } else {
            binding.endTimeBackground.background = tintBackground
            binding.endTimeText.setTextColor(scheduleNameColor)
        }
    }

    private fun setComponentTintColorToStartTimeText(shouldTintTextColor: Boolean) {
        if (shouldTintTextColor) {
            binding.startTimeBackground.background = DrawableTintUtil.tint(
                tintedTimeTextBackground ?: return,
                componentTintColor
            )
            binding.startTimeText.setTextColor(tintedTimeTextColor)
        } else {
            binding.startTimeBackground.background = tintBackground
            binding.startTimeText.setTextColor(scheduleNameColor)
        }
    }

    private fun setEndTimeText(time: LocalTime) {
        binding.endTimeText.text = formatTime(time)
    }

    private fun setStartTimeText(time: LocalTime) {
        binding.startTimeText.text = formatTime(time)
    }

    private fun bindExpandListener() {
        // The expand indicator follows the container's expansion progress during the animation.
        binding.container.setOnExpandingValueChangeListener { progress ->
            binding.expandIndicator.setProgress(progress)
        }
    }

    private fun bindTitleClick() {
        binding.titleView.setOnClickListener {
            toggleAllDayExpansion()
            clickListener?.onClick(binding.root)
        }
    }

    private fun applyPadding() {
        val horizontalPadding = eventHandler.horizontalPadding()
        setPadding(
            horizontalPadding, 0,
            horizontalPadding, eventHandler.bottomPadding()
        )
    }

    private fun initTimePickers() {
        // The layout editor cannot use CurrentTimeProvider, so edit mode falls back to the system
        // clock.
        val currentTime = if (isInEditMode) {
            LocalTime.now()
        } else {
            CurrentTimeProvider.currentTime()
        }

        setStartTime(currentTime)
        // LocalTime wraps around midnight, so a current time of 23:30 gives an end time of 00:30.
        setEndTime(currentTime.plusHours(1))

        binding.startTimePicker.apply {
            TimePickerHelper.configure(this)
            // Listeners are attached after the initial setStartTime and setEndTime, so the initial
            // values send no events; seconds are dropped because only hour and minute are used.
            setOnTimeChangedListener { _, hour, minute ->
                val time = LocalTime.of(hour, minute)
                setStartTimeText(time)
                refreshTimeDescription()
                dispatchStartTimeChanged(time)
                ndsEventScreen?.sendNdsEvent(NdsEvents.EventAction.EDIT, NdsEvents.NdsAction.CHANGE_TIME)
            }
        }

        binding.endTimePicker.apply {
            TimePickerHelper.configure(this)
            setOnTimeChangedListener { _, hour, minute ->
                val time = LocalTime.of(hour, minute)
                setEndTimeText(time)
                refreshTimeDescription()
                dispatchEndTimeChanged(time)
                ndsEventScreen?.sendNdsEvent(NdsEvents.EventAction.EDIT, NdsEvents.NdsAction.CHANGE_TIME)
            }
        }
    }

    fun isAllTimeSelected(): Boolean = allTimeSelected

    /**
     * If the text is already shown and the picker holds the same time the call returns early, so
     * only the first call or a real change updates the views; suppressEvents is reset on both
     * paths.
     */
    fun setEndTime(endTime: LocalTime, suppress: Boolean = false) {
        suppressEvents = suppress
        if (!binding.endTimeText.text.isNullOrEmpty() && binding.endTimePicker.getLocalTime() == endTime) {
            suppressEvents = false
            return
        }
        // If setting the picker fires its time-changed listener synchronously, that dispatch sees
        // suppressEvents and is skipped when suppress is true.
        binding.endTimePicker.setLocalTime(endTime)
        setEndTimeText(endTime)
        refreshTimeDescription()
        suppressEvents = false
    }

    fun setStartTime(startTime: LocalTime, suppress: Boolean = false) {
        suppressEvents = suppress
        if (!binding.startTimeText.text.isNullOrEmpty() && binding.startTimePicker.getLocalTime() == startTime) {
            suppressEvents = false
            return
        }
        binding.startTimePicker.setLocalTime(startTime)
        setStartTimeText(startTime)
        refreshTimeDescription()
        suppressEvents = false
    }

    fun showDescriptionEditor() {
        binding.titleView.showDescription()
    }

    /**
     * Shows the description at once, without the animation used by showDescriptionEditor.
     */
    fun hideDescriptionEditor() {
        binding.titleView.showDescriptionWithoutAnimation()
    }

    fun getEndTime(): LocalTime = binding.endTimePicker.getLocalTime()

    fun getStartTime(): LocalTime = binding.startTimePicker.getLocalTime()

    /**
     * Opens the container with both pickers closed and both time buttons untinted; unlike
     * expandTimeRange it neither changes the border nor the description.
     */
    fun selectTimeRange() {
        isSelected = true
        binding.container.expand()
        binding.startTimePickerLayout.collapse()
        binding.endTimePickerLayout.collapse()
        setComponentTintColorToStartTimeText(false)
        setComponentTintColorToEndTimeText(false)
    }

    /**
     * Time buttons keep their current colors when all-time is selected; otherwise both are reset
     * to untinted.
     */
    fun clearTimeSelection() {
        isSelected = false
        componentBorderManager.showDefaultBorder()
        binding.container.collapse()
        binding.startTimePickerLayout.collapse()
        binding.endTimePickerLayout.collapse()

        if (!allTimeSelected) {
            setComponentTintColorToStartTimeText(false)
            setComponentTintColorToEndTimeText(false)
        }
    }

    /**
     * Always clears all-time first and notifies the listener with false, even when all-time was
     * already off.
     */
    fun selectEndTime() {
        setAllTimeSelectState(false)
        eventListener?.invoke(TimeStartEndPickerEvent.AllTimeSelectChanged(allTimeSelected))
        isSelected = true
        binding.container.expand()
        binding.startTimePickerLayout.collapse()
        binding.endTimePickerLayout.expand()
        setComponentTintColorToEndTimeText(true)
        setComponentTintColorToStartTimeText(false)
    }

    fun expandTimeRange() {
        isSelected = true
        componentBorderManager.showSelectedBorder()
        binding.container.expand()
        binding.startTimePickerLayout.collapse()
        binding.endTimePickerLayout.collapse()
        showDescriptionEditor()
    }

    /**
     * Mirror of selectEndTime for the start picker; only one picker is open at a time.
     */
    fun selectStartTime() {
        setAllTimeSelectState(false)
        eventListener?.invoke(TimeStartEndPickerEvent.AllTimeSelectChanged(allTimeSelected))
        isSelected = true
        binding.container.expand()
        binding.startTimePickerLayout.expand()
        binding.endTimePickerLayout.collapse()
        setComponentTintColorToStartTimeText(true)
        setComponentTintColorToEndTimeText(false)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // States not written by onSaveInstanceState go straight to the superclass.
        if (parcelable !is SavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }

        super.onRestoreInstanceState(parcelable.superState)

        isSelected = parcelable.selected
        // The tint color is restored before the tint calls below so they use the saved color.
        componentTintColor = parcelable.tintColor
        componentBorderManager.updateBorder(parcelable.selected)
        binding.container.setExpandStateWithoutAnimation(parcelable.containerExpanded)
        binding.startTimePickerLayout.setExpandStateWithoutAnimation(parcelable.startExpanded)
        setComponentTintColorToStartTimeText(parcelable.startExpanded)
        binding.endTimePickerLayout.setExpandStateWithoutAnimation(parcelable.endExpanded)
        setComponentTintColorToEndTimeText(parcelable.endExpanded)
        setAllTimeSelectState(parcelable.allTimeSelected)
        // Times are restored with suppress = true so restoring state does not report changes to
        // the listener.
        setStartTime(parcelable.startTime, suppress = true)
        setEndTime(parcelable.endTime, suppress = true)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Without a superclass state no SavedState is produced.
        val superState = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)
        savedState.selected = isSelected
        savedState.containerExpanded = binding.container.isExpanded()
        savedState.startExpanded = binding.startTimePickerLayout.isExpanded()
        savedState.endExpanded = binding.endTimePickerLayout.isExpanded()
        savedState.allTimeSelected = allTimeSelected
        savedState.tintColor = componentTintColor
        savedState.startTime = binding.startTimePicker.getLocalTime()
        savedState.endTime = binding.endTimePicker.getLocalTime()
        return savedState
    }

    /**
     * An unchanged value returns early, so tints, alphas and description are only touched on a
     * real change.
     */
    fun setAllTimeSelectState(selected: Boolean) {
        if (allTimeSelected == selected) return

        allTimeSelected = selected
        if (selected) {
            applyCheckedTint()
            dimTimeTexts()
        } else {
            applyUncheckedTint()
            restoreTimeTexts()
        }

        refreshTimeDescription()
    }

    // The listener is invoked when the title is clicked instead of on the whole view
    override fun setOnClickListener(l: OnClickListener?) {
        // The superclass method is not called, so the FrameLayout itself gets no click handler
        // from this.
        clickListener = l
    }

    fun setOnTimeStartEndPickerViewEventListener(
        listener: ((TimeStartEndPickerEvent) -> Unit)?,
    ) {
        eventListener = listener
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        componentTintColor = tintColor

        // A time button is tinted only when its picker is open or opening and all-time is off;
        // otherwise it is reset to the untinted look.
        setComponentTintColorToStartTimeText(!allTimeSelected && (binding.startTimePickerLayout.isExpanded() || binding.startTimePickerLayout.isExpanding()))
        setComponentTintColorToEndTimeText(!allTimeSelected && (binding.endTimePickerLayout.isExpanded() || binding.endTimePickerLayout.isExpanding()))

        // The checkbox is re-tinted in both states because the checked background depends on
        // componentTintColor.
        if (allTimeSelected == true) {
            applyCheckedTint()
        } else {
            applyUncheckedTint()
        }
    }

    /**
     * Holds everything onSaveInstanceState records; the defaults apply only when a state is
     * created without reading a parcel.
     */
    class SavedState : BaseSavedState {
        var selected = false
        var containerExpanded = false
        var startExpanded = false
        var endExpanded = false
        var allTimeSelected = false
        var startTime: LocalTime = LocalTime.now()
        var endTime: LocalTime = startTime.plusHours(1)
        var tintColor = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        /**
         * Fields must be read in exactly the order writeToParcel writes them: five flags as 0 or 1
         * ints, the two times as Serializable, then the tint color.
         */
        private constructor(inParcel: Parcel) : super(inParcel) {
            selected = inParcel.readInt() == 1
            containerExpanded = inParcel.readInt() == 1
            startExpanded = inParcel.readInt() == 1
            endExpanded = inParcel.readInt() == 1
            allTimeSelected = inParcel.readInt() == 1
            startTime = inParcel.readSerializable() as LocalTime
            endTime = inParcel.readSerializable() as LocalTime
            tintColor = inParcel.readInt()
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (selected) 1 else 0)
            outParcel.writeInt(if (containerExpanded) 1 else 0)
            outParcel.writeInt(if (startExpanded) 1 else 0)
            outParcel.writeInt(if (endExpanded) 1 else 0)
            outParcel.writeInt(if (allTimeSelected) 1 else 0)
            outParcel.writeSerializable(startTime)
            outParcel.writeSerializable(endTime)
            outParcel.writeInt(tintColor)
        }

        companion object {
            /**
             * Exposed as a static CREATOR field, which Parcelable requires to rebuild the state.
             */
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ALPHA_FULL = 1.0f
        /**
         * Opacity of both time texts while all-time is selected.
         */
        private const val ALPHA_DISABLED = 0.15f
        /**
         * Used for both expanding and collapsing each picker layout.
         */
        private const val ANIMATION_DURATION_MS = 400L
    }
}
