/*
 * Keeps the output location of one camera capture between launching the camera and handling its
 * result. prepareCaptureOutput must run first: it fills pendingImageFile and pendingImageUri from
 * the media store repository. takePendingImage then registers that file with the media store,
 * builds an Image for the Uri and clears the Uri. clearSignal and busyState are LiveData for the
 * screen to observe.
 */
package com.nhn.android.calendar.feature.mobile.file.image.camera.logic

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
class CameraViewModel @Inject constructor(
    private val imageLoader: ImageLoader,
    private val mediaStoreRepository: MediaStoreRepository,
) : BaseViewModel() {

    var pendingImageUri: Uri? = null

    var pendingImageFile: File? = null

    var clearSignal = MutableLiveData<Unit>()
    var busyState = MutableLiveData(false)

    fun postClearSignal() {
        // Observers are still notified with the null value; the event itself is the signal.
        clearSignal.value = null
    }

    fun resetBusy() {
        busyState.value = false
    }

    fun setBusy(busy: Boolean) {
        busyState.value = busy
    }

    fun takePendingImage(): Image? {
        val file = pendingImageFile
        // The file is registered whenever it is set, even if the Uri is already null and the
        // method returns null.
        if (file != null) {
            val mimeType = MimeUtils.getMimeTypeFromFile(file)
            mediaStoreRepository.registerFile(file, mimeType)
        }

        val uri = pendingImageUri
        val storedFile = pendingImageFile
        val image = when {
            // Without a Uri there is no image, whatever the file state.
            uri == null -> null
            storedFile != null -> {
                // If the type can't be found from the file, JPEG is assumed. The Image gets -1 ids
                // and takes both dates from the file's modification time.
                val mimeType = MimeUtils.getMimeTypeFromFile(storedFile) ?: "image/jpeg"
                Image(
                    id = -1,
                    bucketId = -1,
                    contentUri = uri,
                    mimeType = mimeType,
                    dateModified = storedFile.lastModified(),
                    orientation = FileUtils.getFileRotation(storedFile.absolutePath),
                    dateTaken = storedFile.lastModified(),
                )
            }
            else -> imageLoader.getImage(uri)
        }

        // Only the Uri is cleared and pendingImageFile stays set, so a second call returns null.
        pendingImageUri = null

        return image
    }

    fun prepareCaptureOutput() {
        // The repository returns the prepared file as first and its Uri as second.
        mediaStoreRepository.prepareFile(CameraUtils.getCaptureDirectory())
            .let { prepared ->
                pendingImageFile = prepared.first
                pendingImageUri = prepared.second
            }
    }
}
