/*
 * Checks runtime permissions against the application context, so no Activity is needed. Media
 * image access is mapped to GRANTED, PARTIAL or DENIED according to the Android version. Every
 * check goes through `isPermissionGranted`.
 */
package com.nhn.android.calendar.core.mobile.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus

/**
 * Branch order matters: full `READ_MEDIA_IMAGES` wins over partial selection. For example, API 34
 * with only `READ_MEDIA_VISUAL_USER_SELECTED` gives PARTIAL, and API 30 with
 * `READ_EXTERNAL_STORAGE` gives GRANTED.
 */
fun getMediaImagesPermissionStatus(): MediaImagesPermissionStatus {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            Manifest.permission.READ_MEDIA_IMAGES.isPermissionGranted() -> {
            MediaImagesPermissionStatus.GRANTED
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.isPermissionGranted() -> {
            MediaImagesPermissionStatus.PARTIAL
        }
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            Manifest.permission.READ_EXTERNAL_STORAGE.isPermissionGranted() -> {
            MediaImagesPermissionStatus.GRANTED
        }
        else -> MediaImagesPermissionStatus.DENIED
    }
}

/**
 * `ACCESS_MEDIA_LOCATION` exists from API 29, so below that the result is false whatever was
 * granted.
 */
fun isAccessMediaLocationGranted(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        Manifest.permission.ACCESS_MEDIA_LOCATION.isPermissionGranted()

private fun String.isPermissionDenied() = !isPermissionGranted()

/**
 * True only if every listed permission is granted. An empty list gives true, because `all` on an
 * empty collection is true.
 */
internal fun AppPermission.isGranted(): Boolean = this.permissions.all { permission ->
    !permission.isPermissionDenied()
}

private fun String.isPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(ContextLocator.getApplicationContext(), this) ==
        PackageManager.PERMISSION_GRANTED
