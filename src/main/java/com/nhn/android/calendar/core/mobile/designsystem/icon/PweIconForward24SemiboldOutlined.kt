/*
 * Builds a 24 dp forward chevron ImageVector with a 1.5-unit stroke. The first build is cached in
 * a file-private field and returned on every later read.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * File-private, so this cache is separate from the same-named caches in the sibling icon files.
 */
private var cachedIcon: ImageVector? = null

public val CalendarVectorIcons.getPweIconForward24SemiboldOutlined: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconForward24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // These are the same points as the 24 dp regular chevron, and only the stroke
                    // width differs. Round caps extend 0.75 past the ends, so the tip reaches x =
                    // 19.75, still inside the 24-unit viewport.
                    moveTo(9.5f, 2.5f)
                    lineTo(19f, 12f)
                    lineTo(9.5f, 21.5f)
                }.nodes,
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { cachedIcon = it }
    }
