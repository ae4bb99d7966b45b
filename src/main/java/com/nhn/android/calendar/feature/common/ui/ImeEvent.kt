/*
 * Maps a change in keyboard visibility to a show or hide event, or to null when visibility did not
 * change.
 */
package com.nhn.android.calendar.feature.common.ui

internal enum class ImeEvent {
    IME_SHOW,
    IME_HIDE,
    ;

    companion object {
        internal fun fromVisibilityChange(wasVisible: Boolean, isVisible: Boolean): ImeEvent? = when {
            wasVisible == isVisible -> null
            !wasVisible && isVisible -> IME_SHOW
            else -> IME_HIDE
        }
    }
}
