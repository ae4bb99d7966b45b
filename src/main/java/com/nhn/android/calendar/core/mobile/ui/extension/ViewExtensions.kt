package com.nhn.android.calendar.core.mobile.ui.extension

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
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

/** A selected name is bold, as the other selectable options. */
fun TextView.setSelectedTextStyle(selected: Boolean) = applySelectedState(selected)

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides with GONE, so the view also gives up its space. */
fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** false hides with GONE. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Reassigning layoutParams makes the change request a layout. */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.setLayoutHeight(height: Int) = setHeight(height)

fun View.setViewHeight(height: Int) = setHeight(height)

fun View.setHeightPx(height: Int) = setHeight(height)

fun View.setWidthPx(width: Int) {
    layoutParams = layoutParams.apply { this.width = width }
}

/** Keeps the other margins; the layout params must be MarginLayoutParams. */
fun View.setStartMargin(start: Int) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { marginStart = start }
}

/** The same padding on every side. */
fun View.setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Only a plain ColorDrawable gives its colour; any other or no background reads as transparent. */
fun View.backgroundColorOf(): Int = (background as? ColorDrawable)?.color ?: 0

fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

/** Not attached: the parent supplies the layout params, and the caller adds the view. */
fun inflateView(parent: ViewGroup, @LayoutRes layoutResId: Int): View =
    layoutInflater(parent).inflate(layoutResId, parent, false)

fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
