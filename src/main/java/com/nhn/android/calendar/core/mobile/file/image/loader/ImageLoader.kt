/*
 * Reads the device image library through ImageCursorLoader and turns cursor rows into Image and
 * ImageAlbum values. getAlbums first builds a "recent" album covering every image, then adds one
 * album per distinct bucket. Each album takes its cover from its first row, which is the newest
 * because every query is sorted by DATE_ADDED descending. getImages lists the images of one
 * bucket, and getImage reads the metadata of a single content URI. Every cursor is closed through
 * use, and columns are read by position, so each projection's order must match the getter indices.
 */
package com.nhn.android.calendar.core.mobile.file.image.loader

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.support.extension.query
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.file.R
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ImageLoader @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {

    private val cursorLoader = ImageCursorLoader()

    /**
     * The column order fixes the indices getImages reads: 0 id, 1 bucket, 2 modified time, 3 MIME
     * type, 4 orientation, 5 date taken.
     */
    private val imageProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.ImageColumns.ORIENTATION,
        MediaStore.Images.Media.DATE_TAKEN,
    )

    private val bucketProjection = arrayOf(
        MediaStore.Images.Media.BUCKET_ID,
    )

    /**
     * The first five columns match imageProjection, so index 5 here is the bucket display name.
     */
    private val albumProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.ImageColumns.ORIENTATION,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    )

    /**
     * Walks the bucket id of every image, newest first, and adds an album the first time each
     * bucket appears; for example, rows with buckets 5, 5, 7 produce albums for 5 and then 7.
     */
    private fun loadBucketAlbums(albums: MutableList<ImageAlbum>) {
        val bucketIds = mutableListOf<Int>()
        queryImages(bucketProjection)
            .use {
                // A null cursor ends the loop at once because the comparison with true fails.
                while (it?.moveToNext() == true) {
                    val bucketId = it.getInt(0)
                    if (bucketIds.contains(bucketId)) {
                        continue
                    } else {
                        loadAlbum(bucketId)?.let { albums.add(it) } ?: continue
                        bucketIds.add(bucketId)
                    }
                }
            }
    }

    /**
     * Builds the album from the first row of the bucket, using the row count as its size; returns
     * null for a null or empty cursor.
     */
    private fun loadAlbum(bucketId: Int): ImageAlbum? {
        val cursor = queryImages(albumProjection, bucketId)
        return cursor.use {
            if (it?.moveToFirst() == true) {
                val id = it.getLong(0)
                val bucketId = it.getInt(1)
                val lastModifiedTime = it.getLong(2)
                val mimeType = it.getString(3) ?: ""
                val orientation = it.getInt(4)
                val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
                val displayName = it.getString(5) ?: context.resources.getString(R.string.album_picker_internalfolder)
                ImageAlbum(
                    bucketId,
                    displayName,
                    it.count,
                    Image(id, bucketId, uri, mimeType, lastModifiedTime, orientation),
                )
            } else {
                null
            }
        }
    }

    /**
     * Uses bucket id -1, the same value queryImages treats as no bucket filter, with the total
     * image count and the newest image as its cover.
     */
    private fun loadRecentAlbum(): ImageAlbum? {
        val cursor = queryImages(albumProjection)
        return cursor.use {
            if (it?.moveToFirst() == true) {
                val id = it.getLong(0)
                val bucketId = it.getInt(1)
                val lastModifiedTime = it.getLong(2)
                val mimeType = it.getString(3) ?: ""
                val orientation = it.getInt(4)
                val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
                ImageAlbum(
                    -1,
                    context.resources.getString(R.string.album_picker_recent),
                    it.count,
                    Image(id, bucketId, uri, mimeType, lastModifiedTime, orientation),
                )
            } else {
                null
            }
        }
    }

    private fun queryImages(projection: Array<String>, bucketId: Int = -1): Cursor? {
        return cursorLoader.queryBucketImages(context, bucketId, projection)
    }

    /**
     * The recent album comes first when any image exists, followed by bucket albums in the order
     * of each bucket's most recently added image.
     */
    @WorkerThread
    fun getAlbums(): List<ImageAlbum> {
        val albums = mutableListOf<ImageAlbum>()
        loadRecentAlbum()?.let { albums.add(it) }
        loadBucketAlbums(albums)
        return albums
    }

    /**
     * Returns an Image with id and bucket set to -1 and orientation taken from
     * FileUtils.getUriRotation; a null or empty cursor, or any exception while reading, gives
     * null.
     */
    fun getImage(uri: Uri): Image? {
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri) ?: return null
        return cursor.use {
            if (it.moveToFirst()) {
                try {
                    val lastModifiedTime = it.getLong(it.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))
                    val mimeType = it.getString(it.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)) ?: "image/jpeg"
                    val orientation = FileUtils.getUriRotation(context, uri)
                    try {
                        Image(
                            id = -1,
                            bucketId = -1,
                            contentUri = uri,
                            mimeType = mimeType,
                            dateModified = lastModifiedTime,
                            orientation = orientation,
                        )
                    } catch (e: Exception) {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Returns the images of the bucket, or all images for -1, newest first; the list is empty when
     * the cursor is null or has no rows.
     */
    @WorkerThread
    fun getImages(bucketId: Int): List<Image> {
        val cursor = queryImages(imageProjection, bucketId)
        return cursor.use {
            val list = mutableListOf<Image>()
            if (it?.moveToFirst() == true) {
                do {
                    val id = it.getLong(0)
                    val bucketId = it.getInt(1)
                    val lastModifiedTime = it.getLong(2)
                    val mimeType = it.getString(3) ?: ""
                    val orientation = it.getInt(4)
                    // When DATE_TAKEN is null, 0 is stored instead.
                    val takenTime = if (it.isNull(5)) 0L else it.getLong(5)
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
                    list.add(Image(id, bucketId, uri, mimeType, lastModifiedTime, orientation, takenTime))
                } while (it.moveToNext())
            }

            // Returning from inside use still closes the cursor, because use closes it in a
            // finally block.
            return list
        }
    }
}
