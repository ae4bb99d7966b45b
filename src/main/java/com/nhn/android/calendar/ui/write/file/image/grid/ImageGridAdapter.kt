/*
 * Drives a photo-picker grid in which a list of images sits between a full-width spacer row at the
 * top and another at the end, with a camera tile before the images. Tapping an image toggles it in
 * selectedItems, rebinds every row and posts the new count to selectedLiveData. The same list
 * object is handed to selectedItemsLiveData once, at construction. Tapping the camera posts to
 * cameraSelected. Every holder sizes itself to a square derived from display width and span count,
 * and image holders load thumbnails through the given RequestManager.
 */
package com.nhn.android.calendar.ui.write.file.image.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.write.file.image.Image

class ImageGridAdapter(
    private val displayWidth: Int,
    private val spanCount: Int,
    val selectMaxCount: Int,
    private val selectedLiveData: MutableLiveData<Int>,
    private val cameraSelected: MutableLiveData<Unit>,
    private val selectedItemsLiveData: MutableLiveData<ArrayList<Image>>,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Image> = listOf()
    /**
     * Insertion order is the number shown on each selected image. selectedItemsLiveData holds this
     * same object, so clear, add and remove change what it holds without posting a new value, and
     * assigning a new list here would leave the LiveData holding the old one.
     */
    var selectedItems: ArrayList<Image> = arrayListOf()

    /**
     * Width of one column minus 2 pixels, e.g. 1080 / 3 - 2 = 358.
     */
    val imageSize: Int
        get() = (displayWidth / spanCount - 2)

    init {
        selectedItemsLiveData.value = selectedItems
    }

    /**
     * Three extra rows: spacer, camera and trailing spacer. With 5 images there are 8 rows, the
     * images at positions 2 to 6 and the trailing spacer at 7.
     */
    override fun getItemCount(): Int = items.size + 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // Spacer and camera rows have nothing to bind.
            holder.bind(getImage(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id itself, so it can be inflated directly before
        // choosing the holder class.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.photo_grid_camera_item -> CameraViewHolder(view)
            R.layout.toolbar_empty_view -> EmptyViewHolder(view)
            else -> ImageViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // With no images, itemCount is 3 and position 2 is the trailing spacer, so no position
        // maps to an image row.
        isEmptyPosition(position) || isLastPosition(position) -> R.layout.toolbar_empty_view
        isCameraPosition(position) -> R.layout.photo_grid_camera_item
        else -> R.layout.photo_grid_image_item
    }

    private fun getImage(position: Int): Image {
        // Subtracts the spacer and camera rows that come before the first image.
        return items[position - 2]
    }

    fun isEmptyPosition(position: Int) = position == EMPTY_POSITION

    private fun isCameraPosition(position: Int) = position == CAMERA_POSITION

    fun setItems(items: List<Image>, clearSelectedItems: Boolean) {
        this.items = items

        // Passing false keeps the current selection across a reload, as when the fragment is
        // restored.
        if (clearSelectedItems) selectedItems.clear()

        notifyDataSetChanged()
    }

    /**
     * Depends on itemCount, so it moves with the current item list.
     */
    fun isLastPosition(position: Int) =  position == itemCount - 1

    /**
     * Sets both minimum height and layout height so the row is as tall as a column is wide.
     */
    fun adjustItemHeight(view: View) {
        val size = imageSize
        view.minimumHeight = size
        view.layoutParams.height = size
        view.requestLayout()
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CameraViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            adjustItemHeight(view)
            itemView.setOnClickListener { cameraSelected.value = Unit }
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * What indexOfFirst returns when the image is not in the selection.
         */
        private val UNSELECTED_INDEX = -1

        init {
            adjustItemHeight(view)
            itemView.setOnClickListener {
                // All rows are rebound, not just this one, because removing an item renumbers
                // every selection after it; the count is posted only after the toggle.
                toggleSelection()
                notifyDataSetChanged()
                selectedLiveData.value = selectedItems.size
            }
        }

        private fun indexOfSelected(item: Image) =
            selectedItems.indexOfFirst { item == it }

        private fun isSelectionFull() = selectMaxCount == selectedItems.size

        private fun isSelected(item: Image): Boolean = selectedItems.contains(item)

        private fun isSingleSelectMode() = selectMaxCount == 1

        /**
         * Returns true when the selection is already full, and the caller adds only on false. In
         * single-select mode with one item selected, it first drops that item and returns false,
         * so the tapped image replaces it. Example: max 3 with 3 selected returns true and nothing
         * is added.
         */
        private fun canSelect(): Boolean {
            if (isSingleSelectMode() && isSelectionFull()) {
                selectedItems.removeAt(selectedItems.lastIndex)
                return false
            }
            return isSelectionFull()
        }

        private fun updateSelectCount(item: Image) {
            val index = indexOfSelected(item)
            // Unselected images keep whatever text the recycled view had; updateSelectVisibility
            // has already hidden it.
            if (index == UNSELECTED_INDEX) return
            itemView.findViewById<TextView>(R.id.photoSelectCount).text =
                (index + 1).toString()
        }

        private fun loadThumbnail(item: Image) {
            // The signature built from mime type, modification date and orientation keys the
            // cached thumbnail to that media store state, and override requests a square of
            // imageSize pixels.
            requestManager.b(item.contentUriValue)
                    .signature(
                        MediaStoreSignature(
                            item.mimeTypeValue,
                            item.dateModifiedValue,
                            item.orientationValue
                        )
                    )
                    .override(imageSize, imageSize)
                    .l()
                    .into(itemView.findViewById<ImageView>(R.id.image))
        }

        private fun updateSelectVisibility(item: Image) {
            val visibility = if (isSelected(item)) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.photoSelectLayout).visibility = visibility
            itemView.findViewById<TextView>(R.id.photoSelectCount).visibility = visibility
        }

        private fun toggleSelection() {
            // Taps that arrive while the holder has no adapter position are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val item = getImage(adapterPosition)

            // A selected image is always removed; an unselected one is added only when canSelect
            // returns false.
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else if (!canSelect()) {
                selectedItems.add(item)
            }
        }

        fun bind(item: Image) {
            loadThumbnail(item)
            updateSelectVisibility(item)
            updateSelectCount(item)
        }
    }
}
