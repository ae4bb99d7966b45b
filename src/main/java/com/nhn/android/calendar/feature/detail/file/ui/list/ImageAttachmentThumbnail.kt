/*
 * Helpers that size Glide thumbnails as a centre-cropped square at the view's layout width.
 */
package com.nhn.android.calendar.feature.detail.file.ui.list

import android.view.View
import com.bumptech.glide.request.RequestOptions

fun getThumbnailWidth(itemView: View) = itemView.layoutParams.width

fun createThumbnailOptions(size: Int): RequestOptions {
    return RequestOptions()
        .centerCrop()
        .override(size, size)
}
