/*
 * Holds an optional TextSelection in a mutable field, so it can be replaced in place.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield

internal data class EditTextSelectionWrapper(
    var selection: TextSelection? = null
)
