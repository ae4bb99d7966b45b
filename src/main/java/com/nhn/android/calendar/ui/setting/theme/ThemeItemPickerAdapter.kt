/*
 * Builds the rows of a theme choice list from one dialog item layout, where each row is a radio
 * choice except, when night mode is supported, row 1, which becomes small non-clickable guide
 * text. getView inflates a row or reuses a recycled one through the ViewHolder kept in its tag,
 * then bindItem picks the guide or radio binding for the position. Because any row view can come
 * back for a different position, each binding sets visibility, text size, color, start margin,
 * height and click listener anew.
 */
package com.nhn.android.calendar.ui.setting.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.setHeight
import com.nhn.android.calendar.support.extensions.setStartMargin
import com.nhn.android.calendar.support.util.NightModeUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.dialog.ItemPickerAdapter

class ThemeItemPickerAdapter(
    context: Context,
    items: Array<out CharSequence>,
    private val checkedItem: Int,
    private val itemClickListener: OnItemClickListener
) : ItemPickerAdapter(context, items) {

    private fun bindItem(viewHolder: ViewHolder, position: Int) {
        // With night mode supported, position 1 is an unselectable guide line. Every other position,
        // and every position without night mode, is a radio choice.
        if (!NightModeUtils.isNotSupportNightMode && position == 1) {
            bindThemeSystemAutoGuide(viewHolder, position)
        } else {
            bindRadioItem(viewHolder, position)
        }
    }

    /**
     * Shows the item text alone as a compact note, with no radio button and a wrap-content height.
     */
    private fun bindThemeSystemAutoGuide(viewHolder: ViewHolder, position: Int) {
        viewHolder.radioButton.visibility = View.GONE

        viewHolder.textView.apply {
            text = getItem(position)
            textSize = 11F
            setTextColor(ThemeResourceUtils.getColorFromView(this, R.color.theme_sub_info))
            setStartMargin(
                context.resources.getDimensionPixelSize(R.dimen.setting_theme_auto_guide_start_margin)
            )
        }

        viewHolder.itemView.apply {
            setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // The empty listener replaces any listener left by a radio binding on a recycled row,
            // so a tap on the guide row does nothing.
            setOnClickListener {}
        }
    }

    /**
     * Restores everything the guide binding changes. Only the position equal to checkedItem is
     * checked, so with checkedItem 2, rows 0 and 1 are unchecked. A tap on the button or anywhere
     * in the row reports the same position.
     */
    private fun bindRadioItem(holder: ViewHolder, position: Int) {
        holder.radioButton.apply {
            isChecked = position == checkedItem
            visibility = View.VISIBLE
            setOnClickListener {
                itemClickListener.onItemClicked(position)
            }
        }

        holder.textView.apply {
            text = getItem(position)
            textSize = 17F
            setTextColor(ThemeResourceUtils.getColorFromView(this, R.color.theme_schedule_name))
            setStartMargin(context.resources.getDimensionPixelSize(R.dimen.common_start_margin))
        }

        holder.itemView.apply {
            setHeight(ResourceUtils.getDimensionPixelSize(R.dimen.setting_theme_automatic_item_height))
            setOnClickListener {
                itemClickListener.onItemClicked(position)
            }
        }
    }

    /**
     * The tag set at inflation lets a recycled convertView skip the three findViewById lookups.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView

        val viewHolder: ViewHolder
        if (rowView == null) {
            rowView = LayoutInflater.from(parent.context).inflate(
                R.layout.alert_dialog_item, parent, false
            )
            val itemView: ConstraintLayout = rowView.findViewById(R.id.itemView)
            val textView: TextView = rowView.findViewById(R.id.text)
            val radioButton: AppCompatRadioButton = rowView.findViewById(R.id.radioButton)

            viewHolder = ViewHolder(itemView, textView, radioButton)
            rowView.tag = viewHolder
        } else {
            viewHolder = rowView.tag as ViewHolder
        }

        bindItem(viewHolder, position)

        return rowView
    }

    inner class ViewHolder(
        val itemView: View,
        val textView: TextView,
        val radioButton: AppCompatRadioButton
    )

    /**
     * Receives the adapter position of the tapped radio row; the guide row never reports a tap.
     */
    interface OnItemClickListener {
        fun onItemClicked(which: Int)
    }
}
