/*
 * Lists albums in a RecyclerView under one blank header row. Tapping an album posts it to LiveData
 * supplied by the caller. Each view type is the layout id itself, so onCreateViewHolder inflates
 * it directly. Position 0 always uses the header layout. Every other position maps to
 * items[position - 1].
 */
package com.nhn.android.calendar.ui.write.file.image.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ThemeResourceUtils

class ImageAlbumAdapter(
    private val clickLiveData: MutableLiveData<ImageAlbum>,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row. Assign a new list rather than changing the old one.
     */
    var items: List<ImageAlbum> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The first row is the header, so album rows are shifted by one.
    private fun albumAtPosition(position: Int) = items[position - headerPosition]

    /**
     * With 3 albums this gives 4 rows. An empty list still shows the header.
     */
    override fun getItemCount() =
        items.size + headerPosition

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PhotoAlbumViewHolder) {
            // The header holder has nothing to bind, so it is skipped.
            viewHolder.bind(albumAtPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.toolbar_empty_view -> HeaderViewHolder(view)
            else -> PhotoAlbumViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int) =
        when (position) {
            0 -> R.layout.toolbar_empty_view
            else -> R.layout.photo_album_list_item
        }

    inner class PhotoAlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                // A holder that has been removed or is waiting for layout reports NO_POSITION.
                // Such taps are ignored so that albumAtPosition never gets index -2.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                albumAtPosition(adapterPosition).let {
                    clickLiveData.value = it
                }
            }
        }

        fun bind(item: ImageAlbum) {
            // The signature adds mime type, modified date and orientation to Glide's cache key. An
            // edited or rotated image is then loaded again instead of reusing an old cached
            // bitmap.
            requestManager
                .load(item.thumbnail.contentUriValue)
                .signature(
                    MediaStoreSignature(
                        item.thumbnail.mimeTypeValue,
                        item.thumbnail.dateModifiedValue,
                        item.thumbnail.orientationValue
                    )
                ).B()
                .into(itemView.findViewById<AppCompatImageView>(R.id.photoAlbumImage))

            itemView.findViewById<AppCompatTextView>(R.id.photoAlbumName).let {
                it.text = item.bucketDisplayName
            }

            itemView.findViewById<AppCompatTextView>(R.id.photoAlbumCount)
                .let {
                    it.text = item.count.toString()
                }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The header takes the theme background colour.
            view.setBackgroundColor(ThemeResourceUtils.getColorFromView(view, R.color.theme_background))
        }
    }
}

/**
 * The number of header rows ahead of the albums. Row 1 shows items[0].
 */
private const val headerPosition = 1
