/*
 * A reminder editor view with an on/off switch, a tappable description row, four option buttons
 * and two pickers, of which only the one matching `mode` is shown. When the user taps the switch,
 * an option button or a picker, the view updates `selectedOption` and the description. It then
 * reports the chosen value to `dataChangedListener` as an `Event`, and sends an Nds analytics
 * event when `ndsEventScreen` is set. Programmatic setters raise `suppressListeners` around their
 * view changes so that listener callbacks fired by those changes send no `Event`. Mode, option,
 * expansion, tint and picker values go through `SavedState` and are restored with listeners
 * suppressed.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.core.view.forEach
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.extension.readSerializableCompat
import com.nhn.android.calendar.core.common.support.extension.toInt
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewReminderPickerBinding
import com.nhn.android.calendar.core.mobile.ui.extension.applySelectedState
import com.nhn.android.calendar.core.ui.compose.extension.setLocalTime
import com.nhn.android.calendar.core.ui.compose.extension.toLocalTime
import java.time.LocalTime

class ReminderPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with `this` as parent attaches the layout as children of this `FrameLayout`. It
     * must run before the managers below, which take `binding.container`.
     */
    private val binding: ViewReminderPickerBinding =
        ViewReminderPickerBinding.inflate(LayoutInflater.from(context), this)

    private val borderManager = EventDetailEditComponentBorderManager(binding.container)
    /**
     * Supplies the blur and total shadow sizes used for padding, and the drawable used as
     * background.
     */
    private val shadowManager = EventDetailEditComponentShadowManager(this)

    /**
     * Either `MODE_DURATION` or `MODE_TIME`. It picks the visible picker, which picker listener
     * may dispatch, and whether `dispatchCurrentValue` sends a duration or a time.
     */
    @ReminderPickerMode
    private var mode: Int = MODE_DURATION

    /**
     * `listType` is kept equal to `mode` by `applyState` and `onRestoreInstanceState`, so option
     * lookups by index come from the list for the current mode.
     */
    private val optionManager = ReminderOptionManager(mode)
    /**
     * While true, picker listeners and the dispatch helpers send no `Event` to
     * `dataChangedListener`. Setters raise it before changing views and set it back to false
     * afterwards.
     */
    private var suppressListeners = false

    private var selectedOption: ReminderOption = ReminderOption.OnTime

    /**
     * When null, no Nds analytics event is sent by any handler.
     */
    var ndsEventScreen: NdsEvents.Screen? = null

    @ColorInt
    var componentTintColor: Int = Color.BLACK
        private set

    private var dataChangedListener: OnDataChangedListener? = null

    private var toggleSwitchClickListener: OnToggleSwitchClickListener? = null

    /**
     * Holds the listener passed to the overridden `setOnClickListener`. It is invoked only after a
     * tap on the description row.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * Padding and background come first because both depend on `shadowManager`. `initViews` then
     * wires the listeners and sets the first description and button states.
     */
    init {
        applyPadding()
        applyBackground()
        initViews()
    }

    /**
     * Does nothing unless `shouldApply` is true. It switches mode and list type, then picks the
     * option at `optionIndex` from that list, relabels the buttons and shows the matching picker.
     * The buttons' selected look is refreshed only when `animate` is true.
     */
    fun applyState(
        mode: Int,
        optionIndex: Int = 0,
        animate: Boolean = false,
        shouldApply: Boolean = false,
    ) {
        if (!shouldApply) return
        this.mode = mode
        optionManager.listType = mode
        selectedOption = optionManager.getOption(optionIndex)
        updateOptionItems()
        updatePickerArea()
        updateDescription()
        if (animate) {
            updateOptionItemSelectState()
        }
    }

    /**
     * The mode comes from the value via `toTypeIndex`, and the button index from
     * `ReminderOptionManager.getOptionIndex`. For `CustomType`, the pickers are then set to the
     * given value; this step is not gated by `shouldApply`. `suppressListeners` covers the whole
     * call and is cleared at the end.
     */
    fun setReminderOptionValue(
        reminderOptionValue: ReminderOptionValue,
        animate: Boolean,
        suppress: Boolean,
        shouldApply: Boolean,
    ) {
        suppressListeners = suppress
        applyState(
            reminderOptionValue.value.toTypeIndex(),
            ReminderOptionManager.getOptionIndex(reminderOptionValue.option),
            animate,
            shouldApply,
        )

        if (reminderOptionValue.option == ReminderOption.CustomType) {
            setCustomValue(reminderOptionValue.value)
        }
        suppressListeners = false
    }

    /**
     * Returns early when the switch is already in the wanted state. Otherwise setting `isChecked`
     * reaches `onToggleSwitched`, which dispatches unless `suppress` is true. The switch's click
     * listener, and so `activate`/`deactivate`, is not part of this path.
     */
    fun setReminderOn(
        isOn: Boolean,
        suppress: Boolean,
    ) {
        if (binding.reminderSwitch.isChecked == isOn)
            return

        suppressListeners = suppress
        // Turning on hides the description with animation; turning off resets it in
        // `onToggleSwitched`.
        if (isOn) collapseDescription()
        binding.reminderSwitch.isChecked = isOn
        suppressListeners = false
    }

    /**
     * Left empty so that changing this view's selected state is not pushed down to the option
     * buttons, whose selected state `updateOptionItemSelectState` sets on its own.
     */
    override fun dispatchSetSelected(selected: Boolean) {}

    fun expandDescription() {
        binding.iconTitleView.showDescription()
    }

    /**
     * Does nothing while the switch is off. The picker area is expanded only when the custom
     * option is selected, since the preset options need no picker.
     */
    fun activate() {
        if (binding.reminderSwitch.isChecked.not())
            return

        isSelected = true
        updateOptionItemSelectState()
        updateDescription()
        borderManager.animateSelect()
        binding.container.expand()
        expandDescription()

        if (selectedOption == ReminderOption.CustomType)
            expandOptions()
    }

    /**
     * Runs whatever the switch state is, and leaves the picker area as it is. The switch-off click
     * path collapses that area separately.
     */
    fun deactivate() {
        isSelected = false
        borderManager.animateDeselect()
        binding.container.collapse()
    }

    /**
     * State not written by this class goes straight to super. Mode and `listType` are set before
     * `updateOptionItems`, so the button labels come from the right list. The pickers are set
     * before `updateDescription`, so a custom description shows the restored values. Listeners
     * stay suppressed throughout, so restoring sends no `Event`.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        suppressListeners = true

        // Goes through the overridden `setSelected`, which also rebuilds the background when the
        // value changes.
        isSelected = state.selected
        binding.container.setExpandStateWithoutAnimation(state.expanded)
        // Both expand states are set without animation, so the view appears already in its saved
        // layout.
        binding.reminderPickerContainer.setExpandStateWithoutAnimation(state.expandedOption)

        selectedOption = state.selectedOption
        mode = state.mode
        optionManager.listType = state.mode
        componentTintColor = state.tintColor
        updateTint()
        borderManager.isSelected = state.selected

        setTimeCustomValue(state.time)
        setDurationCustomValue(state.durationValue)
        updateOptionItems()
        updatePickerArea()
        updateDescription()
        updateOptionItemSelectState()
        suppressListeners = false
    }

    /**
     * If super returns null, nothing is saved for this view. The picker values are captured here
     * so that restore can put them back through `setTimeCustomValue` and `setDurationCustomValue`.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        val ss = SavedState(superState)
        ss.selected = isSelected
        ss.expanded = binding.container.isExpanded()
        ss.expandedOption = binding.reminderPickerContainer.isExpanded()
        ss.selectedOption = selectedOption
        ss.mode = mode
        ss.tintColor = componentTintColor
        ss.time = binding.timePicker.toLocalTime()
        ss.durationValue = binding.durationPicker.currentDuration
        return ss
    }

    /**
     * The listener is stored instead of being passed to super, so the framework's own click
     * handling on this view does not call it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        dataChangedListener = listener
    }

    fun setOnToggleSwitchClickListener(listener: OnToggleSwitchClickListener) {
        toggleSwitchClickListener = listener
    }

    /**
     * Returns early when unchanged, so the background drawable is rebuilt only on a real change.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) return
        super.setSelected(selected)
        applyBackground()
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        componentTintColor = tintColor
        updateTint()
    }

    /**
     * Leaves room for the shadow: blur size at left and right, total shadow size at the bottom,
     * nothing at the top.
     */
    private fun applyPadding() {
        val horizontal = shadowManager.getShadowBlurSize()
        val bottom = shadowManager.getTotalShadowSize()
        setPadding(horizontal, 0, horizontal, bottom)
    }

    /**
     * Formats with `shortAmPmTime` in the context's locale.
     */
    private fun setDescription(time: LocalTime) {
        setDescription(time.formatTemporal(DateTimeFormatters.shortAmPmTime, context.getLocale()))
    }

    private fun setDescription(description: String) {
        binding.iconTitleView.setDescription(description)
    }

    /**
     * Toggles expansion first, then reports the click with `binding.root` as the view.
     */
    private fun handleDescriptionClick() {
        toggleExpansion()
        clickListener?.onClick(binding.root)
    }

    /**
     * Selects index 0 of the current list. Index 0 is `OnTime` or `AM9`, depending on `listType`.
     * The description and buttons are refreshed, the value is dispatched, and the picker area is
     * closed because presets need no picker. The second and third handlers do the same for indices
     * 1 and 2.
     */
    private fun handleFirstOptionClick() {
        selectedOption = optionManager.getOption(0)
        updateDescription()
        updateOptionItemSelectState()
        dispatchOptionValue(0)
        collapseOptions()
    }

    private fun handleSecondOptionClick() {
        selectedOption = optionManager.getOption(1)
        updateDescription()
        updateOptionItemSelectState()
        dispatchOptionValue(1)
        collapseOptions()
    }

    private fun handleThirdOptionClick() {
        selectedOption = optionManager.getOption(2)
        updateDescription()
        updateOptionItemSelectState()
        dispatchOptionValue(2)
        collapseOptions()
    }

    /**
     * Only when switching to custom from another option does this method act. It shows the default
     * custom text, dispatches the default value, and resets the pickers with suppression so their
     * listeners send no second `Event`. Tapping custom again keeps the pickers' current values.
     * The picker area is expanded in both cases.
     */
    private fun handleCustomOptionClick() {
        val previousOption = selectedOption
        selectedOption = optionManager.getOption(3)
        updateOptionItemSelectState()
        if (isOptionChanged(previousOption)) {
            setDescription(getDefaultCustomValue())
            dispatchOptionValue(3)
            setDefaultValue(suppress = true)
        }
        expandOptions()
    }

    /**
     * Listeners are wired here, so nothing is dispatched during construction before a listener can
     * be set.
     */
    private fun initViews() {
        initDescriptionView()
        initToggleSwitch()
        initOptionButtons()
        initPickers()
    }

    private fun initDescriptionView() {
        updateDescription()
        binding.iconTitleView.setOnClickListener { handleDescriptionClick() }
    }

    /**
     * The checked-change listener sends data events and also fires on programmatic changes. The
     * click listener is only called on user clicks and handles expansion and analytics.
     */
    private fun initToggleSwitch() {
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            onToggleSwitched(isChecked)
        }
        binding.reminderSwitch.setOnClickListener {
            toggleSwitchClickListener?.onToggleSwitchClick()
            if (binding.reminderSwitch.isChecked) {
                activate()
                ndsEventScreen?.let {
                    Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.ALARM_ON)
                }
            } else {
                deactivate()
                ndsEventScreen?.let {
                    Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.ALARM_OFF)
                }
                binding.reminderPickerContainer.collapse()
            }
        }
    }

    @Suppress("MagicNumber")
    private fun initOptionButtons() {
        initFirstOptionButton()
        initSecondOptionButton()
        initThirdOptionButton()
        initCustomOptionButton()
        // Marks the button matching the initial `selectedOption` as selected.
        updateOptionItemSelectState()
    }

    /**
     * Styled with the tint that is current at construction, which is the default black.
     * `setTintColor` restyles the buttons later through `updateTint`.
     */
    private fun initCustomOptionButton() {
        binding.customOptionButton.run {
            PickerStyles.applyPickerStyle(this, componentTintColor)
            setOnClickListener { handleCustomOptionClick() }
        }
    }

    private fun initThirdOptionButton() {
        binding.thirdOptionButton.run {
            PickerStyles.applyPickerStyle(this, componentTintColor)
            setOnClickListener { handleThirdOptionClick() }
        }
    }

    private fun initSecondOptionButton() {
        binding.secondOptionButton.run {
            PickerStyles.applyPickerStyle(this, componentTintColor)
            setOnClickListener { handleSecondOptionClick() }
        }
    }

    private fun initFirstOptionButton() {
        binding.firstOptionButton.run {
            PickerStyles.applyPickerStyle(this, componentTintColor)
            setOnClickListener { handleFirstOptionClick() }
        }
    }

    private fun initPickers() {
        initPickerDuration()
        initPickerTime()
    }

    /**
     * Ignored unless the view is in duration mode and not suppressed. The description shows the
     * display text, while the `Event` carries the raw duration value.
     */
    private fun initPickerDuration() {
        binding.durationPicker.setOnDurationChangeListener { durationValue, durationDisplayValue ->
            if (mode != MODE_DURATION) return@setOnDurationChangeListener
            if (suppressListeners) return@setOnDurationChangeListener
            setDescription(durationDisplayValue)
            dataChangedListener?.onDataChanged(
                Event.DurationChanged(durationValue),
            )
            ndsEventScreen?.let {
                Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.CHANGE_TIME_ALARM)
            }
        }
    }

    /**
     * The picker's time is stored in `SavedState.time` by `onSaveInstanceState` and set back on
     * restore.
     */
    private fun initPickerTime() {
        NumberPickerIssueManager.disableSaveState(binding.timePicker)

        // For example, hour 14 and minute 30 give `LocalTime` 14:30, which becomes both the
        // description and the `TimeChanged` payload.
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            if (mode != MODE_TIME) return@setOnTimeChangedListener
            if (suppressListeners) return@setOnTimeChangedListener
            val time = LocalTime.of(hour, minute)
            setDescription(time)
            dataChangedListener?.onDataChanged(
                Event.TimeChanged(time),
            )
            ndsEventScreen?.let {
                Nds.sendEvent(it, NdsEvents.Category.EDIT, NdsEvents.Action.CHANGE_TIME_ALARM_ALLDAY)
            }
        }
    }

    /**
     * Switching on reports the value of the current option. Switching off reports `ReminderOff`,
     * hides the description without animation and collapses the pickers. The collapse happens even
     * while suppressed.
     */
    private fun onToggleSwitched(isChecked: Boolean) {
        if (isChecked) {
            dispatchCurrentValue()
        } else {
            dispatchReminderOff()
            resetDescription()
            binding.reminderPickerContainer.collapse()
        }
    }

    /**
     * Compares against the current `selectedOption`, so callers pass the value saved before they
     * overwrote it.
     */
    private fun isOptionChanged(option: ReminderOption): Boolean =
        selectedOption != option

    /**
     * Any mode other than `MODE_DURATION` is treated as time.
     */
    private fun dispatchCurrentValue() {
        if (suppressListeners) return
        if (mode == MODE_DURATION) {
            dispatchDurationChange()
        } else {
            dispatchTimeChange()
        }
    }

    /**
     * Custom reads the duration picker. A preset without a duration sends nothing; for example,
     * `AM9` gives null here and the method returns.
     */
    private fun dispatchDurationChange() {
        if (selectedOption == ReminderOption.CustomType) {
            dataChangedListener?.onDataChanged(
                Event.DurationChanged(
                    duration = binding.durationPicker.currentDuration,
                ),
            )
        } else {
            val duration = selectedOption.getDurationValue() ?: return
            dataChangedListener?.onDataChanged(Event.DurationChanged(duration = duration))
        }
    }

    /**
     * For example, `AM10` gives 10:00. `OnTime` has no time, so nothing is sent.
     */
    private fun dispatchTimeChange() {
        if (selectedOption == ReminderOption.CustomType) {
            dataChangedListener?.onDataChanged(Event.TimeChanged(binding.timePicker.toLocalTime()))
        } else {
            val time = selectedOption.getTime() ?: return
            dataChangedListener?.onDataChanged(Event.TimeChanged(time = time))
        }
    }

    /**
     * The listener is skipped while suppressed, but the Nds event is still sent whenever a screen
     * is set.
     */
    private fun dispatchOptionValue(index: Int) {
        val value = optionManager.getOptionValue(index)
        if (!suppressListeners) {
            when (value) {
                is ReminderValue.Duration -> {
                    dataChangedListener?.onDataChanged(Event.DurationChanged(value.duration))
                }

                is ReminderValue.Time -> {
                    dataChangedListener?.onDataChanged(Event.TimeChanged(time = value.time))
                }
            }
        }

        val option = optionManager.getOption(index)

        ndsEventScreen?.let { screen ->
            sendOptionEvent(option, value, screen)
        }
    }

    private fun dispatchReminderOff() {
        if (suppressListeners) return
        dataChangedListener?.onDataChanged(Event.ReminderOff)
    }

    /**
     * Presets show their label resource. Custom shows the value of the picker for the current
     * mode; any other mode value leaves the text unchanged.
     */
    private fun updateDescription() {
        if (selectedOption != ReminderOption.CustomType) {
            binding.iconTitleView.setDescription(selectedOption.labelRes)
            return
        }

        if (mode == MODE_DURATION) {
            setDescription(binding.durationPicker.currentDurationDisplayValue)
        } else if (mode == MODE_TIME) {
            setDescription(binding.timePicker.toLocalTime())
        }
    }

    /**
     * Only the first three buttons depend on the list type; the custom button keeps its layout
     * label.
     */
    private fun updateOptionItems() {
        binding.firstOptionButton.setText(getOptionLabelRes(0))
        binding.secondOptionButton.setText(getOptionLabelRes(1))
        binding.thirdOptionButton.setText(getOptionLabelRes(2))
    }

    /**
     * Each of the four buttons is selected exactly when the option at its index equals
     * `selectedOption`. The options are singleton objects, so equality is identity.
     */
    private fun updateOptionItemSelectState() {
        binding.firstOptionButton.isSelected = (getOptionAt(0) == selectedOption)
        binding.firstOptionButton.applySelectedState(binding.firstOptionButton.isSelected)
        binding.secondOptionButton.isSelected = (getOptionAt(1) == selectedOption)
        binding.secondOptionButton.applySelectedState(binding.secondOptionButton.isSelected)
        binding.thirdOptionButton.isSelected = (getOptionAt(2) == selectedOption)
        binding.thirdOptionButton.applySelectedState(binding.thirdOptionButton.isSelected)
        binding.customOptionButton.isSelected = (getOptionAt(3) == selectedOption)
        binding.customOptionButton.applySelectedState(binding.customOptionButton.isSelected)
    }

    /**
     * With a valid mode, exactly one picker is visible.
     */
    private fun updatePickerArea() {
        binding.durationPicker.visibility = if (mode == MODE_DURATION) VISIBLE else GONE
        binding.timePicker.visibility = if (mode == MODE_TIME) VISIBLE else GONE
    }

    /**
     * Every child of `reminderOptionLayer` is cast to `TextView`, so a child of another type would
     * throw `ClassCastException`.
     */
    private fun updateTint() {
        binding.reminderOptionLayer.forEach { view ->
            PickerStyles.applyPickerStyle(view as TextView, componentTintColor)
        }
        binding.reminderSwitch.setTintColor(componentTintColor)
    }

    private fun collapseDescription() = binding.iconTitleView.hideDescription()

    private fun resetDescription() = binding.iconTitleView.hideDescriptionWithoutAnimation()

    /**
     * The text for the option value at index 3, formatted either as a time or as duration display
     * text, depending on the value's kind.
     */
    private fun getDefaultCustomValue(): String =
        when (val value = optionManager.getOptionValue(3)) {
            is ReminderValue.Time -> {
                value.time.formatTime()
            }

            is ReminderValue.Duration -> {
                value.duration.formatDuration()
            }
        }

    private fun LocalTime.formatTime(): String = this.format(DateTimeFormatters.shortAmPmTime)

    private fun String.formatDuration(): String =
        DurationPicker.getDurationDisplayText(context, this)

    /**
     * Decides by the container's expand state. `activate` does nothing when the switch is off, so
     * tapping the description then does not expand.
     */
    private fun toggleExpansion() {
        if (binding.container.isExpanded().not()) {
            activate()
        } else {
            deactivate()
        }
    }

    private fun collapseOptions() {
        binding.reminderPickerContainer.collapse()
    }

    private fun expandOptions() {
        binding.reminderPickerContainer.expand()
    }

    private fun getOptionLabelRes(index: Int): Int {
        return getOptionAt(index).labelRes
    }

    private fun getOptionAt(index: Int): ReminderOption {
        return optionManager.getOption(index)
    }

    private fun setCustomValue(value: ReminderValue) {
        when (value) {
            is ReminderValue.Time -> setTimeCustomValue(value.time)
            is ReminderValue.Duration -> setDurationCustomValue(value.duration)
        }
        updateDescription()
    }

    /**
     * Resets the duration picker to its default and the time picker to 12:00. The flag is set to
     * false at the end whatever it held before.
     */
    private fun setDefaultValue(suppress: Boolean = false) {
        suppressListeners = suppress
        binding.durationPicker.setDefaultDuration()

        binding.timePicker.run {
            setHour(12)
            setMinute(0)
        }
        suppressListeners = false
    }

    /**
     * Returns early on an equal string, so no picker change or listener call happens.
     * `parseDuration` returns a pair whose two parts become the two arguments of `setDuration`.
     */
    private fun setDurationCustomValue(durationValue: String) {
        if (binding.durationPicker.currentDuration == durationValue) return
        DurationPicker.parseDuration(durationValue).run {
            binding.durationPicker.setDuration(this.first, this.second)
        }
    }

    /**
     * Skips equal times, so the time listener is not triggered needlessly.
     */
    private fun setTimeCustomValue(time: LocalTime) {
        val currentLocalTime = binding.timePicker.toLocalTime()
        if (currentLocalTime == time) return
        binding.timePicker.setLocalTime(time)
    }

    /**
     * Custom sends a duration or all-day action depending on the value's kind. Presets send their
     * own `action`.
     */
    private fun sendOptionEvent(
        option: ReminderOption,
        value: ReminderValue,
        screen: NdsEvents.Screen,
    ) {
        if (option is ReminderOption.CustomType) {
            when (value) {
                is ReminderValue.Duration -> {
                    Nds.sendEvent(screen, NdsEvents.Category.EDIT, NdsEvents.Action.CUSTOM_ALARM)
                }

                is ReminderValue.Time -> {
                    Nds.sendEvent(screen, NdsEvents.Category.EDIT, NdsEvents.Action.CUSTOM_ALARM_ALLDAY)
                }
            }
        } else {
            Nds.sendEvent(screen, NdsEvents.Category.EDIT, option.action)
        }
    }

    private fun applyBackground() {
        background = shadowManager.createShadowDrawable()
    }

    @IntDef(value = [MODE_DURATION, MODE_TIME])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReminderPickerMode

    /**
     * `id` is the value written to the parcel and looked up by `fromId`. `labelRes` labels the
     * buttons and description, and `action` is the analytics action.
     */
    sealed class ReminderOption(
        val id: Int,
        val labelRes: Int,
        val action: NdsEvents.Action,
    ) {
        object OnTime : ReminderOption(0, R.string.alarm_scheduled, NdsEvents.Action.ON_TIME)

        object FiveMinuteAgo : ReminderOption(1, R.string.alarm_before_5m, NdsEvents.Action.MINUTE_5)

        object TenMinuteAgo : ReminderOption(2, R.string.alarm_before_10m, NdsEvents.Action.MINUTE_10)

        object AM9 : ReminderOption(3, R.string.alarm_morning_9_am, NdsEvents.Action.MORNING_9)

        object AM10 : ReminderOption(4, R.string.alarm_morning_10_am, NdsEvents.Action.MORNING_10)

        object AM11 : ReminderOption(5, R.string.alarm_morning_11_am, NdsEvents.Action.MORNING_11)

        object CustomType : ReminderOption(6, R.string.alarm_type_custom, NdsEvents.Action.CUSTOM_ALARM)

        /**
         * Returns ISO-8601 duration strings; a negative sign means before the event. For example,
         * "-PT5M" is five minutes before, and "PT0S" is at the start. Time-of-day options and
         * custom return null.
         */
        fun getDurationValue(): String? =
            when (id) {
                FiveMinuteAgo.id -> "-PT5M"
                TenMinuteAgo.id -> "-PT10M"
                OnTime.id -> "PT0S"
                else -> null
            }

        /**
         * Only the morning presets have a fixed time; all others return null.
         */
        fun getTime(): LocalTime? =
            when (id) {
                AM9.id -> LocalTime.of(9, 0)
                AM10.id -> LocalTime.of(10, 0)
                AM11.id -> LocalTime.of(11, 0)
                else -> null
            }

        companion object {
            /**
             * Searches all seven options by id. An unknown id falls back to `OnTime`: for example,
             * 6 gives `CustomType` and 9 gives `OnTime`.
             */
            fun fromId(id: Int): ReminderOption =
                listOf(
                    OnTime,
                    FiveMinuteAgo,
                    TenMinuteAgo,
                    AM9,
                    AM10,
                    AM11,
                    CustomType,
                ).find {
                    it.id == id
                } ?: OnTime
        }
    }

    /**
     * The payloads sent to `OnDataChangedListener`: a duration string, a time of day, or
     * switch-off.
     */
    sealed interface Event {
        data class DurationChanged(val duration: String) : Event

        data class TimeChanged(val time: LocalTime) : Event

        object ReminderOff : Event
    }

    fun interface OnDataChangedListener {
        fun onDataChanged(event: Event)
    }

    fun interface OnToggleSwitchClickListener {
        fun onToggleSwitchClick()
    }

    /**
     * A reminder value is either a duration string or a time of day. `setCustomValue` and
     * `sendOptionEvent` branch on which kind it is.
     */
    sealed class ReminderValue {
        data class Duration(val duration: String) : ReminderValue()

        data class Time(val time: LocalTime) : ReminderValue()
    }

    /**
     * Pairs an option with its value. For presets the value's kind sets the mode; for `CustomType`
     * it also fills the pickers.
     */
    data class ReminderOptionValue(
        val option: ReminderOption,
        val value: ReminderValue,
    )

    /**
     * The fields are written and read in the same order: selected, expanded, expandedOption,
     * option id, mode, tint, time, duration. Any change must be made in both places.
     */
    class SavedState : BaseSavedState {
        var selected = false
        var expanded = false
        var expandedOption = false
        var selectedOption: ReminderOption = ReminderOption.OnTime
        /**
         * The current time is used when nothing was restored.
         */
        var time: LocalTime = LocalTime.now()
        var durationValue: String = ""
        var mode = 0
        var tintColor = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Booleans are stored as ints via `toInt` and read back as true only when equal to 1.
            selected = (parcel.readInt() == 1)
            expanded = (parcel.readInt() == 1)
            expandedOption = (parcel.readInt() == 1)
            selectedOption = ReminderOption.fromId(parcel.readInt())
            mode = parcel.readInt()
            tintColor = parcel.readInt()
            // If the time cannot be read, the current time is used instead.
            time = parcel.readSerializableCompat(LocalTime::class.java.classLoader, LocalTime::class.java)
                ?: LocalTime.now()
            durationValue = parcel.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selected.toInt())
            out.writeInt(expanded.toInt())
            out.writeInt(expandedOption.toInt())
            out.writeInt(selectedOption.id)
            out.writeInt(mode)
            out.writeInt(tintColor)
            out.writeSerializable(time)
            out.writeString(durationValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        const val MODE_DURATION = 0
        const val MODE_TIME = 1
    }
}
