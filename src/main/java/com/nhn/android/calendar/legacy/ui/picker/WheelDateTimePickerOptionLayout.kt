/*
 * Makes every Button child of a ConstraintLayout the same width, sharing the layout's width evenly
 * after taking out a fixed gap between neighbours. The gap comes from a styled attribute and is
 * read once at construction. Widths are recomputed after each layout pass and on each size change.
 */
package com.nhn.android.calendar.legacy.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.nhn.android.calendar.R

class WheelDateTimePickerOptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var gapBetweenOptions = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WheelDateTimePickerOptionLayout,
            0,
            0
        ).run {
            // The gap defaults to 0 px when the attribute is not set.
            gapBetweenOptions = getDimensionPixelSize(
                R.styleable.WheelDateTimePickerOptionLayout_gap_between_option, 0
            )
            recycle()
        }
    }

    /**
     * 옵션버튼 넓이 동일
     */
    private fun adjustButtonWidths() {
        // Gaps are counted between all children, not only buttons. For example, a width of 300 px,
        // a gap of 10 px and 3 children give 20 px of gaps and (300 − 20) / 3 = 93 px for each
        // option.
        val totalGapWidth = gapBetweenOptions * (childCount - 1)
        val optionWidth = (width - totalGapWidth) / childCount

        children.forEach { child ->
            if (child is Button) {
                child.setButtonWidth(optionWidth)
            }
        }
    }

    private fun View.setButtonWidth(optionWidth: Int) {
        // Setting layoutParams again requests a new layout. Checking the width first means that
        // once widths match, the pass from onLayout ends without starting another one.
        if (this.width != optionWidth) {
            (this.layoutParams as ViewGroup.LayoutParams).apply {
                width = optionWidth
            }.let {
                this.layoutParams = it
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        adjustButtonWidths()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        adjustButtonWidths()
    }
}
