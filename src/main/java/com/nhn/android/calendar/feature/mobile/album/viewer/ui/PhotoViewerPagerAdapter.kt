package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.nhn.android.calendar.feature.mobile.album.databinding.ItemPhotoViewerPageBinding
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerPageItem

class PhotoViewerPagerAdapter(
    private val onPhotoClick: () -> Unit,
    private val onZoomIn: () -> Unit,
) : PagingDataAdapter<PhotoViewerPageItem, PhotoViewerPageViewHolder>(ItemCallback) {

    override fun onBindViewHolder(holder: PhotoViewerPageViewHolder, position: Int) {
        holder.bind(m(position))
    }

    /**
     * attachToParent is false because RecyclerView adds the view itself; the parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewerPageViewHolder {
        val binding = ItemPhotoViewerPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewerPageViewHolder(binding, onPhotoClick, onZoomIn)
    }

    /**
     * Releases the image load before the holder goes back to the pool.
     */
    override fun onViewRecycled(holder: PhotoViewerPageViewHolder) {
        holder.recycle()
    }

    private companion object {
        /**
         * One check compares whole items, the other only ids, so diffing depends on
         * PhotoViewerPageItem's equality and id.
         */
        val ItemCallback = object : DiffUtil.ItemCallback<PhotoViewerPageItem>() {
            override fun a(oldItem: PhotoViewerPageItem, newItem: PhotoViewerPageItem): Boolean {
                return oldItem == newItem
            }

            override fun b(oldItem: PhotoViewerPageItem, newItem: PhotoViewerPageItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
