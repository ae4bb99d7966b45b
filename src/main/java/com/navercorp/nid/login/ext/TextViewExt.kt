package com.navercorp.nid.login.ext

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Moves the focus into the field with the cursor after its text, and raises the keyboard.
 */
fun TextView.requestFocusTextView() {
    requestFocus()
    if (this is EditText) setSelection(text.length)
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
