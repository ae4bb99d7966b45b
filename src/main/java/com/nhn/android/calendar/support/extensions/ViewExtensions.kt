/*
 * View helpers toggle visibility, read a background colour, inflate children, switch TextView
 * weight and adjust size and margins. The margin setters cast to MarginLayoutParams and go through
 * setMargin, which reassigns layoutParams.
 */
package com.nhn.android.calendar.support.extensions

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Yields the colour only for a plain ColorDrawable background; any other drawable, or none, gives
 * 0.
 */
val View.backgroundColor: Int
    get() = when (val drawable = background) {
        is ColorDrawable -> drawable.color
        else -> 0
    }

fun View.gone() {
    visibility = View.GONE
}

/**
 * Passing false for attachToRoot applies this group's layout params but leaves adding the view to
 * the caller.
 */
fun ViewGroup.inflate(layoutResId: Int): View =
        LayoutInflater
                .from(context)
                .inflate(layoutResId, this, false)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.setBold() {
    setTypeface(null, Typeface.BOLD)
}

fun TextView.setBold(bold: Boolean) {
    if (bold) {
        setBold()
    } else {
        setNormal()
    }
}

fun View.setBottomMargin(bottom: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        // Only the bottom margin changes; top, start and end are read back from the current
        // params.
        setMargin(marginStart, topMargin, marginEnd, bottom)
    }
}

fun View.setHeight(height: Int) {
    layoutParams.run {
        this.height = height
        // Reassigning layoutParams makes the view request a new layout; mutating the fields alone
        // would not.
        layoutParams = this
    }
}

fun View.setMargin(start: Int, top: Int, end: Int, bottom: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        setMargins(start, top, end, bottom)
        layoutParams = this
    }
}

fun TextView.setNormal() {
    setTypeface(null, Typeface.NORMAL)
}

fun View.setStartMargin(start: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        setMargin(start, topMargin, marginEnd, bottomMargin)
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setWidth(width: Int) {
    layoutParams.run {
        this.width = width
        layoutParams = this
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}
