/*
 * RecyclerView adapter that shows one row per AnniversaryDateInfo, with a duration label and the
 * formatted date. setItems replaces the whole list and redraws every row.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.AnniversaryViewListDetailRowBinding
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

class AnniversaryDetailAdapter :
    RecyclerView.Adapter<AnniversaryDetailAdapter.AnniversaryDetailViewHolder>() {

    /**
     * Stays empty, giving an item count of 0, until setItems is called.
     */
    private var items: List<AnniversaryDateInfo> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnniversaryDetailViewHolder {
        val binding = AnniversaryViewListDetailRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnniversaryDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AnniversaryDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<AnniversaryDateInfo>) {
        this.items = items
        // Refreshes every row, with no per-item change tracking.
        notifyDataSetChanged()
    }

    inner class AnniversaryDetailViewHolder(private val binding: AnniversaryViewListDetailRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AnniversaryDateInfo) {
            bindDuration(item)
            bindTitle(item)
        }

        private fun bindDuration(dateInfo: AnniversaryDateInfo) {
            val days = dateInfo.days
            // A value of 0 days shows the one-day string. An enabled item shows whole years by
            // integer division, so 730 gives 2 and 400 gives 1. Otherwise the raw count is
            // followed by the day suffix, so 100 gives 100 plus that suffix.
            val durationText = when {
                days == 0 -> ResourceUtils.getString(R.string.for_one_day)
                dateInfo.enabled -> String.format(
                    ResourceUtils.getString(R.string.for_year),
                    (days / 365)
                )

                else -> days.toString() + ResourceUtils.getString(R.string.day)
            }

            // The duration goes into titleText, while bindTitle puts the date into dateText.
            binding.titleText.text = durationText
        }

        private fun bindTitle(dateInfo: AnniversaryDateInfo) {
            binding.dateText.text = dateInfo.date.formatDotWithWeekday()
        }
    }
}
