/*
 * Bridges a view-based quick action menu into Compose and supplies a remembered QuickMenuState.
 * The action view is built once with dismiss and select callbacks, and on first launch it is
 * marked showing and placed at the offset's pixel point.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.composable

import android.annotation.SuppressLint
import android.graphics.Point
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import com.nhn.android.calendar.core.mobile.ui.quick.QuickView
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.Action

@SuppressLint("ClickableViewAccessibility")
@Composable
fun QuickMenuPopup(
    position: Offset,
    onSelected: (action: Action) -> Unit,
    onDismiss: () -> Unit,
    quickViewDelegate: QuickView.QuickViewDelegate,
) {
    val view = LocalView.current
    val point = position.toPoint()

    // Remembered without keys, so later changes to the callbacks, delegate or position are not
    // picked up by this view.
    val quickActionView = remember {
        QuickView.createActionView(
            view.context,
            QuickView(quickViewDelegate),
            { quickActionView ->
                onDismiss()
                quickActionView.setShowing(false)
            },
            { action, quickActionView ->
                onSelected(action)
            }
        )
    }

    LaunchedEffect(quickActionView) {
        quickActionView.setShowing(true)
        quickActionView.showAt(point)
    }
}

@Composable
fun rememberQuickMenuState(): QuickMenuState {
    return remember { QuickMenuState() }
}

fun Offset.toPoint(): Point {
    // Truncates toward zero, so Offset(12.7, 3.2) becomes Point(12, 3).
    return Point(x.toInt(), y.toInt())
}
