package com.nhn.android.calendar.feature.write.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap above the first row of the custom reminders, so they stand apart from the
 * predefined ones.
 */
class CustomReminderItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        val concat = parent.adapter as? ConcatAdapter ?: return
        val position = holder.bindingAdapterPosition
        if (holder.bindingAdapter is CustomReminderAdapter && position == 0 && concat.itemCount > 0) {
            outRect.top = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val GAP_DP = 8
    }
}
