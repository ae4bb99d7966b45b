/*
 * Renders the repeat-end screen from a RepeatEndLayoutState and turns user input into
 * RepeatEndLayoutEvent values sent to one listener. The constructor wires the toolbar, wheel date
 * picker, click, text and focus handlers and inset handling once. After that, setState repaints
 * from state: it toasts each error, toggles the confirm button, marks the count field and shows
 * exactly one of the none, date or count sections. Events are dropped while no listener is set,
 * both before setListener and after initialize clears it. Typing in the count field emits
 * ChangeRepeatCount, and the next setState writes the count back only when it differs from the
 * text.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption.CountEndOption
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption.LunarDateEndOption
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption.SolarDateEndOption
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.databinding.FragmentScheduleDetailRepeatEndBinding
import com.nhn.android.calendar.databinding.LayoutDetailToolbarBinding
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatEndDateTextProvider
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import timber.log.Timber

/**
 * 반복 종료 선택 화면 View 구현체.
 *
 * 화면의 레이아웃 구성과 사용자 이벤트 핸들링을 담당합니다.
 */
class RepeatEndLayoutImpl(private val binding: FragmentScheduleDetailRepeatEndBinding) : RepeatEndLayout {
    override fun getView(): View = binding.root
    private val toolbarLayout: LayoutDetailToolbarBinding = binding.toolbarLayout

    /**
     * Nullable so callbacks fired before setListener, or after initialize, are ignored rather than
     * delivered.
     */
    private var listener: RepeatEndLayout.Listener? = null

    init {
        setupToolbar()
        setupDatePicker()
        bindListeners()
        setupEdgeToEdge()
    }

    /**
     * Only detaches the listener; the views keep their current content and their handlers stay
     * attached.
     */
    override fun initialize() {
        listener = null
    }

    override fun setState(repeatLayoutState: RepeatEndLayoutState) {
        // Every id in the list is toasted on each call, so a state that still carries the same ids
        // toasts them again.
        showErrorMessages(repeatLayoutState.errorMessages)
        updateConfirmButton(repeatLayoutState.editState)
        setCountEditSelected(repeatLayoutState.isRepeatEndCountEditActivated)
        // The option is bound last, after the confirm button and count-field selection are
        // updated.
        bindRepeatEndOption(repeatLayoutState.repeatEndOption)
    }

    override fun setListener(listener: RepeatEndLayout.Listener) {
        this.listener = listener
    }

    /**
     * Ids are handled in list order: a short toast, then a ShownErrorMessage event for that id. An
     * empty list does nothing.
     */
    private fun showErrorMessages(messageIds: List<Int>) {
        messageIds.forEach { messageId ->
            AppToast.showToastWithDuration(messageId, Toast.LENGTH_SHORT)
            listener?.onEvent(RepeatEndLayoutEvent.ShownErrorMessage(messageId))
        }
    }

    private fun setCountEditSelected(isSelected: Boolean) {
        binding.repeatEndCountEdit.isSelected = isSelected
    }

    private fun bindRepeatEndOption(option: RepeatEndOption) {
        when (option) {
            is RepeatEndOption.None -> showNoneEnd()
            is SolarDateEndOption -> showSolarDateEnd(option)
            is LunarDateEndOption -> showLunarDateEnd(option)
            is CountEndOption -> showCountEnd(option)
        }
    }

