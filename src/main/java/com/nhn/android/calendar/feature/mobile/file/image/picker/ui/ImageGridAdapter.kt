/*
 * Shows images as a grid with an empty spacer cell before and after them, and tracks a
 * multi-selection kept in tap order. Position 0 is the header, sized by headerHeight; the last
 * position is a zero-height footer; images fill positions 1 to size. Tapping a cell toggles it in
 * selectedItems, rebinds every row so each selected cell shows its 1-based order, and publishes
 * the count to selectedLiveData. selectedItemsLiveData receives the same list object once at
 * construction, so later in-place changes are visible through it without new emissions.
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
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.PhotoGridImageItemBinding

@StabilityInferred(parameters = 0)
class ImageGridAdapter(
    private val gridWidth: Int,
    private val columnCount: Int,
    val maxSelectCount: Int,
    private val selectedLiveData: MutableLiveData<Int>,
    private val selectedItemsLiveData: MutableLiveData<ArrayList<Image>>,
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<ViewHolder>() {

    private var images: List<Image> = listOf()
    var selectedItems: ArrayList<Image> = arrayListOf()
    var headerHeight: Int = 0
        set(value) {
            if (field == value) return
            field = value
            notifyItemChanged(0)
        }

    init {
        selectedItemsLiveData.value = selectedItems
    }

    /**
     * Integer division minus a 2-pixel margin: a width of 1080 with 3 columns gives 360 - 2 = 358.
     */
    val itemSize get() = gridWidth / columnCount - 2

    override fun getItemCount(): Int {
        // Adds the header and footer cells, so an empty image list still has 2 rows.
        return images.size + 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Images shift by one for the header. A spacer that is not the header is the footer and
        // gets height 0.
        when (holder) {
            is ImageViewHolder -> holder.bind(images[position - 1])
            is EmptyViewHolder -> holder.itemView.applyHeaderHeight(if (isHeader(position)) headerHeight else 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.toolbar_empty_view -> EmptyViewHolder(itemView)
            else -> ImageViewHolder(PhotoGridImageItemBinding.bind(itemView))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isHeader(position) || isFooter(position) -> R.layout.toolbar_empty_view
            else -> R.layout.photo_grid_image_item
        }
    }

    /**
     * Empties the shared list in place. selectedLiveData is not touched here.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun isHeader(position: Int) = position == 0

    /**
     * The footer is always the last row, at images.size + 1.
     */
    fun isFooter(position: Int) = position == itemCount - 1

    /**
     * Passing update = true also drops the current selection. With false, the selection is kept
     * even when the image list changes.
     */
    fun updateImages(images: List<Image>, update: Boolean) {
        this.images = images

        if (update) {
            selectedItems.clear()
        }

        notifyDataSetChanged()
    }

    /**
     * Only the height is forced here; the width comes from the layout. Both minimumHeight and the
     * layout height are set before the re-layout.
     */
    fun applyItemSize(view: View) {
        itemSize.also {
            view.minimumHeight = it
            view.layoutParams.height = it
            view.requestLayout()
        }
    }

    inner class EmptyViewHolder(view: View) : ViewHolder(view)

    inner class ImageViewHolder(private val binding: PhotoGridImageItemBinding) :
        ViewHolder(binding.root) {

        /**
         * Sentinel returned by indexOfSelected when an image is not selected.
         */
        private val notSelected = -1

        init {
            // Sized once per holder, because itemSize depends only on constructor values.
            applyItemSize(binding.root)

            itemView.setOnClickListener {
                toggleSelection()
                // Removing one selection shifts the numbers of the others. For example, with A, B
                // and C selected, removing A turns B into 1 and C into 2, so every cell must
                // rebind.
                notifyDataSetChanged() // Need to re-bind selected item
                selectedLiveData.value = selectedItems.size
            }
        }

        private fun isSingleSelect(): Boolean {
            return maxSelectCount == 1
        }

        private fun isSelectionFull(): Boolean {
            return maxSelectCount == selectedItems.size
        }

        /**
         * 최대 선택 가능 갯수가 1인 경우 기존 선택된 이미지 해제
         */
        private fun trimSelection(): Boolean {
            // With a limit of 1, the existing choice is removed so the new tap replaces it. With a
            // larger limit that is already reached, it returns true and the tap is ignored. For
            // example, with a limit of 3 and 3 selected, nothing is added.
            if (isSingleSelect() && isSelectionFull()) {
                selectedItems.removeAt(selectedItems.size - 1)
            } else if (isSelectionFull()) {
                return true
            }
            return false
        }

        /**
         * Membership relies on Image equality, as do remove and indexOfSelected.
         */
        private fun isSelected(item: Image) = selectedItems.contains(item)

        private fun indexOfSelected(item: Image): Int {
            selectedItems.forEachIndexed { index, it ->
                if (item == it) return index
            }

            return notSelected
        }

        private fun updateSelectionNumber(image: Image) {
            val index = indexOfSelected(image)
            // An unselected cell keeps its old number text, but updateCheckVisibility hides it.
            if (index == notSelected) return
            binding.photoSelectCount.text = (index + 1).toString()
        }

        private fun loadImage(image: Image) {
            requestManager
                .load(image.contentUri)
                .signature(
                    MediaStoreSignature(
                        image.mimeType,
                        image.dateModified,
                        image.orientation
                    )
                )
                .override(
                    itemSize,
                    itemSize
                )
                .centerCrop()
                .into(binding.image)
        }

        private fun updateCheckVisibility(image: Image) {
            val visibility =
                if (isSelected(image)) View.VISIBLE else View.GONE

            binding.photoSelectLayout.visibility = visibility
            binding.photoSelectCount.visibility = visibility
        }

        private fun toggleSelection() {
            // Taps are ignored while the holder is detached or its position is pending.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

            // Subtract one to step past the header cell.
            val image = images[bindingAdapterPosition - 1]

            when (selectedItems.contains(image)) {
                true -> selectedItems.remove(image)
                false -> {
                    // A full selection, when the limit is not 1, leaves the selection unchanged.
                    if (trimSelection()) return
                    selectedItems.add(image)
                }
            }
        }

        /**
         * Loads the image first, then shows or hides the selection badge, then sets its number.
         */
        fun bind(image: Image) {
            loadImage(image)
            updateCheckVisibility(image)
            updateSelectionNumber(image)
        }
    }
}

/**
 * Sizes the spacer item to the given height.
 */
internal fun View.applyHeaderHeight(height: Int) {
    layoutParams.height = height
    // Changing layoutParams alone does not re-measure the view; requestLayout schedules the new
    // height.
    requestLayout()
}
