/*
 * Shows the OpenCalendar list in a RecyclerView and leaves all position arithmetic to an
 * AdapterItemSupporter built with the header and footer counts. getItemViewType returns a layout
 * resource id. onCreateViewHolder inflates that id directly and uses it to pick the holder class,
 * so only calendar rows are bound with data. A click on a row's subscribe button hands the
 * calendar to the MutableLiveData given by the owner, flips the button and logs the event through
 * the shared supporter.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.api.caldav.model.OpenCalendar
import com.nhn.android.calendar.ui.views.SubscribeButton

internal class HolidayOpenCalendarAdapter(
    private val subscriptionChanged: MutableLiveData<OpenCalendar>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemSupporter = AdapterItemSupporter(HEADER_COUNT, FOOTER_COUNT)

    private fun getCalendar(position: Int): OpenCalendar {
        return itemSupporter.getItem(position)
    }

    private fun isFooterPosition(position: Int): Boolean = itemSupporter.isFooter(position)

    private fun isHeaderPosition(position: Int): Boolean = itemSupporter.isHeader(position)

    private fun isLinePosition(position: Int): Boolean = itemSupporter.isLegalAnniversaryPosition(position)

    override fun getItemCount(): Int = itemSupporter.itemCount

    /**
     * Position 0 is tested as the header first, then the divider and then the last row as footer;
     * any other position is a calendar row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> {
                R.layout.item_holiday_open_calendar_header
            }
            isLinePosition(position) -> {
                R.layout.item_holiday_open_calendar_line
            }
            isFooterPosition(position) -> {
                R.layout.item_holiday_open_calendar_footer
            }
            else -> {
                R.layout.item_holiday_open_calendar
            }
        }
    }

    fun updateItems(items: List<OpenCalendar>, legalAnniversaryPosition: Int) {
        itemSupporter.updateItems(items, legalAnniversaryPosition)
        // A full refresh is used because the item count and the divider position can both change
        // in one update.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HolidayOpenCalendarViewHolder) {
            holder.bindCalendar(getCalendar(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_holiday_open_calendar_footer -> FooterViewHolder(view)
            R.layout.item_holiday_open_calendar_header -> EmptyViewHolder(view)
            R.layout.item_holiday_open_calendar_line -> LineViewHolder(view)
            else -> HolidayOpenCalendarViewHolder(view)
        }
    }

    internal inner class HolidayOpenCalendarViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val image: AppCompatImageView = containerView.findViewById(R.id.image)
        private val calendarName: AppCompatTextView = containerView.findViewById(R.id.calendarName)
        private val calendarDesc: AppCompatTextView = containerView.findViewById(R.id.calendarDesc)
        private val subscribeButton: SubscribeButton = SubscribeButton(containerView)

        init {
            subscribeButton.container.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to a row, for example while it is
                // being removed, so there is no calendar to look up.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val cal = getCalendar(adapterPosition)
                subscriptionChanged.p(cal)
                // The button state is flipped locally right away rather than waiting for the list
                // to be rebound.
                subscribeButton.toggleSubscribing()
                logSubscribeEvent(adapterPosition, cal)
            }
        }

        private fun logSubscribeEvent(position: Int, item: OpenCalendar) {
            itemSupporter.logSubscribeEvent(position, item)
        }

        fun bindCalendar(item: OpenCalendar) {
            // A row without a valid adapter position keeps whatever it last showed.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            calendarName.text = item.getCalendarNameNonNull()
            calendarDesc.text = item.getDescriptionNonNull()

            // Glide loads the calendar's image URL into this row's image view.
            Glide
                .with(image)
                .load(item.getImageUrlNonNull())

                .n()

                .into(image)

            subscribeButton.setSubscribing(item.isSubscribingFlag)
        }
    }

    /**
     * Header, footer and divider rows only inflate their layouts and are never bound.
     */
    internal class EmptyViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

    internal class FooterViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

    internal class LineViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
}
