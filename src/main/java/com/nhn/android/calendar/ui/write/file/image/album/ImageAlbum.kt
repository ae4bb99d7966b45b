package com.nhn.android.calendar.ui.write.file.image.album

import com.nhn.android.calendar.ui.write.file.image.Image

/**
 * One album: bucket id, display name, image count and the image shown as its thumbnail.
 */
data class ImageAlbum(val bucketId: Int, val bucketDisplayName: String, val count: Int, val thumbnail: Image)
