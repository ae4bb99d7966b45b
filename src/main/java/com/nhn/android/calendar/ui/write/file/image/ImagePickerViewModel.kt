/*
 * Holds the LiveData that the picker activity observes or reads (album, selection count, camera
 * requests, selected images), and builds an Image from a camera capture.
 */
package com.nhn.android.calendar.ui.write.file.image

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.support.file.FileUtils
import com.nhn.android.calendar.support.file.MimeUtils
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbum
import java.io.File

class ImagePickerViewModel : ViewModel() {
    var albumLiveData = MutableLiveData<ImageAlbum>()
    var selectCountLiveData = MutableLiveData<Int>()
    var cameraEvent = MutableLiveData<Unit>()
    var selectedImagesLiveData = MutableLiveData<ArrayList<Image>>()

    /**
     * This returns null only when uri is null. A null file still produces an Image, with the JPEG
     * type, a dateAdded of 0 and an orientation of 0. Otherwise the values come from the file's
     * MIME type, its lastModified time and its EXIF rotation.
     */
    fun createImage(uri: Uri?, file: File?): Image? {
        return uri?.run {
            val mimeType = MimeUtils.getMimeTypeFromFile(file) ?: "image/jpeg" // MIME form 을 가져올 수 없을 때의 default 값
            val dateAdded = file?.lastModified() ?: 0L
            val orientation = file?.run { FileUtils.getExifRotationFromPath(this.absolutePath) } ?: 0
            Image(-1L, -1, this, mimeType, dateAdded, orientation)
        }
    }
}
