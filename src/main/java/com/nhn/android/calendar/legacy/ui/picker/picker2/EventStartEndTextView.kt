/*
 * Shows an event's start and end values side by side, each as a plain date, a date-time or a lunar
 * date, with an arrow between them. Callers pass the range to setRange, which first checks the
 * types, then shows only the matching pair of child views, then binds the values into that pair.
 * The selected text color is stored here and pushed to all six child views. Selection state,
 * enabled state and click listeners are passed through to the start and end containers.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewEventStartEndTextBinding
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * Kotlin runs property initializers and init blocks in source order, so binding and
 * selectedTextColor must stay declared above the init block, which reads both.
 */
class EventStartEndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewEventStartEndTextBinding =
        ViewEventStartEndTextBinding.inflate(LayoutInflater.from(context), this)

    private var selectedTextColor: Int = context.getColor(R.color.theme_calendar_purple)

    init {
        setupBasicView()
        updateTextColors() // setupBasicView 이후에 호출
    }

    val startView: FrameLayout
        get() = binding.start

    val endView: FrameLayout
        get() = binding.end

    /**
     * Throws IllegalArgumentException before touching any view if the pair is invalid; for example
     * two LocalDate values with isLunar false show startDate and endDate and hide the other four.
     */
    fun setRange(start: Temporal, end: Temporal, isLunar: Boolean = false) {
        validateTemporalTypes(start, end, isLunar)
        configureViewForTemporalType(start, end, isLunar)
        bindDateTimeValues(start, end, isLunar)
    }

    /**
     * After validation exactly one branch matches; the lunar and plain date checks exclude each
     * other through isLunar, so their order here does not matter.
     */
    private fun configureViewForTemporalType(start: Temporal, end: Temporal, isLunar: Boolean) {
        when {
            isDateOnlyType(start, end, isLunar) -> configureDateOnlyView()
            isDateTimeType(start, end) -> configureDateTimeView()
            isLunarDateType(start, end, isLunar) -> configureLunarView()
        }
    }

    /**
     * The lunar branch must stay above the plain LocalDate branch, which does not test isLunar and
     * would otherwise bind lunar ranges into the hidden plain date views.
     */
    private fun bindDateTimeValues(start: Temporal, end: Temporal, isLunar: Boolean) {
        when {
            start is LocalDate && end is LocalDate && isLunar -> {
                binding.startLunarDate.setDate(start)
                binding.endLunarDate.setDate(end)
            }

            start is LocalDate && end is LocalDate -> {
                binding.startDate.setDate(start)
                binding.endDate.setDate(end)
            }

            start is ZonedDateTime && end is ZonedDateTime -> {
                binding.startDateTime.setDateTime(start)
                binding.endDateTime.setDateTime(end)
            }
        }
    }

    /**
     * Only the date-time pair receives the zone string; date and lunar views are left untouched.
     */
    fun setAppTimeZoneString(appTimeZoneCityOffset: String) {
        binding.startDateTime.setAppTimeZoneString(appTimeZoneCityOffset)
        binding.endDateTime.setAppTimeZoneString(appTimeZoneCityOffset)
    }

    /**
     * Android does not pass a parent's enabled state down to its children, so both containers are
     * set explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.start.isEnabled = enabled
        binding.end.isEnabled = enabled
    }

    fun setOnEndClickListener(listener: OnClickListener) {
        binding.end.setOnClickListener(listener)
    }

    fun setOnStartClickListener(listener: OnClickListener) {
        binding.start.setOnClickListener(listener)
    }

    /**
     * Skips the push to six child views when the color is unchanged.
     */
    fun setSelectedTextColor(color: Int) {
        if (selectedTextColor == color) return
        selectedTextColor = color
        updateTextColors()
    }

    /**
     * Each side's three views get the same flag, so whichever pair is currently shown reflects it;
     * a state equal to neither START nor END clears selection on all six.
     */
    fun setSelectionState(selectionState: SelectionState) {
        binding.startDate.isSelected = selectionState == SelectionState.START
        binding.startDateTime.isSelected = selectionState == SelectionState.START
        binding.startLunarDate.isSelected = selectionState == SelectionState.START

        binding.endDate.isSelected = selectionState == SelectionState.END
        binding.endDateTime.isSelected = selectionState == SelectionState.END
        binding.endLunarDate.isSelected = selectionState == SelectionState.END
    }

    /**
     * Hiding the arrow also hides the whole end container, leaving only the start value visible.
     */
    fun setArrowVisible(visible: Boolean) {
        if (visible) {
            binding.arrowIcon.show()
            binding.end.show()
        } else {
            binding.arrowIcon.hide()
            binding.end.hide()
        }
    }

    private fun setupBasicView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val startPadding = context.resources.getDimensionPixelSize(
            R.dimen.event_start_end_text_view_padding_start,
        )
        val endPadding = context.resources.getDimensionPixelSize(
            R.dimen.event_start_end_text_view_padding_end,
        )

        // Replaces only horizontal padding from dimensions and keeps whatever top and bottom
        // padding the view already has.
        setPadding(startPadding, paddingTop, endPadding, paddingBottom)
    }

    private fun updateTextColors() {
        binding.startDate.setSelectedTextColor(selectedTextColor)
        binding.startDateTime.setSelectedTextColor(selectedTextColor)
        binding.startLunarDate.setSelectedTextColor(selectedTextColor)
        binding.endDate.setSelectedTextColor(selectedTextColor)
        binding.endDateTime.setSelectedTextColor(selectedTextColor)
        binding.endLunarDate.setSelectedTextColor(selectedTextColor)
    }

    private fun isDateOnlyType(start: Temporal, end: Temporal, isLunar: Boolean): Boolean {
        return start is LocalDate && end is LocalDate && !isLunar
    }

    private fun isDateTimeType(start: Temporal, end: Temporal): Boolean {
        return start is ZonedDateTime && end is ZonedDateTime
    }

    private fun isLunarDateType(start: Temporal, end: Temporal, isLunar: Boolean): Boolean {
        return start is LocalDate && end is LocalDate && isLunar
    }

    private fun configureDateOnlyView() = with(binding) {
        startDate.show()
        endDate.show()
        
        startDateTime.hide()
        endDateTime.hide()
        
        startLunarDate.hide()
        endLunarDate.hide()
    }

    private fun configureDateTimeView() = with(binding) {
        startDate.hide()
        endDate.hide()
        
        startDateTime.show()
        endDateTime.show()
        
        startLunarDate.hide()
        endLunarDate.hide()
    }

    private fun configureLunarView() = with(binding) {
        startDate.hide()
        endDate.hide()
        
        startDateTime.hide()
        endDateTime.hide()
        
        startLunarDate.show()
        endLunarDate.show()
    }

    /**
     * Together these checks allow three combinations only: two LocalDate values, two ZonedDateTime
     * values, or two LocalDate values with isLunar; a ZonedDateTime pair with isLunar true fails
     * the last check.
     */
    private fun validateTemporalTypes(start: Temporal, end: Temporal, isLunar: Boolean) {
        require(start is LocalDate || start is ZonedDateTime) {
            "일정 시작 시간은 반드시 LocalDate 또는 ZonedDateTime 로 설정 해야 합니다."
        }
        require(end is LocalDate || end is ZonedDateTime) {
            "일정 종료 시간은 반드시 LocalDate 또는 ZonedDateTime 로 설정 해야 합니다."
        }
        require(start::class == end::class) {
            "일정 시작 시간과 종료 시간은 반드시 같은 타입으로 설정 해야 합니다."
        }
        require(!isLunar || (start is LocalDate && end is LocalDate)) {
            "음력일 경우 시작과 종료는 반드시 LocalDate 로 설정 해야 합니다."
        }
    }

    companion object {
        const val START_BIAS = -0.5f
    }
}
