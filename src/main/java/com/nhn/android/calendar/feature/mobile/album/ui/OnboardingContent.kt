/*
 * Draws the album onboarding dialog and the media-images permission dialog from the onboarding
 * view model's UI state. renderOnboarding collects that state with lifecycle awareness, creates a
 * permission requester whose result goes to PhotoAlbumPermissionRequester, and wires the dialog
 * buttons to private handlers. Each button handler logs an AlbumNds event first, then calls the
 * view model or starts the permission request.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.ui.component.permission.MediaImagesPermissionRequester
import com.nhn.android.calendar.core.mobile.ui.component.permission.rememberMediaImagesPermissionRequester
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.onboarding.ui.AlbumOnboardingDialog

internal class OnboardingContent(
    private val activity: PhotoAlbumActivity,
) {
    @Composable
    fun renderOnboarding() {
        val uiState by activity.onboardingViewModel.uiState.collectAsStateWithLifecycle()
        // One requester serves both the link button and the permission dialog shown below, so a
        // request and its dialog stay tied together.
        val permissionRequester = rememberMediaImagesPermissionRequester(
            onResult = PhotoAlbumPermissionRequester(activity.onboardingViewModel),
        )

        // The onboarding dialog leaves composition entirely when visible is false; its back
        // request calls dismiss directly and logs nothing.
        if (uiState.visible) {
            AlbumOnboardingDialog(
                uiState = uiState,
                onNextClick = ::onNextClicked,
                onLaterClick = ::onLaterClicked,
                onLinkClick = { onConnectClicked(permissionRequester) },
                onBackRequest = activity.onboardingViewModel::dismiss,
            )
        }

        // The permission dialog is rendered whether or not onboarding is visible.
        showDialog(permissionRequester.dialog)
    }

    /**
     * Logs NEXT under the onboarding event, then moves the dialog to its link page.
     */
    private fun onNextClicked() {
        AlbumNds.logOnboarding(Category.BUTTON, Action.NEXT)
        activity.onboardingViewModel.showLinkPage()
    }

    /**
     * Logs LATER under the device-photo onboarding event, then closes onboarding.
     */
    private fun onLaterClicked() {
        AlbumNds.logOnboardingDevicePhoto(Category.BUTTON, Action.LATER)
        activity.onboardingViewModel.dismiss()
    }

    /**
     * Only logs and starts the request. The grant or denial reaches the view model through
     * PhotoAlbumPermissionRequester, not here.
     */
    private fun onConnectClicked(requester: MediaImagesPermissionRequester) {
        AlbumNds.logOnboardingDevicePhoto(Category.BUTTON, Action.CONNECT)
        requester.request()
    }
}
