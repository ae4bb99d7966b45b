/*
 * Shows repetition options as a checkable RecyclerView list fed by an ordered map from key to
 * label. Setting repeatOptions copies its keys into an array indexed by adapter position. Setting
 * selectedKey marks the matching row. Both setters redraw the whole list, and only when the value
 * actually changes. Each view holder remembers the key it last bound and passes that key to the
 * click callback, so clicks report keys rather than positions.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.databinding.WriteRepeatListItemBinding

internal class RepeatAdapter(
    private val onRepeatOptionItemClick: (key: String) -> Unit,
) : RecyclerView.Adapter<RepeatAdapter.RepeatItemViewHolder>() {

    /**
     * The map's insertion order defines the row order. Values are compared with equals, so
     * assigning a map with the same entries changes nothing.
     */
    var repeatOptions: LinkedHashMap<String, String> = LinkedHashMap()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                // Keys are refreshed before notifyDataSetChanged so that rebinding uses the new
                // positions.
                keys = value.keys.toTypedArray()
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * Stays null until repeatOptions is given a map that differs from the current one; while it is
     * null, onBindViewHolder binds nothing.
     */
    private var keys: Array<String>? = null
    /**
     * When this is null, or names a key not in the map, every row is unchecked.
     */
    var selectedKey: String? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = repeatOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatItemViewHolder =
        RepeatItemViewHolder.create(parent, onRepeatOptionItemClick)

    override fun onBindViewHolder(holder: RepeatItemViewHolder, position: Int) {
        // position 범위를 벗어나는 경우 방지
        keys?.let {
            // Returns early when the position falls outside the key array, so no index error is
            // thrown.
            if (CollectionUtils.isInvalidPosition(it, position)) return

            val key = it[position]
            val repeatText = repeatOptions[key] ?: return
            holder.bind(repeatText, key, key == selectedKey)
        }
    }

    /**
     * RecyclerView 아이템 뷰 홀더.
     */
    internal class RepeatItemViewHolder(
        private val binding: WriteRepeatListItemBinding,
        private val onRepeatOptionItemClick: (key: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Updated on every bind so a recycled holder reports the key it currently shows; before
         * the first bind it is null and clicks are ignored.
         */
        private var boundKey: String? = null

        /**
         * The listener is attached once per holder and reads boundKey when clicked, so bind never
         * has to reattach it.
         */
        init {
            binding.writeRepeatItem.setOnClickListener {
                boundKey?.let(onRepeatOptionItemClick)
            }
        }

        fun bind(repeatText: String, keyString: String, isSelected: Boolean) {
            boundKey = keyString
            binding.writeRepeatItem.apply {
                text = repeatText
                isChecked = isSelected
                setSelected(isSelected)
            }
        }

        companion object {
            /**
             * ViewHolder 생성을 담당하는 Factory 메서드
             */
            fun create(
                parent: ViewGroup,
                onRepeatOptionItemClick: (key: String) -> Unit,
            ): RepeatItemViewHolder {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = WriteRepeatListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return RepeatItemViewHolder(binding, onRepeatOptionItemClick)
            }
        }
    }
}
