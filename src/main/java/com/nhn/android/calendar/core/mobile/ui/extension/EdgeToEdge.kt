/*
 * Helpers for laying content out behind the system bars: one switches a window to edge-to-edge,
 * and the rest install inset listeners on views. applyEdgeToEdgeInsets records a view's padding
 * and margins once, when the listener is installed, so each inset pass adds insets to those
 * original values. Listeners only run once insets are requested on an attached view, and
 * requestInsetsWhenAttached arranges that. The remaining public functions are thin aliases over
 * applyInsetsAsPadding or applyEdgeToEdgeInsets.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyEdgeToEdgeInsets(
    onApplyInsets: (View, windowInsets: WindowInsetsCompat, padding: Insets, margin: Insets) -> WindowInsetsCompat,
) {
    // Captured outside the listener on purpose; reading padding inside it would add insets on top
    // of padding already grown by the previous pass, so it would increase on every dispatch.
    val initialPadding = getPaddingInsets()
    val initialMargin = getMarginInsets()

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        onApplyInsets.invoke(view, windowInsets, initialPadding, initialMargin)
    }

    requestInsetsWhenAttached()
}

fun Window.enableEdgeToEdge() {
    // With decor fitting disabled, content lays out under the status and navigation bars, and the
    // inset listeners below must supply the spacing instead.
    WindowCompat.setDecorFitsSystemWindows(this, false)

    // Uses the ALWAYS cutout mode on API 30 and above, and SHORT_EDGES on older versions.
    attributes.layoutInDisplayCutoutMode =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
}

fun View.getMarginInsets(): Insets {
    // Returns Insets.NONE when the layout params are not margin params, including when they are
    // null.
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return Insets.NONE
    return Insets.of(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        marginLayoutParams.rightMargin,
        marginLayoutParams.bottomMargin,
    )
}

fun View.getPaddingInsets(): Insets {
    return Insets.of(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom,
    )
}

/**
 * Sends the same insets to each direct child and returns them unchanged, so the children install
 * their own listeners to react; this replaces any listener already set on this view.
 */
fun View.propagateInsetsToChildren() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                ViewCompat.dispatchApplyWindowInsets(view.getChildAt(i), windowInsets)
            }
        }
        windowInsets
    }
    requestInsetsWhenAttached()
}

fun View.requestInsetsWhenAttached() {
    // An attached view can request insets right away; otherwise the request waits until the view
    // is attached.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself first, so the request runs only on the first
                    // attach.
                    view.removeOnAttachStateChangeListener(this)
                    view.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            },
        )
    }
}

/**
 * Adds all four sides of the requested inset types to the original padding; an original bottom of
 * 16 with a 48 px navigation bar gives a bottom padding of 64.
 */
fun View.applyInsetsAsPadding(
    insetTypes: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars(),
) = applyEdgeToEdgeInsets { view, windowInsets, initialPadding, _ ->
    val insets = windowInsets.getInsets(insetTypes)
    view.setPadding(
        initialPadding.left + insets.left,
        initialPadding.top + insets.top,
        initialPadding.right + insets.right,
        initialPadding.bottom + insets.bottom,
    )
    windowInsets
}

/**
 * Only the bottom changes; the left, top and right stay at their original padding.
 */
fun View.applyBottomInsetsAsPadding(
    insetTypes: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars(),
) = applyEdgeToEdgeInsets { view, windowInsets, initialPadding, _ ->
    val insets = windowInsets.getInsets(insetTypes)
    view.setPadding(
        initialPadding.left,
        initialPadding.top,
        initialPadding.right,
        initialPadding.bottom + insets.bottom,
    )
    windowInsets
}

fun View.setEdgeToEdgeInsetsListener(
    onApplyInsets: (View, windowInsets: WindowInsetsCompat, padding: Insets, margin: Insets) -> WindowInsetsCompat,
) = applyEdgeToEdgeInsets(onApplyInsets)

fun View.applyWindowInsetsPadding(
    insetTypes: Int = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars(),
) = applyInsetsAsPadding(insetTypes)

/**
 * Unlike the default, this leaves out the IME, so an open keyboard adds no padding.
 */
fun applySystemBarsInsets(view: View) = view.applyInsetsAsPadding(WindowInsetsCompat.Type.systemBars())
