/*
 * A RecyclerView adapter with at most one row: a button whose taps go to the constructor callback.
 * Setting showButton shows or hides that row.
 */
package com.nhn.android.calendar.feature.write.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.databinding.ItemWriteCustomReminderBinding

internal class AddCustomReminderButtonAdapter(
    private val onWriteCustomReminderClicked: () -> Unit,
) : RecyclerView.Adapter<AddCustomReminderButtonAdapter.AddCustomReminderViewHolder>() {

    /**
     * The setter notifies only when the value really changes, and it does so before it stores the
     * new value. Going from true to false reports row 0 removed. Going from false to true reports
     * row 0 inserted. getItemCount reads the stored value, so it returns 1 or 0 to match.
     */
    var showButton: Boolean = true
        set(value) {
            if (field != value) {
                when {
                    field && !value -> notifyItemRemoved(0)
                    !field && value -> notifyItemInserted(0)
                    field && value -> notifyItemChanged(0)
                }
                field = value
            }
        }

    override fun getItemCount(): Int = if (showButton) 1 else 0

    override fun onBindViewHolder(holder: AddCustomReminderViewHolder, position: Int) {
        // The listener is set again on each bind, so a recycled holder always calls this adapter's
        // callback.
        holder.bindClickListener(onWriteCustomReminderClicked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AddCustomReminderViewHolder {
        return AddCustomReminderViewHolder.create(parent)
    }

    internal class AddCustomReminderViewHolder(
        private val binding: ItemWriteCustomReminderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindClickListener(onWriteCustomReminderClicked: () -> Unit) {
            binding.root.setOnClickListener {
                onWriteCustomReminderClicked()
            }
        }

        companion object {
            fun create(parent: ViewGroup): AddCustomReminderViewHolder {
                val binding = ItemWriteCustomReminderBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
                return AddCustomReminderViewHolder(binding)
            }
        }
    }
}
