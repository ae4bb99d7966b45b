/*
 * Builds the image picker's album list and each album's image list from MediaStore, using
 * ImageCursorLoader queries sorted newest-added first. getAlbums puts a camera-roll album covering
 * every image first, then adds one album per distinct bucket, each with its newest image as cover
 * and its image count. An album's bucket id can then be passed to getImages, where NO_BUCKET_ID
 * means all images. Each query opens its own cursor and closes it through use, and both public
 * methods block on the content resolver.
 */
package com.nhn.android.calendar.ui.write.file.image.loader

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.write.file.image.Image
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbum

class ImageLoader(private val context: Context) {

    private val cursorLoader = ImageCursorLoader()

    /**
     * getImages reads indexes 0–4 in exactly this column order.
     */
    private val basicProjection = arrayOf(
        Media._ID, Media.BUCKET_ID, Media.DATE_MODIFIED, Media.MIME_TYPE, Media.ORIENTATION
    )

    /**
     * Only the bucket id is read, to find which buckets exist.
     */
    private val bucketProjection = arrayOf(
        Media.BUCKET_ID
    )

    /**
     * The first five columns match basicProjection, so the album code reads indexes 0–4 the same
     * way, and index 5 gives the album name.
     */
    private val albumProjection = arrayOf(
        Media._ID,
        Media.BUCKET_ID,
        Media.DATE_MODIFIED,
        Media.MIME_TYPE,
        Media.ORIENTATION,
        Media.BUCKET_DISPLAY_NAME
    )

    private fun collectAlbums(albumList: MutableList<ImageAlbum>) {
        // Holds the bucket ids already turned into albums, so each bucket is loaded once.
        val ids = mutableListOf<Int>()
        // Rows arrive newest-added first, so buckets follow the order of their most recent image.
        queryCursor(bucketProjection)?.use { cursor ->
            while (cursor.moveToNext()) {
                val bucketId = cursor.getInt(0)
                if (ids.contains(bucketId)) {
                    continue
                }

                // An id is recorded only when its album loads. If loadAlbum returns null, later
                // rows of that bucket query it again.
                loadAlbum(bucketId)?.also {
                    albumList += it
                    ids += bucketId
                }
            }
        }
    }

    /**
     * Returns null when the cursor is null or the bucket has no rows.
     */
    private fun loadAlbum(bucketId: Int): ImageAlbum? {
        val cursor = queryCursor(albumProjection, bucketId)
        cursor?.use {
            // The first row is the bucket's newest-added image, which becomes the album cover.
            if (it.moveToFirst()) {
                val mediaId = it.getLong(0)
                val mediaBucketId = it.getInt(1)
                val mediaDateModified = it.getLong(2)
                val mediaMimeType = it.getString(3) ?: ""
                val mediaOrientation = it.getInt(4)

                val mediaUri = Uri.withAppendedPath(
                    Media.EXTERNAL_CONTENT_URI,
                    "$mediaId"
                )

                // it.count is the bucket's total row count, so a bucket with 12 images gives an
                // album of 12.
                return ImageAlbum(
                    mediaBucketId,
                    it.getString(5),
                    it.count,
                    Image(
                        mediaId,
                        mediaBucketId,
                        mediaUri,
                        mediaMimeType,
                        mediaDateModified,
                        mediaOrientation
                    )
                )
            }
        }
        return null
    }

    /**
     * With no bucket filter the cover is the newest image on the device and the count covers all
     * images.
     */
    private fun loadCameraRollAlbum(): ImageAlbum? {
        val cursor = queryCursor(albumProjection)
        cursor?.use {
            if (it.moveToFirst()) {
                val mediaId = it.getLong(0)
                val mediaBucketId = it.getInt(1)
                val mediaDateModified = it.getLong(2)
                val mediaMimeType = it.getString(3) ?: ""
                val mediaOrientation = it.getInt(4)

                val mediaUri = Uri.withAppendedPath(
                    Media.EXTERNAL_CONTENT_URI,
                    "$mediaId"
                )

                // With NO_BUCKET_ID as its album id, getImages for this album returns every image,
                // while the cover keeps its real bucket id.
                return ImageAlbum(
                    NO_BUCKET_ID,
                    context.resources.getString(R.string.camera_roll),
                    it.count,
                    Image(
                        mediaId,
                        mediaBucketId,
                        mediaUri,
                        mediaMimeType,
                        mediaDateModified,
                        mediaOrientation
                    )
                )
            }
        }
        return null
    }

    /**
     * bucketId defaults to NO_BUCKET_ID, so a call without it queries every image.
     */
    private fun queryCursor(projection: Array<String>, bucketId: Int = NO_BUCKET_ID): Cursor? {
        return cursorLoader.queryImages(context, bucketId, projection)
    }

    @WorkerThread
    fun getAlbums(): List<ImageAlbum> {
        val albumList = mutableListOf<ImageAlbum>()
        // The camera roll is added first so it leads the list. It is skipped when there are no
        // images.
        loadCameraRollAlbum()?.also { albumList += it }
        collectAlbums(albumList)
        return albumList
    }

    @WorkerThread
    fun getImages(bucketId: Int): List<Image> {
        val mediaList = mutableListOf<Image>()
        queryCursor(basicProjection, bucketId)?.use {
            // moveToFirst guards the do-while, so a null or empty cursor gives an empty list. Each
            // row becomes one Image whose content URI is built from its _ID.
            if (it.moveToFirst()) {
                do {
                    val mediaId = it.getLong(0)
                    val mediaBucketId = it.getInt(1)
                    val mediaDateModified = it.getLong(2)
                    val mediaMimeType = it.getString(3) ?: ""
                    val mediaOrientation = it.getInt(4)

                    val mediaUri = Uri.withAppendedPath(
                        Media.EXTERNAL_CONTENT_URI,
                        "$mediaId"
                    )

                    mediaList += Image(
                        mediaId,
                        mediaBucketId,
                        mediaUri,
                        mediaMimeType,
                        mediaDateModified,
                        mediaOrientation
                    )
                } while (it.moveToNext())
            }
        }
        return mediaList
    }
}
