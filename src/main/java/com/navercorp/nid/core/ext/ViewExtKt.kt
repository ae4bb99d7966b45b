/*
 * Provides View helpers: inset padding listeners, click listeners that run their action at most
 * once or no more often than an interval, a dp-based top margin setter and a touch-area expander.
 * The click helpers keep their state in a variable captured by the listener, so each call starts
 * fresh, and setting another click listener discards that state. Unlike the padding helpers in the
 * other files, the one here ignores the keyboard.
 */
package com.navercorp.nid.core.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.navercorp.nid.utils.DimensionUtil

@Keep
fun View.setInsetPadding(rootView: View) {
    // The receiver is unused and only rootView gets the listener. Its bottom padding follows the
    // navigation bar even when the keyboard is showing.
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        applyVerticalInsetPadding(view, windowInsets)
    }
}

@Keep
fun View.setBottomInsetPadding(rootView: View) {
    // Only the bottom padding changes; top, left and right keep their values.
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
        applyBottomInsetPadding(view, windowInsets)
    }
}

/** 화면(Activity, Fragment) 복귀 또는 액션 후에도 비활성화 상태인지 보장하는 클릭 리스너 */
@Keep
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // The flag never resets, so this listener runs the action once for its lifetime. Calling the
    // function again installs a new listener with a new flag.
    var isClicked = false
    setOnClickListener { view ->
        if (isClicked) return@setOnClickListener
        isClicked = true
        action(view)
    }
}

/**
 * 스팸 클릭을 방지하는 클릭 리스너
 * @param intervalMillis 클릭 간 허용 간격 (밀리초, 기본값: 1000ms)
 */
@Keep
fun View.setOnThrottledClickListener(intervalMillis: Long = 1000L, action: (View) -> Unit) {
    // Starting at zero lets the first click pass. With the 1000 ms default, clicks at t, t+400 and
    // t+1000 run, are skipped and run, since 1000 >= 1000.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            action(view)
        }
    }
}

@Keep
fun View.setTopMargin(dp: Float) {
    // Views without layout params, or with params of a non-margin type, are left unchanged.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // The dp value is converted by DimensionUtil.dpToPx.
    layoutParams.topMargin = DimensionUtil.dpToPx(dp)
    this.layoutParams = layoutParams
}

@Keep
fun View.expandClickableArea(top: Int = 25, bottom: Int = 25, left: Int = 25, right: Int = 25) {
    val clickableArea = this.parent as View
    // Posting defers reading the hit rect until after the pending layout, when the view has its
    // final bounds in parent coordinates.
    clickableArea.post {
        val r = Rect()
        this.getHitRect(r)
        // The amounts are raw pixels, and the defaults widen each side by 25. The parent holds a
        // single touch delegate, so a later call on another child of the same parent replaces this
        // one.
        r.top -= top
        r.bottom += bottom
        r.left -= left
        r.right += right
        clickableArea.touchDelegate = TouchDelegate(r, this)
    }
}

/** Inset Padding */
private fun applyVerticalInsetPadding(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val statusInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    rootView.setPadding(
        rootView.paddingLeft,
        statusInset,
        rootView.paddingRight,
        navigationInset,
    )
    return WindowInsetsCompat.CONSUMED
}

private fun applyBottomInsetPadding(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    rootView.setPadding(
        rootView.paddingLeft,
        rootView.paddingTop,
        rootView.paddingRight,
        navigationInset,
    )
    return WindowInsetsCompat.CONSUMED
}
