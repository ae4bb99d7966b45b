/*
 * Chip view that inflates its own layout into itself and supplies the text, remove button and
 * container views from that layout, along with a drawable shape, to BaseReminderChipView through
 * overridden properties.
 */
package com.nhn.android.calendar.feature.write.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.SubjectReminderChipViewBinding

class SubjectReminderChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseReminderChipView(context, attrs, defStyleAttr) {

    override val shapeResId: Int
        get() = R.drawable.shape_subject_reminder_rect

    /**
     * Declared above the init block so it is assigned before initView runs, because Kotlin runs
     * initializers in textual order and the overridden getters read this binding. Passing true
     * attaches the inflated layout as children of this view.
     */
    private val binding: SubjectReminderChipViewBinding = SubjectReminderChipViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    override val textView: TextView
        get() = binding.itemText

    override val removeButton: ImageButton
        get() = binding.removeButton

    override val containerView: LinearLayout
        get() = binding.container

    init {
        initView()
    }
}
