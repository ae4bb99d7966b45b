/*
 * Renders the album onboarding page that offers photo linking, using the shared page layout with a
 * video in the content slot. Its two buttons pass the choice up through onLaterClick and
 * onLinkClick, so the caller decides what each one does. The page sends its own screen event to
 * the album logger on entry, and a themed preview shows it with no-op callbacks.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.R

@Composable
internal fun AlbumOnboardingLinkPage(
    onLaterClick: () -> Unit,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Logs the screen view once when the page enters composition.
    LaunchedEffect(Unit) {
        // This page uses the device-photo screen constant, not the intro one, so the two pages are
        // logged as separate screens.
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_ONBOARDING_DEVICE_PHOTO)
    }

    // The link page plays clip 02; the intro page plays clip 01.
    AlbumOnboardingPageContent(
        title = stringResource(R.string.photosync_onboarding_title),
        description = stringResource(R.string.photosync_onboarding_message),
        modifier = modifier,
        contentArea = {
            AlbumOnboardingVideo(rawResId = R.raw.video_album_onboarding_02)
        },
    ) {
        // Inside the button slot, the outlined secondary action is emitted before the filled
        // primary one.
        AlbumOnboardingOutlinedButton(
            text = stringResource(R.string.photosync_onboarding_later),
            onClick = onLaterClick,
            modifier = Modifier.testTag("albumOnboardingLater"),
        )
        // Both buttons have test tags so UI tests can pick either path.
        AlbumOnboardingFilledButton(
            text = stringResource(R.string.photosync_onboarding_btn),
            onClick = onLinkClick,
            modifier = Modifier.testTag("albumOnboardingLink"),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun AlbumOnboardingLinkPagePreview() {
    CalendarThemeContent {
        AlbumOnboardingLinkPage(
            onLaterClick = {},
            onLinkClick = {},
        )
    }
}
