/*
 * Loads albums through the base class's subscribeOnIo. The album query is wrapped in a Callable,
 * and the caller's consumer receives the resulting list.
 */
package com.nhn.android.calendar.ui.write.file.image.album

import com.nhn.android.calendar.ui.base.BaseViewModel
import com.nhn.android.calendar.ui.write.file.image.loader.ImageLoader
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class ImageAlbumViewModel(private val imageLoader: ImageLoader) : BaseViewModel() {

    fun loadAlbums(onNext: Consumer<List<ImageAlbum>>) {
        subscribeOnIo(Callable {
            imageLoader.getAlbums()
        }, onNext)
    }
}
