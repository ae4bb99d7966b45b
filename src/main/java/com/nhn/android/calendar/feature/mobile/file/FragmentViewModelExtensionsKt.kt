/*
 * Supplies the image picker and camera ViewModels, each with its own scope. Album and grid models
 * are tied to the calling Fragment and are built through a factory holding an ImageLoader. Camera
 * and picker models are tied to the host activity, so every fragment in that activity shares one
 * instance with the activity itself.
 */
@file:JvmName("FragmentViewModelExtensionsKt")

package com.nhn.android.calendar.feature.mobile.file

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImageAlbumViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImageGridViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerViewModelFactory

fun Fragment.provideImageAlbumViewModel(): ImageAlbumViewModel {
    val imageLoader = ImageLoader(requireContext())
    // The factory runs only when this owner has no ViewModel of that class yet; otherwise the
    // existing one is returned and this ImageLoader goes unused.
    val viewModelFactory = ImagePickerViewModelFactory(imageLoader)
    return ViewModelProvider(this, viewModelFactory)[ImageAlbumViewModel::class.java]
}

fun Fragment.provideCameraViewModel(): CameraViewModel {
    // Call only while the fragment is attached, because a null activity fails the cast; the result
    // is the same instance the FragmentActivity overload returns.
    return ViewModelProvider(activity as FragmentActivity)[CameraViewModel::class.java]
}

fun FragmentActivity.provideCameraViewModel(): CameraViewModel {
    return ViewModelProvider(this).get(CameraViewModel::class.java)
}

fun Fragment.provideImageGridViewModel(): ImageGridViewModel {
    val imageLoader = ImageLoader(requireContext())
    val viewModelFactory = ImagePickerViewModelFactory(imageLoader)
    return ViewModelProvider(this, viewModelFactory)[ImageGridViewModel::class.java]
}

fun Fragment.providePickerViewModel(): ImagePickerViewModel {
    return ViewModelProvider(activity as FragmentActivity)[ImagePickerViewModel::class.java]
}

fun FragmentActivity.providePickerViewModel(): ImagePickerViewModel {
    return ViewModelProvider(this)[ImagePickerViewModel::class.java]
}
