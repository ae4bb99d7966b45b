/*
 * Builds Glide requests from an image string, treating content URIs and other strings differently,
 * and reads a content item's size. For content URIs, the ImageView and Fragment loaders attach a
 * MediaStoreSignature built from ImageLoader metadata, so a cached image is reused only while its
 * mime type, modification date and orientation stay the same. Other strings go to Glide unchanged.
 */
package com.nhn.android.calendar.core.mobile.file.image

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.OpenableColumns
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader

object Images {

    fun isContentUri(imageUri: String): Boolean {
        // A string with no scheme parses to a null scheme, so it counts as not a content URI.
        return Uri.parse(imageUri).scheme == ContentResolver.SCHEME_CONTENT
    }

    fun loadIntoImageView(imageView: ImageView, imageUri: String): RequestBuilder<Drawable> {
        return if (isContentUri(imageUri)) {
            val uri = Uri.parse(imageUri)
            Glide.with(imageView).load(uri)
                .apply {
                    // If the view has no context or ImageLoader finds no entry, no signature is
                    // set and Glide's default cache key is used.
                    imageView.context?.let { ImageLoader(it).getImage(uri) }?.let {
                        signature(
                            MediaStoreSignature(
                                it.mimeType,
                                it.dateModified,
                                it.orientation
                            )
                        )
                    }
                }
        } else {
            Glide.with(imageView).load(imageUri)
        }
    }

    fun loadIntoFragment(fragment: Fragment, imageUri: String): RequestBuilder<Drawable> {
        return if (isContentUri(imageUri)) {
            val uri = Uri.parse(imageUri)
            // Same as the ImageView path, but the request follows the fragment's lifecycle.
            Glide.with(fragment).load(uri)
                .apply {
                    fragment.context?.let { ImageLoader(it).getImage(uri) }?.let {
                        signature(
                            MediaStoreSignature(
                                it.mimeType,
                                it.dateModified,
                                it.orientation
                            )
                        )
                    }
                }
        } else {
            Glide.with(fragment).load(imageUri)
        }
    }

    fun loadBitmap(context: Context, imageUri: String): RequestBuilder<Bitmap> {
        return if (isContentUri(imageUri)) {
            // No signature is set here, so content URIs are cached under Glide's default key.
            Glide.with(context).asBitmap().load(Uri.parse(imageUri))
        } else {
            Glide.with(context).asBitmap().load(imageUri)
        }
    }

    fun getFileSize(contentResolver: ContentResolver, uri: Uri): Int {
        // Only the SIZE column is requested, and 0 is returned when the query yields null.
        return contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null, null)
            ?.use {
                if (it.moveToFirst()) {
                    // Reads the first column of the first row; a cursor with no rows gives 0.
                    it.getInt(0)
                } else {
                    0
                }
            } ?: 0
    }
}
