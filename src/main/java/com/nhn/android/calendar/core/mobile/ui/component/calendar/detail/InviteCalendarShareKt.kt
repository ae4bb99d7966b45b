/*
 * Shows InviteCalendarShare in the IDE preview with a fixed share URL and a long room title, under
 * eight @Preview configurations that vary locale, font scale, screen width and night mode. The
 * function is private, takes no parameters, and nothing in this file calls it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showSystemUi = true, showBackground = true)
@Preview(
    showSystemUi = true,
    showBackground = true,
    locale = "ja",
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    fontScale = 1.5f,
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    locale = "zh",
    fontScale = 1.5f,
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    locale = "zh",
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    locale = "en",
    fontScale = 1.5f,
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    widthDp = 320,
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun previewInvite() {
    // Every preview variant renders inside AppPreviewTheme with fontScaleSpVer set to 2f, whatever
    // fontScale its annotation gives.
    AppPreviewTheme(fontScaleSpVer = 2f) {
        InviteCalendarShare(
            shareUrl = "https://calendar.example/c/sample",
            roomTitle = "캘린더 멤버십캘린더 멤버십캘린더",
        )
    }
}
