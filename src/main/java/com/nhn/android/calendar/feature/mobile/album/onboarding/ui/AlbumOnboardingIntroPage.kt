/*
 * Renders the first album onboarding page using the shared page layout. It places an onboarding
 * video in the content slot and one filled button that passes control back through onNextClick.
 * The page sends a screen event to the album logger when shown, declares two fixed image heights
 * and has a themed preview.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.R

/**
 * Two module-visible heights, 240 dp and a variant 20 dp smaller.
 */
internal val introImageHeight = 240.dp
internal val introImageHeightSmall = 220.dp

@Composable
internal fun AlbumOnboardingIntroPage(
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Logs the screen view once when the page enters composition.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so recompositions do not resend the event; only leaving and
        // re-entering composition sends it again.
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_ONBOARDING)
    }

    AlbumOnboardingPageContent(
        title = stringResource(R.string.album_onboarding_title),
        description = stringResource(R.string.album_onboarding_message),
        modifier = modifier,
        contentArea = {
            AlbumOnboardingVideo(rawResId = R.raw.video_album_onboarding_01)
        },
    ) {
        // The test tag gives UI tests a stable handle on the only action here.
        AlbumOnboardingFilledButton(
            text = stringResource(R.string.album_onboarding_next),
            onClick = onNextClick,
            modifier = Modifier.testTag("albumOnboardingNext"),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun AlbumOnboardingIntroPagePreview() {
    // The preview needs the calendar theme around the page, and its click does nothing.
    CalendarThemeContent {
        AlbumOnboardingIntroPage(
            onNextClick = {},
        )
    }
}
