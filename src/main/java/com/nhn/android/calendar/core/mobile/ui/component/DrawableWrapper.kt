/*
 * Lays out a content slot with up to four optional drawable icons around it, using
 * ConstraintLayout. The content box is anchored to whichever icons are present and falls back to
 * the parent edges otherwise. Each icon is centered on the content's axis and pinned to its own
 * parent edge. iconSpacing becomes padding on the icon side facing the content, and icons keep
 * their own colors.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    @DrawableRes
    topIcon: Int? = null,
    @DrawableRes
    startIcon: Int? = null,
    @DrawableRes
    bottomIcon: Int? = null,
    @DrawableRes
    endIcon: Int? = null,
    iconSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // All five refs are always created, but an icon's ref is only linked to when that icon is
        // non-null, so missing icons never act as anchors.
        val (startRef, topRef, bottomRef, endRef, contentRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // For example, with only startIcon set, top and bottom attach to the parent while
                // start attaches to the icon's end.
                top.linkTo(if (topIcon != null) topRef.bottom else parent.top)
                bottom.linkTo(if (bottomIcon != null) bottomRef.top else parent.bottom)
                start.linkTo(if (startIcon != null) startRef.end else parent.start)
                end.linkTo(if (endIcon != null) endRef.start else parent.end)
                // Content keeps its measured width and is centered between its start and end
                // anchors when there is spare room.
                width = Dimension.wrapContent
            }
        ) {
            content()
        }

        // Padding comes before constrainAs, so the gap is part of the icon's constrained bounds
        // and pushes the content iconSpacing below the drawable.
        topIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = iconSpacing)
                    .constrainAs(topRef) {
                        linkTo(start = contentRef.start, end = contentRef.end)
                        top.linkTo(parent.top)
                    },
                tint = Color.Unspecified,
            )
        }

        // The start icon is vertically centered on the content and pinned to the parent's start
        // edge.
        startIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = iconSpacing)
                    .constrainAs(startRef) {
                        linkTo(top = contentRef.top, bottom = contentRef.bottom)
                        start.linkTo(parent.start)
                    },
                tint = Color.Unspecified,
            )
        }

        bottomIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = iconSpacing)
                    .constrainAs(bottomRef) {
                        linkTo(start = contentRef.start, end = contentRef.end)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified,
            )
        }

        // This mirrors the start icon: it is centered on the content and pinned to the parent's
        // end edge, with the gap on its start side.
        endIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = iconSpacing)
                    .constrainAs(endRef) {
                        linkTo(top = contentRef.top, bottom = contentRef.bottom)
                        end.linkTo(parent.end)
                    },
                tint = Color.Unspecified,
            )
        }
    }
}
