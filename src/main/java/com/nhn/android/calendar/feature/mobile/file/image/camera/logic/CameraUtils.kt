/*
 * Starts the system camera so that it writes the captured photo to a given Uri, and reports the
 * directory name that captures go to.
 */
package com.nhn.android.calendar.feature.mobile.file.image.camera.logic

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtilsImpl
import com.nhn.android.calendar.legacy.ui.base.BaseActivity

object CameraUtils {

    fun launchCamera(activity: BaseActivity, photoUri: Uri?, captureRequestCode: Int) {
        // With a null Uri nothing happens, and the activity is not notified either.
        if (photoUri == null) {
            return
        }
        // This runs before the intent is resolved, so the activity is notified even when no camera
        // app is found.
        activity.notifyActivityInactive()

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
            // With no app able to handle the capture intent, the camera is not started.
            if (resolveActivity(activity.packageManager) != null) {
                // EXTRA_OUTPUT makes the camera app write the full image to photoUri. The result
                // comes back under captureRequestCode.
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                activity.startActivityForResult(this, captureRequestCode)
            }
        }
    }

    fun getCaptureDirectory(): String {
        return ExternalStorageUtilsImpl.storageDirectoryName
    }
}
