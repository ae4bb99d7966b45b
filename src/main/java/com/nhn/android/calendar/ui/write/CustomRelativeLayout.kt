/*
 * RelativeLayout that forwards each size change to an optional listener. The call comes after
 * super has recorded the new size, so the listener sees the updated width and height.
 */
package com.nhn.android.calendar.ui.write

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CustomRelativeLayout : RelativeLayout {

    /**
     * Null by default; while it is null, size changes are handled by RelativeLayout alone.
     */
    var onSizeChangedListener: OnSizeChangedListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.onSizeChanged(w, h, oldw, oldh)
    }

    interface OnSizeChangedListener {
        fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int)
    }
}
