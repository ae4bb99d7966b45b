/*
 * Routes every touch on a view into a gesture detector, so single and double taps fire separate
 * callbacks.
 */
package com.nhn.android.calendar.feature.views.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

private const val gestureTimeout = 200

@SuppressLint("ClickableViewAccessibility")
fun View.setTapListeners(
    onSingleTap: () -> Unit,
    onDoubleTap: () -> Unit,
) {
    val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleTap.invoke()
                return super.onDoubleTap(e)
            }

            // Returning true claims the gesture; otherwise the detector gets no later events and
            // no tap is ever recognized.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // Fires only once a double tap is ruled out, so a double tap never triggers
            // onSingleTap as well.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTap.invoke()
                return super.onSingleTapConfirmed(e)
            }
        },
        gestureTimeout,
    )
    setOnTouchListener { _, ev -> gestureDetector.b(ev) }
}
