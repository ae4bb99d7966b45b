/*
 * Shows time zones in a RecyclerView, highlighting the search query in each row's title and
 * showing the zone's current GMT label. setItems replaces the list and query together, and
 * onBindViewHolder hands both to the holder's bind. A row click looks up its item by the holder's
 * current adapter position and passes it to the click callback.
 */
package com.nhn.android.calendar.feature.detail.timezone.ui

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.extension.currentGmtLabel
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.databinding.WriteTimezoneItemBinding

class TimeZoneAdapter(private val itemClick: (TimeZoneViewInfo) -> Unit) :
    RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>() {

    private var searchQuery: String = ""
    private var items: List<TimeZoneViewInfo> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        holder.bind(items[position], searchQuery)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        val binding =
            WriteTimezoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeZoneViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<TimeZoneViewInfo>, searchQuery: String) {
        this.items = items
        this.searchQuery = searchQuery
        // Every row is redrawn because a new query can change the highlight on rows whose items
        // did not change.
        notifyDataSetChanged()
    }

    inner class TimeZoneViewHolder(private val binding: WriteTimezoneItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row was bound, so it
                // matches the list currently held; rows that are detached or awaiting an update
                // report NO_POSITION and are ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClick(items[position])
            }
        }

        private fun buildHighlightedText(
            item: TimeZoneViewInfo,
            query: String,
        ): SpannableStringBuilder {
            val text = "${item.displayLabel}, ${item.displayName}"
            // indexOf is case-sensitive and marks only the first match. For example, label
            // "GMT+09:00", name "Seoul" and query "Seoul" give text "GMT+09:00, Seoul", start 11
            // and end 16. An empty query gives a zero-length span at 0.
            val startPosition = text.indexOf(query)
            val endPosition = startPosition + query.length
            return SpannableStringBuilder(text).apply {
                if (startPosition > -1) {
                    setSpan(
                        TextAppearanceSpan(binding.title.context, R.style.search_highlighted_text),
                        startPosition,
                        endPosition,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }

        fun bind(model: TimeZoneViewInfo, searchQuery: String) {
            binding.title.text = buildHighlightedText(model, searchQuery)
            // The label is computed at bind time, so it reflects the moment the row was bound.
            binding.time.text = ZoneIdSupport.of(model.timeZoneId.orEmpty()).currentGmtLabel()
        }
    }
}
