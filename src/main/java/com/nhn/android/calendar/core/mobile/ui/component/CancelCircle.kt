/*
 * Draws a round cancel button: a 24 dp circle filled with the theme line colour and a 16 dp delete
 * icon centred on it. Both sit inside a circular, clickable Box that shows an unbounded ripple.
 * Two previews render it at 48 dp in light and night modes.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.R

@Composable
fun CancelCircle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps its
    // press state.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before clickable, so the ripple is drawn inside the circular clip; when enabled
    // is false, taps are ignored.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Spacer(
            modifier = Modifier
                .size(24.dp)
                .background(colorResource(R.color.theme_line_default), CircleShape),
        )
        // Tint is Unspecified so the drawable keeps its own colours instead of taking the default
        // content colour.
        Icon(
            painter = painterResource(R.drawable.ic_del),
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
private fun CancelCirclePreview() {
    CancelCircle(modifier = Modifier.size(48.dp))
}
