/*
 * Builds the picker's ViewModels and gives each one the same ImageLoader. A request for
 * ImageGridViewModel gets that class, and any other requested class gets an ImageAlbumViewModel.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader

class ImagePickerViewModelFactory(
    private val imageLoader: ImageLoader,
) : ViewModelProvider.Factory {
    /**
     * The casts are unchecked because only the when branch ties modelClass to the returned type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            ImageGridViewModel::class.java -> ImageGridViewModel(imageLoader) as T
            else -> ImageAlbumViewModel(imageLoader) as T
        }
}
