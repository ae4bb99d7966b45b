/*
 * Shows a list of calendars as filter rows, each with a category color swatch, a display name,
 * share and open icons, and a check mark. Setting calendars or switching singleSelectMode redraws
 * every row. A tap on a row updates the shared SearchCalendar.isChecked flags and leaves
 * single-select mode, which redraws the list, and only then calls onClickListener. As a result,
 * the owner sees the new checked state after the rows are already redrawn. In single-select mode
 * no check mark is shown, whatever isChecked holds.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.mobile.ui.databinding.ItemScheduleDetailCalendarBinding
import com.nhn.android.calendar.core.mobile.ui.util.CalendarUiUtils
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.search.ui.SearchCalendar
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

class SearchCalendarFilterAdapter(
    val onClickListener: () -> Unit,
) : RecyclerView.Adapter<SearchCalendarFilterAdapter.SearchFilterViewHolder>() {

    /**
     * While this is true, every row hides its check mark, and the first tap clears all selections
     * before it checks the tapped row.
     */
    var singleSelectMode = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows bind these same objects, so taps write isChecked back into the list the caller
     * assigned.
     */
    var calendars: List<SearchCalendar> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterViewHolder {
        val binding = ItemScheduleDetailCalendarBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return calendars.size
    }

    private fun getItem(position: Int): SearchCalendar {
        return calendars[position]
    }

    inner class SearchFilterViewHolder(
        private val binding: ItemScheduleDetailCalendarBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs on every rebind, so the row's click listener is replaced each time and always
         * captures the calendar currently shown in that row.
         */
        fun bind(searchCalendar: SearchCalendar) {
            with(binding) {
                bindColor(searchCalendar)
                bindTitle(searchCalendar)
                bindCheckbox(searchCalendar)
                bindShareAndOpenIcons(searchCalendar)
            }
        }

        private fun ItemScheduleDetailCalendarBinding.bindCheckbox(searchCalendar: SearchCalendar) {
            root.setOnClickListener {
                // Example: in single-select mode with three calendars, tapping the second clears
                // all three, and its hidden check turns visible. Only the second ends with
                // isChecked true.
                if (singleSelectMode) {
                    calendars.forEach { it.isChecked = false }
                }
                // Toggle the check mark between visible and invisible
                checked.visibility = if (checked.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                searchCalendar.isChecked = checked.visibility != View.INVISIBLE

                // The setter redraws all rows, which now show checks from isChecked. Later taps
                // toggle one row without clearing the others.
                singleSelectMode = false
                onClickListener()
            }

            if (singleSelectMode) {
                checked.visibility = View.INVISIBLE
            } else {
                checked.visibility = if (searchCalendar.isChecked) View.VISIBLE else View.INVISIBLE
            }
        }

        private fun ItemScheduleDetailCalendarBinding.bindTitle(searchCalendar: SearchCalendar) {
            with(searchCalendar.calendarUiState) {
                calendarText.text = CalendarUiUtils.getSubscribedDisplayName(
                    root.context, isSubscribeCalendar, name,
                )
            }
        }

        private fun ItemScheduleDetailCalendarBinding.bindShareAndOpenIcons(searchCalendar: SearchCalendar) {
            icShare.isVisible = searchCalendar.calendarUiState.isMultiMemberAndNotSubscribed()
            icOpen.isVisible = searchCalendar.calendarUiState.isOpenedAndNotSubscribed()
        }

        private fun ItemScheduleDetailCalendarBinding.bindColor(searchCalendar: SearchCalendar) {
            val colorSupport = AppThemeColorSupport.getCategoryColorSupport()
            val categoryColor = colorSupport.getCategoryColor(
                colorSupport.toCategoryIndex(searchCalendar.calendarUiState.categoryColorId),
                searchCalendar.calendarUiState.isDiaryType(),
            )

            // mutate gives this row its own drawable state, so setColor does not recolor other
            // rows that load the same resource. The resource must be a GradientDrawable, or the
            // cast throws.
            val calendarShape = ResourcesCompat.getDrawable(
                calendarText.resources, R.drawable.shape_write_calendar_list, null,
            )?.mutate() as GradientDrawable
            calendarShape.setColor(categoryColor)
            calendarText.setCompoundDrawablesWithIntrinsicBounds(calendarShape, null, null, null)
        }
    }
}
