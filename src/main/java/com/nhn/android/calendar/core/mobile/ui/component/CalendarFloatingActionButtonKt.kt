package com.nhn.android.calendar.core.mobile.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * BoxScope 의 우하단에 정렬되는 drawable 아이콘 FAB, fabColor : CalendarTheme 색상
 */
@Composable
fun BoxScope.AlignedFloatingActionButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit = {},
    contentDescription: String? = null
) {
    // Padding comes before size, so the button keeps the full fabSize and sits inset from the
    // bottom and end edges. Callers cannot pass a modifier or colors here.
    PainterFloatingActionButton(
        icon = icon,
        modifier = Modifier
            .padding(end = Dimens.padding, bottom = Dimens.padding)
            .size(Dimens.fabSize)
            .align(Alignment.BottomEnd),
        onClick = onClick,
        contentDescription = contentDescription
    )
}

/**
 * vector 아이콘용, iconColor : Color.White (default), fabColor : CalendarTheme 색상 (default)
 * elevation 은 아이콘 크기로 쓰임
 */
@Composable
fun VectorFloatingActionButton(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    elevation: Dp = Dimens.fabElevation,
    iconColor: Color = Color.White,
    fabColor: Color = CalendarTheme.appColors.primary,
    onClick: () -> Unit = {},
    contentDescription: String? = null
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = fabColor
    ) {
        // The elevation value only sizes the icon. The button's shadow keeps
        // FloatingActionButton's default because elevation is never passed to it.
        Icon(
            imageVector = imageVector, contentDescription = contentDescription,
            modifier = Modifier.size(elevation),
            tint = iconColor
        )
    }
}

/**
 * drawable 아이콘용, fabColor : CalendarTheme 색상, 아이콘 색 : CalendarTheme 버튼 글자 색
 * elevation 은 아이콘 크기로 쓰임
 */
@Composable
fun PainterFloatingActionButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    elevation: Dp = Dimens.fabElevation,
    onClick: () -> Unit = {},
    contentDescription: String? = null
) {
    // The background is always the theme primary. Unlike the vector variant, this has no fabColor
    // parameter.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = CalendarTheme.appColors.primary
    ) {
        // The theme's button text colour (white on the light theme's dark primary, dark grey on
        // the dark theme's light primary) replaces the drawable's own colors, so multicolor
        // drawables render as a single shape.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(elevation),
            tint = CalendarTheme.calendarColors.buttonText
        )
    }
}
