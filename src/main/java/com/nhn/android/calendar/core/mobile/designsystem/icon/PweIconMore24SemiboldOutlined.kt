/*
 * Builds a heavier form of the three stacked rings at 24 by 24 dp, created lazily into a
 * file-private cache on the getter's first read. The ring centers match
 * PweIconMore24RegularOutlined at y 5.2, 12 and 18.8. Here the outer radius grows to 2.45 and the
 * inner radius shrinks to 0.95, so each ring is 1.5 units thick instead of 1. As there, each inner
 * circle winds opposite to its outer one to form the hole.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Set on the getter's first run and returned unchanged afterward; nothing in this file clears it.
 */
private var cachedMoreSemiboldIcon: ImageVector? = null

val CalendarVectorIcons.PweIconMore24SemiboldOutlined: ImageVector
    get() {
        if (cachedMoreSemiboldIcon != null) return cachedMoreSemiboldIcon!!
        cachedMoreSemiboldIcon = ImageVector.Builder(
            name = "PweIconMore24SemiboldOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Same fill color literal and NonZero rule as the regular-weight icon; no stroke brush
            // is set, so only the fill draws.
            path(
                fill = SolidColor(Color(0xFF1E1E23)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer circle of the bottom ring: its top is 16.35 = 18.8 - 2.45 and its bottom
                // is 21.25, a quarter unit lower than the regular icon's 21.
                moveTo(12.0f, 16.35f)
                curveTo(13.353f, 16.35f, 14.45f, 17.447f, 14.45f, 18.8f)
                curveTo(14.45f, 20.153f, 13.353f, 21.25f, 12.0f, 21.25f)
                curveTo(10.647f, 21.25f, 9.55f, 20.153f, 9.55f, 18.8f)
                curveTo(9.55f, 17.447f, 10.647f, 16.35f, 12.0f, 16.35f)
                close()
                // Inner circle from y 17.85 to 19.75 (radius 0.95), traced leftward from the top,
                // opposite to the outer circle, which cuts the hole.
                moveTo(12.0f, 17.85f)
                curveTo(11.476f, 17.85f, 11.05f, 18.275f, 11.05f, 18.8f)
                curveTo(11.05f, 19.324f, 11.476f, 19.75f, 12.0f, 19.75f)
                curveTo(12.525f, 19.75f, 12.95f, 19.324f, 12.95f, 18.8f)
                curveTo(12.95f, 18.275f, 12.525f, 17.85f, 12.0f, 17.85f)
                close()
                moveTo(12.0f, 9.55f)
                curveTo(13.353f, 9.55f, 14.45f, 10.647f, 14.45f, 12.0f)
                curveTo(14.45f, 13.353f, 13.353f, 14.45f, 12.0f, 14.45f)
                curveTo(10.647f, 14.45f, 9.55f, 13.353f, 9.55f, 12.0f)
                curveTo(9.55f, 10.647f, 10.647f, 9.55f, 12.0f, 9.55f)
                close()
                moveTo(12.0f, 11.05f)
                curveTo(11.476f, 11.05f, 11.05f, 11.475f, 11.05f, 12.0f)
                curveTo(11.05f, 12.525f, 11.476f, 12.95f, 12.0f, 12.95f)
                curveTo(12.525f, 12.95f, 12.95f, 12.524f, 12.95f, 12.0f)
                curveTo(12.95f, 11.476f, 12.525f, 11.05f, 12.0f, 11.05f)
                close()
                // Top ring spans y 2.75 to 7.65. Together with the bottom ring's 21.25, this keeps
                // the shape 2.75 from each edge of the 24-unit viewport.
                moveTo(12.0f, 2.75f)
                curveTo(13.353f, 2.75f, 14.45f, 3.847f, 14.45f, 5.2f)
                curveTo(14.45f, 6.553f, 13.353f, 7.65f, 12.0f, 7.65f)
                curveTo(10.647f, 7.65f, 9.55f, 6.553f, 9.55f, 5.2f)
                curveTo(9.55f, 3.847f, 10.647f, 2.75f, 12.0f, 2.75f)
                close()
                moveTo(12.0f, 4.25f)
                curveTo(11.476f, 4.25f, 11.05f, 4.676f, 11.05f, 5.2f)
                curveTo(11.05f, 5.725f, 11.476f, 6.15f, 12.0f, 6.15f)
                curveTo(12.525f, 6.15f, 12.95f, 5.725f, 12.95f, 5.2f)
                curveTo(12.95f, 4.676f, 12.525f, 4.25f, 12.0f, 4.25f)
                close()
            }
        }.build()
        return cachedMoreSemiboldIcon!!
    }
