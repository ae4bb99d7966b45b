/*
 * Implements a collapsible reminder picker made of a switch, a description row, four option
 * buttons and a custom area. The custom area holds either a duration picker or a time-of-day
 * picker, depending on mode. User actions arrive through the button, switch and picker listeners,
 * update selectedOption and the description, and are reported to a ReminderPickerListener as a
 * ReminderItem: a duration string, a time, or Cleared. The public setters and state restore raise
 * isSuppressed around their changes, so the same listeners refresh the UI without reporting back.
 * Option labels and values come from reminderValueStore, whose contents follow mode, and view
 * state survives recreation through SavedState.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction
import com.nhn.android.calendar.common.nds.NdsCodes.NdsCategory.EDIT
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.extension.currentLocale
import com.nhn.android.calendar.core.common.support.extension.toInt
import com.nhn.android.calendar.core.ui.compose.extension.getTime
import com.nhn.android.calendar.core.ui.compose.extension.setTime
import com.nhn.android.calendar.date.DateTextFormatter
import com.nhn.android.calendar.support.extensions.applySelectedStyle
import com.nhn.android.calendar.ui.picker.DurationPicker
import com.nhn.android.calendar.ui.support.NumberPickerUtils
import java.time.LocalTime
import databinding.ReminderPickerBinding
import datetime.DateTimeFormatters

class ReminderPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created before the binding because the init block asks it for padding and background.
     */
    private val updateHandler = UpdateHandler(this)

    /**
     * Inflating with this as root attaches the layout straight into the FrameLayout.
     */
    private val binding: ReminderPickerBinding =
        ReminderPickerBinding.inflate(LayoutInflater.from(context), this)
    private val borderManager = BorderManager(binding.container)
    /**
     * Maps an index from 0 to 3 to the option and value shown on the matching button. It must be
     * re-moded whenever mode changes so that labels and emitted values match the visible picker.
     */
    private val reminderValueStore = ReminderValueStore(mode = MODE_DURATION)

    private var dataChangedListener: ReminderPickerListener? = null
    private var toggleSwitchListener: ToggleSwitchClickListener? = null
    private var clickListener: OnClickListener? = null
    /**
     * Either MODE_DURATION or MODE_TIME. It picks which picker is visible, which one may report
     * changes, and whether emitCurrentValue sends a duration or a time.
     */
    @ReminderOptionMarker
    private var mode: Int = MODE_DURATION
    // Suppresses listener callbacks while values are applied programmatically
    private var isSuppressed: Boolean = false
    /**
     * When null, all analytics logging in this view is skipped, while listener callbacks still
     * fire.
     */
    var ndsEventScreen: NdsEventScreen? = null

    /**
     * The option shown as selected. It drives the button highlight, the description text and the
     * value sent when the switch is turned on.
     */
    private var selectedOption: ReminderOption = ReminderOption.OnTime

    @ColorInt
    private var tintColor: Int = Color.BLACK

    /**
     * The order matters: padding and background come from updateHandler, and initialize wires the
     * listeners that later calls rely on.
     */
    init {
        applyPadding()
        updateBackground()
        initialize()
    }

    private fun applyPadding() {
        // The top padding is fixed at zero, so only the sides and bottom use the handler's values.
        val horizontalPadding = updateHandler.getHorizontalPadding()
        val verticalPadding = updateHandler.getVerticalPadding()
        setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    private fun initialize() {
        setupDescription()
        setupToggle()
        setupOptions()
        setupDurationPicker()
    }

    /**
     * Both pickers exist at all times, but each listener returns early unless its own mode is
     * active. Only the visible picker can therefore report changes.
     */
    private fun setupDurationPicker() {
        binding.durationPicker.setOnDurationChangeListener(object : DurationPicker.OnDurationChangeListener {
            override fun onDurationChanged(durationValue: String, displayValue: String) {
                if (mode != MODE_DURATION || isSuppressed) {
                    return
                }
                setDescription(displayValue)
                // durationValue is the raw duration sent to the listener, while displayValue is
                // only used for the description text.
                dataChangedListener?.onReminderChanged(ReminderItem.DurationChanged(durationValue))
                ndsEventScreen?.let { screen ->
                    NdsLogger.log(screen, EDIT, NdsAction.CHANGE_TIME_ALARM)
                }
            }
        })

        NumberPickerUtils.configureNumberPicker(binding.timePicker)
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            if (mode != MODE_TIME || isSuppressed) {
                return@setOnTimeChangedListener
            }
            // hour and minute come from the time picker and fall within LocalTime's ranges, so
            // this builds, for example, 09:30 from 9 and 30.
            val time = LocalTime.of(hour, minute)
            setDescription(time)
            dataChangedListener?.onReminderChanged(ReminderItem.TimeChanged(time))
            ndsEventScreen?.let { screen ->
                NdsLogger.log(screen, EDIT, NdsAction.CHANGE_TIME_ALARM_ALLDAY)
            }
        }
    }

    /**
     * The description is filled before the click listener is attached, so the row shows a label
     * from the start.
     */
    private fun setupDescription() {
        updateDescription()
        binding.descriptionView.setOnClickListener {
            // A tap on the description row expands or collapses the container, then forwards the
            // tap to the external listener with the root view.
            onToggleClicked()
            clickListener?.onClick(binding.root)
        }
    }

    private fun setupToggle() {
        // This fires for user taps and for programmatic isChecked changes alike, which is why
        // setSwitchChecked guards it with isSuppressed.
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchToggled(isChecked)
        }
        // This runs only for user taps. Android flips the checked state before it calls the click
        // listener, so isChecked here is already the new value.
        binding.reminderSwitch.setOnClickListener {
            toggleSwitchListener?.onToggleSwitchClick()
            if (binding.reminderSwitch.isChecked) {
                showReminder()
                ndsEventScreen?.let { screen ->
                    NdsLogger.log(screen, EDIT, NdsAction.ALARM_ON)
                }
            } else {
                hideReminder()
                ndsEventScreen?.let { screen ->
                    NdsLogger.log(screen, EDIT, NdsAction.ALARM_OFF)
                }
                // Turning the switch off collapses the time layout here and again in
                // onSwitchToggled; both calls are idempotent.
                collapseTimeLayout()
            }
        }
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        if (isChecked) {
            // Turning on reports the current option's value, while turning off reports Cleared and
            // wipes the description. Both reports are skipped while suppressed, but the UI changes
            // on the off path still happen.
            emitCurrentValue()
        } else {
            emitCleared()
            clearDescription()
            collapseTimeLayout()
        }
    }

    private fun setupOptions() {
        setupFirstOption()
        setupSecondOption()
        setupThirdOption()
        setupCustomOption()
        // This runs after all four buttons are wired, so the initial highlight reflects
        // selectedOption.
        updateOptionSelection()
    }

    private fun setupFirstOption() {
        binding.firstOptionButton.apply {
            OptionTextStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                // Each preset button picks the option the store maps to its index, refreshes the
                // text and highlight, reports the stored value through selectOption, and hides the
                // custom area.
                selectedOption = optionAt(0)
                updateDescription()
                updateOptionSelection()
                selectOption(0)
                collapseTimeLayout()
            }
        }
    }

    private fun setupSecondOption() {
        binding.secondOptionButton.apply {
            OptionTextStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                selectedOption = optionAt(1)
                updateDescription()
                updateOptionSelection()
                selectOption(1)
                collapseTimeLayout()
            }
        }
    }

    private fun setupThirdOption() {
        binding.thirdOptionButton.apply {
            OptionTextStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                selectedOption = optionAt(2)
                updateDescription()
                updateOptionSelection()
                selectOption(2)
                collapseTimeLayout()
            }
        }
    }

    private fun setupCustomOption() {
        binding.customOptionButton.apply {
            OptionTextStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                // The previous option is kept so that the reset below only happens on a real
                // switch into Custom.
                val oldOption = selectedOption
                selectedOption = optionAt(3)
                updateOptionSelection()

                // Tapping Custom again while it is already selected only re-expands the area, so
                // values the user entered in the pickers are kept.
                if (isOptionChanged(oldOption)) {
                    // The description shows the store's default for index 3. selectOption then
                    // reports that same value, before the pickers are reset to match it.
                    setDescription(getDefaultCustomValue())
                    selectOption(3)
                    // Passing true keeps the pickers' change listeners silent while they are reset
                    // to defaults.
                    setDefaultValue(true)
                }

                expandTimeLayout()
            }
        }
    }

    /**
     * Relies on equality of the ReminderOption singletons, so this amounts to an identity check.
     */
    private fun isOptionChanged(oldOption: ReminderOption): Boolean {
        return selectedOption != oldOption
    }

    private fun collapseTimeLayout() {
        binding.timeLayout.collapse()
    }

    private fun expandTimeLayout() {
        binding.timeLayout.expand()
    }

    /**
     * Sends the value matching mode. In duration mode a time-based preset has no duration string,
     * so nothing is sent; time mode works the same way the other way round.
     */
    private fun emitCurrentValue() {
        if (!isSuppressed) {
            if (mode == MODE_DURATION) {
                emitDuration()
            } else {
                emitTime()
            }
        }
    }

    private fun emitCleared() {
        if (!isSuppressed) {
            dataChangedListener?.onReminderChanged(ReminderItem.Cleared)
        }
    }

    /**
     * Custom reads the live duration from the picker. The presets map to fixed duration strings,
     * for example Before5Minutes gives "-PT5M".
     */
    private fun emitDuration() {
        if (selectedOption is ReminderOption.Custom) {
            val durationValue = binding.durationPicker.getCurrentDuration()
            dataChangedListener?.onReminderChanged(ReminderItem.DurationChanged(durationValue))
            return
        }

        selectedOption.durationString()?.let { durationValue ->
            dataChangedListener?.onReminderChanged(ReminderItem.DurationChanged(durationValue))
        }
    }

    /**
     * Custom reads the live time from the time picker. The presets map to fixed times, for example
     * Morning10 gives 10:00.
     */
    private fun emitTime() {
        if (selectedOption is ReminderOption.Custom) {
            val timeValue = getTime(binding.timePicker)
            dataChangedListener?.onReminderChanged(ReminderItem.TimeChanged(timeValue))
            return
        }

        selectedOption.presetTime()?.let { timeValue ->
            dataChangedListener?.onReminderChanged(ReminderItem.TimeChanged(timeValue))
        }
    }

    /**
     * reminderOption is a button index from 0 to 3. The value comes from the store, so in time
     * mode the same index can give a time instead of a duration.
     */
    private fun selectOption(reminderOption: Int) {
        val reminderValue = reminderValueStore.valueAt(reminderOption)
        if (!isSuppressed) {
            when (reminderValue) {
                is ReminderValue.Duration -> {
                    dataChangedListener?.onReminderChanged(ReminderItem.DurationChanged(reminderValue.duration))
                }

                is ReminderValue.Time -> {
                    dataChangedListener?.onReminderChanged(ReminderItem.TimeChanged(reminderValue.time))
                }
            }
        }

        val option = optionAt(reminderOption)
        // Logging runs even when suppressed; only the listener report is gated.
        ndsEventScreen?.let { screen ->
            logOptionSelected(option, reminderValue, screen)
        }
    }

    /**
     * A preset shows its label resource, while Custom shows the active picker's current value as
     * text.
     */
    private fun updateDescription() {
        if (selectedOption !is ReminderOption.Custom) {
            binding.descriptionView.setDescription(selectedOption.titleResId)
            return
        }

        // If mode were neither constant, a Custom description would be left unchanged.
        if (mode == MODE_DURATION) {
            setDescription(binding.durationPicker.getCurrentDurationDisplayValue())
        } else if (mode == MODE_TIME) {
            setDescription(getTime(binding.timePicker))
        }
    }

    private fun clearDescription() {
        binding.descriptionView.clear()
    }

    /**
     * The custom button's label is not set here; only the three preset buttons take their titles
     * from the store.
     */
    private fun updateOptionLabels() {
        binding.firstOptionButton.setText(titleResIdAt(0))
        binding.secondOptionButton.setText(titleResIdAt(1))
        binding.thirdOptionButton.setText(titleResIdAt(2))
    }

    /**
     * Exactly the button whose store option equals selectedOption is highlighted; if none matches,
     * all four appear unselected.
     */
    private fun updateOptionSelection() {
        binding.firstOptionButton.isSelected = optionAt(0) == selectedOption
        applySelectedStyle(binding.firstOptionButton, binding.firstOptionButton.isSelected)

        binding.secondOptionButton.isSelected =
            optionAt(1) == selectedOption
        applySelectedStyle(binding.secondOptionButton, binding.secondOptionButton.isSelected)

        binding.thirdOptionButton.isSelected =
            optionAt(2) == selectedOption
        applySelectedStyle(binding.thirdOptionButton, binding.thirdOptionButton.isSelected)

        binding.customOptionButton.isSelected =
            optionAt(3) == selectedOption
        applySelectedStyle(binding.customOptionButton, binding.customOptionButton.isSelected)
    }

    private fun updateVisibility() {
        // Only the picker for the current mode is visible; the other is GONE, so it takes no
        // layout space.
        binding.durationPicker.visibility = if (mode == MODE_DURATION) VISIBLE else GONE
        binding.timePicker.visibility = if (mode == MODE_TIME) VISIBLE else GONE
    }

    private fun applyTintColors() {
        // This assumes every child of reminderOptionLayer is a TextView; any other child type
        // would fail the cast with a ClassCastException.
        binding.reminderOptionLayer.children
            .map { view -> view as TextView }
            .forEach { view -> OptionTextStyler.applyTextColor(view, tintColor) }
        binding.reminderSwitch.setTintColor(tintColor)
    }

    private fun logOptionSelected(
        option: ReminderOption,
        reminderValue: ReminderValue,
        screen: NdsEventScreen,
    ) {
        // Custom has no single action, so the action depends on whether the stored value is a
        // duration or a time.
        if (option is ReminderOption.Custom) {
            if (reminderValue is ReminderValue.Duration) {
                NdsLogger.log(screen, EDIT, NdsAction.CUSTOM_ALARM)
            } else {
                NdsLogger.log(screen, EDIT, NdsAction.CUSTOM_ALARM_ALLDAY)
            }
        } else {
            NdsLogger.log(screen, EDIT, option.ndsAction)
        }
    }

    /**
     * This does nothing while the switch is off, so the panel cannot be opened for a disabled
     * reminder.
     */
    fun showReminder() {
        if (!binding.reminderSwitch.isChecked) {
            return
        }
        // This goes through the overridden setSelected, which also refreshes the background when
        // the state changes.
        isSelected = true
        updateOptionSelection()
        updateDescription()
        borderManager.showBorder()
        binding.container.expand()
        showDescription()
        // The custom area only reopens when Custom is the current option.
        expandTimeLayoutIfCustom()
    }

    /**
     * Unlike showReminder, this does not check the switch and does not collapse the time layout.
     */
    fun hideReminder() {
        isSelected = false
        borderManager.hideBorder()
        binding.container.collapse()
    }

    private fun expandTimeLayoutIfCustom() {
        if (selectedOption is ReminderOption.Custom) {
            expandTimeLayout()
        }
    }

    fun showDescription() {
        binding.descriptionView.show()
    }

    /**
     * isSuppressed is forced back to false afterwards whatever its earlier value was, so this
     * should not be called from inside another suppressed block.
     */
    private fun setDefaultValue(isSuppressed: Boolean) {
        this.isSuppressed = isSuppressed
        binding.durationPicker.resetToDefault()
        binding.timePicker.apply {
            // Custom time defaults to 12:00; the duration default is whatever resetToDefault
            // applies.
            setHour(12)
            setMinute(0)
        }
        this.isSuppressed = false
    }

    override fun dispatchSetSelected(selected: Boolean) {
        // Selection state is not propagated to child views
    }

    private fun updateBackground() {
        background = updateHandler.getBackground()
    }

    /**
     * Index 3 is the custom slot; the text is formatted to match what the pickers will show after
     * reset.
     */
    private fun getDefaultCustomValue(): String {
        val reminderValue = reminderValueStore.valueAt(3)
        return when (reminderValue) {
            is ReminderValue.Duration -> {
                DurationPicker.toDisplayText(reminderValue.duration)
            }

            is ReminderValue.Time -> {
                timeDescription(reminderValue.time)
            }
        }
    }

    private fun timeDescription(time: LocalTime): String {
        // Unlike setDescription(LocalTime), this formats without the context locale.
        return time.format(DateTimeFormatters.TIME)
    }

    /**
     * The listener is stored rather than passed to super, so taps on the view itself do nothing.
     * Only description-row taps invoke it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnDataChangedListener(listener: ReminderPickerListener) {
        this.dataChangedListener = listener
    }

    fun setOnToggleSwitchClickListener(listener: ToggleSwitchClickListener) {
        this.toggleSwitchListener = listener
    }

    /**
     * Lets other components match this view's accent colour.
     */
    fun getComponentTintColor(): Int = tintColor

    fun setTintColor(@ColorInt color: Int) {
        tintColor = color
        applyTintColors()
    }

    private fun resetDescription() {
        binding.descriptionView.reset()
    }

    override fun setSelected(selected: Boolean) {
        // Skipping unchanged values avoids rebuilding the background drawable on every call.
        if (isSelected == selected) {
            return
        }
        super.setSelected(selected)
        updateBackground()
    }

    /**
     * The option is mapped to a button index through the store, and the mode is derived from the
     * value type. isUpdateViews false leaves option, mode and labels untouched, but a Custom value
     * still goes into the pickers.
     */
    fun setReminderOption(
        reminderOptionValue: ReminderOptionValue,
        isResetViews: Boolean,
        isSuppressed: Boolean,
        isUpdateViews: Boolean,
    ) {
        this.isSuppressed = isSuppressed
        applyState(
            mode = HabitLoadState.toMode(reminderOptionValue.value),
            reminderOption = ReminderValueStore.indexOf(reminderOptionValue.option),
            isResetViews = isResetViews,
            isUpdateViews = isUpdateViews,
        )
        // Custom values are written into the pickers so the description and later emits reflect
        // them. This happens while still suppressed, so the picker listeners stay silent.
        if (reminderOptionValue.option is ReminderOption.Custom) {
            setCustomValue(reminderOptionValue.value)
        }
        this.isSuppressed = false
    }

    fun setSwitchChecked(isChecked: Boolean, isSuppressed: Boolean) {
        // Returning early here avoids a redundant checked-change callback.
        if (binding.reminderSwitch.isChecked == isChecked) {
            return
        }
        this.isSuppressed = isSuppressed
        if (isChecked) {
            // The description is reset before checking, so the switch-on path starts from a fresh
            // description.
            resetDescription()
        }
        // Setting isChecked fires onSwitchToggled synchronously, while isSuppressed still holds
        // the caller's choice.
        binding.reminderSwitch.isChecked = isChecked
        this.isSuppressed = false
    }

    fun applyState(
        mode: Int,
        reminderOption: Int = 0,
        isResetViews: Boolean = false,
        isUpdateViews: Boolean = false,
    ) {
        // When isUpdateViews is false, this call is a no-op.
        if (!isUpdateViews) {
            return
        }
        this.mode = mode
        // The store must switch mode before optionAt is used, or labels and selection would come
        // from the other mode.
        reminderValueStore.setMode(mode)
        selectedOption = optionAt(reminderOption)
        updateOptionLabels()
        updateVisibility()
        updateDescription()
        // Without isResetViews, the button highlight may lag behind the new selectedOption until
        // the next update.
        if (isResetViews) {
            updateOptionSelection()
        }
    }

    private fun titleResIdAt(index: Int): Int {
        return optionAt(index).titleResId
    }

    private fun optionAt(index: Int): ReminderOption {
        return reminderValueStore.optionAt(index)
    }

    private fun setCustomValue(value: ReminderValue) {
        when (value) {
            is ReminderValue.Time -> setTimeCustomValue(value.time)
            is ReminderValue.Duration -> setDurationCustomValue(value.duration)
        }
        updateDescription()
    }

    private fun setDescription(time: LocalTime) {
        val timeText = DateTextFormatter.format(time, DateTimeFormatters.TIME, context.currentLocale())
        setDescription(timeText)
    }

    private fun setDescription(timeFormatted: String) {
        binding.descriptionView.setDescription(timeFormatted)
    }

    private fun setDurationCustomValue(durationValue: String) {
        // Skips setting a duration the picker already holds, so the picker is not touched when
        // nothing changed.
        if (binding.durationPicker.getCurrentDuration() == durationValue) {
            return
        }
        // parseDuration splits the duration string into a number and an option index, which the
        // picker applies together.
        val (durationInt, optionIndex) = DurationPicker.parseDuration(durationValue)
        binding.durationPicker.setDurationAndOption(durationInt, optionIndex)
    }

    private fun setTimeCustomValue(time: LocalTime) {
        if (getTime(binding.timePicker) == time) {
            return
        }
        binding.timePicker.setTime(time)
    }

    private fun onToggleClicked() {
        // The container's expansion state, not the switch, decides whether this opens or closes;
        // showReminder still refuses while the switch is off.
        if (!binding.container.isExpanded) {
            showReminder()
        } else {
            hideReminder()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State saved by a different view class is passed through untouched.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Everything below runs suppressed, so restoring picker values reports nothing to the
        // listener.
        isSuppressed = true
        isSelected = state.selected
        // Expansion is restored without animation so the view reappears in its saved shape.
        binding.container.setExpandStateWithoutAnimation(state.containerExpanded)
        binding.timeLayout.setExpandStateWithoutAnimation(state.timeLayoutExpanded)
        selectedOption = state.option
        mode = state.mode
        // Mode and store mode are restored before the labels and description are rebuilt, keeping
        // them consistent.
        reminderValueStore.setMode(mode)
        tintColor = state.tintColor
        applyTintColors()

        borderManager.restoreSelection(state.selected)
        // Both picker values are restored whatever the mode, since each picker keeps its own
        // value.
        setTimeCustomValue(state.time)
        setDurationCustomValue(state.durationText)
        updateOptionLabels()
        updateVisibility()
        updateDescription()
        updateOptionSelection()
        isSuppressed = false
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass has no state, none of this view's state is saved either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            selected = isSelected
            containerExpanded = binding.container.isExpanded
            timeLayoutExpanded = binding.timeLayout.isExpanded
            option = selectedOption
            mode = this@ReminderPickerView.mode
            tintColor = this@ReminderPickerView.tintColor
            time = getTime(binding.timePicker)
            durationText = binding.durationPicker.getCurrentDuration()
        }
    }

    interface ReminderPickerListener {

        fun onReminderChanged(reminderItem: ReminderItem)
    }

    interface ToggleSwitchClickListener {

        fun onToggleSwitchClick()
    }

    sealed interface ReminderItem {

        /**
         * duration holds a duration string such as "PT0S" or "-PT10M"; negative values mean before
         * the event.
         */
        data class DurationChanged(val duration: String) : ReminderItem

        data class TimeChanged(val time: LocalTime) : ReminderItem

        /**
         * Sent when the reminder switch is turned off.
         */
        object Cleared : ReminderItem
    }

    /**
     * index identifies the option in saved state and in fromIndex, so it must stay unique and
     * stable. The button position comes from reminderValueStore, not from this index.
     */
    sealed class ReminderOption private constructor(
        val index: Int,
        val titleResId: Int,
        val ndsAction: NdsAction,
    ) {

        object OnTime : ReminderOption(0, R.string.alarm_scheduled, NdsAction.ON_TIME)

        object Before5Minutes : ReminderOption(1, R.string.alarm_before_5m, NdsAction.MINUTE_5)

        object Before10Minutes : ReminderOption(2, R.string.alarm_before_10m, NdsAction.MINUTE_10)

        object Morning9 : ReminderOption(3, R.string.alarm_morning_9_am, NdsAction.MORNING_9)

        object Morning10 : ReminderOption(4, R.string.alarm_morning_10_am, NdsAction.MORNING_10)

        object Morning11 : ReminderOption(5, R.string.alarm_morning_11_am, NdsAction.MORNING_11)

        object Custom : ReminderOption(6, R.string.alarm_type_custom, NdsAction.CUSTOM_ALARM)

        /**
         * Only the three offset options have a duration; every other option returns null, and the
         * caller then sends nothing.
         */
        fun durationString(): String? {
            return when (this) {
                OnTime -> "PT0S"
                Before5Minutes -> "-PT5M"
                Before10Minutes -> "-PT10M"
                else -> null
            }
        }

        /**
         * Only the three morning options have a preset time; every other option returns null.
         */
        fun presetTime(): LocalTime? {
            return when (this) {
                Morning9 -> LocalTime.of(9, 0)
                Morning10 -> LocalTime.of(10, 0)
                Morning11 -> LocalTime.of(11, 0)
                else -> null
            }
        }

        companion object {
            /**
             * An unknown index, for example 9 read from an old parcel, falls back to OnTime
             * instead of throwing.
             */
            fun fromIndex(index: Int): ReminderOption {
                return listOf(
                    OnTime,
                    Before5Minutes,
                    Before10Minutes,
                    Morning9,
                    Morning10,
                    Morning11,
                    Custom,
                ).find { option -> option.index == index } ?: OnTime
            }
        }
    }

    /**
     * SOURCE retention means the marker has no effect at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReminderOptionMarker

    /**
     * Pairs an option with its value; for Custom, the value is what goes into the matching picker.
     */
    data class ReminderOptionValue(
        val option: ReminderOption,
        val value: ReminderValue,
    )

    sealed class ReminderValue {
        data class Duration(val duration: String) : ReminderValue()
        data class Time(val time: LocalTime) : ReminderValue()
    }

    /**
     * The fields are written and read in the same fixed order, so any new field must be added at
     * the same position in both.
     */
    class SavedState : BaseSavedState {
        var selected: Boolean = false
        var containerExpanded: Boolean = false
        var timeLayoutExpanded: Boolean = false
        var option: ReminderOption = ReminderOption.OnTime
        /**
         * The current time is only a placeholder; a restored or saved state always overwrites it.
         */
        var time: LocalTime = LocalTime.now()
        var durationText: String = ""
        var mode: Int = MODE_DURATION
        @ColorInt
        var tintColor: Int = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        private constructor(inParcel: Parcel) : super(inParcel) {
            // Booleans travel as ints, where 1 means true and any other value reads as false.
            selected = inParcel.readInt() == 1
            containerExpanded = inParcel.readInt() == 1
            timeLayoutExpanded = inParcel.readInt() == 1
            option = ReminderOption.fromIndex(inParcel.readInt())
            mode = inParcel.readInt()
            tintColor = inParcel.readInt()
            // LocalTime is Serializable, so it travels as a Java-serialized object.
            time = inParcel.readSerializable() as LocalTime
            // A null string from the parcel becomes an empty string.
            durationText = inParcel.readString() ?: ""
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(selected.toInt())
            outParcel.writeInt(containerExpanded.toInt())
            outParcel.writeInt(timeLayoutExpanded.toInt())
            // Only the option's index is stored; fromIndex turns it back into the singleton.
            outParcel.writeInt(option.index)
            outParcel.writeInt(mode)
            outParcel.writeInt(tintColor)
            outParcel.writeSerializable(time)
            outParcel.writeString(durationText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * These are the two values used for mode, ReminderValueStore and SavedState.mode.
         */
        const val MODE_DURATION = 0
        const val MODE_TIME = 1
    }
}
