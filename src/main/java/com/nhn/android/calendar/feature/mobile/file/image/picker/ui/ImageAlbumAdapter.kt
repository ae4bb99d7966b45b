/*
 * Shows image albums in a RecyclerView, with one spacer row at position 0 followed by one row per
 * album, and reports which album the user taps. The spacer's height comes from selectedPosition,
 * and album rows read items at their position minus one. A tap writes the album into the
 * MutableLiveData passed in, and thumbnails load through the given Glide RequestManager. setAlbums
 * replaces the whole list and redraws every row.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.PhotoAlbumListItemBinding

@StabilityInferred(parameters = 0)
class ImageAlbumAdapter(
    private val clickLiveData: MutableLiveData<ImageAlbum>,
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<ViewHolder>() {

    var items = listOf<ImageAlbum>()
        private set

    /**
     * The value is used as the spacer row's height in pixels. Changing it rebinds only row 0, and
     * setting the same value again does nothing.
     */
    var selectedPosition = 0
        set(value) {
            if (field == value) return
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount(): Int {
        // The extra row is the spacer, so an empty album list still shows one row.
        return items.size + 1
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Album rows are shifted by one because of the spacer, so position 3 binds items[2].
        when (viewHolder) {
            is PhotoAlbumViewHolder -> viewHolder.bind(items[position - 1])
            is HeaderViewHolder -> viewHolder.itemView.applyHeaderHeight(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is itself a layout resource id, so it can be inflated directly.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.toolbar_empty_view -> HeaderViewHolder(itemView)
            else -> PhotoAlbumViewHolder(PhotoAlbumListItemBinding.bind(itemView))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Only position 0 is the spacer.
            0 -> R.layout.toolbar_empty_view
            else -> R.layout.photo_album_list_item
        }
    }

    fun setAlbums(items: List<ImageAlbum>) {
        this.items = items
        // The list is refreshed as a whole, with no diffing.
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(view: View) : ViewHolder(view) {

        init {
            view.setBackgroundColor(
                ThemeResourceUtils.getColor(view, R.color.greenNeutralBackgroundDefault)
            )
        }
    }

    inner class PhotoAlbumViewHolder(private val binding: PhotoAlbumListItemBinding) :
        ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position can be NO_POSITION while a layout update is pending, so the tap is
                // ignored then.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Subtract one to step past the spacer at position 0.
                clickLiveData.value = items[position - 1]
            }
        }

        fun bind(item: ImageAlbum) {
            // The signature is built from the mime type, modification date and orientation, so an
            // edited media file gets a new cache key instead of a stale cached thumbnail.
            requestManager
                .load(item.thumbnail.contentUri)
                .signature(
                    MediaStoreSignature(
                        item.thumbnail.mimeType,
                        item.thumbnail.dateModified,
                        item.thumbnail.orientation
                    )
                )
                .centerCrop()
                .into(binding.photoAlbumImage)

            binding.photoAlbumName.text = item.bucketDisplayName
            binding.photoAlbumCount.text = item.count.toString()
        }
    }
}
