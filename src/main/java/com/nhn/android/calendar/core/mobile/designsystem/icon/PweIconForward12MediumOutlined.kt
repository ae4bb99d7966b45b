/*
 * Builds a 12 dp forward chevron ImageVector the first time this extension property is read. It
 * stores the vector in a file-private cache and returns that same instance on every later read.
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
 * Private at top level, so each icon file keeps its own cache even though the field name is
 * shared.
 */
private var cachedIcon: ImageVector? = null

public val CalendarVectorIcons.getPweIconForward12MediumOutlined: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconForward12MediumOutlined",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Both arms span 4.5 units on each axis to the tip at (9, 6), mirrored about
                    // the viewport's centre line y = 6.
                    moveTo(4.5f, 1.5f)
                    lineTo(9f, 6f)
                    lineTo(4.5f, 10.5f)
                }.nodes,
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { cachedIcon = it }
    }
