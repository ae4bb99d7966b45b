/*
 * Builds the grid and album view models, passing the same ImageLoader to each.
 */
package com.nhn.android.calendar.ui.write.file.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbumViewModel
import com.nhn.android.calendar.ui.write.file.image.grid.ImageGridViewModel
import com.nhn.android.calendar.ui.write.file.image.loader.ImageLoader

@Suppress("UNCHECKED_CAST")
class ImagePickerViewModelFactory(
    private val imageLoader: ImageLoader
) : ViewModelProvider.Factory {
    /**
     * The class is matched exactly. Any class other than ImageGridViewModel gets an
     * ImageAlbumViewModel, and the unchecked cast only holds when that class was the one
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ImageGridViewModel::class.java -> ImageGridViewModel(imageLoader)
            else -> ImageAlbumViewModel(imageLoader)
        } as T
    }
}
