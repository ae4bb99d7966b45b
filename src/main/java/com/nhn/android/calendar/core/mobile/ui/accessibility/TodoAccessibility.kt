/*
 * Builds a screen-reader label for a to-do checkbox by joining the checkbox string and the
 * completion-state string.
 */
package com.nhn.android.calendar.core.mobile.ui.accessibility

import android.content.res.Resources

import com.nhn.android.calendar.core.mobile.ui.R

object TodoAccessibility {

    fun buildAccessibilityLabel(resources: Resources, isComplete: Boolean): String {
        val checkboxLabel = resources.getString(R.string.accessibility_checkbox)
        val completeLabel = resources.getString(R.string.accessibility_todo_state_complete)
        val incompleteLabel = resources.getString(R.string.accessibility_todo_state_incomplete)
        // With isComplete true, this yields the checkbox string, a comma and a space, then the
        // complete-state string.
        return "$checkboxLabel, ${if (isComplete) completeLabel else incompleteLabel}"
    }
}
