/*
 * Shows one reminder as a chip with a remove button, supplying its own layout views and background
 * shape to the shared base chip class.
 */
package com.nhn.android.calendar.feature.write.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.ReminderChipViewBinding

class ReminderChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseReminderChipView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this chip. It is
     * declared above init so it exists before initView runs, and the overridden view getters below
     * read from it.
     */
    private val binding = ReminderChipViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        initView()
    }

    override val shapeResId: Int
        get() = R.drawable.shape_chip_rect_alpha

    override val containerView: LinearLayout
        get() = binding.container

    override val textView: TextView
        get() = binding.itemText

    override val removeButton: ImageButton
        get() = binding.removeButton
}
