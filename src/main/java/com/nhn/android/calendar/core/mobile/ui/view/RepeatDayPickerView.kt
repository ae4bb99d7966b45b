/*
 * A collapsible form row for picking the weekdays an event repeats on. Tapping the icon title
 * opens or closes the outer container, and four option buttons (every day, weekdays, weekends,
 * custom) replace the day set; custom also opens an inner row of seven day toggles. The chosen set
 * lives in selectedDays: each change from user input goes to the repeat-days listener, and
 * refreshAll rebuilds the buttons, toggles, inner panel and description from it. Child colors come
 * from ColorStateLists keyed on state_selected, so each child's selected flag decides how it
 * looks, and SavedState parcels those flags with the expansion state, tint and day set.
 */
package com.nhn.android.calendar.core.mobile.ui.view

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
import com.nhn.android.calendar.core.common.support.extension.readArrayCompat
import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_FRI
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_MON
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_REPEAT
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_SAT
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_SUN
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_THU
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_TUE
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.CUSTOM_WED
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.EVERY_DAY
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.WEEKENDS
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action.WEEK_DAYS
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category.EDIT
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewRepeatDayPickerBinding
import com.nhn.android.calendar.core.mobile.ui.extension.applySelectedState
import java.time.DayOfWeek
import java.util.LinkedHashSet

class RepeatDayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first in init; every later init step reads it, so inflateBinding has to run before
     * all of them.
     */
    private lateinit var binding: ViewRepeatDayPickerBinding
    /**
     * Wraps binding.container, so it can only be built after inflateBinding.
     */
    private lateinit var borderManager: EventDetailEditComponentBorderManager
    /**
     * Built during field initialization from this view; it supplies both the padding and the
     * background drawable.
     */
    private val shadowManager = EventDetailEditComponentShadowManager(this)

    private val unselectedBackgroundColor =
        ResourcesCompat.getColor(resources, R.color.theme_event_detail_edit_component_border, null)

    private val unselectedTextColor =
        ResourcesCompat.getColor(resources, R.color.theme_schedule_name, null)

    @ColorInt
    private var tintColor: Int = Color.BLACK

    /**
     * Starts with all days, so the first refreshAll selects the every-day button and keeps the day
     * panel closed.
     */
    private var selectedDays: Set<DayOfWeek> = DayOfWeeks.allDays.toSet()

    /**
     * Filled by the setOnClickListener override instead of being registered on the frame; it is
     * called only after an icon-title tap.
     */
    private var externalClickListener: OnClickListener? = null
    private var repeatDaysChangeListener: ((repeatDays: Set<DayOfWeek>) -> Unit)? = null

    /**
     * While null, no Nds events are sent for any click.
     */
    var ndsEventScreen: Screen? = null

    /**
     * Property initializers above run before this block, so tintColor is already black when
     * refreshTint runs.
     */
    init {
        inflateBinding()
        initBorderManager()
        applyPadding()
        updateBackground()
        initViews()
    }

    private fun inflateBinding() {
        binding = ViewRepeatDayPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initBorderManager() {
        borderManager = EventDetailEditComponentBorderManager(binding.container)
    }

    /**
     * Horizontal padding is the shadow blur size and bottom padding the total shadow size, leaving
     * room for the shadow drawable set by updateBackground.
     */
    private fun applyPadding() {
        val padding = shadowManager.getShadowBlurSize()
        setPadding(padding, 0, padding, shadowManager.getTotalShadowSize())
    }

    private fun initViews() {
        setupIconTitleClick()
        setupExpandingListener()
        setupClickListeners()
        setupDayClicks()
        refreshTint()
        refreshAll()
    }

    private fun setupIconTitleClick() {
        binding.iconTitleView.setOnClickListener {
            toggleExpanded()
            // Runs after the toggle, so the external listener sees the new expansion state; it
            // receives the binding root, not this view.
            externalClickListener?.onClick(binding.root)
        }
    }

    private fun setupExpandingListener() {
        // Drives the arrow animation's progress from the container's expand value, so the arrow
        // turns in step with the container.
        binding.container.setOnExpandingValueChangeListener { expandingValue ->
            binding.routineArrowLottie.progress = expandingValue
        }
    }

    private fun setupClickListeners() {
        setupEveryDayClick()
        setupWeekDayClick()
        setupWeekendClick()
        setupCustomClick()
        updateOptionTextStyles()
    }

    /**
     * All three preset handlers work alike: replace the set, notify the listener, close the day
     * panel, mark only this button selected, then take the description from that button's label.
     * The listener fires again even when the same preset is tapped twice.
     */
    private fun setupEveryDayClick() {
        binding.everyDayRepeatOptionButton.setOnClickListener { view ->
            val newDays = DayOfWeeks.allDays.toSet()
            selectedDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptions()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let {
                Nds.sendEvent(it, EDIT, EVERY_DAY)
            }
        }
    }

    private fun setupWeekDayClick() {
        binding.weekDayRepeatOptionButton.setOnClickListener { view ->
            val newDays = DayOfWeeks.weekdays.toSet()
            selectedDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptions()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let {
                Nds.sendEvent(it, EDIT, WEEK_DAYS)
            }
        }
    }

    private fun setupWeekendClick() {
        binding.weekendRepeatOptionButton.setOnClickListener { view ->
            val newDays = DayOfWeeks.weekendDays.toSet()
            selectedDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            collapseOptions()
            setRepeatOptionSelected(view)
            updateDescription()
            ndsEventScreen?.let {
                Nds.sendEvent(it, EDIT, WEEKENDS)
            }
        }
    }

    private fun setupCustomClick() {
        binding.customRepeatOptionButton.setOnClickListener { view ->
            if (binding.customRepeatOptionButton.isSelected) return@setOnClickListener

            // Custom starts from today's weekday alone; if today is Wednesday the set becomes
            // {WEDNESDAY}, only that toggle lights up, and the description lists that single
            // label.
            val todayDay = LocalDateSupport.today().dayOfWeek
            val newDays = setOf(todayDay)

            selectedDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
            expandOptions()
            setRepeatOptionSelected(view)
            // Day toggles must be refreshed before updateDescription, which reads their selected
            // flags.
            updateDaySelection()
            updateDescription()
            ndsEventScreen?.let {
                Nds.sendEvent(it, EDIT, CUSTOM_REPEAT)
            }
        }
    }

    private fun setupDayClicks() {
        binding.repeatMonday.setOnClickListener(dayClickListener(DayOfWeek.MONDAY))
        binding.repeatTuesday.setOnClickListener(dayClickListener(DayOfWeek.TUESDAY))
        binding.repeatWednesday.setOnClickListener(dayClickListener(DayOfWeek.WEDNESDAY))
        binding.repeatThursday.setOnClickListener(dayClickListener(DayOfWeek.THURSDAY))
        binding.repeatFriday.setOnClickListener(dayClickListener(DayOfWeek.FRIDAY))
        binding.repeatSaturday.setOnClickListener(dayClickListener(DayOfWeek.SATURDAY))
        binding.repeatSunday.setOnClickListener(dayClickListener(DayOfWeek.SUNDAY))
    }

    private fun dayClickListener(day: DayOfWeek): OnClickListener {
        // The UI refresh and the Nds event still happen when toggleDay refuses the change.
        return OnClickListener {
            toggleDay(day)
            updateDaySelection()
            updateDescription()
            ndsEventScreen?.let {
                Nds.sendEvent(it, EDIT, customActionOf(day))
            }
        }
    }

    /**
     * Covers all seven DayOfWeek constants, so the when needs no else branch.
     */
    private fun customActionOf(day: DayOfWeek): Action = when (day) {
        DayOfWeek.MONDAY -> CUSTOM_MON
        DayOfWeek.TUESDAY -> CUSTOM_TUE
        DayOfWeek.WEDNESDAY -> CUSTOM_WED
        DayOfWeek.THURSDAY -> CUSTOM_THU
        DayOfWeek.FRIDAY -> CUSTOM_FRI
        DayOfWeek.SATURDAY -> CUSTOM_SAT
        DayOfWeek.SUNDAY -> CUSTOM_SUN
    }

    private fun refreshTint() {
        updateOptionTextStyles()
        updateDayTextColors()
    }

    /**
     * Option buttons go first because updateOptionPanel reads the custom button's flag and
     * updateDescription looks for the selected button.
     */
    private fun refreshAll() {
        updateOptionButtons()
        updateDaySelection()
        updateOptionPanel()
        updateDescription()
    }

    /**
     * Removing the last remaining day is refused: with {MONDAY}, tapping Monday leaves the set
     * unchanged and the listener is not called.
     */
    private fun toggleDay(day: DayOfWeek) {
        val newDays = if (day in selectedDays) selectedDays - day else selectedDays + day
        if (newDays.isNotEmpty()) {
            selectedDays = newDays
            repeatDaysChangeListener?.invoke(newDays)
        }
    }

    private fun updateDaySelection() {
        binding.repeatMonday.isSelected = DayOfWeek.MONDAY in selectedDays
        binding.repeatTuesday.isSelected = DayOfWeek.TUESDAY in selectedDays
        binding.repeatWednesday.isSelected = DayOfWeek.WEDNESDAY in selectedDays
        binding.repeatThursday.isSelected = DayOfWeek.THURSDAY in selectedDays
        binding.repeatFriday.isSelected = DayOfWeek.FRIDAY in selectedDays
        binding.repeatSaturday.isSelected = DayOfWeek.SATURDAY in selectedDays
        binding.repeatSunday.isSelected = DayOfWeek.SUNDAY in selectedDays
    }

    /**
     * Every-day, weekdays and weekends each test the set against their pattern; custom is selected
     * only when none of the three match. {MONDAY, SATURDAY} matches none, so custom is chosen.
     */
    private fun updateOptionButtons() {
        binding.everyDayRepeatOptionButton.apply {
            isSelected = isEveryDaySelected()
            applySelectedState(isSelected)
        }
        binding.weekDayRepeatOptionButton.apply {
            isSelected = isWeekdaysSelected()
            applySelectedState(isSelected)
        }
        binding.weekendRepeatOptionButton.apply {
            isSelected = isWeekendsSelected()
            applySelectedState(isSelected)
        }
        binding.customRepeatOptionButton.apply {
            isSelected =
                !binding.everyDayRepeatOptionButton.isSelected &&
                !binding.weekDayRepeatOptionButton.isSelected &&
                !binding.weekendRepeatOptionButton.isSelected
            applySelectedState(isSelected)
        }
    }

    /**
     * The set holds only DayOfWeek values, so containing every entry of allDays means it holds all
     * of them.
     */
    private fun isEveryDaySelected() = selectedDays.containsAll(DayOfWeeks.allDays)

    /**
     * True only when every day in DayOfWeeks.weekdays is present and both Saturday and Sunday are
     * absent.
     */
    private fun isWeekdaysSelected() = selectedDays.containsAll(DayOfWeeks.weekdays) &&
        DayOfWeek.SATURDAY !in selectedDays &&
        DayOfWeek.SUNDAY !in selectedDays

    /**
     * True only when Monday through Friday are all absent and every day in DayOfWeeks.weekendDays
     * is present.
     */
    private fun isWeekendsSelected() = DayOfWeek.MONDAY !in selectedDays &&
        DayOfWeek.TUESDAY !in selectedDays &&
        DayOfWeek.WEDNESDAY !in selectedDays &&
        DayOfWeek.THURSDAY !in selectedDays &&
        DayOfWeek.FRIDAY !in selectedDays &&
        selectedDays.containsAll(DayOfWeeks.weekendDays)

    private fun updateDescription() {
        // Uses the first selected child, so it depends on the option buttons' flags being current.
        // That is why every caller updates the buttons before calling this.
        val selectedButton = binding.repeatOptionLayer.children.firstOrNull { it.isSelected }
        // A preset shows its own button label. Custom, or no selection at all, falls back to the
        // joined day labels.
        val description = if (selectedButton != null && selectedButton != binding.customRepeatOptionButton) {
            (selectedButton as TextView).text
        } else {
            getSelectedRepeatDaysText()
        }
        binding.iconTitleView.setDescription(description)
    }

    private fun getSelectedRepeatDaysText(): String {
        // Joins the labels of the selected toggles in layout order with ", ": toggles labelled A
        // and B give "A, B", which fills the every_week_repeat format string.
        val selectedDaysText = binding.repeatDaysLayer.children
            .filter { it.isSelected }
            .joinToString(", ") { (it as TextView).text }
        return resources.getString(R.string.every_week_repeat, selectedDaysText)
    }

    private fun updateDayTextColors() {
        // Each child is cast to TextView, so a child of any other type throws ClassCastException.
        binding.repeatDaysLayer.children.forEach {
            val textView = it as TextView
            // Rebuilt for every child whenever the tint changes, so selected days show the tint
            // and others the unselected colors.
            textView.setTextColor(textColorStateList(tintColor, unselectedTextColor))

            ViewCompat.setBackgroundTintList(
                textView,
                backgroundTintList(tintColor, unselectedBackgroundColor),
            )
        }
    }

    private fun updateOptionTextStyles() {
        binding.repeatOptionLayer.children.forEach { PickerStyles.applyPickerStyle(it as TextView, tintColor) }
    }

    /**
     * Works on the outer container, unlike expandOptions and collapseOptions, which only work on
     * the inner day panel.
     */
    private fun toggleExpanded() {
        if (!binding.container.isExpanded()) expand() else collapse()
    }

    private fun expandOptions() {
        binding.repeatDayPickerContainer.expand()
    }

    private fun collapseOptions() {
        binding.repeatDayPickerContainer.collapse()
    }

    /**
     * Exactly the clicked button ends up selected and the other three are cleared, keeping the
     * buttons mutually exclusive.
     */
    private fun setRepeatOptionSelected(view: View) {
        binding.everyDayRepeatOptionButton.apply {
            isSelected = this == view
            applySelectedState(isSelected)
        }
        binding.weekDayRepeatOptionButton.apply {
            isSelected = this == view
            applySelectedState(isSelected)
        }
        binding.weekendRepeatOptionButton.apply {
            isSelected = this == view
            applySelectedState(isSelected)
        }
        binding.customRepeatOptionButton.apply {
            isSelected = this == view
            applySelectedState(isSelected)
        }
    }

    private fun updateOptionPanel() {
        if (binding.customRepeatOptionButton.isSelected) expandOptions() else collapseOptions()
    }

    /**
     * setSelected rebuilds the shadow background before the border animation and the container
     * opening start. Unlike collapse, this also shows the title description.
     */
    fun expand() {
        setSelected(true)
        borderManager.animateSelect()
        binding.container.expand()
        showIconTitleDescription()
    }

    fun collapse() {
        setSelected(false)
        borderManager.animateDeselect()
        binding.container.collapse()
    }

    fun showIconTitleDescription() {
        binding.iconTitleView.showDescription()
    }

    fun showIconTitleDescriptionWithoutAnimation() {
        binding.iconTitleView.showDescriptionWithoutAnimation()
    }

    /**
     * Clicks on the frame itself are never registered; the stored listener runs only from the
     * icon-title handler.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        externalClickListener = listener
    }

    fun setOnRepeatDaysChangeListener(listener: ((repeatDays: Set<DayOfWeek>) -> Unit)?) {
        repeatDaysChangeListener = listener
    }

    fun getSelectedRepeatDays(): Set<DayOfWeek> = selectedDays

    /**
     * An equal set returns early. A new set refreshes the UI but does not call
     * repeatDaysChangeListener, so values set in code are not sent back to the caller.
     */
    fun setSelectedRepeatDays(selectedRepeatDays: Set<DayOfWeek>) {
        if (selectedDays == selectedRepeatDays) return

        selectedDays = selectedRepeatDays
        refreshAll()
    }

    fun getComponentTintColor(): Int = tintColor

    /**
     * Also used during restore, so the saved tint is applied to both the option styles and the day
     * colors.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor

        refreshTint()
    }

    override fun setSelected(selected: Boolean) {
        // Returning early when nothing changed avoids rebuilding the shadow drawable on repeated
        // calls.
        if (isSelected == selected) return
        super.setSelected(selected)
        updateBackground()
    }

    /**
     * Without this, setSelected from expand and collapse would overwrite every child's selected
     * flag, erasing the option and day choices those flags encode.
     */
    override fun dispatchSetSelected(selected: Boolean) {
        // 자식 뷰의 selected 상태를 변경하지 않도록 override
    }

    private fun updateBackground() {
        background = shadowManager.createShadowDrawable()
    }

    private fun backgroundTintList(
        @ColorInt primaryColor: Int,
        @ColorInt secondaryColor: Int,
    ): ColorStateList {
        // The selected state is listed first because the first matching state wins; the empty
        // state array matches everything else.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val colors = intArrayOf(primaryColor, secondaryColor)
        return ColorStateList(states, colors)
    }

    private fun textColorStateList(
        @ColorInt primaryColor: Int,
        @ColorInt secondaryColor: Int,
    ): ColorStateList {
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val colors = intArrayOf(primaryColor, secondaryColor)
        return ColorStateList(states, colors)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass saves nothing, this view saves nothing either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            selected = isSelected
            // The button flags are saved as they are rather than recomputed from the day set on
            // restore.
            everyDaySelected = binding.everyDayRepeatOptionButton.isSelected
            weekdaysSelected = binding.weekDayRepeatOptionButton.isSelected
            weekendsSelected = binding.weekendRepeatOptionButton.isSelected
            customSelected = binding.customRepeatOptionButton.isSelected
            tintColor = this@RepeatDayPickerView.tintColor
            containerExpanded = binding.container.isExpanded()
            optionExpanded = binding.repeatDayPickerContainer.isExpanded()
            selectedDays = this@RepeatDayPickerView.selectedDays
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Goes through the setSelected override, so the background is rebuilt when the flag
        // changes.
        isSelected = state.selected
        setTintColor(state.tintColor)
        restoreButtonStates(state)
        // Both containers are restored without animation, so the view reappears already in its
        // saved layout.
        binding.container.setExpandStateWithoutAnimation(state.containerExpanded)
        borderManager.isSelected = state.selected
        binding.repeatDayPickerContainer.setExpandStateWithoutAnimation(state.optionExpanded)
        // Assigned directly, so the change listener is not called; the toggles and description are
        // then rebuilt from the restored set.
        selectedDays = state.selectedDays

        updateDaySelection()
        updateDescription()
    }

    /**
     * Each button's flag and look come from the saved values, not from the day set.
     */
    private fun restoreButtonStates(state: SavedState) {
        binding.everyDayRepeatOptionButton.isSelected = state.everyDaySelected
        binding.everyDayRepeatOptionButton.applySelectedState(binding.everyDayRepeatOptionButton.isSelected)

        binding.weekDayRepeatOptionButton.isSelected = state.weekdaysSelected
        binding.weekDayRepeatOptionButton.applySelectedState(binding.weekDayRepeatOptionButton.isSelected)

        binding.weekendRepeatOptionButton.isSelected = state.weekendsSelected
        binding.weekendRepeatOptionButton.applySelectedState(binding.weekendRepeatOptionButton.isSelected)

        binding.customRepeatOptionButton.isSelected = state.customSelected
        binding.customRepeatOptionButton.applySelectedState(binding.customRepeatOptionButton.isSelected)
    }

    class SavedState : BaseSavedState {
        var selectedDays: Set<DayOfWeek> = emptySet()

        @ColorInt
        var tintColor: Int = Color.BLACK

        var selected: Boolean = false

        var everyDaySelected: Boolean = false

        var weekdaysSelected: Boolean = false

        var weekendsSelected: Boolean = false

        var customSelected: Boolean = false

        var containerExpanded: Boolean = false

        var optionExpanded: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Fields are read in exactly the order writeToParcel writes them: seven flag ints, the day
         * array, then the tint.
         */
        private constructor(parcelIn: Parcel) : super(parcelIn) {
            selected = parcelIn.readInt() == 1
            everyDaySelected = parcelIn.readInt() == 1
            weekdaysSelected = parcelIn.readInt() == 1
            weekendsSelected = parcelIn.readInt() == 1
            customSelected = parcelIn.readInt() == 1
            containerExpanded = parcelIn.readInt() == 1
            optionExpanded = parcelIn.readInt() == 1
            // A null array becomes an empty set; LinkedHashSet keeps the parcel's order.
            selectedDays = parcelIn
                .readArrayCompat(DayOfWeek::class.java.classLoader, DayOfWeek::class.java)
                .orEmpty()
                .toCollection(LinkedHashSet())
            tintColor = parcelIn.readInt()
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)

            outParcel.writeInt(if (selected) 1 else 0)
            outParcel.writeInt(if (everyDaySelected) 1 else 0)
            outParcel.writeInt(if (weekdaysSelected) 1 else 0)
            outParcel.writeInt(if (weekendsSelected) 1 else 0)
            outParcel.writeInt(if (customSelected) 1 else 0)
            outParcel.writeInt(if (containerExpanded) 1 else 0)
            outParcel.writeInt(if (optionExpanded) 1 else 0)
            // Parcel.writeArray writes each day through writeValue, and the constructor reads the
            // array back with the DayOfWeek class loader.
            outParcel.writeArray(selectedDays.toTypedArray())
            outParcel.writeInt(tintColor)
        }

        /**
         * Named CREATOR because Android looks up a Parcelable's creator by that field name.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }
    }
}
