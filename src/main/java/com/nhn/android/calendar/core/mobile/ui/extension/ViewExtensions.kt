package com.nhn.android.calendar.core.mobile.ui.extension

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop

/** The view's measured width plus its start and end margins. */
val View.widthWithMargins: Int
    get() = measuredWidth + marginStart + marginEnd

/** The view's measured height plus its top and bottom margins. */
val View.heightWithMargins: Int
    get() = measuredHeight + marginTop + marginBottom

/** A selected option's text is bold; the colours follow the view's selected state. */
fun TextView.applySelectedState(selected: Boolean) {
    setTypeface(Typeface.create(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL))
}

/** Repeat options are marked the same way as other selectable options. */
fun TextView.applyRepeatOptionStyle(selected: Boolean) {
    applySelectedState(selected)
}
