/*
 * One media-store image: album bucket, content URI, type and modification data, parcelable.
 */
package com.nhn.android.calendar.core.mobile.file.image

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val id: Long,
    val bucketId: Int,
    val contentUri: Uri,
    val mimeType: String,
    val dateModified: Long,
    val orientation: Int,
    val dateTaken: Long = 0L,
) : Parcelable
