/*
 * A card-style view for choosing a start and end time with two expandable time pickers, or for
 * switching into an all-time state through a checkbox row. Tapping the header opens or closes the
 * outer container, and tapping a time row opens that row's picker and closes the other. Picker
 * changes update the row text and the header description, then reach the single event listener
 * unless suppressCallbacks is set. setStartTime and setEndTime set that flag around programmatic
 * updates. Selection, expansion, all-time state, tint and both times survive recreation through a
 * SavedState parcel.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.extension.readSerializableCompat
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewTimeStartEndPickerBinding
import com.nhn.android.calendar.core.ui.checkbox.BorderCheckbox
import com.nhn.android.calendar.core.ui.compose.extension.setLocalTime
import com.nhn.android.calendar.core.ui.compose.extension.toLocalTime
import java.time.LocalTime

class TimeStartEndPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned by inflateBinding in init, so reading it before init has run throws.
     */
    private lateinit var binding: ViewTimeStartEndPickerBinding
    /**
     * Built from binding.container, so it can only be created after inflateBinding.
     */
    private lateinit var borderManager: EventDetailEditComponentBorderManager
    /**
     * Created during property initialization, before the init block, because setPadding and
     * updateBackground use it there.
     */
    private val shadowManager = EventDetailEditComponentShadowManager(this)
    /**
     * Both backgrounds are loaded from the same resource by separate calls; only the highlight one
     * is passed through wrapTint when a time row is open.
     */
    private val defaultBackground = ResourcesCompat.getDrawable(resources, R.drawable.shape_date_time_background, null)
    private val highlightBackground = ResourcesCompat.getDrawable(resources, R.drawable.shape_date_time_background, null)

    private val defaultTextColor = ResourcesCompat.getColor(resources, R.color.theme_schedule_name, null)
    /**
     * White text is drawn over the tinted highlight background of an open row.
     */
    private val highlightTextColor = Color.WHITE

    /**
     * While this is null, no analytics events are sent from any handler.
     */
    var ndsEventScreen: Screen? = null

    /**
     * Tints the open time row's background and the checked checkbox; it changes only through
     * setTintColor or state restore.
     */
    @ColorInt
    var componentTintColor: Int
        private set

    /**
     * Read live from the picker on each access, never cached.
     */
    val endTime: LocalTime
        get() = binding.endTimePicker.toLocalTime()

    val startTime: LocalTime
        get() = binding.startTimePicker.toLocalTime()

    val isAllTimeSelected
        get() = allTimeSelected

    private var eventListener: ((TimeStartEndPickerViewEvent) -> Unit)? = null
    /**
     * Stored here instead of being passed to FrameLayout, so it only fires from the header tap,
     * with binding.root as the view.
     */
    private var clickListener: OnClickListener? = null

    /**
     * True only while setStartTime or setEndTime runs with initializing = true; it blocks the
     * time-changed events but not AllTimeSelectStateChanged.
     */
    private var suppressCallbacks = false
    private var allTimeSelected = false

    /**
     * componentTintColor must be set before initViews, because setupAllTimeCheckBox reads it to
     * build the checkbox.
     */
    init {
        // 초기 변수 설정
        componentTintColor = Color.BLACK

        // Must run first: every later step reads binding.
        inflateBinding()
        createBorderManager()

        // Reserves room on the sides and bottom for the shadow that updateBackground draws.
        setPadding()
        updateBackground()

        initViews()
    }

    /**
     * initTimePickers runs before the checkbox is built, and it sets the times before attaching
     * the change listeners.
     */
    private fun initViews() {
        setupHeaderClickListener()
        setupContainerExpandListener()
        setupClickListeners()
        setupAllTimeClickListener()
        setupAnimationDurations()
        initTimePickers()
        setupAllTimeCheckBox()
    }

    private fun initTimePickers() {
        // End starts one hour after start, and LocalTime wraps at midnight, so 23:30 gives an end
        // of 00:30.
        val gone = if (isInEditMode) LocalTime.now() else LocalTimeSupport.currentTime()
        setStartTime(gone)
        setEndTime(gone.plusHours(1))

        // The times are carried across recreation by this view's SavedState.
        NumberPickerIssueManager.disableSaveState(binding.startTimePicker)
        NumberPickerIssueManager.setupEditors(binding.startTimePicker)
        // The picker gives the hour and minute, so the built time always has zero seconds. The
        // analytics event is sent even while suppressCallbacks blocks the listener.
        binding.startTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val time = LocalTime.of(hourOfDay, minute)
            setStartTimeText(time)
            updateTimeDescription()
            notifyStartTimeChanged(time)
            ndsEventScreen?.let {
                Nds.sendEvent(it, Category.EDIT, Action.CHANGE_TIME)
            }
        }

        NumberPickerIssueManager.disableSaveState(binding.endTimePicker)
        NumberPickerIssueManager.setupEditors(binding.endTimePicker)
        binding.endTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val time = LocalTime.of(hourOfDay, minute)
            setEndTimeText(time)
            updateTimeDescription()
            notifyEndTimeChanged(time)
            ndsEventScreen?.let {
                Nds.sendEvent(it, Category.EDIT, Action.CHANGE_TIME)
            }
        }
    }

    /**
     * Both pickers open and close with the same 400 ms duration.
     */
    private fun setupAnimationDurations() {
        binding.startTimePickerContainer.expandAnimationDuration = ANIMATION_DURATION_MS
        binding.startTimePickerContainer.collapseAnimationDuration = ANIMATION_DURATION_MS
        binding.endTimePickerContainer.expandAnimationDuration = ANIMATION_DURATION_MS
        binding.endTimePickerContainer.collapseAnimationDuration = ANIMATION_DURATION_MS
    }

    private fun setupClickListeners() {
        // If the start picker is open or opening, tapping collapses both rows but leaves the
        // container open; otherwise it opens the start picker.
        binding.startTimeTextLayoutWrapper.setOnClickListener {
            toggleStartExpand()
            ndsEventScreen?.let {
                Nds.sendEvent(it, Category.EDIT, Action.TIME_START)
            }
        }

        binding.endTimeTextLayoutWrapper.setOnClickListener {
            toggleEndExpand()
            ndsEventScreen?.let {
                Nds.sendEvent(it, Category.EDIT, Action.TIME_END)
            }
        }
    }

    private fun notifyEndTimeChanged(time: LocalTime) {
        // Drops the event while a programmatic set with initializing = true is in progress.
        if (suppressCallbacks) return
        eventListener?.invoke(TimeStartEndPickerViewEvent.EndTimeChanged(time))
    }

    private fun notifyStartTimeChanged(time: LocalTime) {
        if (suppressCallbacks) return
        eventListener?.invoke(TimeStartEndPickerViewEvent.StartTimeChanged(time))
    }

    private fun setupAllTimeClickListener() {
        binding.allTimeSelectLayoutWrapper.setOnClickListener {
            toggleAllTimeSelect()
        }
    }

    /**
     * Pickers are collapsed before the flip, and the event always carries the new value. The same
     * TIME_UNSELECT action is logged in both directions.
     */
    private fun toggleAllTimeSelect() {
        expandWithoutTimes()
        setAllTimeSelectState(!allTimeSelected)
        eventListener?.invoke(TimeStartEndPickerViewEvent.AllTimeSelectStateChanged(allTimeSelected))
        ndsEventScreen?.let {
            Nds.sendEvent(it, Category.EDIT, Action.TIME_UNSELECT)
        }
    }

    /**
     * In the all-time state the header shows a fixed string in place of the time range.
     */
    private fun updateTimeDescription() {
        if (allTimeSelected) {
            showNotSelectedDescription()
        } else {
            showTimeRangeDescription()
        }
    }

    private fun setupAllTimeCheckBox() {
        // BorderCheckbox reads plain fields, not Compose state, so this is called again whenever
        // allTimeSelected or the tint changes in order to redraw it.
        binding.allTimeCheckBox.setContent {
            BorderCheckbox(
                checked = isAllTimeSelected,
                onCheckedChange = { _ -> toggleAllTimeSelect() },
                checkedBackgroundColor = ComposeColor(componentTintColor)
            )
        }
    }

    private fun showNotSelectedDescription() {
        val text = resources.getString(R.string.not_selected_habit)
        binding.iconTitleView.setDescription(text)
    }

    private fun showTimeRangeDescription() {
        val startTime = binding.startTimePicker.toLocalTime()
        val endTime = binding.endTimePicker.toLocalTime()
        // Reads both pickers directly, so the description matches the pickers even before the row
        // texts are refreshed.
        val timeRange = "${startTime.formatTime()} - ${endTime.formatTime()}"
        binding.iconTitleView.setDescription(timeRange)
    }

    private fun LocalTime.formatTime(): String {
        // Uses the context's locale, so the same time can render differently per device language.
        return format(DateTimeFormatters.shortAmPmTime.withLocale(context.getLocale()))
    }

    fun setEndTime(endTime: LocalTime, initializing: Boolean = false) {
        // The flag is cleared again on both exit paths, so it only covers this call.
        suppressCallbacks = initializing
        // While the row text is still empty, as on the first call from initTimePickers, the update
        // always runs even if the picker already holds the time.
        val isEqual = binding.endTimeText.text?.isNotEmpty() == true
                && binding.endTimePicker.toLocalTime() == endTime
        if (isEqual) {
            suppressCallbacks = false
            return
        }
        // If setting the picker fires its change listener, suppressCallbacks decides whether
        // eventListener hears about it.
        binding.endTimePicker.setLocalTime(endTime)
        setEndTimeText(endTime)
        updateTimeDescription()
        suppressCallbacks = false
    }

    fun setStartTime(startTime: LocalTime, initializing: Boolean = false) {
        // Mirrors setEndTime: the update is skipped only when the text is already filled and the
        // picker already holds startTime.
        suppressCallbacks = initializing
        val isEqual = binding.startTimeText.text?.isNotEmpty() == true
                && binding.startTimePicker.toLocalTime() == startTime
        if (isEqual) {
            suppressCallbacks = false
            return
        }
        binding.startTimePicker.setLocalTime(startTime)
        setStartTimeText(startTime)
        updateTimeDescription()
        suppressCallbacks = false
    }

    private fun inflateBinding() {
        binding = ViewTimeStartEndPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun createBorderManager() {
        borderManager = EventDetailEditComponentBorderManager(binding.container)
    }

    private fun setupContainerExpandListener() {
        // The arrow animation's progress follows the container's expand animation value frame by
        // frame.
        binding.container.setOnExpandingValueChangeListener { animatedValue: Float ->
            binding.routineArrowLottie.setProgress(animatedValue)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Only one listener is kept; passing null stops all events.
     */
    fun setOnTimeStartEndPickerViewEventListener(listener: ((TimeStartEndPickerViewEvent) -> Unit)?) {
        eventListener = listener
    }

    private fun setupHeaderClickListener() {
        // The header tap first toggles the container, then forwards to the click listener.
        binding.iconTitleView.setOnClickListener {
            toggleContainer()
            clickListener?.onClick(binding.root)
        }
    }

    private fun setEndTimeText(time: LocalTime) {
        binding.endTimeText.text = time.formatTime()
    }

    private fun setStartTimeText(time: LocalTime) {
        binding.startTimeText.text = time.formatTime()
    }

    override fun setSelected(selected: Boolean) {
        // expand methods set isSelected = true repeatedly, so this early return avoids rebuilding
        // the shadow drawable when nothing changed.
        if (isSelected == selected) return

        // 그림자 갱신을 위해 updateBackground() 호출.
        super.setSelected(selected)
        updateBackground()
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        // Only rows that are open or opening, and only outside the all-time state, get the new
        // tint; the checkbox is rebuilt with it too.
        componentTintColor = tintColor
        setComponentTintColorToStartTimeText(allTimeSelected.not() && (binding.startTimePickerContainer.isExpanded() || binding.startTimePickerContainer.isExpanding()))
        setComponentTintColorToEndTimeText(allTimeSelected.not() && (binding.endTimePickerContainer.isExpanded() || binding.endTimePickerContainer.isExpanding()))
        setupAllTimeCheckBox()
    }

    private fun updateBackground() {
        background = shadowManager.createShadowDrawable()
    }

    private fun toggleEndExpand() {
        // Counts an expanding row as open, so a second tap during the animation closes it.
        if (binding.endTimePickerContainer.isExpanded() || binding.endTimePickerContainer.isExpanding()) {
            expandWithoutTimes()
        } else {
            expandEndTime()
        }
    }

    private fun toggleStartExpand() {
        if (binding.startTimePickerContainer.isExpanded() || binding.startTimePickerContainer.isExpanding()) {
            expandWithoutTimes()
        } else {
            expandStartTime()
        }
    }

    private fun toggleContainer() {
        // Unlike the row toggles, this checks only isExpanded, so a tap during the expand
        // animation calls expandAllTimeMode again.
        if (binding.container.isExpanded()) {
            collapseWithoutTimes()
        } else {
            expandAllTimeMode()
        }
    }

    /**
     * Opens the container with both pickers closed; unlike expandAllTimeMode, it does not animate
     * the border.
     */
    fun expandWithoutTimes() {
        isSelected = true
        binding.container.expand()
        binding.startTimePickerContainer.collapse()
        binding.endTimePickerContainer.collapse()
        setComponentTintColorToStartTimeText(false)
        setComponentTintColorToEndTimeText(false)
    }

    fun collapseWithoutTimes() {
        isSelected = false
        borderManager.animateDeselect()
        binding.container.collapse()
        binding.startTimePickerContainer.collapse()
        binding.endTimePickerContainer.collapse()
        // In the all-time state the row colors are left as they are.
        if (!allTimeSelected) {
            setComponentTintColorToStartTimeText(false)
            setComponentTintColorToEndTimeText(false)
        }
    }

    fun expandEndTime() {
        // The event is sent even when all-time was already off and setAllTimeSelectState returned
        // early.
        setAllTimeSelectState(false)
        eventListener?.invoke(TimeStartEndPickerViewEvent.AllTimeSelectStateChanged(false))
        isSelected = true
        binding.container.expand()
        binding.startTimePickerContainer.collapse()
        binding.endTimePickerContainer.expand()
        setComponentTintColorToEndTimeText(true)
        setComponentTintColorToStartTimeText(false)
    }

    /**
     * Does not change allTimeSelected; it opens the container with the border animation and both
     * pickers closed, then shows the header description.
     */
    fun expandAllTimeMode() {
        isSelected = true
        borderManager.animateSelect()
        binding.container.expand()
        binding.startTimePickerContainer.collapse()
        binding.endTimePickerContainer.collapse()
        expandHeader()
    }

    fun expandHeader() {
        binding.iconTitleView.showDescription()
    }

    fun collapseHeader() {
        // Shows the description without animation.
        binding.iconTitleView.showDescriptionWithoutAnimation()
    }

    /**
     * Same steps as expandEndTime, mirrored for the start row.
     */
    fun expandStartTime() {
        setAllTimeSelectState(false)
        eventListener?.invoke(TimeStartEndPickerViewEvent.AllTimeSelectStateChanged(false))
        isSelected = true
        binding.container.expand()
        binding.startTimePickerContainer.expand()
        binding.endTimePickerContainer.collapse()
        setComponentTintColorToStartTimeText(true)
        setComponentTintColorToEndTimeText(false)
    }

    fun setAllTimeSelectState(isActive: Boolean) {
        // Setting the current value is a no-op, so no redraw and no description update happen.
        if (this.allTimeSelected == isActive) return

        this.allTimeSelected = isActive
        // Both branches rebuild the checkbox; they differ only in dimming the time texts to 0.15
        // alpha or restoring full alpha.
        if (isActive) {
            setupAllTimeCheckBox()
            applyDisabledAlpha()
        } else {
            setupAllTimeCheckBox()
            applyEnabledAlpha()
        }

        updateTimeDescription()
    }

    private fun applyDisabledAlpha() {
        binding.startTimeText.alpha = DISABLED_ALPHA
        binding.endTimeText.alpha = DISABLED_ALPHA
    }

    private fun applyEnabledAlpha() {
        binding.startTimeText.alpha = ENABLED_ALPHA
        binding.endTimeText.alpha = ENABLED_ALPHA
    }

    private fun setPadding() {
        val shadowBlurSize = shadowManager.getShadowBlurSize()
        val shadowTotalSize = shadowManager.getTotalShadowSize()
        // The shadow blur width pads left and right, the full shadow size pads the bottom, and the
        // top gets none.
        setPadding(shadowBlurSize, 0, shadowBlurSize, shadowTotalSize)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type is handed to FrameLayout unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        isSelected = state.selected
        // Restored before the row tints below, so an open row is tinted with the saved color.
        componentTintColor = state.tintColor
        borderManager.isSelected = state.selected
        binding.container.setExpandStateWithoutAnimation(state.containerExpanded)

        binding.startTimePickerContainer.setExpandStateWithoutAnimation(state.startTimeExpanded)
        setComponentTintColorToStartTimeText(state.startTimeExpanded)

        binding.endTimePickerContainer.setExpandStateWithoutAnimation(state.endTimeExpanded)
        setComponentTintColorToEndTimeText(state.endTimeExpanded)
        // The all-time state is applied before the times, and setStartTime and setEndTime redraw
        // the description afterwards.
        setAllTimeSelectState(state.allTimeSelected)
        // initializing = true keeps restoring the times from emitting time-changed events.
        setStartTime(state.startTime, initializing = true)
        setEndTime(state.endTime, initializing = true)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If FrameLayout saves nothing, none of this view's state is saved either.
        val superState: Parcelable = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)

        savedState.selected = isSelected
        savedState.containerExpanded = binding.container.isExpanded()
        // Only isExpanded is saved, so a row caught mid-animation is stored with whatever
        // isExpanded reports then.
        savedState.startTimeExpanded = binding.startTimePickerContainer.isExpanded()
        savedState.endTimeExpanded = binding.endTimePickerContainer.isExpanded()
        savedState.allTimeSelected = allTimeSelected
        savedState.tintColor = componentTintColor
        savedState.startTime = binding.startTimePicker.toLocalTime()
        savedState.endTime = binding.endTimePicker.toLocalTime()

        return savedState
    }

    private fun setComponentTintColorToStartTimeText(component: Boolean) {
        if (component) {
            // If the highlight drawable is missing, the method returns here and the row keeps its
            // old background and text color.
            binding.startTimeTextWrapper.background =
                DrawableUtils.wrapTint(highlightBackground ?: return, componentTintColor)
            binding.startTimeText.setTextColor(highlightTextColor)
        } else {
            binding.startTimeTextWrapper.background = defaultBackground
            binding.startTimeText.setTextColor(defaultTextColor)
        }
    }

    private fun setComponentTintColorToEndTimeText(component: Boolean) {
        if (component) {
            // Same null handling as the start row: a missing highlight drawable leaves the end row
            // untouched.
            binding.endTimeTextWrapper.background =
                DrawableUtils.wrapTint(highlightBackground ?: return, componentTintColor)
            binding.endTimeText.setTextColor(highlightTextColor)
        } else {
            binding.endTimeTextWrapper.background = defaultBackground
            binding.endTimeText.setTextColor(defaultTextColor)
        }
    }

    /**
     * The private constructor must read the fields in the exact order writeToParcel writes them:
     * five flags as ints, the two times, then the tint.
     */
    class SavedState : BaseSavedState {

        var selected = false
        var containerExpanded = false
        var startTimeExpanded = false
        var endTimeExpanded = false
        var allTimeSelected = false
        /**
         * These defaults apply only when the object is built from a superState and its fields are
         * never assigned.
         */
        var startTime: LocalTime = LocalTime.now()
        var endTime: LocalTime = startTime.plusHours(1)

        @ColorInt
        var tintColor = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Flags are stored as ints, 1 for true and 0 for false; any other value reads back as
            // false.
            selected = (parcel.readInt() == 1)
            containerExpanded = (parcel.readInt() == 1)
            startTimeExpanded = (parcel.readInt() == 1)
            endTimeExpanded = (parcel.readInt() == 1)
            allTimeSelected = (parcel.readInt() == 1)
            // A missing start time falls back to now, and a missing end time to one hour after the
            // start time that was just read.
            startTime = parcel.readSerializableCompat(LocalTime::class.java.classLoader, LocalTime::class.java) ?: LocalTime.now()
            endTime = parcel.readSerializableCompat(LocalTime::class.java.classLoader, LocalTime::class.java) ?: startTime.plusHours(1)
            tintColor = parcel.readInt()
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (selected) 1 else 0)
            outParcel.writeInt(if (containerExpanded) 1 else 0)
            outParcel.writeInt(if (startTimeExpanded) 1 else 0)
            outParcel.writeInt(if (endTimeExpanded) 1 else 0)
            outParcel.writeInt(if (allTimeSelected) 1 else 0)
            outParcel.writeSerializable(startTime)
            outParcel.writeSerializable(endTime)
            outParcel.writeInt(tintColor)
        }

        /**
         * Parcelable needs a static CREATOR field, which this named companion object provides.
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
        private const val ENABLED_ALPHA = 1.0f
        /**
         * Applied to both time texts while the all-time state is on.
         */
        private const val DISABLED_ALPHA = 0.15f
        private const val ANIMATION_DURATION_MS = 400L
    }
}
