/*
 * Renders a stored composable with the sheet width, height and offset.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class SheetPlaceable(
    private val content: @Composable (Int, Int, Int) -> Unit,
    private val widthPx: Int,
    private val heightPx: Int,
    private val sheetOffsetRef: Ref.ObjectRef<Int>,
) {
    @Composable
    fun renderSheetPlaceable() {
        // The offset is read from the shared ref at each render, not when the object is built.
        content(widthPx, heightPx, sheetOffsetRef.element)
    }
}
