/*
 * Implements a collapsible reminder picker. A toggle switch turns the reminder on, a description
 * row shows the current choice, and tapping that row opens three preset option buttons plus a
 * custom button; the custom button reveals a duration picker or a time-of-day picker depending on
 * the mode. User actions from the toggle, buttons and pickers update selectedOption and the
 * pickers, then leave as ChangeEvent values sent to OnDataChangedListener, with analytics logged
 * through ndsEventScreen. Every notification path reads the shared isUpdating flag, which
 * programmatic setters raise so their changes are not reported back. Mode and selected option
 * together decide labels, picker visibility and the description, and the whole state round-trips
 * through SavedState.
 */
package com.nhn.android.calendar.feature.views.ui

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.forEach
import databinding.ReminderPickerViewBinding
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsCategory
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.log
import com.nhn.android.calendar.core.common.support.extension.getDeviceLanguage
import com.nhn.android.calendar.core.common.support.extension.toInt
import com.nhn.android.calendar.core.datetime.extension.formattedAmPmTime
import com.nhn.android.calendar.feature.picker.ui.DurationPicker
import com.nhn.android.calendar.support.extensions.setSelectedTextStyle
import extensions.getLocalTime
import extensions.setLocalTime
import formats.HOURS_MINUTE_AMPM
import styles.TimePickerStyle
import java.time.LocalTime

class ReminderPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Applied to the option buttons' text and to the toggle switch; kept in a field so it can be
     * saved and reapplied on restore.
     */
    @ColorInt
    private var tintColor: Int = Color.BLACK

    val componentTintColor: Int
        get() = tintColor

    var ndsEventScreen: NdsEventScreen? = null

    /**
     * Holds OPTION_MODE_DURATION or OPTION_MODE_TIME; it decides which picker is visible and which
     * picker listener may report changes.
     */
    @OptionMode
    private var mode = OPTION_MODE_DURATION

    private var dataChangedListener: OnDataChangedListener? = null
    private var toggleSwitchListener: OnToggleSwitchClickListener? = null
    private var clickListener: OnClickListener? = null

    // Suppresses change notifications while values are set programmatically.
    private var isUpdating = false

    /**
     * Supplies the padding and the background drawable; the background is fetched again on every
     * real selection change.
     */
    private val listenerHelper = ReminderPickerDelegate(this)

    private var selectedOption: ReminderOption = ReminderOption.OnTimeOption

    private val binding = ReminderPickerViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private val expandController = ExpandableLayoutController(binding.container)

    /**
     * Maps button indexes 0 to 3 to options and values; setMode must be called on it whenever mode
     * changes so that lookups follow the new mode.
     */
    private val optionSelector = OptionSelector(mode)

    /**
     * Runs after all property initializers above, so binding and the helpers already exist when
     * padding, background and listeners are set up.
     */
    init {
        applyPadding()
        applyBackground()
        initialize()
    }

    private fun initialize() {
        setupDescriptionClick()
        setupToggleSwitch()
        setupOptionViews()
        setupPickerListeners()
    }

    /**
     * Does nothing unless shouldApply is true. Otherwise the mode is switched on optionSelector
     * first, because getOptionForIndex reads through it, then optionCode is resolved as a button
     * index (0 to 3) into selectedOption and the preset labels, picker visibility and description
     * are refreshed. Button highlight is refreshed only when shouldUpdateOptionState is set.
     */
    fun applyOption(
        @OptionMode optionMode: Int,
        optionCode: Int = 0,
        shouldUpdateOptionState: Boolean = false,
        shouldApply: Boolean = false,
    ) {
        if (!shouldApply) return
        mode = optionMode
        optionSelector.setMode(mode)
        selectedOption = getOptionForIndex(optionCode)
        updateOptionLabels()
        updatePickerVisibility()
        updateDescription()
        if (shouldUpdateOptionState) {
            updateOptionStates()
        }
    }

    /**
     * Arguments reach applyOption positionally: applyOption becomes shouldUpdateOptionState and
     * shouldUseMultiAlarm becomes shouldApply. The custom picker value is written afterwards, so
     * it is written even when applyOption returned early. isUpdating holds isUpdatingMode across
     * both steps and is set to false at the end.
     */
    fun setReminderOption(
        option: ReminderOptionValue,
        applyOption: Boolean,
        isUpdatingMode: Boolean,
        shouldUseMultiAlarm: Boolean,
    ) {
        isUpdating = isUpdatingMode
        applyOption(
            optionModeOf(option.value),
            OptionSelector.indexOf(option.option),
            applyOption,
            shouldUseMultiAlarm,
        )
        // Pickers are written only for the custom option; choosing a preset leaves them as they
        // are.
        if (option.option == ReminderOption.CustomOption) {
            setCustomValue(option.value)
        }
        isUpdating = false
    }

    /**
     * Writes only the picker that matches the value's kind, and the other picker keeps its value.
     * The description is then rebuilt from whichever picker the current mode reads.
     */
    private fun setCustomValue(customValue: ReminderValue) {
        when (customValue) {
            is ReminderValue.Time -> {
                setTimeCustomValue(customValue.time)
            }
            is ReminderValue.Duration -> {
                setDurationCustomValue(customValue.duration)
            }
        }
        updateDescription()
    }

    /**
     * Returns early when the switch already has the requested state, so no listener fires. With
     * isUpdatingMode true, the checked-change handler skips its Reset or value notification, but
     * it still clears the description and collapses the custom panel when turning off. When
     * turning on, the description view is reset before the switch changes.
     */
    fun setToggleChecked(isTurn: Boolean, isUpdatingMode: Boolean) {
        if (binding.toggleSwitch.isChecked == isTurn) return
        isUpdating = isUpdatingMode
        if (isTurn) {
            resetDescriptionView()
        }
        binding.toggleSwitch.isChecked = isTurn
        isUpdating = false
    }

    /**
     * Left empty so that selecting this view does not pass the selected state down to its
     * children; the option buttons keep the selection set by updateOptionStates.
     */
    override fun dispatchSetSelected(selected: Boolean) {
        /* no-op */
    }

    fun expandDescription() {
        binding.descriptionView.expand()
    }

    /**
     * Clears selection and collapses the outer container. The custom picker panel is left as it
     * is, so paths that need it closed collapse it separately, as the toggle-off click does.
     */
    fun collapse() {
        isSelected = false
        expandController.collapse()
        binding.container.collapse()
    }

    /**
     * Refreshes button highlight and description before the expand animations so the opened panel
     * shows current state. The custom panel is opened only when the custom option is selected.
     */
    fun expand() {
        if (!binding.toggleSwitch.isChecked) return // 토글이 켜진 상태에서 펼칠 수 있음
        isSelected = true
        updateOptionStates()
        updateDescription()
        expandController.expand()
        binding.container.expand()
        expandDescription()
        expandIfCustom()
    }

    /**
     * State that onSaveInstanceState did not produce goes straight to the superclass. isUpdating
     * stays raised for the whole restore so that rewriting the pickers sends no events. Mode and
     * optionSelector are restored before the labels are rebuilt, and picker values before
     * updateDescription, since both steps read from them.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState ?: run {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(savedState.superState)
        isUpdating = true
        isSelected = savedState.isSelectedFlag
        // Expansion is restored without animation from the flags written by onSaveInstanceState.
        binding.container.setExpandStateWithoutAnimation(savedState.isDurationFlag)
        binding.customPickerLayout.setExpandStateWithoutAnimation(savedState.isTimeFlag)
        selectedOption = savedState.option
        mode = savedState.mode
        optionSelector.setMode(savedState.mode)
        tintColor = savedState.tintColor
        applyComponentTint()
        expandController.restoreState(savedState.isSelectedFlag)
        setTimeCustomValue(savedState.time)
        setDurationCustomValue(savedState.durationValue)
        updateOptionLabels()
        updatePickerVisibility()
        updateDescription()
        updateOptionStates()
        isUpdating = false
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass yields no state, this view saves nothing either.
        val superState = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)
        savedState.isSelectedFlag = isSelected
        savedState.isDurationFlag = binding.container.isExpanded
        savedState.isTimeFlag = binding.customPickerLayout.isExpanded
        savedState.option = selectedOption
        savedState.mode = mode
        savedState.tintColor = tintColor
        savedState.time = binding.timePicker.getLocalTime()
        savedState.durationValue = binding.durationPicker.getCurrentDuration()
        return savedState
    }

    /**
     * Applies the same horizontal padding on both sides, bottom padding from the delegate, and no
     * top padding.
     */
    private fun applyPadding() {
        listenerHelper.horizontalPadding().let {
            setPadding(it, 0, it, listenerHelper.bottomPadding())
        }
    }

    /**
     * Uses two listeners: the checked-change one sends data, and the click one drives expansion
     * and logging. On a tap, CompoundButton toggles before calling the click listener, so
     * isChecked already holds the new state there and the data notification has already gone out.
     */
    private fun setupToggleSwitch() {
        with(binding) {
            toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                handleToggleChange(isChecked)
            }
            toggleSwitch.setOnClickListener {
                toggleSwitchListener?.onToggleSwitchClick()
                if (toggleSwitch.isChecked) {
                    expand()
                    ndsEventScreen?.log(
                        NdsCategory.EDIT,
                        NdsAction.ALARM_ON,
                    )
                } else {
                    collapse()
                    ndsEventScreen?.log(
                        NdsCategory.EDIT,
                        NdsAction.ALARM_OFF,
                    )
                    // collapse() leaves the custom panel open, so it is closed here when the
                    // reminder is turned off.
                    customPickerLayout.collapse()
                }
            }
        }
    }

    /**
     * The description text is set before the listener is attached. Each tap toggles expansion,
     * then forwards to the listener given through setOnClickListener, passing the binding root.
     */
    private fun setupDescriptionClick() {
        updateDescription()
        binding.descriptionView.setOnClickListener {
            expandOrCollapse()
            clickListener?.onClick(binding.root)
        }
    }

    private fun collapseOptionPanel() {
        binding.customPickerLayout.collapse()
    }

    private fun expandOptionPanel() {
        binding.customPickerLayout.expand()
    }

    private fun expandIfCustom() {
        if (selectedOption == ReminderOption.CustomOption) {
            expandOptionPanel()
        }
    }

    /**
     * Decided by the outer container's expansion state, not by isSelected.
     */
    private fun expandOrCollapse() {
        if (!binding.container.isExpanded) {
            expand()
        } else {
            collapse()
        }
    }

    /**
     * Buttons get the tint current at init; later tint changes arrive through applyComponentTint.
     */
    private fun setupOptionViews() {
        setupFirstOptionButton()
        setupSecondOptionButton()
        setupThirdOptionButton()
        setupCustomOptionButton()
        updateOptionStates()
    }

    /**
     * Each preset button selects the option at its index, refreshes description and highlight,
     * reports the preset value and closes the custom panel. For example, tapping this button looks
     * up index 0 in optionSelector for the current mode.
     */
    private fun setupFirstOptionButton() {
        binding.firstOptionButton.run {
            OptionButtonStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                selectedOption = getOptionForIndex(0)
                updateDescription()
                updateOptionStates()
                notifyOptionValue(0)
                collapseOptionPanel()
            }
        }
    }

    /**
     * Same flow as the first button, using index 1.
     */
    private fun setupSecondOptionButton() {
        binding.secondOptionButton.run {
            OptionButtonStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                selectedOption = getOptionForIndex(1)
                updateDescription()
                updateOptionStates()
                notifyOptionValue(1)
                collapseOptionPanel()
            }
        }
    }

    /**
     * Same flow as the first button, using index 2.
     */
    private fun setupThirdOptionButton() {
        binding.thirdOptionButton.run {
            OptionButtonStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                selectedOption = getOptionForIndex(2)
                updateDescription()
                updateOptionStates()
                notifyOptionValue(2)
                collapseOptionPanel()
            }
        }
    }

    /**
     * Highlights the custom button first. Only when the selection actually changes does it show
     * the default custom value, report it and reset both pickers. Tapping custom while it is
     * already selected just reopens the panel and leaves the pickers untouched.
     */
    private fun setupCustomOptionButton() {
        binding.customOptionButton.run {
            OptionButtonStyler.applyTextColor(this, tintColor)
            setOnClickListener {
                val lastedOption = selectedOption
                selectedOption = getOptionForIndex(3)
                updateOptionStates()
                if (isOptionChanged(lastedOption)) {
                    setDescription(getDefaultCustomValue())
                    notifyOptionValue(3)
                    // Picker changes made here are suppressed, so the picker listeners do not
                    // report again.
                    setDefaultValue(isUpdatingMode = true)
                }
                expandOptionPanel()
            }
        }
    }

    /**
     * Resets both pickers regardless of mode: the duration picker to its default and the time
     * picker to 12:00. isUpdating is set to false at the end whatever it held before.
     */
    private fun setDefaultValue(isUpdatingMode: Boolean = false) {
        isUpdating = isUpdatingMode
        binding.durationPicker.resetToDefault()
        binding.timePicker.run {
            hour = 12
            minute = 0
        }
        isUpdating = false
    }

    /**
     * Skips rewriting when the picker already holds the same duration string. parseDuration splits
     * the string into the day and time parts that setValues takes.
     */
    private fun setDurationCustomValue(duration: String) {
        if (binding.durationPicker.getCurrentDuration() == duration) return
        val (day, time) = DurationPicker.parseDuration(duration)
        binding.durationPicker.setValues(day, time)
    }

    /**
     * Writes the time picker only when its current time differs from the requested one.
     */
    private fun setTimeCustomValue(time: LocalTime) {
        if (binding.timePicker.getLocalTime() != time) {
            binding.timePicker.setLocalTime(time)
        }
    }

    /**
     * Each picker reports only when mode matches its kind and no programmatic update is under way;
     * it then updates the description, sends the change and logs. The time picker's style is
     * applied before its listener is attached.
     */
    private fun setupPickerListeners() {
        with(binding) {
            durationPicker.setOnDurationChangeListener { duration, durationDisplayValue ->
                if (mode != OPTION_MODE_DURATION) return@setOnDurationChangeListener
                if (isUpdating) return@setOnDurationChangeListener
                setDescription(durationDisplayValue)
                dataChangedListener?.onDataChanged(ChangeEvent.DurationChanged(duration))
                ndsEventScreen?.log(
                    NdsCategory.EDIT,
                    NdsAction.CHANGE_TIME_ALARM,
                )
            }
            TimePickerStyle.applyTo(timePicker)
            timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
                if (mode != OPTION_MODE_TIME) return@setOnTimeChangedListener
                if (isUpdating) return@setOnTimeChangedListener
                // hourOfDay runs from 0 to 23, matching LocalTime.of; for example, 14 and 30
                // become 14:30 before AM/PM formatting.
                val selectedTime = LocalTime.of(hourOfDay, minute)
                setDescription(selectedTime)
                dataChangedListener?.onDataChanged(ChangeEvent.TimeChanged(selectedTime))
                ndsEventScreen?.log(
                    NdsCategory.EDIT,
                    NdsAction.CHANGE_TIME_ALARM_ALLDAY,
                )
            }
        }
    }

    private fun isOptionChanged(
        lastedOption: ReminderOption,
    ): Boolean = selectedOption != lastedOption

    /**
     * When switched on, reports the value for the current mode and option. When switched off,
     * reports Reset, clears the description text and closes the custom panel. Only the two
     * notifications respect isUpdating.
     */
    private fun handleToggleChange(isChecked: Boolean) {
        if (isChecked) {
            notifyCurrentValue()
        } else {
            notifyReset()
            resetDescription()
            binding.customPickerLayout.collapse()
        }
    }

    /**
     * The custom option takes the picker's duration string, and presets use labelKey. A preset
     * without a labelKey, such as the morning options, sends nothing.
     */
    private fun notifyDurationChanged() {
        val duration = if (selectedOption == ReminderOption.CustomOption) {
            binding.durationPicker.getCurrentDuration()
        } else {
            selectedOption.labelKey ?: return
        }
        dataChangedListener?.onDataChanged(ChangeEvent.DurationChanged(duration))
    }

    /**
     * The custom option takes the picker's time, and presets use defaultTime. OnTimeOption and the
     * minutes-before options have none, so they send nothing.
     */
    private fun notifyTimeChanged() {
        val time = if (selectedOption == ReminderOption.CustomOption) {
            binding.timePicker.getLocalTime()
        } else {
            selectedOption.defaultTime ?: return
        }
        dataChangedListener?.onDataChanged(ChangeEvent.TimeChanged(time))
    }

    /**
     * Formats with HOURS_MINUTE_AMPM and the language returned by context.getDeviceLanguage().
     */
    private fun setDescription(time: LocalTime) {
        setDescription(time.formattedAmPmTime(HOURS_MINUTE_AMPM, context.getDeviceLanguage()))
    }

    private fun setDescription(duration: String) {
        binding.descriptionView.setDescription(duration)
    }

    /**
     * Any mode other than OPTION_MODE_DURATION is handled as time mode.
     */
    private fun notifyCurrentValue() {
        if (isUpdating) return
        if (mode == OPTION_MODE_DURATION) {
            notifyDurationChanged()
        } else {
            notifyTimeChanged()
        }
    }

    private fun notifyReset() {
        if (isUpdating) return
        dataChangedListener?.onDataChanged(ChangeEvent.Reset)
    }

    /**
     * The value notification is skipped while isUpdating is set, but the analytics event is still
     * logged whenever a screen is set.
     */
    private fun notifyOptionValue(optionCode: Int) {
        val value = optionSelector.getValue(optionCode)
        if (!isUpdating) {
            if (value is ReminderValue.Duration) {
                dataChangedListener?.onDataChanged(ChangeEvent.DurationChanged(value.duration))
            } else if (value is ReminderValue.Time) {
                dataChangedListener?.onDataChanged(ChangeEvent.TimeChanged(value.time))
            }
        }
        val option = optionSelector.getOption(optionCode)
        ndsEventScreen?.let { screen ->
            logAlarmEvent(option, value, screen)
        }
    }

    /**
     * Presets show their label resource, and the custom option shows the value of the picker for
     * the current mode. With a mode matching neither constant, the description is left unchanged.
     */
    private fun updateDescription() {
        with(binding) {
            if (selectedOption != ReminderOption.CustomOption) {
                descriptionView.setDescription(selectedOption.labelResId)
                return
            }
            when (mode) {
                OPTION_MODE_DURATION -> setDescription(durationPicker.getCurrentDurationDisplayValue())
                OPTION_MODE_TIME -> setDescription(timePicker.getLocalTime())
            }
        }
    }

    /**
     * Only the three preset buttons are relabelled; the custom button keeps its label.
     */
    private fun updateOptionLabels() {
        binding.firstOptionButton.setText(
            getOptionLabel(0),
        )
        binding.secondOptionButton.setText(
            getOptionLabel(1),
        )
        binding.thirdOptionButton.setText(
            getOptionLabel(2),
        )
    }

    private fun getOptionLabel(optionCode: Int) = getOptionForIndex(optionCode).labelResId

    private fun getOptionForIndex(optionCode: Int): ReminderOption = optionSelector.getOption(optionCode)

    /**
     * Each button's selected flag comes from comparing its index's option with selectedOption, and
     * its text style is kept in step with that flag.
     */
    private fun updateOptionStates() {
        with(binding) {
            firstOptionButton.isSelected = getOptionForIndex(0) == selectedOption
            firstOptionButton.setSelectedTextStyle(firstOptionButton.isSelected)
            secondOptionButton.isSelected = getOptionForIndex(1) == selectedOption
            secondOptionButton.setSelectedTextStyle(secondOptionButton.isSelected)
            thirdOptionButton.isSelected = getOptionForIndex(2) == selectedOption
            thirdOptionButton.setSelectedTextStyle(thirdOptionButton.isSelected)
            customOptionButton.isSelected = getOptionForIndex(3) == selectedOption
            customOptionButton.setSelectedTextStyle(customOptionButton.isSelected)
        }
    }

    private fun updatePickerVisibility() {
        with(binding) {
            durationPicker.visibility = if (mode == OPTION_MODE_DURATION) VISIBLE else GONE
            timePicker.visibility = if (mode == OPTION_MODE_TIME) VISIBLE else GONE
        }
    }

    /**
     * Index 3 is the custom button. Its value is shown with DurationPicker.toDisplayValue or
     * formatTime, depending on the value kind.
     */
    private fun getDefaultCustomValue(): String {
        val value = optionSelector.getValue(3)
        return when (value) {
            is ReminderValue.Duration -> {
                DurationPicker.toDisplayValue(value.duration)
            }
            is ReminderValue.Time -> {
                formatTime(value.time)
            }
        }
    }

    /**
     * Uses HOURS_MINUTE_AMPM without the device-language lookup that setDescription(LocalTime)
     * applies.
     */
    private fun formatTime(time: LocalTime): String = time.format(HOURS_MINUTE_AMPM)

    fun setTintColor(@ColorInt color: Int) {
        tintColor = color
        applyComponentTint()
    }

    /**
     * Every child of reminderOptionLayer is cast to TextView, so only TextView children may be
     * placed there.
     */
    private fun applyComponentTint() {
        with(binding) {
            reminderOptionLayer.forEach {
                OptionButtonStyler.applyTextColor(it as TextView, tintColor)
            }
            toggleSwitch.setTintColor(tintColor)
        }
    }

    private fun applyBackground() {
        background = listenerHelper.background()
    }

    private fun resetDescription() {
        binding.descriptionView.resetText()
    }

    private fun resetDescriptionView() {
        binding.descriptionView.reset()
    }

    /**
     * Custom selections log by value kind: Duration gives CUSTOM_ALARM and Time gives
     * CUSTOM_ALARM_ALLDAY. Presets log their own alarmType.
     */
    private fun logAlarmEvent(
        option: ReminderOption,
        value: ReminderValue,
        eventScreen: NdsEventScreen,
    ) {
        if (option is ReminderOption.CustomOption) {
            val alarmType =
                if (value is ReminderValue.Duration) {
                    NdsAction.CUSTOM_ALARM
                } else {
                    NdsAction.CUSTOM_ALARM_ALLDAY
                }
            eventScreen.log(
                NdsCategory.EDIT,
                alarmType,
            )
        } else {
            eventScreen.log(
                NdsCategory.EDIT,
                option.alarmType,
            )
        }
    }

    /**
     * Stores the listener instead of registering it on this view; it is called only after a tap on
     * the description row.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        dataChangedListener = listener
    }

    fun setOnToggleSwitchClickListener(listener: OnToggleSwitchClickListener) {
        toggleSwitchListener = listener
    }

    /**
     * Ignores calls that do not change the state; after a real change, the background is fetched
     * again from the delegate.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) return
        super.setSelected(selected)
        applyBackground()
    }

    /**
     * Events sent to OnDataChangedListener: a duration string in duration mode, a LocalTime in
     * time mode, or Reset when the reminder is turned off.
     */
    sealed interface ChangeEvent {
        data class DurationChanged(val duration: String) : ChangeEvent

        data class TimeChanged(val time: LocalTime) : ChangeEvent

        object Reset : ChangeEvent
    }

    interface OnDataChangedListener {
        fun onDataChanged(change: ChangeEvent)
    }

    interface OnToggleSwitchClickListener {
        fun onToggleSwitchClick()
    }

    /**
     * Marks Int values that hold OPTION_MODE_DURATION or OPTION_MODE_TIME; retained only in
     * source.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OptionMode

    /** Reminder option type */
    sealed class ReminderOption private constructor(
        val optionCode: Int,
        val labelResId: Int,
        val alarmType: NdsAction,
    ) {
        /**
         * ISO-8601 duration text for the minute-based presets; for example, -PT5M is five minutes
         * before. Other options return null.
         */
        val labelKey: String?
            get() = when (this) {
                is OnTimeOption -> "PT0S"
                is BeforeFiveMinutesOption -> "-PT5M"
                is BeforeTenMinutesOption -> "-PT10M"
                else -> null
            }

        /**
         * Fixed times for the morning presets; every other option returns null.
         */
        val defaultTime: LocalTime?
            get() = when (this) {
                is MorningTenOption -> LocalTime.of(10, 0)
                is MorningElevenOption -> LocalTime.of(11, 0)
                is MorningNineOption -> LocalTime.of(9, 0)
                else -> null
            }

        /**
         * optionCode is what SavedState writes to the parcel and fromOptionCode reads back, so the
         * codes must stay unique and unchanged.
         */
        object OnTimeOption : ReminderOption(0, AppResource.string.alarm_scheduled, NdsAction.ON_TIME)
        object BeforeFiveMinutesOption : ReminderOption(1, AppResource.string.alarm_before_5m, NdsAction.MINUTE_5)
        object BeforeTenMinutesOption : ReminderOption(2, AppResource.string.alarm_before_10m, NdsAction.MINUTE_10)
        object MorningNineOption : ReminderOption(3, AppResource.string.alarm_morning_9_am, NdsAction.MORNING_9)
        object MorningTenOption : ReminderOption(4, AppResource.string.alarm_morning_10_am, NdsAction.MORNING_10)
        object MorningElevenOption : ReminderOption(5, AppResource.string.alarm_morning_11_am, NdsAction.MORNING_11)
        object CustomOption : ReminderOption(6, AppResource.string.alarm_type_custom, NdsAction.CUSTOM_ALARM)

        companion object {
            /**
             * Maps option code to ReminderOption type.
             * Unknown codes fall back to [OnTimeOption].
             * @param code option code
             * @return ReminderOption type
             */
            fun fromOptionCode(code: Int): ReminderOption = when (code) {
                OnTimeOption.optionCode -> OnTimeOption
                BeforeFiveMinutesOption.optionCode -> BeforeFiveMinutesOption
                BeforeTenMinutesOption.optionCode -> BeforeTenMinutesOption
                MorningNineOption.optionCode -> MorningNineOption
                MorningTenOption.optionCode -> MorningTenOption
                MorningElevenOption.optionCode -> MorningElevenOption
                CustomOption.optionCode -> CustomOption
                else -> OnTimeOption
            }
        }
    }

    /** Reminder value type */
    sealed class ReminderValue {
        data class Duration(val duration: String) : ReminderValue()

        data class Time(val time: LocalTime) : ReminderValue()
    }

    data class ReminderOptionValue(val option: ReminderOption, val value: ReminderValue)

    /**
     * Fields are filled by onSaveInstanceState and read back in onRestoreInstanceState.
     */
    class SavedState : BaseSavedState {
        var option: ReminderOption = ReminderOption.OnTimeOption
        var time: LocalTime = LocalTime.now()
        var durationValue: String = ""

        @ColorInt
        var tintColor: Int = Color.BLACK

        var isSelectedFlag: Boolean = false

        @OptionMode
        var mode: Int = 0
        var isDurationFlag: Boolean = false
        var isTimeFlag: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other corrupts the restored state. Booleans travel as ints, where 1 means true.
         */
        private constructor(
            inParcel: Parcel,
        ) : super(inParcel) {
            isSelectedFlag = inParcel.readInt() == 1
            isDurationFlag = inParcel.readInt() == 1
            isTimeFlag = inParcel.readInt() == 1
            option = ReminderOption.fromOptionCode(inParcel.readInt())
            mode = inParcel.readInt()
            tintColor = inParcel.readInt()
            // LocalTime is Serializable, so it travels through writeSerializable and
            // readSerializable.
            time = inParcel.readSerializable() as LocalTime
            // A null string read from the parcel becomes an empty string.
            durationValue = inParcel.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(isSelectedFlag.toInt())
            out.writeInt(isDurationFlag.toInt())
            out.writeInt(isTimeFlag.toInt())
            out.writeInt(option.optionCode)
            out.writeInt(mode)
            out.writeInt(tintColor)
            out.writeSerializable(time)
            out.writeString(durationValue)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * SavedState.mode defaults to 0, which equals OPTION_MODE_DURATION.
         */
        const val OPTION_MODE_DURATION = 0
        const val OPTION_MODE_TIME = 1
    }
}
