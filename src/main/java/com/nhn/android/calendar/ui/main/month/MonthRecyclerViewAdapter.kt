/*
 * Serves a fixed number of month pages to a RecyclerView, one MonthLayout per page.
 * onCreateViewHolder builds each layout from sizes measured off the root view, font settings read
 * from Settings and theme colors. onBindViewHolder turns the adapter position into a month with
 * Datetime.ofMonthOffset and hands that page the shared schedule map. setSchedules swaps in a new
 * map and rebinds every page. The measurements use whatever size dualCalendarContainer and
 * dayOfWeekView have when a holder is created, so those views must be in the same window by then.
 */
package com.nhn.android.calendar.ui.main.month

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.theme.getPrimaryColor
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.getColorFromView
import com.nhn.android.calendar.ui.main.month.attribution.MonthCustomAttributions
import com.nhn.android.calendar.ui.main.month.attribution.MonthViewAttributions
import com.nhn.android.calendar.ui.schedule.UIEventResource
import java.util.ArrayList

class MonthRecyclerViewAdapter : RecyclerView.Adapter<MonthRecyclerViewAdapter.MonthViewHolder>() {

    /**
     * Starts empty, so pages bound before the first setSchedules call get no events. The same map
     * goes to every page, and setSchedules replaces it as a whole.
     */
    private var schedules: LongSparseArray<List<UIEventResource>> = LongSparseArray()

    /**
     * 12 * 149 = 1788 pages, one per month, no matter how much schedule data exists.
     */
    override fun getItemCount(): Int = MONTH_ITEM_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val context: Context = parent.context
        // Sizes and fonts are fixed when the holder is created, so a recycled holder keeps them
        // until the adapter is replaced.
        val layout: MonthLayout = MonthLayout.create(context, createViewAttributions(parent))
        layout.setBackgroundColor(parent.getColorFromView(R.color.theme_background))

        val holder = MonthViewHolder(layout)
        // Caches the layout's week views on the holder so each bind reuses them.
        holder.weekViews = layout.weekViews
        return holder
    }

    override fun onBindViewHolder(viewHolder: MonthViewHolder, monthPosition: Int) {
        // The position is read as a month offset, not as an index into the schedule data.
        val datetime: Datetime = Datetime.ofMonthOffset(monthPosition)
        val layout = viewHolder.layout
        layout.bindWeeks(viewHolder.weekViews, datetime)
        // Each page gets the whole map, not a slice for its own month.
        layout.setSchedules(schedules)
    }

    private fun createViewAttributions(view: View): MonthViewAttributions {
        val context = view.context
        val type = MonthViewType.MONTH
        val width = getMonthViewWidth(view)
        val height = getMonthViewHeight(view)
        val attributions = createMonthAttributions(view)
        val lineColor = ResourceUtils.getColor(R.color.theme_line_sub_info_alpha_40)
        return MonthViewAttributions(context, type, width, height, attributions, lineColor)
    }

    private fun getMonthViewWidth(view: View): Int {
        // The width comes from the shared container found through rootView, not from the
        // RecyclerView parent.
        val viewGroupView = view.rootView.findViewById<View>(R.id.dualCalendarContainer)
        return viewGroupView.width
    }

    private fun getMonthViewHeight(view: View): Int {
        val dualCalendarContainer = view.rootView.findViewById<View>(R.id.dualCalendarContainer)
        val dayOfWeekView = view.rootView.findViewById<View>(R.id.dayOfWeekView)
        val bottomPadding = view.resources.getDimension(R.dimen.dual_month_bottom_padding).toInt()
        // Example: container 1200 px, day-of-week header 60 px, bottom padding 30 px gives a page
        // height of 1110 px.
        return dualCalendarContainer.height - dayOfWeekView.height - bottomPadding
    }

    private fun createMonthAttributions(view: View): MonthCustomAttributions {
        // The font type is read only here, at holder creation, so a font change takes effect only
        // through new holders.
        val fontType: MonthFontType = com.nhn.android.calendar.db.bo.Settings.getInstance().monthFontType
        return MonthCustomAttributions(
            fontType.scheduleTextSize,
            fontType.scheduleTopMargin,
            fontType.scheduleGapMargin,
            fontType.dayOfMonthTextSize,
            fontType.dayOfMonthTodayCircleRadius,
            fontType.dayOfMonthTodayCircleTopMargin,
            view.getColorFromView(R.color.theme_date),
            view.getColorFromView(R.color.theme_background),
            view.getColorFromView(R.color.theme_sub_info_alpha_30),
            view.getPrimaryColor()
        )
    }

    fun setSchedules(schedules: LongSparseArray<List<UIEventResource>>) {
        this.schedules = schedules
        // notifyDataSetChanged rebinds every visible page, because each page holds the whole map.
        notifyDataSetChanged()
    }

    class MonthViewHolder(monthLayout: MonthLayout) : RecyclerView.ViewHolder(monthLayout) {

        val layout: MonthLayout = monthLayout

        /**
         * Empty until onCreateViewHolder assigns the layout's week views.
         */
        var weekViews: List<MonthWeekView> = ArrayList()
    }

    companion object {

        private const val MONTH_ITEM_COUNT = 12 * 149
    }
}
