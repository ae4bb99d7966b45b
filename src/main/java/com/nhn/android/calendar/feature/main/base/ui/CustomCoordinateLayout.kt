/*
 * A CoordinatorLayout that accepts nested scrolling only from NestedScrollView targets. Scrolls
 * started by any other scrolling child never reach the coordinator.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class CustomCoordinateLayout : CoordinatorLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle)

    /**
     * 대상이 NestedScrollView 인 경우에만 super 를 호출하여 중첩 스크롤을 시작한다.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        return if (target is NestedScrollView) {
            super.onStartNestedScroll(child, target, nestedScrollAxes, type)
        } else {
            // Skipping super means no child Behavior is asked to handle this scroll, so none of
            // them reacts to it.
            false
        }
    }
}
