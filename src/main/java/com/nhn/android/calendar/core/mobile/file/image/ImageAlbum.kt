/*
 * An album bucket's name, image count and thumbnail.
 */
package com.nhn.android.calendar.core.mobile.file.image

data class ImageAlbum(
    val bucketId: Int,
    val bucketDisplayName: String,
    val count: Int,
    val thumbnail: Image,
)
