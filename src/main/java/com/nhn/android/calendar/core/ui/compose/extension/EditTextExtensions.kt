/*
 * Places the cursor after the last character; an empty field is left untouched.
 */
package com.nhn.android.calendar.core.ui.compose.extension

import android.widget.EditText

fun EditText.moveCursorToEnd() {
    val currentLength = text.length
    if (currentLength > 0) {
        setSelection(currentLength)
    }
}
