/*
 * Per-section flag recording whether a row has already been added.
 */
package com.nhn.android.calendar.ui.widget.todo

internal class SectionChecker {
    var added: Boolean = false

    fun reset() {
        added = false
    }
}
