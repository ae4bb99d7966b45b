/*
 * A ConstraintLayout that, after every layout pass and size change, gives each Button child the
 * same width. The widths together fill the layout's width minus a fixed gap between neighbouring
 * children. The gap comes in pixels from the first styleable attribute, defaulting to 0.
 */
package com.nhn.android.calendar.ui.picker.datepicker

import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.nhn.android.calendar.R
import android.content.Context

@StabilityInferred(parameters = 0)
class WheelDateTimePickerOptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var spacing = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WheelDateTimePickerOptionLayout,
            0,
            0
        ).apply {
            spacing = getDimensionPixelSize(0, 0)
            recycle()
        }
    }

    private fun distributeButtons() {
        // All children count here, not only buttons. For example, width 1000 with 3 children and
        // spacing 20 gives spacingTotal 40 and buttonWidth 320.
        val spacingTotal: Int = (childCount - 1) * spacing
        val buttonWidth: Int = (width - spacingTotal) / childCount

        children.forEach { child: View ->
            if (child is Button) {
                setButtonWidth(child, buttonWidth)
            }
        }
    }

    private fun setButtonWidth(button: View, widthToBe: Int) {
        // New layout params are set only when the width differs. Assigning layoutParams requests
        // another layout, so this check lets the repeated onLayout calls settle.
        if (button.width != widthToBe) {
            val params = button.layoutParams
            params.width = widthToBe
            button.layoutParams = params
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        distributeButtons()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        distributeButtons()
    }
}
