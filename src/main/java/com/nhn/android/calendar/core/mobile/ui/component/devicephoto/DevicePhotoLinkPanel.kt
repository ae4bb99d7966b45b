/*
 * Shows a toggle for linking device photos and puts turning it on behind the media-images
 * permission. The permission status is kept in remembered state and refreshed from the requester's
 * result, on each resume and on each toggle-on. Turning on links at once when access is granted or
 * partial. Otherwise it launches the permission request, and shouldLinkPhotos decides from that
 * result whether to link. Turning off links off without any permission check.
 */
package com.nhn.android.calendar.core.mobile.ui.component.devicephoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.permission.getMediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.ui.component.permission.MediaImagesPermissionRequester
import com.nhn.android.calendar.core.mobile.ui.component.permission.rememberMediaImagesPermissionRequester
import com.nhn.android.calendar.core.mobile.ui.component.permission.startSystemAppSetting
import com.nhn.android.calendar.core.ui.compose.OnLifecycleEvent

@Composable
fun DevicePhotoLinkPanel(
    linked: Boolean,
    onLinkedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    var currentStatus by remember {
        mutableStateOf(getMediaImagesPermissionStatus())
    }

    val permissionRequester: MediaImagesPermissionRequester =
        rememberMediaImagesPermissionRequester { requestStatus, shouldShowRationale ->
            currentStatus = requestStatus
            // A denial still links when no rationale is to be shown, so the outcome here depends
            // on both arguments.
            if (shouldLinkPhotos(requestStatus, shouldShowRationale)) {
                onLinkedChange(true)
            }
        }

    // Re-check the permission after returning from the system settings screen
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            currentStatus = getMediaImagesPermissionStatus()
            // Both GRANTED and PARTIAL count as access, so either one seen on resume dismisses the
            // requester's alert.
            if (currentStatus != MediaImagesPermissionStatus.DENIED) {
                permissionRequester.dismissAlert()
            }
        }
    }

    DevicePhotoLinkContent(
        linked = linked,
        status = currentStatus,
        onToggle = { value ->
            if (value) {
                // The status is read fresh instead of from currentStatus, because it may have
                // changed in system settings since the last read.
                val requestStatus = getMediaImagesPermissionStatus()
                currentStatus = requestStatus

                if (requestStatus == MediaImagesPermissionStatus.DENIED) {
                    permissionRequester.request()
                } else {
                    onLinkedChange(true)
                }
            } else {
                onLinkedChange(false)
            }
        },
        onClickOpenSettings = context::startSystemAppSetting,
        modifier = modifier,
    )

    // Renders whatever dialog the requester currently holds, and this runs on every recomposition
    // of the panel.
    showDialog(permissionRequester.dialog)
}

internal fun shouldLinkPhotos(
    status: MediaImagesPermissionStatus,
    shouldShowRationale: Boolean,
): Boolean {
    // For example, DENIED with shouldShowRationale true gives false, and DENIED with false gives
    // true. GRANTED or PARTIAL give true whatever the rationale flag is.
    return when (status) {
        MediaImagesPermissionStatus.GRANTED,
        MediaImagesPermissionStatus.PARTIAL,
        -> true
        MediaImagesPermissionStatus.DENIED -> {
            !shouldShowRationale
        }
    }
}
