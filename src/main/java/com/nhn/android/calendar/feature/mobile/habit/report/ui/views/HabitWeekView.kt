/*
 * Hosts a row of HabitDayView children inflated from HabitWeekLayoutBinding and keeps them in step
 * with a week's start date. Assigning firstDateOfWeek, from code or from the firstDateOfWeek XML
 * attribute, pushes firstDateOfMonth and consecutive dates into the children in layout order. The
 * other public setters pass one setting to every child, and findDayViewByDate searches the
 * children by date.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.HabitWeekLayoutBinding
import java.time.LocalDate

class HabitWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: HabitWeekLayoutBinding
    var firstDateOfMonth: LocalDate = LocalDate.now().firstDayOfMonth()
    /**
     * The initializer does not run this setter, so children get dates only once this is assigned;
     * firstDateOfMonth reaches the children only here, so set it first.
     */
    var firstDateOfWeek: LocalDate = LocalDate.now()
        set(value) {
            field = value
            updateDayViews()
            invalidate()
        }

    /**
     * The binding must exist before applyAttributes, because a present attribute assigns
     * firstDateOfWeek, whose setter walks the inflated children.
     */
    init {
        binding = inflateBinding(context)
        applyAttributes(attrs)
    }

    private fun setFirstDateOfWeek(typedArray: TypedArray) {
        // A missing attribute keeps the default date; a present one must be ISO-8601
        // year-month-day text, or LocalDate.parse throws during inflation.
        val firstDateString = typedArray.getString(R.styleable.HabitWeekView_firstDateOfWeek) ?: return
        firstDateOfWeek = LocalDate.parse(firstDateString)
    }

    private fun dispatchDateSelect(dayView: HabitDayView, onDateSelect: ((LocalDate) -> Unit)?) {
        // Clicks on days that are not target dates, or with no listener, do nothing.
        if (dayView.isTargetDate && onDateSelect != null) {
            onDateSelect(dayView.date)
        }
    }

    private fun forEachDayView(block: (Int, HabitDayView) -> Unit) {
        binding.habitDayViewsContainer.children.forEachIndexed { index, view ->
            block(index, view as HabitDayView)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HabitWeekView, 0, 0)
        setFirstDateOfWeek(typedArray)
        typedArray.recycle()
    }

    private fun inflateBinding(context: Context): HabitWeekLayoutBinding =
        HabitWeekLayoutBinding.inflate(LayoutInflater.from(context), this)

    private fun updateDayViews() {
        forEachDayView { index, view ->
            view.firstDateOfMonth = firstDateOfMonth
            // Child 0 gets the week's first date and child 6 the date six days later.
            view.date = firstDateOfWeek.plusDays(index.toLong())
        }
    }

    private fun bindDayClickListener(dayView: HabitDayView, onDateSelect: ((LocalDate) -> Unit)?) {
        dayView.setOnClickListener { dispatchDateSelect(dayView, onDateSelect) }
    }

    fun findDayViewByDate(targetDate: LocalDate): HabitDayView? =
        binding.habitDayViewsContainer.children
            .map { it as HabitDayView }
            .firstOrNull { it.date == targetDate }

    fun setBottomDividerVisibility(isVisible: Boolean) {
        binding.bottomDivider.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setIsBlueSaturday(isBlueSaturday: Boolean) {
        forEachDayView { _, view -> view.isBlueSaturday = isBlueSaturday }
    }

    fun setMarginAboveDivider(margin: Int) {
        // Only the left and right margins change, and the params are reassigned so the container
        // lays out again.
        binding.habitDayViewsContainer.layoutParams = (binding.habitDayViewsContainer.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                setMargins(margin, topMargin, margin, bottomMargin)
            }
    }

    fun setOnDateSelectListener(onDateSelect: ((LocalDate) -> Unit)?) {
        forEachDayView { _, view -> bindDayClickListener(view, onDateSelect) }
    }

    /**
     * A null drawable, or one without a constant state, clears the sticker on every day.
     */
    fun setStickerImageDrawable(drawable: Drawable?) {
        // Each day view gets its own mutable copy of the drawable
        forEachDayView { _, view -> view.stickerImageDrawable = drawable?.constantState?.newDrawable()?.mutate() }
    }
}
