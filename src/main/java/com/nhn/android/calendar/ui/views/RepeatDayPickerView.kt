/*
 * A collapsible form row for choosing which weekdays something repeats on. The user can tap one of
 * four preset option buttons (every day, weekday, weekend, custom), or, under custom, toggle
 * single day buttons. The chosen set lives in repeatDays. User taps change it, notify
 * repeatDaysChangeListener and redraw only what they touch. The selectedRepeatDays setter goes
 * through refreshState, which rebuilds every button from the set. Each button stores its selection
 * in its own isSelected flag, which the description text and SavedState read back. Expanding the
 * row drives the border and the arrow.
 */
package com.nhn.android.calendar.ui.views

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.datetime.WeekDayPresets
import com.nhn.android.calendar.date.CalendarDates
import com.nhn.android.calendar.support.extensions.applySelectedStyle
import java.time.DayOfWeek

class RepeatDayPickerView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
) : android.widget.FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Builds the frame background and supplies the padding; updateBackground and applyPadding read
     * it during init, and setSelected asks it for a new background on each change.
     */
    private val backgroundHelper = UpdateHandler(this)

    /**
     * Assigned by inflateBinding as the first step of init; every later init step reads it.
     */
    private lateinit var binding: viewbinding.RepeatDayPickerBinding

    /**
     * Starts as black. It is the colour a selected option or day button takes, and SavedState
     * carries it across recreation.
     */
    @ColorInt
    private var tintColor = Color.BLACK
    /**
     * Not passed to the platform; fires only when repeatRitleView is tapped, after the expand
     * state has toggled, with binding.root as the clicked view.
     */
    private var clickListener: android.view.View.OnClickListener? = null
    /**
     * Analytics logging happens only while this is non-null; each user action is logged with EDIT
     * under this screen.
     */
    var ndsEventScreen: NdsCodes.NdsEventScreen? = null
    private var repeatDaysChangeListener: ((Set<DayOfWeek>) -> Unit)? = null

    /**
     * Needs binding.container, so createBorderManager must run after inflateBinding.
     */
    private lateinit var eventDetailEditComponentBorderManager: BorderManager
    /**
     * Resolved once at construction with no theme. Unselected day buttons use it as their
     * background tint.
     */
    private val borderColor: Int = androidx.core.content.res.ResourcesCompat.getColor(
        resources,
        R.color.theme_event_detail_edit_component_border,
        null,
    )

    /**
     * Resolved once at construction. Unselected day buttons use it as their text colour.
     */
    private val textColor: Int = androidx.core.content.res.ResourcesCompat.getColor(
        resources,
        R.color.theme_schedule_name,
        null,
    )

    // Written directly by the option and day listeners, which refresh only the parts they change.
    private var repeatDays: Set<DayOfWeek> = WeekDayPresets.everyDay().toSet()

    /**
     * Order matters: the binding must exist before the border manager and listeners are set up.
     * setupAll ends with refreshState, so the buttons match the default set before first layout.
     */
    init {
        inflateBinding()
        createBorderManager()
        applyPadding()
        updateBackground()
        setupAll()
    }

    fun expandDescription() {
        binding.repeatTitleView.expandWithAnimation()
    }

    fun collapseDescription() {
        binding.repeatTitleView.expandWithoutAnimation()
    }

    /**
     * Setting an equal set returns without redrawing. This setter never calls
     * repeatDaysChangeListener; only user taps notify it.
     */
    var selectedRepeatDays: Set<DayOfWeek>
        get() = repeatDays
        set(value) {
            if (repeatDays == value) return
            repeatDays = value
            refreshState()
        }

    val componentTintColor: Int
        get() = tintColor

    /**
     * Rebuilds the colour state lists on every option and day button so that selected buttons show
     * the new tint.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
        refreshColors()
    }

    /**
     * Marks the row selected, which swaps the background through setSelected, shows the border,
     * opens the container and animates the description.
     */
    fun expand() {
        isSelected = true
        eventDetailEditComponentBorderManager.showBorder()
        binding.container.expand()
        expandDescription()
    }

    /**
     * Mirror of expand, except that the description is left as it is.
     */
    fun collapse() {
        isSelected = false
        eventDetailEditComponentBorderManager.clearBorder()
        binding.container.collapse()
    }

    /**
     * Left empty so that setSelected on this row does not push its selected flag down to the
     * children; the option and day buttons keep their own isSelected, which means chosen, not row
     * focus.
     */
    override fun dispatchSetSelected(selected: Boolean) {}

    /**
     * Keeps the listener instead of passing it to the frame, so taps elsewhere on the row are not
     * reported.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    /**
     * Returns null when the platform gives no parent state, so nothing is saved. Otherwise it
     * records the option buttons' flags as they are, not rebuilt from the days.
     */
    override fun onSaveInstanceState(): android.os.Parcelable? {
        val state = super.onSaveInstanceState() ?: return null
        return SavedState(state).apply {
            selected = isSelected
            everyDaySelected = binding.everyDayRepeatOptionButton.isSelected
            weekDaySelected = binding.weekDayRepeatOptionButton.isSelected
            weekendSelected = binding.weekendRepeatOptionButton.isSelected
            customSelected = binding.customRepeatOptionButton.isSelected
            this.tintColor = this@RepeatDayPickerView.tintColor
            containerExpanded = binding.container.isExpanded()
            optionExpanded = binding.repeatDaysExpandableLayout.isExpanded()
            selectedDays = selectedRepeatDays
        }
    }

    /**
     * Foreign state goes straight to the parent. For SavedState, option flags are restored from
     * the parcel, and repeatDays is assigned without the setter, so no listener fires.
     * updateDaySelection runs before updateDescription because the description reads the day
     * buttons' flags.
     */
    override fun onRestoreInstanceState(state: android.os.Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isSelected = state.selected
        tintColor = state.tintColor
        refreshColors()
        restoreOptionStates(state)
        binding.container.setExpandStateWithoutAnimation(state.containerExpanded)
        eventDetailEditComponentBorderManager.setBorderSelected(state.selected)
        binding.repeatDaysExpandableLayout.setExpandStateWithoutAnimation(state.optionExpanded)
        repeatDays = state.selectedDays
        updateDaySelection()
        updateDescription()
    }

    fun setOnRepeatDaysChangeListener(listener: ((Set<DayOfWeek>) -> Unit)?) {
        repeatDaysChangeListener = listener
    }

    /**
     * Skips an unchanged value so the background is not rebuilt needlessly.
     */
    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) return
        super.setSelected(selected)
        updateBackground()
    }

    private fun inflateBinding() {
        binding = viewbinding.RepeatDayPickerBinding.inflate(
            android.view.LayoutInflater.from(context),
            this,
        )
    }

    private fun createBorderManager() {
        eventDetailEditComponentBorderManager = BorderManager(binding.container)
    }

    /**
     * Wires the listeners and paints the colours before refreshState derives the selection flags
     * from repeatDays.
     */
    private fun setupAll() {
        setupExpandClickListener()
        setupExpandListener()
        setupListeners()
        setDayClickListeners()
        refreshColors()
        refreshState()
    }

    /**
     * Toggles first so that clickListener sees the new expand state.
     */
    private fun setupExpandClickListener() {
        binding.repeatTitleView.setOnClickListener {
            toggleExpanded()
            clickListener?.onClick(binding.root)
        }
    }

    private fun setupExpandListener() {
        binding.container.setOnExpandingValueChangeListener(BorderProgressListener(binding))
    }

    private fun setupListeners() {
        setupEveryDayClickListener()
        setWeekDayClickListener()
        setWeekendClickListener()
        setupCustomClickListener()
        updateOptionColors()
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

    /**
     * Each preset listener writes repeatDays, notifies, closes the day layer, marks only its own
     * button and refreshes the description. The description is taken from that button's text.
     */
    private fun setupEveryDayClickListener() {
        binding.everyDayRepeatOptionButton.setOnClickListener { view ->
            val newDays = WeekDayPresets.everyDay().toSet()
            repeatDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { screen -> NdsLogger.log(screen, NdsCodes.NdsAction2.EDIT, NdsCodes.NdsAction.EVERY_DAY) }
        }
    }

    private fun setWeekDayClickListener() {
        binding.weekDayRepeatOptionButton.setOnClickListener { view ->
            val newDays = WeekDayPresets.weekDay().toSet()
            repeatDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { screen -> NdsLogger.log(screen, NdsCodes.NdsAction2.EDIT, NdsCodes.NdsAction.WEEK_DAYS) }
        }
    }

    private fun setWeekendClickListener() {
        binding.weekendRepeatOptionButton.setOnClickListener { view ->
            val newDays = WeekDayPresets.weekend().toSet()
            repeatDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptionLayer()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let { screen -> NdsLogger.log(screen, NdsCodes.NdsAction2.EDIT, NdsCodes.NdsAction.WEEKENDS) }
        }
    }

    /**
     * A second tap on custom returns early, so days already picked are kept. Otherwise the set
     * becomes today's weekday alone: if today is Wednesday, repeatDays becomes {WEDNESDAY}. The
     * day buttons are updated before the description, which reads them.
     */
    private fun setupCustomClickListener() {
        binding.customRepeatOptionButton.setOnClickListener { view ->
            if (binding.customRepeatOptionButton.isSelected) return@setOnClickListener
            val newDays = setOf(CalendarDates.today().dayOfWeek)
            repeatDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            expandOptionLayer()
            setRepeatOptionSelected(view)
            updateDaySelection()
            updateDescription()
            ndsEventScreen?.let { screen ->
                NdsLogger.log(screen, NdsCodes.NdsAction2.EDIT, NdsCodes.NdsAction.CUSTOM_REPEAT)
            }
        }
    }

    /**
     * Compares each button with the tapped view, so at most one of the four ends up selected, and
     * each button gets its matching style.
     */
    private fun setRepeatOptionSelected(view: android.view.View) {
        binding.everyDayRepeatOptionButton.isSelected = binding.everyDayRepeatOptionButton == view
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton.isSelected)

        binding.weekDayRepeatOptionButton.isSelected = binding.weekDayRepeatOptionButton == view
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton.isSelected)

        binding.weekendRepeatOptionButton.isSelected = binding.weekendRepeatOptionButton == view
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton.isSelected)

        binding.customRepeatOptionButton.isSelected = binding.customRepeatOptionButton == view
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton.isSelected)
    }

    /**
     * Derives the option flags from repeatDays. Custom is selected exactly when none of the three
     * presets match, so some button is always marked.
     */
    private fun updateRepeatOptionSelection() {
        binding.everyDayRepeatOptionButton.isSelected = isEveryDaySelected()
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton.isSelected)

        binding.weekDayRepeatOptionButton.isSelected = isWeekDaySelected()
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton.isSelected)

        binding.weekendRepeatOptionButton.isSelected = isWeekendSelected()
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton.isSelected)

        binding.customRepeatOptionButton.isSelected = !binding.everyDayRepeatOptionButton.isSelected &&
            !binding.weekDayRepeatOptionButton.isSelected && !binding.weekendRepeatOptionButton.isSelected
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton.isSelected)
    }

    /**
     * Order matters: the set changes first, then the buttons, then the description, which counts
     * selected buttons. The log is written even when the toggle was refused.
     */
    private fun createDayClickListener(dayOfWeek: DayOfWeek): android.view.View.OnClickListener {
        return android.view.View.OnClickListener {
            toggleDay(dayOfWeek)
            updateDaySelection()
            updateDescription()
            logCustomDayClick(dayOfWeek)
        }
    }

    /**
     * Adds the day if it is missing and removes it if present. Example: with {MONDAY}, tapping
     * MONDAY gives an empty set, so repeatDays stays {MONDAY} and no listener fires.
     */
    private fun toggleDay(dayOfWeek: DayOfWeek) {
        val newDays = if (repeatDays.contains(dayOfWeek)) {
            repeatDays - dayOfWeek
        } else {
            repeatDays + dayOfWeek
        }
        // At least one day must stay selected.
        if (newDays.isNotEmpty()) {
            repeatDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
        }
    }

    /**
     * Copies membership in the set onto each day button's flag; the colour state lists then redraw
     * them.
     */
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
     * The day buttons are shown only while custom is the selected option.
     */
    private fun updateOptionLayerVisibility() {
        if (binding.customRepeatOptionButton.isSelected) expandOptionLayer() else collapseOptionLayer()
    }

    /**
     * Uses the first selected option button. A preset shows its own label. Custom, or no selection
     * at all, falls back to the list of selected day buttons. Every child of repeatOptionLayer is
     * assumed to be a TextView.
     */
    private fun updateDescription() {
        val selectedOption = binding.repeatOptionLayer.children.firstOrNull { it.isSelected }
        val description = when {
            selectedOption == null || selectedOption == binding.customRepeatOptionButton -> getSelectedRepeatDaysText()
            else -> (selectedOption as android.widget.TextView).text
        }
        binding.repeatTitleView.setDescription(description)
    }

    /**
     * Casts every option child to TextView and lets OptionTextStyler apply the current tint.
     */
    private fun updateOptionColors() {
        binding.repeatOptionLayer.children.forEach { OptionTextStyler.applyTintColor(it as TextView, tintColor) }
    }

    /**
     * Full rebuild from repeatDays. updateDaySelection must come before updateDescription, because
     * the custom text reads the day buttons.
     */
    private fun refreshState() {
        updateRepeatOptionSelection()
        updateDaySelection()
        updateOptionLayerVisibility()
        updateDescription()
    }

    private fun refreshColors() {
        updateOptionColors()
        updateRepeatDayColors()
    }

    /**
     * Each day button gets fresh lists: tintColor when selected, and textColor or borderColor
     * otherwise.
     */
    private fun updateRepeatDayColors() {
        binding.repeatDaysLayer.children.forEach {
            val dayTextView = it as android.widget.TextView
            dayTextView.setTextColor(createTextColorList(tintColor, textColor))

            androidx.core.view.ViewCompat.setBackgroundTintList(
                dayTextView,
                createBackgroundTintList(tintColor, borderColor),
            )
        }
    }

    private fun createBackgroundTintList(
        @ColorInt toggleOnColor: Int,
        @ColorInt defaultColor: Int,
    ): android.content.res.ColorStateList {
        // ColorStateList takes the first matching entry. The empty state set matches anything, so
        // it must stay last, or the selected colour would never be used.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )

        val colors = intArrayOf(
            toggleOnColor,
            defaultColor,
        )
        return android.content.res.ColorStateList(states, colors)
    }

    private fun createTextColorList(
        @ColorInt toggleOnColor: Int,
        @ColorInt defaultColor: Int,
    ): android.content.res.ColorStateList {
        // Same layout as the background list: the selected entry first and the catch-all last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )

        val colors = intArrayOf(
            toggleOnColor,
            defaultColor,
        )
        return android.content.res.ColorStateList(states, colors)
    }

    private fun updateBackground() {
        background = backgroundHelper.createBackground()
    }

    /**
     * Top padding is always zero; the sides share one value.
     */
    private fun applyPadding() {
        val horizontalPadding = backgroundHelper.horizontalPadding()
        val verticalPadding = backgroundHelper.verticalPadding()
        setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    /**
     * Joins the texts of the selected day buttons in layout order and places them in
     * R.string.every_week_repeat. Example: selected buttons reading A and C give "A, C".
     */
    private fun getSelectedRepeatDaysText(): String {
        val dayText = binding.repeatDaysLayer.children
            .filter(SelectedStateMapper)
            .toList()
            .joinToString(
                separator = ", ",
                transform = DescriptionTextMapper,
            )
        return resources.getString(R.string.every_week_repeat, dayText)
    }

    /**
     * True when every day from the everyDay preset is in the set.
     */
    private fun isEveryDaySelected(): Boolean {
        return selectedRepeatDays.containsAll(WeekDayPresets.everyDay())
    }

    /**
     * Needs every weekday-preset day and neither SATURDAY nor SUNDAY. Adding SATURDAY to a set
     * that passes makes it fail.
     */
    private fun isWeekDaySelected(): Boolean {
        return selectedRepeatDays.containsAll(WeekDayPresets.weekDay()) &&
            !selectedRepeatDays.contains(DayOfWeek.SATURDAY) &&
            !selectedRepeatDays.contains(DayOfWeek.SUNDAY)
    }

    /**
     * Needs all weekend-preset days and none of MONDAY to FRIDAY.
     */
    private fun isWeekendSelected(): Boolean {
        return selectedRepeatDays.contains(DayOfWeek.MONDAY) == false &&
            selectedRepeatDays.contains(DayOfWeek.TUESDAY) == false &&
            selectedRepeatDays.contains(DayOfWeek.WEDNESDAY) == false &&
            selectedRepeatDays.contains(DayOfWeek.THURSDAY) == false &&
            selectedRepeatDays.contains(DayOfWeek.FRIDAY) == false &&
            selectedRepeatDays.containsAll(WeekDayPresets.weekend())
    }

    /**
     * Decides from the container's current state, not from isSelected.
     */
    private fun toggleExpanded() {
        if (!binding.container.isExpanded()) {
            expand()
        } else {
            collapse()
        }
    }

    private fun collapseOptionLayer() {
        binding.repeatDaysExpandableLayout.collapse()
    }

    private fun expandOptionLayer() {
        binding.repeatDaysExpandableLayout.expand()
    }

    /**
     * Sets each option button's flag and style exactly as saved, with no check against the saved
     * days.
     */
    private fun restoreOptionStates(state: SavedState) {
        binding.everyDayRepeatOptionButton.isSelected = state.everyDaySelected
        binding.everyDayRepeatOptionButton.applySelectedStyle(binding.everyDayRepeatOptionButton.isSelected)
        binding.weekDayRepeatOptionButton.isSelected = state.weekDaySelected
        binding.weekDayRepeatOptionButton.applySelectedStyle(binding.weekDayRepeatOptionButton.isSelected)
        binding.weekendRepeatOptionButton.isSelected = state.weekendSelected
        binding.weekendRepeatOptionButton.applySelectedStyle(binding.weekendRepeatOptionButton.isSelected)
        binding.customRepeatOptionButton.isSelected = state.customSelected
        binding.customRepeatOptionButton.applySelectedStyle(binding.customRepeatOptionButton.isSelected)
    }

    /**
     * Logs only while ndsEventScreen is set, with a label for the tapped day.
     */
    private fun logCustomDayClick(dayOfWeek: DayOfWeek) {
        ndsEventScreen?.let { screen ->
            NdsLogger.log(screen, NdsCodes.NdsAction2.EDIT, dayOfWeek.toCustomLogLabel())
        }
    }

    /**
     * Exhaustive over the seven enum values, so no else branch is needed.
     */
    private fun DayOfWeek.toCustomLogLabel(): NdsCodes.NdsAction {
        return when (this) {
            DayOfWeek.MONDAY -> NdsCodes.NdsAction.CUSTOM_MON
            DayOfWeek.TUESDAY -> NdsCodes.NdsAction.CUSTOM_TUE
            DayOfWeek.WEDNESDAY -> NdsCodes.NdsAction.CUSTOM_WED
            DayOfWeek.THURSDAY -> NdsCodes.NdsAction.CUSTOM_THU
            DayOfWeek.FRIDAY -> NdsCodes.NdsAction.CUSTOM_FRI
            DayOfWeek.SATURDAY -> NdsCodes.NdsAction.CUSTOM_SAT
            DayOfWeek.SUNDAY -> NdsCodes.NdsAction.CUSTOM_SUN
        }
    }

    /**
     * Used as the filter in getSelectedRepeatDaysText, so the description follows the buttons'
     * flags.
     */
    private object SelectedStateMapper : (android.view.View) -> Boolean {
        override fun invoke(view: android.view.View): Boolean = view.isSelected
    }

    /**
     * Every child of repeatDaysLayer is assumed to be a TextView.
     */
    private object DescriptionTextMapper : (android.view.View) -> CharSequence {
        override fun invoke(view: android.view.View): CharSequence = (view as android.widget.TextView).text
    }

    /**
     * Passes the container's expanding progress to the arrow so that it turns as the row opens or
     * closes.
     */
    private class BorderProgressListener(
        private val binding: viewbinding.RepeatDayPickerBinding,
    ) : (Float) -> Unit {

        override fun invoke(progress: Float) {
            binding.expandArrow.setProgress(progress)
        }
    }

    /**
     * Carries the row's whole visual state across recreation. The constructor and writeToParcel
     * must use the same field order: seven flags, then the day array, then tintColor.
     */
    class SavedState : android.view.View.BaseSavedState {

        var selected = false
        var everyDaySelected = false
        var weekDaySelected = false
        var weekendSelected = false
        var customSelected = false
        var containerExpanded = false
        var optionExpanded = false

        /**
         * Starts empty; an empty set is restored when no days were written.
         */
        var selectedDays = setOf<DayOfWeek>()

        @ColorInt
        var tintColor: Int = Color.BLACK

        constructor(superState: android.os.Parcelable) : super(superState)

        /**
         * Each flag is written as 1 or 0, so any other value reads as false. A missing array
         * becomes empty, and entries that are not DayOfWeek are dropped.
         */
        private constructor(inParcel: android.os.Parcel) : super(inParcel) {
            selected = inParcel.readInt() == 1
            everyDaySelected = inParcel.readInt() == 1
            weekDaySelected = inParcel.readInt() == 1
            weekendSelected = inParcel.readInt() == 1
            customSelected = inParcel.readInt() == 1
            containerExpanded = inParcel.readInt() == 1
            optionExpanded = inParcel.readInt() == 1
            @Suppress("DEPRECATION")
            val readDays = inParcel.readArray(DayOfWeek::class.java.classLoader) ?: emptyArray()
            selectedDays = readDays.mapNotNull { it as? DayOfWeek }.toSet()
            tintColor = inParcel.readInt()
        }

        override fun writeToParcel(outParcel: android.os.Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (selected) 1 else 0)
            outParcel.writeInt(if (everyDaySelected) 1 else 0)
            outParcel.writeInt(if (weekDaySelected) 1 else 0)
            outParcel.writeInt(if (weekendSelected) 1 else 0)
            outParcel.writeInt(if (customSelected) 1 else 0)
            outParcel.writeInt(if (containerExpanded) 1 else 0)
            outParcel.writeInt(if (optionExpanded) 1 else 0)
            outParcel.writeArray(selectedDays.toTypedArray<Any>())
            outParcel.writeInt(tintColor)
        }

        companion object {
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<SavedState> {
                override fun createFromParcel(inParcel: android.os.Parcel): SavedState {
                    return SavedState(inParcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
