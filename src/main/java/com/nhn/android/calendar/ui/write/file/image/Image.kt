/*
 * Parcelable record of one image: its id, bucket, content URI, MIME type, modification time and
 * rotation.
 */
package com.nhn.android.calendar.ui.write.file.image

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
    val id: Long,
    val bucketId: Int,
    val contentUri: Uri,
    val mimeType: String,
    val dateModified: Long,
    // 이미지의 회전된 각도를 나타내는 값.
    val orientation: Int
) : Parcelable
