/*
 * Renders a repeat-rule editor from a RepeatLayoutState and turns each user action into a
 * RepeatLayoutEvent for the attached listener. The init block wires the toolbar, repeat-type tabs,
 * cycle field, day toggles and repeat-end row once. After that, each setState call pushes the
 * state down through the update helpers, which show or hide sections per repeat type and refresh
 * selection, tint, cycle text and the option list. Events go back only through listener, so
 * nothing is sent before setListener or after initialize. The cached tintColor and repeatType let
 * repeated states skip restyling and re-filtering when those values have not changed.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.datetime.lunar.formatDotted
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.databinding.FragmentScheduleDetailRepeatBinding
import com.nhn.android.calendar.databinding.LayoutDetailToolbarBinding
import com.nhn.android.calendar.legacy.datetime.toFullDateString
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.util.TintUtils
import com.nhn.android.calendar.support.util.InputFilterUtils
import timber.log.Timber

/**
 * Reaches views only through the given binding; listener, tintColor and repeatType are its only
 * mutable fields.
 */
internal class RepeatLayoutImpl(
    private val binding: FragmentScheduleDetailRepeatBinding,
) : RepeatLayout {
    override fun getView(): ConstraintLayout = binding.root

    override fun getFragmentContainer(): FragmentContainerView = binding.fragmentContainer

    private val rootLayout: ConstraintLayout = binding.root

    private val toolbarBinding: LayoutDetailToolbarBinding = binding.toolbarLayout

    /**
     * Declared above the init block, so it already exists when bindListeners attaches it to
     * repeatOptionList; its callback forwards a chosen key as SelectRepeatListOption.
     */
    private val repeatAdapter: RepeatAdapter =
        RepeatAdapter(::onRepeatListOptionSelected)

    /**
     * Null until setListener is called; every handler uses a safe call, so clicks and text changes
     * before then, or after initialize, are dropped without error.
     */
    private var listener: RepeatLayout.Listener? = null

    /**
     * Callbacks are attached once per instance. The toolbar starts with confirm and setting
     * hidden, and later only updateConfirmButton changes confirm's visibility.
     */
    init {
        bindToolbar()
        bindRepeatTypeButtons()
        bindListeners()
        bindRepeatEndClick()

        setupEdgeToEdge()
    }

    /**
     * Declared after init, so these null initializers run after the bind calls; anything init
     * wrote to them would be reset to null. tintColor lets updateTint skip restyling when an equal
     * UiColor arrives again.
     */
    private var tintColor: UiColor? = null
    /**
     * Last repeat type whose length filter and unit label were applied. It is not cleared when the
     * model becomes null, so going WEEKLY, none, WEEKLY does not reapply them.
     */
    private var repeatType: RepeatType? = null

    /**
     * Drops the listener but leaves the view callbacks in place; the handlers keep running and
     * send nothing until setListener is called again.
     */
    override fun initialize() {
        listener = null
    }

    override fun setListener(listener: RepeatLayout.Listener) {
        this.listener = listener
    }

    /**
     * Each call toasts the state's error messages, then reports the list with ShownErrorMessage.
     */
    override fun setState(repeatLayoutState: RepeatLayoutState) {
        showErrorMessages(repeatLayoutState.errorMessages)
        updateTint(repeatLayoutState.uiColor)
        updateConfirmButton(repeatLayoutState.editState)
        updateCycleSelected(repeatLayoutState.isRepeatCycleActivated)
        // The state's isLunar flag is passed as isOptionMode here and to updateRepeatOptions; in
        // that mode the tabs are hidden and the option list replaces the per-type layout.
        updateRepeatTabs(
            repeatLayoutState.repetitionUiModel,
            repeatLayoutState.isLunar,
        )
        updateRepeatEnd(
            repeatLayoutState.repetitionUiModel,
            repeatLayoutState.repeatEndOption,
        )
        // Besides visibility and the option list, this can rewrite the cycle text, which fires the
        // TextWatcher and sends ChangeRepeatCycle to the listener while setState is still running.
        updateRepeatOptions(
            repeatLayoutState.repetitionUiModel,
            repeatLayoutState.isLunar,
            repeatLayoutState.repeatOptionMap,
            repeatLayoutState.selectedOptionKey,
        )
    }

    private fun bindListeners() {
        // Sends the raw text, so an empty or non-numeric entry still reaches the listener as a
        // string.
        binding.repeatCycleEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatCycle(editable.toString()))
                    }
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        binding.repeatCycleEdit.setOnFocusChangeListener(::onRepeatCycleFocusChanged)

        binding.weekdaysButton.setOnClickListener(::onWeekdaysButtonClick)

        // Every child of the day layer gets a click handler, but only children whose id maps to a
        // RepeatDayType produce an event.
        binding.repeatDayOptionLayer.children.forEach { childView ->
            childView.setOnClickListener { childView.onDayOptionClick(it) }
        }

        binding.repeatOptionList.adapter = repeatAdapter
    }

    /**
     * Gaining focus asks the listener to activate cycle editing; losing focus hides the keyboard.
     * onApplyWindowInsets clears focus when the keyboard goes away, which leads back here with
     * hasFocus false.
     */
    private fun onRepeatCycleFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            listener?.onEvent(RepeatLayoutEvent.ActivateRepeatCycleEdit)
        } else {
            hideKeyboard()
            view.clearFocus()
        }
    }

    /**
     * Selection is not changed here; the button and day states are set only from the model in
     * updateDayOptions.
     */
    private fun onWeekdaysButtonClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ToggleWeekDays)
        hideKeyboard()
    }

    /**
     * Extension on the clicked child, so id is that child's id; the view argument is the same view
     * and is not read.
     */
    private fun View.onDayOptionClick(view: View) {
        val repeatDayType = id.toRepeatDayType() ?: return

        listener?.onEvent(RepeatLayoutEvent.ToggleDayOption(repeatDayType))
        hideKeyboard()
    }

    /**
     * Each tab sends ChangeRepeatType; the none tab sends a null type, which updateRepeatTabs maps
     * back to repeatTabNone.
     */
    private fun bindRepeatTypeButtons() {
        binding.repeatTabNone.setOnClickListener(::onRepeatTypeNoneClick)
        binding.repeatTabEveryDay.setOnClickListener(::onDailyClick)
        binding.repeatTabEveryWeek.setOnClickListener(::onWeeklyClick)
        binding.repeatTabEveryMonth.setOnClickListener(::onMonthlyClick)
        binding.repeatTabEveryYear.setOnClickListener(::onYearlyClick)
    }

    private fun onRepeatTypeNoneClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatType(repeatType = null))
        hideKeyboard()
    }

    private fun onDailyClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatType(RepeatType.DAILY))
        hideKeyboard()
    }

    private fun onWeeklyClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatType(RepeatType.WEEKLY))
        hideKeyboard()
    }

    private fun onMonthlyClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatType(RepeatType.MONTHLY))
        hideKeyboard()
    }

    private fun onYearlyClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.ChangeRepeatType(RepeatType.YEARLY))
        hideKeyboard()
    }

    private fun bindToolbar() {
        toolbarBinding.toolBarTitle.text = ResourceUtils.getString(R.string.repeat)
        toolbarBinding.toolBarUp.show()
        toolbarBinding.toolBarUp.setOnClickListener(::onUpButtonClick)
        toolbarBinding.toolBarConfirm.hide()
        toolbarBinding.toolBarConfirm.setOnClickListener(::onSaveButtonClick)
        toolbarBinding.toolBarSetting.hide()
    }

    private fun onUpButtonClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.UpButtonClick)
    }

    private fun onSaveButtonClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.SaveButtonClick)
    }

    private fun onRepeatListOptionSelected(keyString: String) {
        listener?.onEvent(RepeatLayoutEvent.SelectRepeatListOption(keyString))
    }

    /**
     * An empty list shows no toast and sends no event, so ShownErrorMessage follows only actual
     * toasts.
     */
    private fun showErrorMessages(errorMessages: List<Int>) {
        errorMessages.forEach {
            AppToast.showToast(it, 0)
        }

        errorMessages
            .takeIf { it.isNotEmpty() }
            ?.let { listener?.onEvent(RepeatLayoutEvent.ShownErrorMessage(it)) }
    }

    /**
     * Only a change of repeat type reapplies the length filter and unit label; the cycle number is
     * compared and synced on every call.
     */
    private fun updateCycleAndCount(repetition: RepetitionUiModel) {
        if (repeatType != repetition.repeatType) {
            repeatType = repetition.repeatType
            binding.repeatCycleEdit.filters =
                InputFilterUtils.createLengthFilters(repetition.repeatType)

            // A type outside the four cases leaves the previous unit label in place.
            val repeatCycleText: String? =
                when (repetition.repeatType) {
                    RepeatType.DAILY -> ResourceUtils.getString(R.string.schedule_repeat_cycle_day)
                    RepeatType.WEEKLY -> ResourceUtils.getString(R.string.schedule_repeat_cycle_week)
                    RepeatType.MONTHLY -> ResourceUtils.getString(R.string.schedule_repeat_cycle_month)
                    RepeatType.YEARLY -> ResourceUtils.getString(R.string.todo_repeat_cycle_year)
                    else -> null
                }

            if (repeatCycleText != null) {
                binding.repeatCycleText.text = repeatCycleText
            }
        }

        // Example: the field shows "2" and the model has 3, so the text becomes "3" with the
        // cursor at index 1. An empty field parses as -1, so any model value other than -1 is
        // written. A model cycle of -1 never overwrites the field.
        val newCycle: Int = repetition.repeatCycle

        val cycle: Int = parseCountInput()
        // Skipping equal values matters: setText fires the TextWatcher, so rewriting the same
        // number on every setState would send ChangeRepeatCycle again each time.
        if (cycle != newCycle && newCycle != -1) {
            try {
                val cycleString = repetition.repeatCycle.toString()
                binding.repeatCycleEdit.setText(cycleString)
                binding.repeatCycleEdit.setSelection(cycleString.length)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    private fun updateCycleSelected(isSelected: Boolean) {
        binding.repeatCycleEdit.isSelected = isSelected
    }

    /**
     * A null model means no repetition, so the end row is hidden; otherwise its text comes from
     * buildText for the given end option.
     */
    private fun updateRepeatEnd(
        repetition: RepetitionUiModel?,
        repeatEndOption: RepeatEndOption,
    ) {
        if (repetition == null) {
            binding.repeatEndContainer.hide()
            return
        }

        binding.repeatEndContainer.show()

        // DAILY uses the repeat_day_layer_margin_top dimension as a top margin and every other
        // type uses zero; both write into the existing LayoutParams object.
        if (repetition.repeatType == RepeatType.DAILY) {
            val margin = ResourceUtils.getDimensionPixelSize(R.dimen.repeat_day_layer_margin_top)
            val params = binding.repeatEndContainer.layoutParams as ConstraintLayout.LayoutParams

            params.setMargins(0, margin, 0, 0)
        } else {
            val params = binding.repeatEndContainer.layoutParams as ConstraintLayout.LayoutParams

            params.setMargins(0, 0, 0, 0)
        }

        binding.repeatEndText.text = repeatEndOption.buildText(binding.root.context)
    }

    /**
     * In option mode the tabs are hidden and the method returns before touching selection.
     * Otherwise exactly one tab ends selected, matched by id: a null type selects the none tab,
     * and a type outside the five cases returns with the previous selection unchanged.
     */
    private fun updateRepeatTabs(
        model: RepetitionUiModel?,
        isOptionMode: Boolean,
    ) {
        if (isOptionMode) {
            binding.repeatTab.hide()

            ConstraintSet().apply {
                clone(binding.repeatUiRootContainer)
                connect(
                    binding.repeatOptionContainer.id,
                    ConstraintSet.TOP,
                    toolbarBinding.root.id,
                    ConstraintSet.BOTTOM,
                )
            }
            return
        }

        (
            when (model?.repeatType) {
                null -> binding.repeatTabNone
                RepeatType.DAILY -> binding.repeatTabEveryDay
                RepeatType.WEEKLY -> binding.repeatTabEveryWeek
                RepeatType.MONTHLY -> binding.repeatTabEveryMonth
                RepeatType.YEARLY -> binding.repeatTabEveryYear
                else -> return
            }
        ).also { selectedView ->
            binding.repeatTab.children.forEach { tabView ->
                tabView.isSelected = tabView.id == selectedView.id
            }
        }
    }

    /**
     * Option mode fills only the option list. Otherwise a null model stops after visibility, DAILY
     * stops after the cycle sync, WEEKLY refreshes the day toggles, and MONTHLY and YEARLY fill
     * the option list; YEARLY also syncs the cycle, though its cycle layer is hidden.
     */
    private fun updateRepeatOptions(
        model: RepetitionUiModel?,
        isOptionMode: Boolean,
        optionMap: LinkedHashMap<String, String>?,
        selectedKey: String?,
    ) {
        updateVisibility(model, isOptionMode)

        if (isOptionMode) {
            updateOptionList(optionMap, selectedKey, isOptionMode)
            return
        }

        if (model == null) {
            return
        }

        updateCycleAndCount(model)

        when (model.repeatType) {
            RepeatType.WEEKLY -> updateDayOptions(model)
            RepeatType.MONTHLY, RepeatType.YEARLY -> {
                updateOptionList(optionMap, selectedKey, isOptionMode)
            }
            else -> Unit
        }
    }

    /**
     * Each branch sets only some views. A null model leaves the day layer, list and weekdays
     * button as they were, and option mode and YEARLY do not touch weekdaysButton, so those keep
     * whatever an earlier call set.
     */
    private fun updateVisibility(
        model: RepetitionUiModel?,
        isOptionMode: Boolean,
    ) {
        if (isOptionMode) {
            binding.repeatCycleLayer.hide()
            binding.repeatOptionContainer.show()
            binding.repeatDayOptionLayer.hide()
            binding.repeatOptionList.show()
            return
        }

        val repetition = model
        if (repetition == null) {
            binding.repeatCycleLayer.hide()
            binding.repeatOptionContainer.hide()
            return
        }

        if (repetition.repeatType == RepeatType.DAILY) {
            binding.repeatCycleLayer.show()
            binding.weekdaysButton.hide()
            binding.repeatOptionContainer.hide()
            return
        }

        if (repetition.repeatType == RepeatType.WEEKLY) {
            binding.repeatCycleLayer.show()
            binding.weekdaysButton.show()
            binding.repeatOptionContainer.show()
            binding.repeatDayOptionLayer.show()
            binding.repeatOptionList.hide()
            return
        }

        if (repetition.repeatType == RepeatType.MONTHLY) {
            binding.repeatCycleLayer.show()
            binding.weekdaysButton.hide()
            binding.repeatOptionContainer.show()
            binding.repeatDayOptionLayer.hide()
            binding.repeatOptionList.show()
            return
        }

        if (repetition.repeatType == RepeatType.YEARLY) {
            binding.repeatCycleLayer.hide()
            binding.repeatOptionContainer.show()
            binding.repeatDayOptionLayer.hide()
            binding.repeatOptionList.show()
            return
        }
    }

    /**
     * A null map returns early, leaving the adapter with its previous options and selected key.
     */
    private fun updateOptionList(
        optionMap: LinkedHashMap<String, String>?,
        selectedKey: String?,
        isOptionMode: Boolean,
    ) {
        if (optionMap == null) {
            return
        }

        // The write goes into the caller's map, so the state's own repeatOptionMap holds the
        // relabelled text afterwards, and that same map instance is handed to the adapter.
        if (isOptionMode) {
            // Relabel the first key other than "-1:-1:-1" as the lunar option.
            optionMap.keys
                .firstOrNull { it != "-1:-1:-1" }
                ?.let { key ->
                    optionMap[key] = view.resources.getString(R.string.repeat_every_lunar)
                }
        }

        repeatAdapter.repeatOptions = optionMap
        repeatAdapter.selectedKey = selectedKey
    }

    /**
     * Only EDITED shows confirm; any other edit state uses GONE, which also removes its space from
     * the toolbar.
     */
    private fun updateConfirmButton(editState: RepeatLayoutEditState) {
        toolbarBinding.toolBarConfirm.visibility =
            if (editState == RepeatLayoutEditState.EDITED) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The cache starts null while uiColor is non-null, so the first call always applies the
     * styling.
     */
    private fun updateTint(uiColor: UiColor) {
        if (tintColor == uiColor) {
            return
        }

        tintColor = uiColor

        TintUtils.applyToggleTextStyle(
            binding.weekdaysButton,
            uiColor.categoryColor,
            uiColor.whiteOrTextColor,
        )

        // Each child is cast to TextView, so every child of the day layer must be one, or this
        // throws ClassCastException.
        binding.repeatDayOptionLayer.children.forEach { child ->
            TintUtils.applyToggleTextStyle(
                child as TextView,
                uiColor.categoryColor,
                uiColor.whiteOrTextColor,
            )
        }
    }

    /**
     * Children whose id has no RepeatDayType keep their selection; the weekdays button is selected
     * from the same repeatDay value through isWeekDay.
     */
    private fun updateDayOptions(model: RepetitionUiModel) {
        binding.repeatDayOptionLayer.children.forEach { childView ->
            val repeatDayType = childView.id.toRepeatDayType()
            if (repeatDayType != null) {
                childView.isSelected = RepeatDayType.isDay(model.repeatDay, repeatDayType)
            }
        }
        binding.weekdaysButton.isSelected = RepeatDayType.isWeekDay(model.repeatDay)
    }

    /**
     * Returns -1 for text that does not parse, e.g. "" or "abc", while "12" gives 12;
     * updateCycleAndCount never writes a model value of -1, so that sentinel cannot be mistaken
     * for one.
     */
    private fun parseCountInput(): Int {
        val countInput: String = binding.repeatCycleEdit.text.toString()

        return try {
            countInput.toInt()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    /**
     * Maps the seven day-toggle ids to days; any other id gives null, which both the click handler
     * and updateDayOptions skip.
     */
    private fun @receiver:IdRes Int.toRepeatDayType(): RepeatDayType? {
        return when (this) {
            R.id.repeat_monday -> RepeatDayType.MON
            R.id.repeat_tuesday -> RepeatDayType.TUE
            R.id.repeat_wednesday -> RepeatDayType.WED
            R.id.repeat_thursday -> RepeatDayType.THU
            R.id.repeat_friday -> RepeatDayType.FRI
            R.id.repeat_saturday -> RepeatDayType.SAT
            R.id.repeat_sunday -> RepeatDayType.SUN
            else -> null
        }
    }

    private fun hideKeyboard() {
        SoftKeyBoardUtils.hideKeyboard(binding.repeatCycleEdit)
    }

    private fun setupEdgeToEdge() {
        rootLayout.applyEdgeToEdgeInsets(::onApplyWindowInsets)
    }

    /**
     * Whenever the keyboard is not visible, the cycle field loses focus, so closing the keyboard
     * ends editing through onRepeatCycleFocusChanged; the insets are returned as received.
     */
    private fun onApplyWindowInsets(
        view: View,
        windowInset: WindowInsetsCompat,
        initialPadding: Insets,
        initialMargin: Insets,
    ): WindowInsetsCompat {
        if (!windowInset.isVisible(WindowInsetsCompat.Type.ime())) {
            binding.repeatCycleEdit.clearFocus()
        }

        return windowInset
    }

    private fun bindRepeatEndClick() {
        binding.repeatEndContainer.setOnClickListener(::onRepeatEndClick)
    }

    /**
     * Like the other click handlers, this sends its event before hiding the keyboard.
     */
    private fun onRepeatEndClick(view: View) {
        listener?.onEvent(RepeatLayoutEvent.RepeatEndClick)
        hideKeyboard()
    }

    companion object {
        /**
         * Having no else branch, the when must cover every RepeatEndOption subtype, so a new
         * subtype does not compile until it is handled here. Example: a leap lunar date gives the
         * leap_short text, a space, then formatDotted; a non-leap date uses the lunar text as its
         * prefix instead.
         */
        private fun RepeatEndOption.buildText(context: Context): String {
            return when (this) {
                is RepeatEndOption.None -> {
                    ResourceUtils.getString(R.string.repeat_none)
                }
                is RepeatEndOption.CountEndOption -> {
                    ResourceUtils.getString(R.string.repeat_count_number, endCount)
                }
                is RepeatEndOption.SolarDateEndOption -> {
                    solarEndDate.toFullDateString(context)
                }
                is RepeatEndOption.LunarDateEndOption -> {
                    val leap = if (lunarEndDate.isLeap) R.string.leap_short else R.string.lunar
                    "${context.getString(leap)} ${lunarEndDate.formatDotted()}"
                }
            }
        }
    }
}
