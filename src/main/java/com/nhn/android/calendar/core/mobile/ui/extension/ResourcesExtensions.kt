/*
 * Tells whether the resources' current configuration is in night mode.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import android.content.res.Resources

/**
 * The mask keeps only the night bits, so both an undefined and a "no" night setting return false.
 */
fun Resources.isNightMode(): Boolean {
    // If yes, it's dark mode
    return (
        this.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK
    ) == android.content.res.Configuration.UI_MODE_NIGHT_YES
}
