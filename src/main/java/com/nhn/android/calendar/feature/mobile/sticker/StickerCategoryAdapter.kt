/*
 * Binds the sticker category list to a RecyclerView in which the first item is the history tab,
 * the last item is the edit entry, and every item between them is a category thumbnail. Callers
 * push data through updateCategoryInfo and setHistoryCategoryType, and move the highlight with
 * setSelectedPosition; each of these rebinds the whole list. A tap does not move the selection
 * itself. It reports the tapped index, that item's numeric category id and the current selection
 * to the CategoryChangeListener, so the highlight changes only once setSelectedPosition is called.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerWriteCategoryItemBinding
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerCategoryInfo

internal class StickerCategoryAdapter(
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<StickerCategoryAdapter.StickerCategoryViewHolder>() {

    /**
     * Index of the highlighted item. It starts at 0, the history tab, and bind reads it to choose
     * a colour or grayscale thumbnail and the on or off history icon.
     */
    private var selectedPosition: Int = 0

    private var changeListener: CategoryChangeListener? = null

    private var categories: List<NeoStickerCategoryResponse> = emptyList()

    /**
     * Decides which pair of icons position 0 shows; only updateCategoryInfo and
     * setHistoryCategoryType change it.
     */
    private var historyCategoryType: StickerHistoryCategoryType = StickerHistoryCategoryType.LATEST_USED

    fun interface CategoryChangeListener {
        /**
         * previousIndex is the selection at tap time, which is still the old one because clicks
         * never write selectedPosition.
         */
        fun onCategoryClicked(selectedIndex: Int, categoryId: Int, previousIndex: Int)
    }

    inner class StickerCategoryViewHolder(
        private val binding: StickerWriteCategoryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These pixel sizes are read once per holder from dimension resources, so each bind only
         * picks one of them.
         */
        private var historyImageSize: Int = 0
        private var categoryImageSize: Int = 0
        private var settingImageSize: Int = 0

        init {
            loadImageSizes()
            bindClickListener()
        }

        private fun bindClickListener() {
            binding.categoryLayout.setOnClickListener {
                // layoutPosition is read at tap time rather than captured at bind, so a recycled
                // holder reports the item it currently shows.
                val position = layoutPosition
                // A tap on an item whose id is null or not an integer is dropped without calling
                // the listener.
                val categoryId = getCategoryIdAt(position) ?: return@setOnClickListener
                changeListener?.onCategoryClicked(position, categoryId, selectedPosition)
            }
        }

        private fun loadImageSizes() {
            val resources = binding.root.resources
            historyImageSize = resources.getDimensionPixelSize(R.dimen.sticker_history_category_image_size)
            categoryImageSize = resources.getDimensionPixelSize(R.dimen.sticker_category_image_size)
            settingImageSize = resources.getDimensionPixelSize(R.dimen.sticker_setting_category_image_size)
        }

        private fun updateSelection(position: Int) {
            binding.categoryLayout.isSelected = selectedPosition == position
        }

        private fun loadCategoryImage(position: Int) {
            val categoryInfo = categories[position]
            if (position == selectedPosition) {
                StickerImageLoader.loadThumbnail(requestManager, binding.stickerCategoryImage, categoryInfo.categoryId.orEmpty())
            } else {
                StickerImageLoader.loadGrayScaleThumbnail(requestManager, binding.stickerCategoryImage, categoryInfo.categoryId.orEmpty())
            }
        }

        private fun updateHistoryIcon(position: Int) {
            val iconRes = when {
                position == selectedPosition -> when (historyCategoryType) {
                    StickerHistoryCategoryType.LATEST_USED -> R.drawable.icon_sticker_lately_on
                    StickerHistoryCategoryType.BOOKMARK -> R.drawable.icon_sticker_favorite_on
                }
                else -> when (historyCategoryType) {
                    StickerHistoryCategoryType.LATEST_USED -> R.drawable.icon_sticker_lately_off
                    StickerHistoryCategoryType.BOOKMARK -> R.drawable.icon_sticker_favorite_off
                }
            }
            binding.stickerCategoryImage.setImageResource(iconRes)
        }

        private fun bindImage(position: Int) {
            // Cancels any Glide load still pending for this view, so a thumbnail requested for an
            // earlier position cannot land on top of the history or edit icon set below.
            requestManager.clear(binding.stickerCategoryImage)
            // With 5 categories, position 0 gets historyImageSize, 4 gets settingImageSize and 1
            // to 3 get categoryImageSize. With a single item, position 0 is checked as first, so
            // it is treated as history.
            val imageSize = when {
                isFirstPosition(position) -> historyImageSize
                isLastPosition(position) -> settingImageSize
                else -> categoryImageSize
            }
            ViewUtils.setLayoutParams(binding.stickerCategoryImage, imageSize, imageSize)

            // The first item is the history tab, the last one the edit entry.
            when {
                isFirstPosition(position) -> updateHistoryIcon(position)
                isLastPosition(position) -> showEditIcon()
                else -> loadCategoryImage(position)
            }
        }

        private fun showEditIcon() {
            val editIconRes = R.drawable.sticker_edit
            binding.stickerCategoryImage.setImageResource(editIconRes)
        }

        private fun isFirstPosition(position: Int): Boolean =
            position == 0

        private fun isLastPosition(position: Int): Boolean =
            position == itemCount - 1

        private fun updateBadgeVisibility(position: Int) {
            // The badge follows isUpdated for every position, including the history and edit
            // entries.
            binding.stickerCategoryNewBadge.visibility = if (categories[position].isUpdated) View.VISIBLE else View.GONE
        }

        fun bind(position: Int) {
            bindImage(position)
            updateSelection(position)
            updateBadgeVisibility(position)
        }
    }

    private fun getCategoryIdAt(position: Int): Int? {
        // "12" gives 12, while a null or non-numeric id gives null, which the click handler treats
        // as not clickable.
        return categories[position].categoryId?.toIntOrNull()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCategoryViewHolder {
        val binding = StickerWriteCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return StickerCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerCategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    fun updateCategoryInfo(categoryInfo: StickerCategoryInfo) {
        categories = categoryInfo.categoryList
        historyCategoryType = categoryInfo.stickerHistoryCategoryType
        // The whole list rebinds, but selectedPosition is kept as it is, even if the new list is
        // shorter.
        notifyDataSetChanged()
    }

    fun setHistoryCategoryType(historyCategoryType: StickerHistoryCategoryType) {
        // If the type is the same, skip the full rebind.
        if (historyCategoryType == this.historyCategoryType) {
            return
        }
        this.historyCategoryType = historyCategoryType
        notifyDataSetChanged()
    }

    fun getCategoryAt(position: Int): NeoStickerCategoryResponse {
        return categories[position]
    }

    fun setChangeListener(listener: CategoryChangeListener?) {
        changeListener = listener
    }

    fun setSelectedPosition(position: Int) {
        // The edit entry at the end is never selected.
        if (isLastPosition(position)) {
            return
        }
        selectedPosition = position
        // Rebinds everything, because both the previously selected item and the new one must
        // redraw.
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun isLastPosition(position: Int): Boolean {
        // With an empty list this compares against -1, so no real position counts as last.
        return position == itemCount - 1
    }
}
