/*
 * Holds the shared picker constants: the intent keys, the camera request code, and the defaults
 * for the selection limit and album bucket.
 */
@file:JvmName("ImagePickerActivityKt")

package com.nhn.android.calendar.ui.write.file.image

internal const val SINGLE_SELECT_COUNT = 1

const val IMAGE_PATHS_KEY = "image-paths"
internal const val REQUEST_CAPTURE_IMAGE = 444

internal const val DEFAULT_MAX_SELECT_COUNT = 10
internal const val DEFAULT_BUCKET_ID = -1
