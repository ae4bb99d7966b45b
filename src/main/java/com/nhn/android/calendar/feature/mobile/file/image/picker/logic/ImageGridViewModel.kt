/*
 * Fetches the images for one position from the injected ImageLoader. It does this through
 * BaseViewModel's runAsync, which also takes the caller's Consumer for the resulting list.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import io.reactivex.functions.Consumer

class ImageGridViewModel(
    private val imageLoader: ImageLoader,
) : BaseViewModel() {
    fun loadImages(
        position: Int,
        onNext: Consumer<List<Image>>,
    ) {
        // The loader call goes in a lambda, so it runs only when runAsync invokes it.
        runAsync(
            { imageLoader.getImages(position) },
            onNext,
        )
    }
}
