/*
 * Fills the rows of the theme picker dialog, where each row is either a radio choice or a plain
 * guide text line. getView reuses recycled views through a ViewHolder kept in the view's tag, then
 * bindItem picks the row kind by position. Every bind method resets the visibility, text size,
 * color, margin, height and click listener it touches, because a recycled view may have shown the
 * other kind of row. Row and radio clicks both report the position to the OnItemClickListener.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.extension.setLayoutHeight
import com.nhn.android.calendar.core.mobile.ui.extension.setStartMargin
import com.nhn.android.calendar.core.mobile.uilogic.support.NightModeUtils
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.ui.databinding.AlertDialogItemBinding
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerAdapter
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

/**
 * selectedIndex is fixed for the adapter's life, so the checked row only changes when a new
 * adapter is built. A value outside the item range checks no row.
 */
class ThemeItemPickerAdapter(
    context: Context,
    items: Array<CharSequence>,
    private val selectedIndex: Int,
    private val itemClickListener: OnItemClickListener,
) : ItemPickerAdapter(context, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.alert_dialog_item, parent, false)

            val binding = AlertDialogItemBinding.bind(view)
            holder = ViewHolder(
                itemView = binding.container,
                textView = binding.text,
                radioButton = binding.radioButton,
            )
            // Storing the holder in the tag lets a recycled row skip the inflate and bind step
            // below.
            view.tag = holder
        } else {
            view = convertView
            // Assumes every convertView came from this adapter, so its tag is a ViewHolder.
            holder = view.tag as ViewHolder
        }

        bindItem(holder = holder, position = position)

        return view
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        // Position 1 shows the automatic-mode guide text when night mode is supported
        if (NightModeUtils.isNotSupportNightMode() || position != 1) {
            bindRadioItem(holder = holder, position = position)
        } else {
            bindAutoItem(holder = holder, position = position)
        }
    }

    private fun bindAutoItem(holder: ViewHolder, position: Int) {
        // bindRadioItem sets this back to visible when the view is reused for a radio row.
        holder.radioButton.visibility = View.GONE

        with(holder.textView) {
            text = getItem(position)
            textSize = ZERO_GUIDE_TEXT_SIZE
            setTextColor(ThemeResourceUtils.getColor(holder.textView, R.color.theme_sub_info))
            setStartMargin(
                context.resources.getDimensionPixelSize(R.dimen.setting_theme_auto_guide_start_margin),
            )
        }

        with(holder.itemView) {
            // Wrap content lets the guide text take its own height, where radio rows get a fixed
            // height.
            setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnClickListener { onAutoItemClick(it) }
        }
    }

    private fun onAutoItemClick(view: View) {
    }

    private fun bindRadioItem(holder: ViewHolder, position: Int) {
        with(holder.radioButton) {
            // Set on every bind so a recycled view does not keep a stale check.
            isChecked = position == selectedIndex
            visibility = View.VISIBLE
            // Clicking the radio button and clicking the row both send the same position.
            setOnClickListener { onRadioItemClick(position, it) }
        }

        with(holder.textView) {
            text = getItem(position)
            holder.textView.textSize = DEFAULT_TEXT_SIZE
            setTextColor(ThemeResourceUtils.getColor(holder.textView, R.color.theme_schedule_name))
            setStartMargin(context.resources.getDimensionPixelSize(R.dimen.common_start_margin))
        }

        with(holder.itemView) {
            setLayoutHeight(
                ResourceUtils.getDimensionPixelSize(R.dimen.setting_theme_automatic_item_height),
            )
            setOnClickListener { onRowClick(position, it) }
        }
    }

    private fun onRowClick(position: Int, view: View) {
        itemClickListener.onItemClick(position = position)
    }

    private fun onRadioItemClick(position: Int, view: View) {
        itemClickListener.onItemClick(position = position)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(
        val itemView: View,
        val textView: TextView,
        val radioButton: AppCompatRadioButton,
    )

    companion object {
        /**
         * Text sizes in sp, as the TextView textSize setter uses scaled pixels.
         */
        private const val ZERO_GUIDE_TEXT_SIZE = 11f
        private const val DEFAULT_TEXT_SIZE = 17f
    }
}
