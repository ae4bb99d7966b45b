/*
 * Parcelable record of one image's id, bucket, content URI, MIME type, modification time and
 * orientation, so it can travel in Intents and Bundles.
 */
package com.nhn.android.calendar.feature.write.ui.file.image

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
) : Parcelable
