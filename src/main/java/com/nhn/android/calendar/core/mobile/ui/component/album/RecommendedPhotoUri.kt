/*
 * Turns a recommended photo into a MediaStore external-image content URI string by appending the
 * photo id that readPhotoId returns.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album

import android.content.ContentUris
import android.provider.MediaStore

import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto

internal fun RecommendedPhoto.toContentUri(): String {
    return ContentUris
        .withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            readPhotoId(),
        )
        .toString()
}
