/*
 * Wraps a media-images permission request with a follow-up dialog for denials. The composable
 * forwards each request result to the caller's onResult, then resolveAlert maps the status and
 * isGranted flag to an alert kind held in saveable state. While an alert is set, a dialog state is
 * built whose confirm action clears the alert and then either asks again or opens the app's system
 * settings. The caller shows the returned dialog when it is non-null, and can hide it with
 * dismissAlert.
 */
package com.nhn.android.calendar.core.mobile.ui.component.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.permission.rememberMediaImagesPermissionRequest
import com.nhn.android.calendar.core.mobile.ui.R

@Stable
class MediaImagesPermissionRequester(
    val request: () -> Unit,
    val dialog: DialogState.Normal?,
    val dismissAlert: () -> Unit,
)

@Composable
fun rememberMediaImagesPermissionRequester(
    onResult: (status: MediaImagesPermissionStatus, isGranted: Boolean) -> Unit = { _, _ -> },
): MediaImagesPermissionRequester {
    val context: Context = LocalContext.current
    // rememberSaveable keeps a pending alert across configuration changes, so the dialog comes
    // back after the screen is recreated.
    var alert by rememberSaveable { mutableStateOf<MediaImagesPermissionAlert?>(null) }
    val request = rememberMediaImagesPermissionRequest(
        onResult = { status, isGranted ->
            onResult(status, isGranted)
            alert = resolveAlert(status, isGranted)
        },
    )
    // dialog is null whenever no alert is pending, which tells the caller to show nothing.
    val dialog = alert?.let { requestedAlert ->
        DialogState.Normal(
            title = UiText.StringResource(R.string.photo_permission_denied_title),
            message = UiText.StringResource(R.string.photo_permission_denied_message),
            onConfirmClick = {
                alert = null

                when (requestedAlert) {
                    // The alert is cleared before this call, so the dialog closes before the new
                    // request begins.
                    MediaImagesPermissionAlert.REQUEST_AGAIN -> request()
                    MediaImagesPermissionAlert.OPEN_APP_SETTING -> context.startSystemAppSetting()
                }
            },
            onDismissClick = { alert = null },
            confirmText = UiText.StringResource(R.string.setting),
        )
    }

    return MediaImagesPermissionRequester(
        request = request,
        dialog = dialog,
        dismissAlert = { alert = null },
    )
}

/**
 * Only a DENIED status produces an alert: DENIED with isGranted true gives REQUEST_AGAIN, DENIED
 * with false gives OPEN_APP_SETTING, and any other status gives null.
 */
fun resolveAlert(
    status: MediaImagesPermissionStatus,
    isGranted: Boolean,
): MediaImagesPermissionAlert? {
    if (status != MediaImagesPermissionStatus.DENIED) return null

    return if (isGranted) {
        MediaImagesPermissionAlert.REQUEST_AGAIN
    } else {
        MediaImagesPermissionAlert.OPEN_APP_SETTING
    }
}

/**
 * Opens this app's page in the system settings, where a denied permission can be granted.
 */
fun Context.startSystemAppSetting() {
    // runCatching ignores a failed launch, for example when no activity handles the intent, so the
    // call never throws.
    runCatching {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
