/*
 * Shows search calendars in a RecyclerView as rows with a color dot, a name and a checkbox. A row
 * tap flips the checkbox, writes the new state straight into that SearchCalendar and then calls
 * the click callback, so whoever holds the same list sees the change. New data comes only through
 * updateCalendars, which swaps the whole list and redraws every row.
 */
package com.nhn.android.calendar.ui.search.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.ui.search.SearchCalendar
import com.nhn.android.calendar.ui.views.OvalView
import kotlin.Unit

class SearchCalendarFilterAdapter(val onClickListener: () -> Unit) :
  RecyclerView.Adapter<SearchCalendarFilterAdapter.SearchFilterViewHolder>() {

  /**
   * Can only be set from inside the adapter. It holds the caller's list itself, so the isSelected
   * changes made on tap land in the caller's objects.
   */
  var calendars: List<SearchCalendar> = listOf()
    private set

  /**
   * notifyDataSetChanged rebinds every row, because the new list is not compared with the old one.
   */
  fun updateCalendars(list: List<SearchCalendar>) {
    calendars = list
    notifyDataSetChanged()
  }

  private fun getItem(position: Int): SearchCalendar {
    return calendars[position]
  }

  override fun getItemCount(): Int {
    return calendars.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SearchFilterViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_search_calendar_filter, parent, false)
    return SearchFilterViewHolder(view)
  }

  override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {
    return holder.bind(getItem(position))
  }

  inner class SearchFilterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(calendar: SearchCalendar) {
      bindColor(calendar)
      bindName(calendar)
      bindCheckBox(calendar)
    }

    private fun bindCheckBox(calendar: SearchCalendar) {
      val checkBox = itemView.findViewById<CheckBox>(R.id.calendarCheckbox)
      checkBox.isChecked = calendar.isSelected
      // The whole row takes the tap, and the checkbox is flipped in code. The listener is set
      // again on each bind, so a recycled view always acts on the calendar it currently shows.
      itemView.findViewById<LinearLayout>(R.id.calenderItem)
        .setOnClickListener {
          checkBox.isChecked = !checkBox.isChecked
          // isSelected is copied from the checkbox after the flip, so model and view agree before
          // onClickListener runs.
          calendar.isSelected = checkBox.isChecked
          onClickListener()
        }
    }

    private fun bindName(calendar: SearchCalendar) {
      val name = itemView.findViewById<TextView>(R.id.calenderName)
      name.text = calendar.calender.calendarName
    }

    private fun bindColor(calendar: SearchCalendar) {
      val calenderColor = AppThemeColorSupport.getInstance().getThemeColor(calendar.calender.calendarColor)
      itemView.findViewById<OvalView>(R.id.calendarColor)
        .setColor(calenderColor)
    }
  }
}
