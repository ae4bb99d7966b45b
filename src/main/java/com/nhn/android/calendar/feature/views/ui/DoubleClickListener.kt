package com.nhn.android.calendar.feature.views.ui

import android.view.View
import android.view.ViewConfiguration

/**
 * Tells a single tap from a double tap: a second tap within the double-tap timeout runs
 * [onDoubleClick]; otherwise [onSingleClick] runs once that timeout has passed.
 */
fun View.setOnClickListenerWithDoubleClick(
    onSingleClick: () -> Unit,
    onDoubleClick: () -> Unit,
) {
    val timeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    var pendingSingleClick: Runnable? = null
    setOnClickListener { view ->
        val pending = pendingSingleClick
        if (pending != null) {
            view.removeCallbacks(pending)
            pendingSingleClick = null
            onDoubleClick()
        } else {
            val single = Runnable {
                pendingSingleClick = null
                onSingleClick()
            }
            pendingSingleClick = single
            view.postDelayed(single, timeout)
        }
    }
}
