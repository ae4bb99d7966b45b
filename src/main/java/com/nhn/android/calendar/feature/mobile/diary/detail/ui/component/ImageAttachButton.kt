/*
 * Draws a floating image-attach button: an icon layered over a background drawable inside a
 * clickable Box that shows no ripple. The Box carries the only accessibility label, exposed as a
 * Button role with a click label. Two preview pairs render it in light and night modes, one
 * centered in a larger area and one alone.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.feature.mobile.diary.detail.R

@Composable
internal fun ImageAttachButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val accessibilityLabel = stringResource(R.string.accessibility_image_attach)
    // Semantics and click handling come before the caller's modifier, so any size or alignment
    // passed in wraps the whole touch target.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = false) { contentDescription = accessibilityLabel }
            .clickableWithOutIndication(onClickLabel = accessibilityLabel, role = Role.Button, onClick = onClick)
            .then(modifier),
    ) {
        // The images have null descriptions so that screen readers announce only the Box's label.
        Image(
            painter = painterResource(id = R.drawable.floationg_btn_bg),
            contentDescription = null,
        )
        // BiasAlignment(0, -0.1) centers the icon horizontally and lifts it slightly: with 20dp of
        // free vertical space it sits 9dp from the top instead of 10dp. Color.Unspecified keeps
        // the drawable's own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_floating_pic),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.diary_fab_icon_size))
                .align(BiasAlignment(0f, -0.1f)),
            tint = Color.Unspecified,
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ImageAttachButtonElevationTestPreview() {
    // The 300dp canvas shows the button centered with room around it.
    Box(modifier = Modifier.size(300.dp)) {
        ImageAttachButton(
            onClick = {},
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ImageAttachButtonPreview() {
    ImageAttachButton(onClick = {})
}
