/*
 * Sets text only when its string form differs, treating null as empty; equal text skips setText.
 */
package com.nhn.android.calendar.core.ui.compose.extension

import android.widget.TextView

fun TextView.setTextIfChanged(text: CharSequence?) {
    val currentTextStr = this.text?.toString() ?: ""
    val textStr = text?.toString() ?: ""
    if (currentTextStr != textStr) {
        this.setText(textStr)
    }
}
