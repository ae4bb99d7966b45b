/*
 * Fetches the images of one bucket through the image loader, handing the lookup to subscribeOnIo
 * from BaseViewModel and passing the resulting list to the caller's consumer.
 */
package com.nhn.android.calendar.ui.write.file.image.grid

import com.nhn.android.calendar.ui.base.BaseViewModel
import com.nhn.android.calendar.ui.write.file.image.Image
import com.nhn.android.calendar.ui.write.file.image.loader.ImageLoader
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class ImageGridViewModel(private val imageLoader: ImageLoader): BaseViewModel() {

    fun loadImages(bucketId: Int, onNext: Consumer<List<Image>>) {
        subscribeOnIo(Callable {
            imageLoader.getImages(bucketId)
        }, onNext)
    }
}
