/*
 * Relays one-off viewer events from the page fragments to the activity through a PublishProcessor
 * exposed as LiveData; events emitted while nothing is subscribed are not kept.
 */
package com.nhn.android.calendar.ui.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.processors.PublishProcessor

class ImageViewerViewModel : BaseViewModel() {

    enum class ACTION {
        THUMBNAIL_LOAD_SUCCESS,
        IMAGE_CLICKED,
    }

    private val actionProcessor = PublishProcessor.create<ACTION>()

    /**
     * Each read builds a new LiveData over the same processor; the activity reads it once in
     * observeActions.
     */
    val actions: LiveData<ACTION>
        get() = actionProcessor.toLiveData()

    fun emitThumbnailLoadSuccess() {
        actionProcessor.onNext(ACTION.THUMBNAIL_LOAD_SUCCESS)
    }

    fun emitImageClicked() {
        actionProcessor.onNext(ACTION.IMAGE_CLICKED)
    }

}
