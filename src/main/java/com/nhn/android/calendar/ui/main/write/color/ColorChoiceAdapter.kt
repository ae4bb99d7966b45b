/*
 * Shows color groups in a RecyclerView between a header row that clears the choice and a static
 * footer row. The selected group is marked. Setting items or selectedColorGroupId rebinds every
 * row. The header calls clearClick and is marked when no id above zero is selected. Each color row
 * calls itemClick with its group and is marked when its local id equals the selection. Adapter
 * positions map to items by subtracting the single header row.
 */
package com.nhn.android.calendar.ui.main.write.color

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.ColorGroup
import com.nhn.android.calendar.support.extensions.inflate
import com.nhn.android.calendar.support.extensions.setSelectedStyle
import com.nhn.android.calendar.support.extensions.setVisible
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.ui.views.OvalView

private const val HEADER_COUNT = 1

private const val FOOTER_COUNT = 1

private const val NO_SELECTED_ID = 0L

internal class ColorChoiceAdapter(
    private val itemClick: (ColorGroup) -> Unit,
    private val clearClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zero or any negative value counts as no selection, and the header row is then marked.
     */
    var selectedColorGroupId: Long = NO_SELECTED_ID
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: ArrayList<ColorGroup> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // With three items there are five rows: the header at 0, the items at 1 to 3, and the
        // footer at 4.
        return items.size + HEADER_COUNT + FOOTER_COUNT
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate the type
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> R.layout.item_color_choice_header
            isFooterPosition(position) -> R.layout.item_color_choice_footer
            else -> R.layout.item_color_choice
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are never bound because their view has no data.
        when (holder) {
            is ColorChoiceViewHolder -> holder.bind(getItem(position))
            is HeaderViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val targetView = parent.inflate(viewType)

        return when (viewType) {
            R.layout.item_color_choice_header -> HeaderViewHolder(targetView)
            R.layout.item_color_choice_footer -> FooterViewHolder(targetView)
            else -> ColorChoiceViewHolder(targetView)
        }
    }

    private fun getItem(position: Int): ColorGroup {
        // Position 1 maps to items[0]. Callers must not pass the header or footer position.
        return items[position - HEADER_COUNT]
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    private fun isFooterPosition(position: Int): Boolean {
        // Only the last position exceeds items.size, for example 4 with three items.
        return position > items.size
    }

    private fun isSelectedItem(item: ColorGroup): Boolean {
        return selectedColorGroupId == item.localColorGroupId
    }

    private fun isNoneSelected(): Boolean {
        return selectedColorGroupId <= NO_SELECTED_ID
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                clearClick()
            }
        }

        fun bind() {
            val isNoneSelected = isNoneSelected()

            itemView.findViewById<TextView>(R.id.colorName).setSelectedStyle(isNoneSelected)
            itemView.findViewById<ImageView>(R.id.colorSelected).setVisible(isNoneSelected)
        }
    }

    inner class ColorChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or awaiting
                // layout, so such clicks are ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClick(getItem(position))
            }
        }

        fun bind(item: ColorGroup) {
            val color =
                AppThemeColorSupport.instance.getDisplayColor(item.color)
            val selected = isSelectedItem(item)
            itemView.findViewById<OvalView>(R.id.color).setColor(color)
            itemView.findViewById<TextView>(R.id.colorName).apply {
                text = item.colorGroupName
                setSelectedStyle(selected)
            }
            itemView.findViewById<ImageView>(R.id.colorSelected).setVisible(selected)
        }
    }

    /**
     * Nested rather than inner because it uses no adapter state.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
