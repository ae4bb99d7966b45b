/*
 * Queries external MediaStore images, optionally limited to one bucket, newest first by
 * DATE_ADDED; the caller owns the returned cursor, which may be null, and must close it.
 */
package com.nhn.android.calendar.core.mobile.file.image.loader

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

class ImageCursorLoader {

    /**
     * Bucket -1 gives a selection with no bucket_id condition; for example, 42 gives bucket_id=42.
     */
    private fun buildBucketSelection(bucketId: Int): String {
        return when (bucketId == -1) {
            true -> ""
            else -> "bucket_id=$bucketId"
        }
    }

    fun queryBucketImages(
        context: Context,
        bucketId: Int,
        projection: Array<String>,
    ): Cursor? {
        val resolver = context.contentResolver
        return resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            buildBucketSelection(bucketId),
            null,
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC",
        )
    }
}
