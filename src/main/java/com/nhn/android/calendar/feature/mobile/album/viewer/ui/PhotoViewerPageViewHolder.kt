/*
 * Shows one photo per pager page in a zoomable image view and passes taps and zoom-ins to the
 * callbacks given at construction. bind resets zoom, then clears the view for a null item or loads
 * the item's URL through Glide, fitted to center with a fallback drawable. A listener turns zoom
 * off if that load fails. recycle clears the image so a reused holder drops its earlier request.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.ui.view.PinchImageView
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.databinding.ItemPhotoViewerPageBinding
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerPageItem

class PhotoViewerPageViewHolder(
    private val binding: ItemPhotoViewerPageBinding,
    onPhotoClick: () -> Unit,
    onZoomIn: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.image.setOnClickListener { onPhotoClick() }
        binding.image.setOnZoomListener(
            object : PinchImageView.OnZoomListsner {
                // Zoom-out events are ignored; only zoom-in is forwarded.
                override fun onZoomOut() = Unit

                override fun onZoomIn() = onZoomIn.invoke()
            },
        )
    }

    private fun clearImage() {
        Glide.with(binding.image)
            .clear(binding.image)
    }

    fun bind(item: PhotoViewerPageItem?) {
        // Reset first so a reused holder doesn't open at the previous page's zoom level.
        binding.image.resetZoom()
        // The paging adapter passes null for a page not loaded yet, so the view is emptied rather
        // than left showing an older photo.
        if (item == null) {
            clearImage()
        } else {
            Images
                .loadIntoImageView(binding.image, item.imageUrl)
                .fitCenter()
                .error(R.drawable.ic_thumb_noimage)
                .listener(ZoomDisableOnFailure())
                .into(binding.image)
        }
    }

    fun recycle() {
        clearImage()
    }

    // Turns off zooming when the photo fails to load.
    private inner class ZoomDisableOnFailure : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            binding.image.disableZoom()
            itemView.setHasTransientState(true)
            // Returning false lets Glide still show the error drawable.
            return false
        }
    }
}
