/*
 * Shows one time-zone label in a horizontal row, with list padding taken from resources and a
 * full-width, wrap-content layout set in code. The label text is held in timeZoneText and pushed
 * into the bound TextView on init and on every setTimeZoneInfo call.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewTimeZoneListBinding

class TimeZoneListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewTimeZoneListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Layout-editor previews show sample text, while at run time the label starts empty.
     */
    private var timeZoneText: String = if (isInEditMode) "시드니 (GMT+10)" else ""

    init {
        configureLayout()
        updateTimeZoneText()
    }

    private fun configureLayout() {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.list_padding_vertical)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // These params hold only until a parent adds the view with its own params, which replace
        // them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun updateTimeZoneText() {
        binding.timeZoneText.text = timeZoneText
    }

    fun setTimeZoneInfo(timeZoneInfo: String) {
        // The field is stored before the TextView is updated, so the field and the shown text stay
        // the same.
        this.timeZoneText = timeZoneInfo
        updateTimeZoneText()
    }
}
