/*
 * Fixed sizes, timings and the page script of the PEP canvas; CanvasContent takes its width from
 * getWidth and rounds it with CORNER_RADIUS.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CanvasSpec {
    private val LAYOUT_BREAKPOINT = 600.dp
    private val MEDIUM_WIDTH = 540.dp
    private val OUTER_HORIZONTAL_PADDING = 8.dp

    val DEFAULT_HEIGHT_DP = DEFAULT_HEIGHT.dp
    val CORNER_RADIUS = 28.dp
    val INNER_HORIZONTAL_PADDING = 20.dp
    val TOP_PADDING = 8.dp
    val DRAG_THRESHOLD = 64.dp

    const val INITIAL_DRAG_OFFSET_Y = 0.0f

    const val FORCE_LOADING_DELAY_MILLIS = 1000L
    const val SKELETON_ALPHA_DURATION = 500
    const val DEFAULT_HEIGHT = 320
    const val WEB_VIEW_ALPHA_DURATION = 200
    const val HEADER_ALPHA_DURATION = 200
    const val TEST_URL = "https://stage-canvas-fe.example/?scenario=a1"
    /**
     * Run in the page, gives the height of the element with id content-height-target, or the
     * body's scroll height when that element is missing or has zero height.
     */
    const val GET_CANVAS_HEIGHT_SCRIPT = "\n" +
        "\t\t(function() {\n" +
        "\t\t\tconst scrollHeight = document.body.scrollHeight;\n" +
        "\t\t\tconst target = document.getElementById(\"content-height-target\");\n" +
        "\t\t\tconst targetClientHeight = target?.clientHeight || 0;\n" +
        "\t\t\tconst height = targetClientHeight || scrollHeight;\n" +
        "\t\t\treturn height;\n" +
        "\t\t})();\n" +
        "\t"

    /**
     * Below 600dp the canvas fills the container less 8dp a side, so 400dp gives 384dp; from 600dp
     * up it is 540dp.
     */
    fun getWidth(containerWidth: Dp): Dp =
        if (containerWidth < LAYOUT_BREAKPOINT) containerWidth - OUTER_HORIZONTAL_PADDING * 2 else MEDIUM_WIDTH
}
