/*
 * Provides Glide loading helpers that treat content: URIs differently from other image strings,
 * plus a content-resolver query for file size. The three load functions differ only in what they
 * bind the request to (a view, a fragment, or a context as a bitmap).
 */
package com.nhn.android.calendar.ui.write.file.image

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nhn.android.calendar.support.glide.GlideApp
import com.nhn.android.calendar.support.glide.GlideRequest

object Images {

    /**
     * This is true only when the parsed scheme is exactly "content".
     */
    private fun isContentUri(imageUri: String) =
        Uri.parse(imageUri).scheme == ContentResolver.SCHEME_CONTENT

    fun loadIntoImageView(imageView: ImageView, imageUri: String): GlideRequest<Drawable> =
        when {
            isContentUri(imageUri) -> {
                // A content: string is loaded as a parsed Uri, while any other string is handed to
                // Glide unchanged.
                GlideApp.with(imageView).load(Uri.parse(imageUri))
            }
            else -> {
                GlideApp.with(imageView).load(imageUri)
            }
        }

    fun loadIntoFragment(fragment: Fragment, imageUri: String): GlideRequest<Drawable> =
        when {
            isContentUri(imageUri) -> {
                GlideApp.with(fragment).load(Uri.parse(imageUri))
            }
            else -> {
                GlideApp.with(fragment).load(imageUri)
            }
        }

    fun buildBitmapRequest(context: Context, imageUri: String): RequestBuilder<Bitmap> =
        when {
            isContentUri(imageUri) -> {
                // This path builds a bitmap request tied to a Context, with the same content:
                // check as the other two functions.
                Glide.with(context).asBitmap().load(Uri.parse(imageUri))
            }
            else -> {
                Glide.with(context).asBitmap().load(imageUri)
            }
        }

    /**
     * The query asks only for OpenableColumns.SIZE, so that value sits at column index 0.
     */
    fun queryFileSize(contentResolver: ContentResolver, uri: Uri): Int {
        val sizeColumn = arrayOf(OpenableColumns.SIZE)

        return contentResolver.query(uri, sizeColumn, null, null, null, null)?.use {
            // Both a null cursor and an empty result end up as 0. The cursor is closed by use, and
            // getInt truncates sizes that do not fit in an Int.
            if (it.moveToFirst()) it.getInt(0) else null
        } ?: 0
    }
}
