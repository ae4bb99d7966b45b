/*
 * Gives the Button children of a ConstraintLayout equal widths that together fill the layout's
 * width. Between neighbours it leaves a fixed gap read from the gap_between_option attribute. The
 * widths are recomputed after each layout pass and on each size change.
 */
package com.nhn.android.calendar.feature.picker.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.nhn.android.calendar.R

class WheelDateTimePickerOptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var gapBetweenOption: Int = 0

    init {
        // The attribute defaults to 0, and the TypedArray is recycled once its one value has been
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.WheelDateTimePickerOptionLayout, 0, 0)
            .apply {
                gapBetweenOption = getDimensionPixelSize(
                    R.styleable.WheelDateTimePickerOptionLayout_gap_between_option,
                    0
                )
                recycle()
            }
    }

    private fun updateButtonWidths() {
        // Gaps and shares are counted over every child, not only Buttons. For example, width 1000,
        // gap 20 and three children give (1000 - 40) / 3 = 320 each, and integer division drops
        // any remainder pixels.
        val totalMargin = gapBetweenOption * (childCount - 1)
        val buttonWidth = (width - totalMargin) / childCount

        children.forEach { view ->
            if (view is Button) {
                setButtonWidth(view, buttonWidth)
            }
        }
    }

    private fun setButtonWidth(view: View, buttonWidth: Int) {
        // This compares with the current laid-out width. Assigning layoutParams requests another
        // layout, so skipping equal widths stops onLayout from starting layout passes over and
        // over.
        if (view.width != buttonWidth) {
            view.layoutParams = view.layoutParams.apply {
                width = buttonWidth
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateButtonWidths()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateButtonWidths()
    }
}
