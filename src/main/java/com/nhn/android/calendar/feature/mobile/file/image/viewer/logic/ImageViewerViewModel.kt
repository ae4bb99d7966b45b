/*
 * Passes one-off viewer events from the view's callbacks to observers as LiveData through a
 * PublishProcessor. The processor does not replay events, so anything emitted before an observer
 * subscribes is lost.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ImageViewerViewModel @Inject constructor() : BaseViewModel() {

    enum class ACTION {
        THUMBNAIL_LOAD_SUCCESS,
        IMAGE_CLICKED,
    }

    private val actionProcessor = PublishProcessor.create<ACTION>()

    val actions: LiveData<ACTION>
        get() = actionProcessor.toLiveData()

    fun onThumbnailLoadSuccess() {
        actionProcessor.onNext(ACTION.THUMBNAIL_LOAD_SUCCESS)
    }

    fun onImageClicked() {
        actionProcessor.onNext(ACTION.IMAGE_CLICKED)
    }
}
