/*
 * Linear layout that inflates a floating action menu into itself, showing a label beside a
 * floating button with an icon. The label text, icon and button background are read once from XML
 * attributes in init. When the icon or background attribute is unset, ic_plus and floationg_btn_bg
 * are used. label and floatingButton are exposed for callers. setFloatingButtonClickListener
 * forwards clicks to a plain lambda.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.databinding.FloatingActionMenuBinding

@StabilityInferred(parameters = 0)
class FloatingActionMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Declared before the init block, so the binding exists by the time init reads its views.
     */
    private val binding: FloatingActionMenuBinding =
        FloatingActionMenuBinding.bind(inflate(context, R.layout.view_floating_action_menu, this))
    val label: TextView
    val floatingButton: FrameLayout

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FloatingActionMenuView
        )
        // Attribute indices within R.styleable.FloatingActionMenuView
        val floatingActionLabel =
            typedArray.getString(2)
        // getString above yields null when the label attribute is absent, which leaves the label
        // with no text.
        val icSource =
            typedArray.getResourceId(1, R.drawable.ic_plus)
        val floatingBackgroundSource =
            typedArray.getResourceId(0, R.drawable.floationg_btn_bg)
        label = binding.floatingLabel
        label.text = floatingActionLabel
        label.setTextColor(ContextUtils.getColor(label, R.color.theme_sub_info))
        binding.floatingIcon.setImageResource(icSource)
        floatingButton = binding.floatingButton
        floatingButton.setBackgroundResource(floatingBackgroundSource)
        // Recycled only after every attribute read; the typed array must not be touched after
        // this.
        typedArray.recycle()
    }

    fun setFloatingButtonClickListener(onClick: () -> Unit) {
        floatingButton.setOnClickListener {
            onClick()
        }
    }
}
