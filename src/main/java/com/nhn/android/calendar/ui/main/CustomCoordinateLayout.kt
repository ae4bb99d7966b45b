/*
 * A CoordinatorLayout that takes part in nested scrolling only when the scrolling descendant is a
 * NestedScrollView. A scroll started by any other view is refused, so the coordinator's child
 * behaviors never receive it.
 */
package com.nhn.android.calendar.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

@StabilityInferred(parameters = 0)
class CustomCoordinateLayout : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /*
     * 중첩 스크롤 제어
     * NestedScrollView 대상에 대해서만 중첩 스크롤이 동작하도록 함
     */

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false declines the nested scroll for this target, so no pre-scroll or scroll
        // callbacks reach the behaviors; for a NestedScrollView the usual behavior dispatch
        // decides the result.
        return when (target) {
            is NestedScrollView -> {
                super.onStartNestedScroll(child, target, axes, type)
            }
            else -> false
        }
    }
}
