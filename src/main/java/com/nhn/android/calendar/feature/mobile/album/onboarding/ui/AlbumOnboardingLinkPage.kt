package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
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
        // This is a different screen event from the intro page, so the two onboarding steps are
        // counted separately.
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_ONBOARDING_DEVICE_PHOTO)
    }

    // Unlike the intro page, the image slot here only fills the width and sets no height bounds.
    AlbumOnboardingPageContent(
        title = stringResource(R.string.photosync_onboarding_title),
        message = stringResource(R.string.photosync_onboarding_message),
        modifier = modifier,
        image = {
            Box(modifier = Modifier.fillMaxWidth())
        },
    ) {
        OnboardingButton(
            text = stringResource(R.string.photosync_onboarding_later),
            onClick = onLaterClick,
            modifier = Modifier.testTag("albumOnboardingLater"),
        )
        // Declared after the later button, so it is passed second into the button slot.
        OnboardingLinkButton(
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
        // The callbacks do nothing, so the preview only renders the page.
        AlbumOnboardingLinkPage(
            onLaterClick = {},
            onLinkClick = {},
        )
    }
}
