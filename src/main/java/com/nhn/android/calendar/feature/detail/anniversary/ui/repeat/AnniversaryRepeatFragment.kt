/*
 * Lets the user choose how an anniversary repeats (none, yearly, every 100 days or every 1000
 * days) and an optional end date on a wheel date picker. newInstance packs the starting values
 * into a Bundle, and onViewCreated reads them back and passes them to
 * AnniversaryRepeatViewModel.initialize. Clicks and picker scrolls are forwarded to that
 * fragment-scoped view model, and each uiState emission is drawn by three update methods in a
 * fixed order. The activity-scoped mainViewModel supplies the repeat data that confirm saves, and
 * when the view model emits repeatData the fragment passes it on and calls
 * callActivityBackPressed.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.databinding.FragmentAnniversaryRepeatBinding
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatArgument
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatUiState
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatViewModel
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerUtils
import com.nhn.android.calendar.feature.detail.date.ui.DateTimePickerChangeRawData
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.legacy.ui.util.TintUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate

@AndroidEntryPoint
class AnniversaryRepeatFragment : Hilt_AnniversaryRepeatFragment() {

    /**
     * Scoped to the activity, so it is shared with whatever else in that activity uses it; confirm
     * reads its current repeatData.
     */
    val mainViewModel: AnniversaryRepeatMainViewModel by activityViewModels()

    val anniversaryRepeatViewModel: AnniversaryRepeatViewModel by viewModels()

    lateinit var binding: FragmentAnniversaryRepeatBinding

    /**
     * Maps each repeat option to its view so updateRepeatSelection can mark exactly one as
     * selected.
     */
    private val repeatOptionViews: MutableList<Pair<AnniversaryRepeat, View>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the view exists, but LiveData only delivers once this
        // fragment is started, which is after onViewCreated has set binding.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnniversaryRepeatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupPickerTheme()
        setupDatePickerListener()
        setupRepeatOptions()
        // Runs last so the listeners and repeatOptionViews are in place before the view model
        // produces state from the arguments.
        loadArguments()
    }

    private fun setupClickListeners() = with(binding) {
        noneText.setOnClickListener { selectRepeat(AnniversaryRepeat.NONE) }
        anniversaryRepeatYearly.setOnClickListener { selectRepeat(AnniversaryRepeat.YEARLY) }
        anniversaryRepeat100.setOnClickListener { selectRepeat(AnniversaryRepeat.DAILY_100) }
        anniversaryRepeat1000.setOnClickListener { selectRepeat(AnniversaryRepeat.DAILY_1000) }

        endDateButton.setOnClickListener { anniversaryRepeatViewModel.selectUntilDate() }
        endDateClear.setOnClickListener { anniversaryRepeatViewModel.clearUntilText() }

        back.setOnClickListener { callActivityBackPressed() }
        // Does nothing when mainViewModel has no repeatData yet.
        confirm.setOnClickListener { mainViewModel.repeatData.value?.let { anniversaryRepeatViewModel.saveData(it) } }

        endDateText.setOnClickListener { anniversaryRepeatViewModel.until() }
    }

    private fun selectRepeat(repeat: AnniversaryRepeat) {
        anniversaryRepeatViewModel.repeat(repeat)
    }

    private fun setupRepeatOptions() = with(binding) {
        // onViewCreated can run again for the same fragment when its view is recreated, so
        // clearing first keeps each option from being listed twice.
        repeatOptionViews.clear()
        repeatOptionViews += AnniversaryRepeat.NONE to noneText
        repeatOptionViews += AnniversaryRepeat.YEARLY to anniversaryRepeatYearly
        repeatOptionViews += AnniversaryRepeat.DAILY_100 to anniversaryRepeat100
        repeatOptionViews += AnniversaryRepeat.DAILY_1000 to anniversaryRepeat1000
    }

    private fun setupDatePickerListener() = with(binding.wheelDatePicker) {
        // The all-day and lunar controls are hidden, so the listener's lunar, all-day, time zone
        // and today callbacks are left empty.
        setAllDayVisibility(View.GONE)
        setLunarVisibility(View.GONE)

        setOnDateTimeChangeListener(object : WheelDateTimePicker.OnDateTimeChangeListener {
            override fun onDateTimeChanged(
                isLunar: Boolean,
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                min: Int
            ) {
                // Forwards the raw picker fields unchanged; any conversion is left to the view
                // model.
                anniversaryRepeatViewModel.pickerChanged(
                    DateTimePickerChangeRawData(isLunar, year, month, day, hour, min)
                )
            }

            override fun onLunarStateChanged(isLunar: Boolean) {}

            override fun onTimeZoneClick() {}

            override fun onAllDayStateChanged(isAllDay: Boolean, isLunar: Boolean) {}

            override fun onTodaySelected() {}
        })
    }

    private fun observeViewModel() = with(anniversaryRepeatViewModel) {
        uiState.observe(this@AnniversaryRepeatFragment) { state ->
            updateEndDateViews(state)
            updateDatePicker(state)
            updateUi(state)
        }

        repeatData.observe(this@AnniversaryRepeatFragment) { repeatData ->
            viewModel.updateAnniversaryRepeat(repeatData)
            callActivityBackPressed()
        }
    }

    private fun updateEndDateViews(state: AnniversaryRepeatUiState) = with(binding) {
        endDateText.isSelected = state.isUntilSelected
        endDateText.text = state.untilText

        // updateUi runs after this for the same state and sets endDateButton visibility again, so
        // its three-way rule is the one that shows.
        endDateButton.isVisible = !state.isUntilVisible
        endLayer.isVisible = state.isUntilVisible
        // The picker appears only when the end-date section is shown and the end date is selected.
        wheelDatePicker.isVisible = state.isUntilVisible && state.isUntilSelected
    }

    private fun updateDatePicker(state: AnniversaryRepeatUiState) {
        with(binding) {
            // With no end date, there is nothing to put in the picker.
            val untilDate = state.until ?: return

            // The date is pushed into the picker only when the state asks for it, so ordinary
            // state updates do not reset what the user is scrolling.
            if (state.needToPickerSetup) {
                if (state.isLunar) {
                    // For lunar anniversaries the solar end date is converted first, so the picker
                    // shows lunar year, month and day, with hour and minute 0 and all-day true.
                    LunarDatetimeFactory.fromLocalDate(untilDate).let {
                        wheelDatePicker.setDateTimeWithAllDay(
                            it.year,
                            it.month,
                            it.day,
                            0,
                            0,
                            true,
                            state.lunarType
                        )
                    }
                } else {
                    wheelDatePicker.setDateTimeWithAllDay(
                        untilDate.year,
                        untilDate.monthValue,
                        untilDate.dayOfMonth,
                        0,
                        0,
                        true,
                        state.lunarType
                    )
                }
            }
        }
    }

    private fun updateUi(state: AnniversaryRepeatUiState) = with(binding) {
        anniversaryRepeatText.setText(state.anniversaryRepeat.strResId)
        // No repeat gives INVISIBLE, which keeps the button's space; an open end-date section
        // gives GONE; otherwise the button is VISIBLE.
        endDateButton.visibility = if (state.isNoRepeat) View.INVISIBLE else if (state.isUntilVisible) View.GONE else View.VISIBLE
        updateRepeatSelection(state.anniversaryRepeat)
        // Passing true disables the 100-day and 1000-day options, so when the state is lunar only
        // none and yearly remain clickable.
        setRepeatButtonsEnabled(state.isLunar)
    }

    private fun setupPickerTheme() = with(binding) {
        // The same color set tints both the picker options and the end-date toggle text.
        val color = getUiColor(true)
        wheelDatePicker.setOptionColor(color)
        color.run {
            TintUtils.applyToggleTextStyle(
                binding.endDateButton,
                categoryColor,
                whiteOrTextColor
            )
        }
        activity?.let { DateTimePickerUtils.applyThemeColors(it, wheelDatePicker) }
    }

    private fun updateRepeatSelection(selected: AnniversaryRepeat) {
        repeatOptionViews.forEach { (repeat, view) ->
            view.isSelected = selected == repeat
        }
    }

    private fun setRepeatButtonsEnabled(enabled: Boolean) = with(binding) {
        anniversaryRepeat100.isEnabled = !enabled
        anniversaryRepeat1000.isEnabled = !enabled
    }

    private fun readArguments(): AnniversaryRepeatArgument {
        // A missing key falls back to YEARLY; a string that is not an AnniversaryRepeat constant
        // name makes valueOf throw.
        val repeatKey = getNonNullArguments().getString(
            /* key = */ REPEAT_TYPE_KEY,
            /* defaultValue = */ AnniversaryRepeat.YEARLY.name
        )
        val repeat = AnniversaryRepeat.valueOf(repeatKey)

        val untilDateLong = getNonNullArguments().getLong(
            /* key = */ UNTIL_KEY,
            /* defaultValue = */ NO_UNTIL_DATE
        )
        // newInstance leaves out UNTIL_KEY when untilDate is null, so getLong returns -1 here and
        // the end date becomes null again.
        val untilDate = when (untilDateLong) {
            NO_UNTIL_DATE -> null
            else -> LocalDate.ofEpochDay(untilDateLong)
        }

        val isLunarEnabled = getNonNullArguments().getBoolean(IS_LUNAR_KEY, false)
        // Dates travel as epoch-day longs; without a start date, today's epoch day is used.
        val startDate = LocalDate.ofEpochDay(
            getNonNullArguments().getLong(START_DATE_KEY, LocalDateSupport.today().toEpochDay())
        )

        return AnniversaryRepeatArgument(repeat, untilDate, isLunarEnabled, startDate)
    }

    private fun loadArguments() {
        val arguments = readArguments()
        anniversaryRepeatViewModel.initialize(arguments)
    }

    companion object {
        private const val UNTIL_KEY = "until"
        private const val IS_LUNAR_KEY = "isLunar"
        private const val START_DATE_KEY = "startDate"
        private const val REPEAT_TYPE_KEY = "repeatType"
        private const val NO_UNTIL_DATE = -1L

        /**
         * Only builds the argument Bundle; the values are read back in readArguments once the view
         * is created.
         */
        fun newInstance(
            anniversaryRepeat: AnniversaryRepeat,
            isLunarEnabled: Boolean,
            startDate: LocalDate,
            untilDate: LocalDate?
        ) = AnniversaryRepeatFragment().apply {
            arguments = Bundle().apply {
                putString(REPEAT_TYPE_KEY, anniversaryRepeat.name)
                putBoolean(IS_LUNAR_KEY, isLunarEnabled)
                putLong(START_DATE_KEY, startDate.toEpochDay())

                // Skipping the key instead of storing a value is what lets readArguments tell no
                // end date apart through its -1 default.
                untilDate?.let { putLong(UNTIL_KEY, untilDate.toEpochDay()) }
            }
        }
    }
}
