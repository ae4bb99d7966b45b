/*
 * Shows place search results in a RecyclerView and reports taps through itemClick. updateItems
 * replaces the list and the keyword together. Each view holder highlights that keyword in the
 * place name using a theme color, shows the address, and shows the map icon only when the item's
 * code passes isValidPinId. A click looks up the item by the holder's current adapter position.
 */
package com.nhn.android.calendar.feature.detail.place.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.StringHighlighter
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import com.nhn.android.calendar.core.mobile.model.place.isValidPinId
import com.nhn.android.calendar.databinding.PlaceSearchItemBinding

class PlaceSearchAdapter(private val itemClick: (PlaceResource) -> Unit) : RecyclerView.Adapter<PlaceSearchAdapter.PlaceSearchViewHolder>() {

    /**
     * updateItems replaces this list as a whole and never changes it in place.
     */
    private var items: List<PlaceResource> = mutableListOf()

    /**
     * Inner view holders read this when they bind, so it must be set before the rebind.
     */
    var searchKeyword: String = ""
        private set

    /**
     * -1 is RecyclerView.NO_POSITION and maps to null, while any other position outside the list
     * would throw.
     */
    private fun findItem(position: Int): PlaceResource? = if (position == -1) null else items[position]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PlaceSearchViewHolder, position: Int) {
        if (position == -1) return

        findItem(position)?.apply {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceSearchViewHolder {
        val binding = PlaceSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return PlaceSearchViewHolder(binding)
    }

    /**
     * Example: while "cafe" is shown, a second "cafe" call is ignored even if its list differs. An
     * empty keyword never blocks, so "" followed by "" still replaces the items.
     */
    fun updateItems(items: List<PlaceResource>, searchKeyword: String) {
        // Skip the update when the same non-empty keyword was already shown
        if (this.searchKeyword.isNotEmpty() && this.searchKeyword == searchKeyword) {
            return
        }
        this.items = items
        this.searchKeyword = searchKeyword
        // Every row's highlight depends on searchKeyword, so all rows are rebound, not only the
        // changed ones.
        notifyDataSetChanged()
    }

    inner class PlaceSearchViewHolder(private val binding: PlaceSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder from the theme of its root view.
         */
        private val highlightColor = ThemeResourceUtils.getColor(binding.root, R.color.theme_schedule_name)

        init {
            binding.root.setOnClickListener {
                // The position is read at click time, so a holder that is no longer bound gets -1
                // and fires no callback.
                findItem(bindingAdapterPosition)?.apply {
                    itemClick(this)
                }
            }
        }

        fun bind(item: PlaceResource) {
            with(binding) {
                // INVISIBLE keeps the icon's space, so the text lines up the same way whether or
                // not the icon shows.
                mapIcon.visibility = if (item.code.isValidPinId()) View.VISIBLE else View.INVISIBLE
                nameText.text = StringHighlighter.highlight(item.name, searchKeyword, highlightColor)
                addressText.text = item.address
            }
        }
    }

}
