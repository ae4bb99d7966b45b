/*
 * Holds the shared state of the image picker in LiveData fields: the album, count, images,
 * selection count and one-shot signals. pickSelected snapshots the current images and builds a
 * PickedImages from them in a runAsyncWithErrorHandler call. It then posts the result to
 * pickedImages. The reset and clear methods drive the pickDone and alertSignal events, which are
 * cleared by writing null.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.document.logic.PickedFileFilter
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import timber.log.Timber

class ImagePickerViewModel : BaseViewModel() {
    var permissionStatus: MediaImagesPermissionStatus? = null

    var acceptedCount: Int = 0

    var album: MutableLiveData<ImageAlbum> = MutableLiveData()

    var count: MutableLiveData<Int> = MutableLiveData()

    var images: MutableLiveData<ArrayList<Image>> = MutableLiveData()

    val pickDone: MutableLiveData<Unit> = MutableLiveData()

    // pickSelected가 계산한 결과를 전달한다.
    val pickedImages: MutableLiveData<PickedImages> = MutableLiveData()

    // pickSelected 계산이 진행 중인 동안 재진입을 막는다.
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val alertSignal: MutableLiveData<Unit> = MutableLiveData()

    val selectedCount: MutableLiveData<Int> = MutableLiveData(0)

    var maxCount: Int = 10

    var position: Int = -1

    fun pickSelected() {
        // A second call is ignored until the first one reports back. Both callbacks reset loading,
        // so a failed run does not leave the guard stuck.
        if (loading.value == true) return
        loading.value = true
        // The list is copied before the async work, so later writes to images do not affect the
        // result. If images is null, the copy is an empty list.
        val imageList = images.value?.toList().orEmpty()

        runAsyncWithErrorHandler(
            { buildPickedImages(imageList) },
            { pick ->
                loading.value = false
                pickedImages.value = pick
            },
            { error ->
                loading.value = false
                // When the work fails, the error is only logged and pickedImages is left
                // unchanged.
                Timber.d(error)
            },
        )
    }

    fun resetCount() {
        count.value = 0
        // Every count reset also fires the pickDone event.
        pickDone.value = Unit
    }

    fun resetPicks() {
        resetCount()
        // resetPicks does everything resetCount does and then raises alertSignal.
        alertSignal.value = Unit
    }

    fun clearPicked() {
        // Writing null means the last result is no longer held, so observers must accept a null
        // value.
        pickedImages.value = null
    }

    fun clearAlertSignal() {
        alertSignal.value = null
    }

    fun clearPickDone() {
        pickDone.value = null
    }

    private companion object {
        // 필터를 통과한 항목의 contentUri와 일치하는 이미지만 남기고, 필터에서 제외된 개수를 함께 담는다.
        private fun buildPickedImages(imageList: List<Image>): PickedImages {
            val pickedFiles = PickedFileFilter
                .partitionItems(imageList.map { FilePickerImpl.toFilePickerItem(it) })
            val imageIds = pickedFiles
                .accepted
                .map(FilePickerItem::contentUri)
                .toSet()

            // Keeps imageList order and matches by contentUri, so images sharing an accepted
            // URI are all kept. For example, a, b, c with a and c accepted give [a, c].
            return PickedImages(
                accepted = ArrayList(imageList.filter { it.contentUri in imageIds }),
                excludedCount = pickedFiles.excluded.size,
            )
        }
    }
}
