/*
 * Implements a collapsible picker for the days on which an event repeats. It offers four preset
 * options (every day, weekdays, weekends, custom) and seven day toggles that are shown when custom
 * is chosen. The set in selectedRepeatDays is the model: click handlers replace or toggle it,
 * notify the change listener, and then update the option flags, the day buttons and the title
 * description from it. The selected flags of the preset and day buttons are read back to build the
 * description, so they must be current before updateDescription runs. SavedState carries the
 * model, the option flags, the tint and both expand states across recreation.
 */
package com.nhn.android.calendar.feature.views.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import databinding.RepeatDayPickerBinding
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.support.extensions.applySelectedStyle
import java.time.DayOfWeek
import recurrence.RepeatDaySets
import datetime.CalendarDate

/**
 * Collapsible repeat-day picker. Tapping the title expands or collapses the container, and tapping
 * custom opens the day toggles. Logging only happens once an event screen has been set.
 */
class RepeatDayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first in the init block; the property initializers above it must not touch it, or
     * they would throw before inflation.
     */
    private lateinit var binding: RepeatDayPickerBinding

    private val style = RepeatDayPickerStyle(this)
    private val borderColor = ResourcesCompat.getColor(resources, AppResource.ColorRes.theme_event_detail_edit_component_border, null)
    private val scheduleNameColor = ResourcesCompat.getColor(resources, AppResource.ColorRes.theme_schedule_name, null)

    private var componentTintColor: Int = Color.BLACK

    private var ndsEventScreen: NdsEvents.NdsEventScreen? = null

    /**
     * Starts with every day selected, so the first refreshViews call marks the every-day option.
     */
    private var selectedRepeatDays = RepeatDaySets.ALL_DAYS.toSet()

    /**
     * Holds the listener given to setOnClickListener; it is called only from title taps, never for
     * taps on this view itself.
     */
    private var externalClickListener: OnClickListener? = null
    private var repeatDaysChangeListener: ((Set<DayOfWeek>) -> Unit)? = null

    /**
     * Needs binding.container, so it can only be created after inflateBinding has run.
     */
    private lateinit var eventDetailEditComponentBorderManager: ComponentBorderManager

    /**
     * Order matters: the border manager needs the inflated binding, and initialize wires listeners
     * before refreshViews derives the UI from the default day set.
     */
    init {
        inflateBinding()
        initBorderManager()
        applyPadding()
        updateBackground()
        initialize()
    }

    override fun setSelected(selected: Boolean) {
        // Skips the background rebuild when the state does not change.
        if (isSelected == selected) return

        super.setSelected(selected)
        updateBackground()
    }

    /**
     * Stores the listener instead of registering it, so the picker's own taps don't fire it.
     * bindExpandClick calls it after each title tap.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        externalClickListener = listener
    }

    override fun onSaveInstanceState(): Parcelable? {
        // With no superclass state there is nothing to wrap, so no state is saved for this view.
        val superState = super.onSaveInstanceState() ?: return null

        return SavedState(superState).apply {
            this.selected = this@RepeatDayPickerView.isSelected
            this.everyDaySelected = binding.everyDayRepeatOptionButton.isSelected
            this.weekDaySelected = binding.weekDayRepeatOptionButton.isSelected
            this.weekendSelected = binding.weekendRepeatOptionButton.isSelected
            this.customSelected = binding.customRepeatOptionButton.isSelected
            this.tintColor = this@RepeatDayPickerView.componentTintColor
            this.containerExpanded = binding.container.isExpanded()
            this.optionsExpanded = binding.optionLayer.isExpanded()
            this.selectedDays = this@RepeatDayPickerView.selectedRepeatDays
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Foreign state types go straight to the superclass untouched.
        val saved = state as? SavedState ?: run {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(saved.superState)

        // Goes through setSelected, which redraws the background only when the flag differs.
        this.isSelected = saved.selected
        this.componentTintColor = saved.tintColor
        applyTintColor()
        // Restores the saved option flags as they were instead of deriving them from the days.
        // This matters because day taps can leave custom selected even when the days equal a
        // preset.
        restoreViewState(saved)
        binding.container.setExpandStateWithoutAnimation(saved.containerExpanded)

        eventDetailEditComponentBorderManager.restoreState(saved.selected)
        binding.optionLayer.setExpandStateWithoutAnimation(saved.optionsExpanded)

        // The days are restored after the option flags because updateDescription reads those
        // flags. The change listener is not notified on restore.
        this.selectedRepeatDays = saved.selectedDays
        updateDaySelection()
        updateDescription()
    }

    /**
     * Programmatic setter: equal sets are ignored, otherwise every view is re-derived from the new
     * set. The change listener is not called.
     */
    fun setSelectedRepeatDays(days: Set<DayOfWeek>) {
        if (selectedRepeatDays == days) return
        selectedRepeatDays = days
        refreshViews()
    }

    fun setTintColor(@ColorInt color: Int) {
        componentTintColor = color
        applyTintColor()
    }

    fun setOnRepeatDaysChangeListener(listener: ((Set<DayOfWeek>) -> Unit)?) {
        repeatDaysChangeListener = listener
    }

    fun getSelectedRepeatDays(): Set<DayOfWeek> = selectedRepeatDays

    fun getComponentTintColor(): Int = componentTintColor

    fun setNdsEventScreen(eventScreen: NdsEvents.NdsEventScreen?) {
        ndsEventScreen = eventScreen
    }

    fun getNdsEventScreen(): NdsEvents.NdsEventScreen? = ndsEventScreen

    /**
     * Expands the container with its animation and always shows the title description; deselect
     * leaves the description as is.
     */
    fun select() {
        isSelected = true
        eventDetailEditComponentBorderManager.onSelected()
        binding.container.expand()
        expandDescriptionView()
    }

    fun deselect() {
        isSelected = false
        eventDetailEditComponentBorderManager.onDeselected()
        binding.container.collapse()
    }

    fun expandDescriptionView() {
        binding.repeatTitleView.showDescription()
    }

    fun collapseDescriptionView() {
        binding.repeatTitleView.showDescriptionWithoutAnimation()
    }

    /**
     * Without this, selecting the picker would also mark every day and option child as selected.
     * That would corrupt updateDescription and getSelectedRepeatDaysText, which read the
     * children's selected flags.
     */
    override fun dispatchSetSelected(selected: Boolean) {
        // The selected state is not passed on to the child views.
    }

    private fun initialize() {
        bindExpandClick()
        setExpandingListener()
        setupListeners()
        setDayClickListeners()
        applyTintColor()
        refreshViews()
    }

    private fun inflateBinding() {
        binding = RepeatDayPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initBorderManager() {
        eventDetailEditComponentBorderManager = ComponentBorderManager(binding.container)
    }

    private fun bindExpandClick() {
        // Toggles first, then hands binding.root to the external listener, so the listener sees
        // the new expanded state.
        binding.repeatTitleView.setOnClickListener {
            toggleExpanded()
            externalClickListener?.onClick(binding.root)
        }
    }

    private fun toggleExpanded() {
        // Decides from the container's expanded state, not from isSelected.
        if (!binding.container.isExpanded()) select() else deselect()
    }

    private fun setExpandingListener() {
        // Feeds the container's expand progress to the expand icon so the icon animates in step.
        binding.container.setOnExpandingValueChangeListener { progress -> binding.expandIcon.setProgress(progress) }
    }

    private fun setupListeners() {
        bindEveryDayOptionClick()
        bindWeekDayOptionClick()
        bindWeekendOptionClick()
        bindCustomOptionClick()
        applyOptionTextColors()
    }

    private fun bindEveryDayOptionClick() {
        // Preset handler: the listener is notified before the views change. The day buttons are
        // not refreshed here because the description uses the preset's label; the custom handler
        // refreshes them later.
        binding.everyDayRepeatOptionButton.setOnClickListener { view ->
            selectedRepeatDays = RepeatDaySets.ALL_DAYS.toSet()
            repeatDaysChangeListener?.invoke(selectedRepeatDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { NdsLogger.sendEvent(it, EventAction.EDIT, NdsAction.EVERY_DAY) }
        }
    }

    private fun bindWeekDayOptionClick() {
        binding.weekDayRepeatOptionButton.setOnClickListener { view ->
            selectedRepeatDays = RepeatDaySets.WEEKDAYS.toSet()
            repeatDaysChangeListener?.invoke(selectedRepeatDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { NdsLogger.sendEvent(it, EventAction.EDIT, NdsAction.WEEK_DAYS) }
        }
    }

    private fun bindWeekendOptionClick() {
        binding.weekendRepeatOptionButton.setOnClickListener { view ->
            selectedRepeatDays = RepeatDaySets.WEEKENDS.toSet()
            repeatDaysChangeListener?.invoke(selectedRepeatDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { NdsLogger.sendEvent(it, EventAction.EDIT, NdsAction.WEEKENDS) }
        }
    }

    private fun bindCustomOptionClick() {
        // A second tap on an already selected custom option is ignored, so the user's chosen days
        // are not reset.
        binding.customRepeatOptionButton.setOnClickListener { view ->
            if (binding.customRepeatOptionButton.isSelected) return@setOnClickListener

            // Custom starts from today's weekday only; on a Wednesday the set becomes {WEDNESDAY}.
            selectedRepeatDays = setOf(CalendarDate.now().dayOfWeek)
            repeatDaysChangeListener?.invoke(selectedRepeatDays)
            expandOptionLayer()
            setRepeatOptionSelected(view)
            // Day buttons must be updated before updateDescription, which builds its text from
            // their selected flags.
            updateDaySelection()
            updateDescription()
            ndsEventScreen?.let { NdsLogger.sendEvent(it, EventAction.EDIT, NdsAction.CUSTOM_REPEAT) }
        }
    }

    private fun setDayClickListeners() {
        binding.mondayButton.setOnClickListener(createDayClickListener(DayOfWeek.MONDAY))
        binding.tuesdayButton.setOnClickListener(createDayClickListener(DayOfWeek.TUESDAY))
        binding.wednesdayButton.setOnClickListener(createDayClickListener(DayOfWeek.WEDNESDAY))
        binding.thursdayButton.setOnClickListener(createDayClickListener(DayOfWeek.THURSDAY))
        binding.fridayButton.setOnClickListener(createDayClickListener(DayOfWeek.FRIDAY))
        binding.saturdayButton.setOnClickListener(createDayClickListener(DayOfWeek.SATURDAY))
        binding.sundayButton.setOnClickListener(createDayClickListener(DayOfWeek.SUNDAY))
    }

    private fun createDayClickListener(day: DayOfWeek): OnClickListener {
        // The option flags are left as they are, so custom stays selected even if the toggled days
        // happen to match a preset. The event is reported even when toggleDay rejects the tap.
        return OnClickListener {
            toggleDay(day)
            updateDaySelection()
            updateDescription()
            reportDayEvent(day)
        }
    }

    /**
     * Toggles one day but refuses to empty the set. With {MONDAY}, tapping Monday yields an empty
     * set that is dropped without notifying the listener. Tapping Tuesday gives {MONDAY, TUESDAY}
     * and a notification.
     */
    private fun toggleDay(day: DayOfWeek) {
        val updateDays = if (selectedRepeatDays.contains(day)) {
            selectedRepeatDays.minus(day)
        } else {
            selectedRepeatDays.plus(day)
        }

        if (updateDays.isNotEmpty()) {
            selectedRepeatDays = updateDays
            repeatDaysChangeListener?.invoke(selectedRepeatDays)
        }
    }

    private fun reportDayEvent(day: DayOfWeek) {
        ndsEventScreen?.let { NdsLogger.sendEvent(it, EventAction.EDIT, day.toNdsDayType()) }
    }

    private fun updateDaySelection() {
        binding.mondayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.MONDAY)
        binding.tuesdayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.TUESDAY)
        binding.wednesdayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.WEDNESDAY)
        binding.thursdayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.THURSDAY)
        binding.fridayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.FRIDAY)
        binding.saturdayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.SATURDAY)
        binding.sundayButton.isSelected = selectedRepeatDays.contains(DayOfWeek.SUNDAY)
    }

    /**
     * Exactly one option ends up selected: the tapped view. The other three are cleared.
     */
    private fun setRepeatOptionSelected(selectedView: View) {
        binding.everyDayRepeatOptionButton.isSelected = binding.everyDayRepeatOptionButton == selectedView
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton == selectedView)

        binding.weekDayRepeatOptionButton.isSelected = binding.weekDayRepeatOptionButton == selectedView
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton == selectedView)

        binding.weekendRepeatOptionButton.isSelected = binding.weekendRepeatOptionButton == selectedView
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton == selectedView)

        binding.customRepeatOptionButton.isSelected = binding.customRepeatOptionButton == selectedView
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton == selectedView)
    }

    /**
     * Derives the option flags from the day set. Custom is computed last, from the three preset
     * flags just written, and is selected only when none of them matched.
     */
    private fun updateRepeatOptionButtons() {
        binding.everyDayRepeatOptionButton.isSelected = isEveryDaySelected()
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton.isSelected)

        binding.weekDayRepeatOptionButton.isSelected = isWeekDaySelected()
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton.isSelected)

        binding.weekendRepeatOptionButton.isSelected = isWeekendSelected()
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton.isSelected)

        binding.customRepeatOptionButton.isSelected = !binding.everyDayRepeatOptionButton.isSelected
                && !binding.weekDayRepeatOptionButton.isSelected
                && !binding.weekendRepeatOptionButton.isSelected
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton.isSelected)
    }

    private fun refreshViews() {
        // Option flags first, since updateOptionVisibility and updateDescription both read them.
        updateRepeatOptionButtons()
        updateDaySelection()
        updateOptionVisibility()
        updateDescription()
    }

    private fun updateDescription() {
        // Takes the first selected child in layout order. Having none, or having custom selected,
        // falls back to listing the days; a preset shows its own button text.
        val selectedOptionDescription = binding.repeatOptionLayer.children.firstOrNull { it.isSelected }
        val repeatOptionText = if (selectedOptionDescription == null || selectedOptionDescription == binding.customRepeatOptionButton) {
            getSelectedRepeatDaysText()
        } else {
            (selectedOptionDescription as TextView).text
        }
        binding.repeatTitleView.setDescription(repeatOptionText)
    }

    private fun updateOptionVisibility() {
        if (binding.customRepeatOptionButton.isSelected) expandOptionLayer() else collapseOptionLayer()
    }

    private fun applyTintColor() {
        applyOptionTextColors()
        applyDayLabelColors()
    }

    private fun applyOptionTextColors() {
        // Every child of the option layer must be a TextView, or the cast throws.
        binding.repeatOptionLayer.children.forEach { view ->
            TextTintApplier.applyTint(view as TextView, componentTintColor)
        }
    }

    private fun applyDayLabelColors() {
        binding.repeatDaysLayer.children.forEach { view ->
            val textView = view as TextView
            // Text and background use the tint when the day is selected. Otherwise the text falls
            // back to the schedule-name color and the background to the border color.
            textView.setTextColor(createOptionTextColors(componentTintColor, scheduleNameColor))
            ViewCompat.setBackgroundTintList(textView, createDayLabelColors(componentTintColor, borderColor))
        }
    }

    private fun createOptionTextColors(@ColorInt onStateColor: Int, @ColorInt offStateColor: Int): ColorStateList {
        // The state sets are matched in order. The empty array matches any state, so it must stay
        // last as the fallback.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(onStateColor, offStateColor)
        )
    }

    private fun createDayLabelColors(@ColorInt selectedStateColor: Int, @ColorInt stateOffColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(selectedStateColor, stateOffColor)
        )
    }

    /**
     * True only when the set includes every day of RepeatDaySets.ALL_DAYS.
     */
    private fun isEveryDaySelected(): Boolean = selectedRepeatDays.containsAll(RepeatDaySets.ALL_DAYS)

    private fun isWeekDaySelected(): Boolean {
        // Requires all of RepeatDaySets.WEEKDAYS and rejects any set holding Saturday or Sunday.
        // For example, {MONDAY, SATURDAY} fails this test.
        return selectedRepeatDays.containsAll(RepeatDaySets.WEEKDAYS) &&
                !selectedRepeatDays.contains(DayOfWeek.SATURDAY) &&
                !selectedRepeatDays.contains(DayOfWeek.SUNDAY)
    }

    private fun isWeekendSelected(): Boolean {
        // Mirror of the weekday test: the set must hold no day from Monday to Friday plus all of
        // RepeatDaySets.WEEKENDS. For example, {MONDAY, SATURDAY} fails here because of Monday.
        return !selectedRepeatDays.contains(DayOfWeek.MONDAY) &&
                !selectedRepeatDays.contains(DayOfWeek.TUESDAY) &&
                !selectedRepeatDays.contains(DayOfWeek.WEDNESDAY) &&
                !selectedRepeatDays.contains(DayOfWeek.THURSDAY) &&
                !selectedRepeatDays.contains(DayOfWeek.FRIDAY) &&
                selectedRepeatDays.containsAll(RepeatDaySets.WEEKENDS)
    }

    private fun getSelectedRepeatDaysText(): String {
        // Uses the day buttons' labels in layout order, not set order; two selected labels A and B
        // become "A, B". The buttons must already reflect selectedRepeatDays.
        val selectedDaysText = binding.repeatDaysLayer.children
            .filter { it.isSelected }
            .toList()
            .joinToString(", ") { (it as TextView).text }
        return resources.getString(AppResource.AppStrings.every_week_repeat, selectedDaysText)
    }

    private fun applyPadding() {
        val horizontalPadding = style.horizontalPadding()
        // No top padding; the sides share one horizontal value and the bottom uses its own.
        setPadding(horizontalPadding, 0, horizontalPadding, style.bottomPadding())
    }

    private fun updateBackground() {
        setBackground(style.createBackground())
    }

    private fun restoreViewState(state: SavedState) {
        // Each flag is applied together with its matching style so the look follows the restored
        // flag.
        binding.everyDayRepeatOptionButton.isSelected = state.everyDaySelected
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton.isSelected)

        binding.weekDayRepeatOptionButton.isSelected = state.weekDaySelected
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton.isSelected)

        binding.weekendRepeatOptionButton.isSelected = state.weekendSelected
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton.isSelected)

        binding.customRepeatOptionButton.isSelected = state.customSelected
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton.isSelected)
    }

    private fun collapseOptionLayer() = binding.optionLayer.collapse()

    private fun expandOptionLayer() = binding.optionLayer.expand()

    private fun DayOfWeek.toNdsDayType(): NdsAction {
        // The when is exhaustive over DayOfWeek, so no else branch is needed.
        return when (this) {
            DayOfWeek.MONDAY    -> NdsAction.CUSTOM_MON
            DayOfWeek.TUESDAY   -> NdsAction.CUSTOM_TUE
            DayOfWeek.WEDNESDAY -> NdsAction.CUSTOM_WED
            DayOfWeek.THURSDAY  -> NdsAction.CUSTOM_THU
            DayOfWeek.FRIDAY    -> NdsAction.CUSTOM_FRI
            DayOfWeek.SATURDAY  -> NdsAction.CUSTOM_SAT
            DayOfWeek.SUNDAY    -> NdsAction.CUSTOM_SUN
        }
    }

    /**
     * Parcel form of the picker state. The constructor reading a Parcel must read fields in
     * exactly the order writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {

        var selected: Boolean = false
        var everyDaySelected: Boolean = false
        var weekDaySelected: Boolean = false
        var weekendSelected: Boolean = false
        var customSelected: Boolean = false
        var containerExpanded: Boolean = false
        var optionsExpanded: Boolean = false
        /**
         * Empty until filled by onSaveInstanceState or read from a parcel.
         */
        var selectedDays: Set<DayOfWeek> = emptySet()
        var tintColor: Int = Color.BLACK

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            // Booleans travel as ints, and any value other than 1 reads back as false.
            selected = `in`.readInt() == 1
            everyDaySelected = `in`.readInt() == 1
            weekDaySelected = `in`.readInt() == 1
            weekendSelected = `in`.readInt() == 1
            customSelected = `in`.readInt() == 1
            containerExpanded = `in`.readInt() == 1
            optionsExpanded = `in`.readInt() == 1
            // A missing array gives an empty set, and elements that are not DayOfWeek are skipped.
            selectedDays = buildSet {
                `in`.readArray(DayOfWeek::class.java.classLoader)?.forEach { day ->
                    if (day is DayOfWeek) add(day)
                }
            }
            tintColor = `in`.readInt()
        }

        /**
         * Write order must match the reading constructor: seven flags, the day array, then the
         * tint.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (selected) 1 else 0)
            out.writeInt(if (everyDaySelected) 1 else 0)
            out.writeInt(if (weekDaySelected) 1 else 0)
            out.writeInt(if (weekendSelected) 1 else 0)
            out.writeInt(if (customSelected) 1 else 0)
            out.writeInt(if (containerExpanded) 1 else 0)
            out.writeInt(if (optionsExpanded) 1 else 0)
            out.writeArray(selectedDays.toTypedArray())
            out.writeInt(tintColor)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
