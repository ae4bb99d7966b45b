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
        holder.bind(getItem(position))
    }

    /**
     * The page at index, or null while it is not loaded yet; reading it lets paging load around it.
     */
    fun itemAt(index: Int): PhotoViewerPageItem? = getItem(index)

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
         * One check compares whole items, the other only photo keys, so diffing depends on
         * PhotoViewerPageItem's equality and photoKey.
         */
        val ItemCallback = object : DiffUtil.ItemCallback<PhotoViewerPageItem>() {
            override fun areContentsTheSame(oldItem: PhotoViewerPageItem, newItem: PhotoViewerPageItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: PhotoViewerPageItem, newItem: PhotoViewerPageItem): Boolean {
                return oldItem.photoKey == newItem.photoKey
            }
        }
    }
}
