/*
 * Lays out a category's stickers as a grid list: position 0 is a header, positions 1..n hold the
 * stickers, blank cells pad the last row to a full span, and the last position is an empty footer.
 * Item view types are the layout resource ids, which onCreateViewHolder maps back to one of four
 * holder types. Each setter replaces one field and calls notifyDataSetChanged, so every bind reads
 * the adapter's current title, description, caption and stickers. Sticker cells also rely on flags
 * and helpers of StickerBaseAdapter, such as animate, loadImage and isSelected.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.feature.mobile.sticker.databinding.ItemStickerDescriptionHeaderBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.ItemStickerEmptyFooterBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerListItemBinding

class StickerListAdapter : StickerBaseAdapter {

    /**
     * Columns per row; it must be non-zero because getItemCount uses it as a modulus.
     */
    private var spanCount: Int = 0
    /**
     * Any non-empty text among title, description and caption turns position 0 into a description
     * header; with all three empty it becomes the empty header.
     */
    private var description: String? = null
    private var title: String? = null
    private var caption: String? = null
    /**
     * Stickers shown at positions 1..size; starts empty and is only replaced through setStickers
     * with a non-null list.
     */
    private var stickers: List<NeoStickerResponse>

    /**
     * Header-text constructor: it sets the description and leaves animate and selectedId as the
     * base class holds them.
     */
    constructor(spanCount: Int, description: String, requestManager: RequestManager) {
        stickers = listOf()
        this.spanCount = spanCount
        this.description = description
        this.requestManager = requestManager
    }

    /**
     * Constructor used by the list fragment: animate switches the name label and the header
     * height, and selectedId is stored for the base class's selection check.
     */
    constructor(spanCount: Int, animate: Boolean, selectedId: String?, requestManager: RequestManager) {
        stickers = listOf()
        this.spanCount = spanCount
        this.animate = animate
        this.selectedId = selectedId
        this.requestManager = requestManager
    }

    // Position 0 is the header, so stickers start at position 1
    override fun getSticker(sequence: Int): NeoStickerResponse? {
        // The range check gives null for the header, for padding cells and for the footer; e.g.
        // with spanCount 4 and 5 stickers, positions 0 and 6..9 give null.
        return if (sequence !in 1..stickers.size) {
            null
        } else {
            stickers[sequence - 1]
        }
    }

    // Returns -1 when the position holds no sticker or the id is not numeric
    private fun getStickerId(sequence: Int): Int {
        // Only the upper bound is checked, since sticker holders are never created at position 0,
        // which is always a header type; padding cells past the last sticker yield -1.
        return if (sequence >= stickers.size + 1) {
            -1
        } else {
            stickers[sequence - 1].stickerId?.toIntOrNull() ?: -1
        }
    }

    private fun isDescriptionHeaderPosition(position: Int): Boolean {
        return position == 0 && (!title.isNullOrEmpty() || !description.isNullOrEmpty() || !caption.isNullOrEmpty())
    }

    /**
     * This is the exact complement of the description-header test at position 0, so position 0
     * always gets one of the two header types.
     */
    private fun isEmptyHeaderPosition(position: Int): Boolean {
        return position == 0 && (title.isNullOrEmpty() && description.isNullOrEmpty() && caption.isNullOrEmpty())
    }

    /**
     * The given position is compared with the last index, itemCount - 1.
     */
    private fun isEmptyFooterPosition(scrollDirection: Int): Boolean {
        return scrollDirection == itemCount - 1
    }

    // Header + stickers + blank cells filling the last row + footer
    override fun getItemCount(): Int {
        // With spanCount 4 and 5 stickers: 1 + 5 + (4 - 1) + 1 = 10 items, so positions 6..8 are
        // blanks and 9 is the footer; 8 stickers add no padding and also give 10; no stickers give
        // 2, header and footer.
        return (1 + stickers.size) + (if (stickers.size % spanCount != 0) spanCount - stickers.size % spanCount else 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Header checks come first, so position 0 never reaches the footer test; padding cells
        // fall through to the sticker layout and are hidden when bound.
        return when {
            isEmptyHeaderPosition(position) -> R.layout.item_sticker_empty_header
            isDescriptionHeaderPosition(position) -> R.layout.item_sticker_description_header
            isEmptyFooterPosition(position) -> R.layout.item_sticker_empty_footer
            else -> R.layout.sticker_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType; the empty header is inflated
        // straight from that id, without a binding class.
        return when (viewType) {
            R.layout.item_sticker_empty_header -> EmptyHeaderViewHolder(inflater.inflate(viewType, parent, false))
            R.layout.item_sticker_description_header -> DescriptionHeaderViewHolder(ItemStickerDescriptionHeaderBinding.inflate(inflater, parent, false))
            R.layout.item_sticker_empty_footer -> EmptyFooterViewHolder(ItemStickerEmptyFooterBinding.inflate(inflater, parent, false))
            else -> StickerListViewHolder(StickerListItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder matches at most one branch; only the empty header returns early.
        if (holder is EmptyHeaderViewHolder) {
            holder.bind()
            return
        }

        if (holder is DescriptionHeaderViewHolder) {
            holder.bindTexts(title, description, caption)
        }

        if (holder is StickerListViewHolder) {
            holder.bind(position)
        }

        if (holder is EmptyFooterViewHolder) {
            holder.bind()
        }
    }

    /**
     * Both text setters rebind the whole list, so the header picks up the new text and may switch
     * between the empty and description header types.
     */
    fun setCaption(text: String?) {
        caption = text
        notifyDataSetChanged()
    }

    fun setTitle(text: String?) {
        title = text
        notifyDataSetChanged()
    }

    fun setStickers(stickers: List<NeoStickerResponse>?) {
        // A null list is ignored and the previous stickers stay on screen.
        if (stickers == null) {
            return
        }

        this.stickers = stickers
        notifyDataSetChanged()
    }

    inner class StickerListViewHolder(
        private val binding: StickerListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each part looks up the adapter's stickers by the same position, so a padding cell ends
         * with a hidden image, a hidden name and no check mark.
         */
        fun bind(position: Int) {
            bindNumber(position)
            bindName(position)
            bindCheck(position)
        }

        private fun bindNumber(position: Int) {
            val stickerId = getStickerId(position)
            // -1 covers padding cells and non-numeric ids; INVISIBLE keeps the cell's space in the
            // grid.
            if (stickerId == -1) {
                binding.stickerImage.visibility = View.INVISIBLE
            } else {
                loadImage(binding.stickerImage, stickerId)
                binding.stickerImage.visibility = View.VISIBLE
                animateSelection(binding.stickerImage, position)
            }
        }

        private fun bindName(position: Int) {
            val sticker = getSticker(position)
            // Names appear only in animate mode, and only for real stickers.
            if (sticker != null && animate) {
                binding.stickerName.text = StickerUtils.getName(sticker)
                binding.stickerName.visibility = View.VISIBLE
            } else {
                binding.stickerName.visibility = View.INVISIBLE
            }
        }

        private fun bindCheck(position: Int) {
            //이미 지정된 스티커인경우 체크 표시
            val sticker = getSticker(position)
            // GONE removes the check mark entirely for unselected stickers and for empty cells.
            if (sticker != null && isSelected(sticker.stickerId)) {
                binding.stickerCheckImage.setImageResource(R.drawable.ic_sticker_now_check)
                binding.stickerCheckImage.visibility = View.VISIBLE
            } else {
                binding.stickerCheckImage.visibility = View.GONE
            }
        }
    }

    inner class DescriptionHeaderViewHolder(
        private val binding: ItemStickerDescriptionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTexts(
            title: String?,
            description: String?,
            caption: String?,
        ) {
            if (StringUtils.isNotEmpty(title)) {
                binding.stickerNameArtist.text = title
                binding.stickerNameArtist.visibility = View.VISIBLE
            } else {
                binding.stickerNameArtist.visibility = View.GONE
            }

            // Title and description are alternatives: the description shows only when there is no
            // title.
            if (StringUtils.isNotEmpty(description) && title.isNullOrEmpty()) {
                binding.stickerDescription.text = description
                binding.stickerDescription.visibility = View.VISIBLE
            } else {
                binding.stickerDescription.visibility = View.GONE
            }

            // Here the caption only needs to be non-null, so an empty caption still shows the
            // guide view when the title or description made this header appear.
            if (caption != null) {
                binding.stickerExpiryGuide.text = caption
                binding.stickerExpiryGuide.visibility = View.VISIBLE
            } else {
                binding.stickerExpiryGuide.visibility = View.GONE
            }
        }
    }

    inner class EmptyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Animate mode uses its own header height; getDimension returns pixels as a float,
            // which toInt truncates.
            val height = if (animate) {
                itemView.resources.getDimension(R.dimen.quick_sticker_list_header_height)
            } else {
                itemView.resources.getDimension(R.dimen.sticker_list_header_height)
            }
            ViewUtils.setLayoutParams(itemView, itemView.width, height.toInt())
        }
    }

    inner class EmptyFooterViewHolder(private val binding: ItemStickerEmptyFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The height is read once per holder in whole pixels, and bind only reapplies it.
         */
        private var footerHeight: Int =
            binding.root.resources.getDimensionPixelSize(R.dimen.sticker_list_empty_footer_height)

        fun bind() {
            ViewUtils.setLayoutParams(binding.root, binding.root.width, footerHeight)
        }
    }
}
