/*
 * Hands an album query on the image loader to runAsync together with the caller's consumer.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import io.reactivex.functions.Consumer

class ImageAlbumViewModel(
    private val imageLoader: ImageLoader,
) : BaseViewModel() {

    fun observeAlbums(onNext: Consumer<List<ImageAlbum>>) {
        // Each call starts a new query; the consumer is passed on as is.
        runAsync({ imageLoader.getAlbums() }, onNext)
    }
}
