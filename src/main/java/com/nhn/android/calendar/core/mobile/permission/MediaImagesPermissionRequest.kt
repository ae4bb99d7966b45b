/*
 * Gives Compose a lambda that starts a multi-permission request for media images. When the request
 * finishes, the result map is ignored. The status is read again through
 * `getMediaImagesPermissionStatus`, and the callback also gets a rationale flag checked against
 * the hosting Activity. The Activity is found by unwrapping the composition's context.
 */
package com.nhn.android.calendar.core.mobile.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat

import com.nhn.android.calendar.core.common.permission.Permission
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus

@Composable
fun rememberMediaImagesPermissionRequest(
    onResult: (MediaImagesPermissionStatus, Boolean) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    val activity = context.findActivity()

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { _ ->
        val shouldShowRationale = if (activity != null) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                getMediaImagesPermission(),
            )
        } else {
            false
        }
        onResult(getMediaImagesPermissionStatus(), shouldShowRationale)
    }

    // Each call of the returned lambda launches a new request with the same permission list.
    return {
        launcher.launch(
            Permission.MediaImages.INSTANCE.permissions.toTypedArray(),
        )
    }
}

/**
 * `LocalContext` may be a wrapper around the Activity, so the chain of base contexts is walked.
 * The result is null once a context that is not a wrapper is reached.
 */
private fun Context.findActivity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * The rationale is checked only for this API level's main permission, never for
 * `READ_MEDIA_VISUAL_USER_SELECTED`.
 */
private fun getMediaImagesPermission(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    Manifest.permission.READ_MEDIA_IMAGES
} else {
    Manifest.permission.READ_EXTERNAL_STORAGE
}