    private fun showCountEnd(countEndOption: CountEndOption) {
        with(binding) {
            repeatEndOptionNoneText.isSelected = false
            repeatEndOptionDateText.isSelected = false
            repeatEndOptionCountText.isSelected = true
            repeatEndOptionDateSelectionContainer.hide()
            repeatEndCountLayer.show()
            // The text is rewritten only when the option holds a real count (not -1) that differs
            // from the field's parsed value. Typing "12" emits ChangeRepeatCount; when endCount 12
            // comes back, parseRepeatCount also gives 12, so the cursor is left alone. setText
            // itself fires the TextWatcher again, and this check stops that echo from repeating.
            if (parseRepeatCount() != countEndOption.endCount && countEndOption.endCount != -1) {
                try {
                    val countTextResource = countEndOption.endCount.toString()
                    repeatEndCountEdit.setText(countTextResource)
                    // Puts the cursor after the last digit, so "5" leaves it at index 1.
                    repeatEndCountEdit.setSelection(countTextResource.length)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    private fun showLunarDateEnd(lunarDateEndOption: LunarDateEndOption) {
        with(binding) {
            repeatEndOptionNoneText.isSelected = false
            repeatEndOptionDateText.isSelected = true
            repeatEndOptionCountText.isSelected = false
            repeatEndOptionDateSelectionContainer.show()
            repeatEndDateText.text = RepeatEndDateTextProvider.formatLunarEndDate(
                context = root.context,
                endDate = lunarDateEndOption.lunarEndDate,
            )
            // The leap control is shown only for lunar dates; the solar path sets it to GONE.
            wheelDatePicker.setLeapVisibility(View.VISIBLE)

            val lunarDate = lunarDateEndOption.lunarEndDate
            // A leap month maps to LEAP, anything else to LUNAR. The same type goes to both
            // setLunar and updateDateTime, with hour and minute fixed at 0.
            val lunarType = if (lunarDate.isLeap) LunarType.LEAP else LunarType.LUNAR
            wheelDatePicker.setLunar(lunarType)
            wheelDatePicker.updateDateTime(
                lunarDate.year,
                lunarDate.month,
                lunarDate.day,
                0,
                0,
                true,
                lunarType,
            )

            repeatEndCountLayer.hide()
        }
    }

    private fun showNoneEnd() {
        with(binding) {
            repeatEndOptionNoneText.isSelected = true
            repeatEndOptionDateText.isSelected = false
            repeatEndOptionCountText.isSelected = false
            repeatEndOptionDateSelectionContainer.hide()
            repeatEndCountLayer.hide()
        }
    }

    private fun showSolarDateEnd(solarDateEndOption: SolarDateEndOption) {
        with(binding) {
            repeatEndOptionNoneText.isSelected = false
            repeatEndOptionDateText.isSelected = true
            repeatEndOptionCountText.isSelected = false
            repeatEndOptionDateSelectionContainer.show()
            repeatEndDateText.text = RepeatEndDateTextProvider.formatLegacyEndDate(
                context = root.context,
                endDate = solarDateEndOption.solarEndDate,
            )

            wheelDatePicker.setLeapVisibility(View.GONE)

            val solarDate = solarDateEndOption.solarEndDate
            wheelDatePicker.updateDateTime(
                solarDate.year,
                solarDate.month + 1,
                solarDate.dayOfMonth,
                solarDate.hourOfDay,
                solarDate.minute,
                true,
                LunarType.NOT_LUNAR,
            )
            repeatEndCountLayer.hide()
        }
    }

    /**
     * Only EDITED shows the confirm button; INIT and every other state hide it.
     */
    private fun updateConfirmButton(editStatus: RepeatEndLayoutEditState) {
        toolbarLayout.toolBarConfirm.visibility = when (editStatus) {
            RepeatEndLayoutEditState.EDITED -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Empty or non-numeric text throws NumberFormatException and becomes -1. That is the same
     * sentinel showCountEnd treats as having no count.
     */
    private fun parseRepeatCount(): Int {
        return try {
            binding.repeatEndCountEdit.text.toString().toInt()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    private fun createCountFilters(): Array<InputFilter> {
        // Caps the field at COUNT_INPUT_MAX_LENGTH characters, so a digits-only entry tops out at
        // 999.
        return arrayOf<InputFilter>(InputFilter.LengthFilter(COUNT_INPUT_MAX_LENGTH))
    }

    private fun setupEdgeToEdge() {
        // When the soft keyboard is not visible, the count field drops focus, which runs its focus
        // handler's hide path. Returning CONSUMED stops these insets from reaching child views.
        binding.root.applyEdgeToEdgeInsets { _, insets, _, _ ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime()).not()) {
                binding.repeatEndCountEdit.clearFocus()
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun bindListeners() {
        with(binding) {
            repeatEndOptionNoneText.setOnClickListener {
                listener?.onEvent(RepeatEndLayoutEvent.ChangeRepeatEndTypeToNone)
            }
            repeatEndOptionDateText.setOnClickListener {
                listener?.onEvent(RepeatEndLayoutEvent.ChangeRepeatEndTypeToDate)
            }
            repeatEndOptionCountText.setOnClickListener {
                listener?.onEvent(RepeatEndLayoutEvent.ChangeRepeatEndTypeToCount)
            }
            repeatEndCountEdit.filters = createCountFilters()
            repeatEndCountEdit.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is skipped. Otherwise the raw text, including an empty
                        // string, is sent unparsed, and the receiver interprets it.
                        if (s == null) return
                        listener?.onEvent(RepeatEndLayoutEvent.ChangeRepeatCount(s.toString()))
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                },
            )
            // Gaining focus asks for the count editor to be activated; losing focus hides the
            // keyboard for that view.
            repeatEndCountEdit.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    listener?.onEvent(RepeatEndLayoutEvent.ActivateRepeatEndCountEdit)
                } else {
                    SoftKeyBoardUtils.hideKeyboard(view)
                    view.clearFocus()
                }
            }
        }
    }

    private fun setupToolbar() {
        // The up button is always shown, the confirm button starts hidden until a state reports
        // EDITED, and the settings button stays hidden.
        toolbarLayout.toolBarTitle.text = ResourceUtils.getString(R.string.repeat_end_title)
        toolbarLayout.toolBarUp.apply {
            show()
            setOnClickListener { listener?.onEvent(RepeatEndLayoutEvent.UpButtonClick) }
        }
        toolbarLayout.toolBarConfirm.apply {
            hide()
            setOnClickListener { listener?.onEvent(RepeatEndLayoutEvent.SaveButtonClick) }
        }
        toolbarLayout.toolBarSetting.hide()
    }

    private fun setupDatePicker() {
        // Only year, month and day wheels remain visible, and the picker starts in solar mode
        // until a lunar option is bound.
        val timePicker = binding.wheelDatePicker

        timePicker.apply {
            setAmPmVisibility(View.GONE)
            setHourVisibility(View.GONE)
            setMinVisibility(View.GONE)
            setLunar(LunarType.NOT_LUNAR)
            // Each wheel change is forwarded at once. The picker's isLunar flag is passed as
            // isLeap, along with hour and minute even though those wheels are hidden.
            setOnDateTimeChangeListener { isLunar, year, month, day, hourOfDay, minute ->
                listener?.onEvent(
                    RepeatEndLayoutEvent.ChangeRepeatEndDate(
                        isLeap = isLunar,
                        year = year,
                        month = month,
                        day = day,
                        hour = hourOfDay,
                        minute = minute,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Used by createCountFilters as the character limit of the repeat-count field.
         */
        private const val COUNT_INPUT_MAX_LENGTH = 3
    }
}
