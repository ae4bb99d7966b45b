/*
 * Creates the view models for the image picker screens. The picker view model is scoped to the
 * hosting activity, so an activity and each of its fragments get the same instance and can share
 * state through it. The album and grid view models are scoped to the fragment that asks for them.
 * They are built by a factory that holds an ImageLoader made from that fragment's context.
 */
package com.nhn.android.calendar.ui.write.file.image

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbumViewModel
import com.nhn.android.calendar.ui.write.file.image.grid.ImageGridViewModel
import com.nhn.android.calendar.ui.write.file.image.loader.ImageLoader

/**
 * Fails with an exception if the fragment has no activity yet, so call it only after the fragment
 * is attached.
 */
fun Fragment.createImagePickerViewModel() =
    ViewModelProviders.of(activity as FragmentActivity)[ImagePickerViewModel::class.java]

fun FragmentActivity.createImagePickerViewModel() =
    ViewModelProviders.of(this)[ImagePickerViewModel::class.java]

fun Fragment.createAlbumViewModel() =
    ViewModelProviders.of(this, createImagePickerViewModelFactory(requireContext()))[ImageAlbumViewModel::class.java]

fun Fragment.createGridViewModel() =
    ViewModelProviders.of(this, createImagePickerViewModelFactory(requireContext()))[ImageGridViewModel::class.java]

/**
 * Each call makes a new loader. ViewModelProviders only uses the factory when no view model exists
 * yet for that fragment.
 */
private fun createImagePickerViewModelFactory(context: Context) =
    ImagePickerViewModelFactory(ImageLoader(context))
