/*
 * Draws an icon-only chip as an IconButton of Dimens.iconButtonSize that holds one of two
 * drawables. The drawable fills the button and keeps its own colours, since the tint is
 * Color.Unspecified.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.nhn.android.calendar.core.mobile.ui.compose.DisabledInteractionSource
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Icon-only chip. onClick runs on tap, and selected chooses which of the two drawables is shown.
 */
@Composable
fun IconChip(
    selected: Boolean,
    @DrawableRes selectedRes: Int,
    @DrawableRes unSelectedRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // remember keeps a single instance across recompositions, and that instance replaces
    // IconButton's default interaction source.
    val interactionSource = remember { DisabledInteractionSource() }
    // The size comes after the caller's modifier, so a size the caller already set wins over it.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(Dimens.iconButtonSize),
        interactionSource = interactionSource,
    ) {
        // Only the drawable matching selected is loaded.
        Icon(
            painter = painterResource(if (selected) selectedRes else unSelectedRes),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified,
        )
    }
}
