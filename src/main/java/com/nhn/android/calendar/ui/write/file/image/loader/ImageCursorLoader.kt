/*
 * Runs a MediaStore query over external-storage images, optionally limited to one bucket, with the
 * newest-added images first.
 */
package com.nhn.android.calendar.ui.write.file.image.loader

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore.Images.Media

internal class ImageCursorLoader {

    private fun buildBucketSelection(bucketId: Int): String {
        // NO_BUCKET_ID gives an empty selection, so the query returns every image. Any other id
        // becomes an equality filter such as bucket_id=42.
        return if (bucketId == NO_BUCKET_ID) {
            ""
        } else {
            "$BUCKET_ID=$bucketId"
        }
    }

    fun queryImages(context: Context, bucketId: Int, projection: Array<String>): Cursor? {
        return context.contentResolver.query(
            Media.EXTERNAL_CONTENT_URI,
            projection,
            buildBucketSelection(bucketId),
            null,
            DATE_ADDED_DESC
        )
    }
}
