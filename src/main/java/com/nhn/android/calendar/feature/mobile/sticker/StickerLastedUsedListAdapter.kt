/*
 * Binds the recently used stickers to a grid. Position 0 is a header, the stickers follow in list
 * order, then blank cells complete the last row, and one footer comes last. Each sticker cell
 * finds its item by subtracting one from the adapter position, so blank cells fall outside the
 * list and show an invisible image with no name or check mark. updateStickers replaces the list
 * and rebinds everything, while animate, selectedId and requestManager go into inherited
 * StickerBaseAdapter properties that the holders read at bind time.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.feature.mobile.sticker.databinding.ItemStickerEmptyFooterBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.LatestUsedStickerHeaderBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerListItemBinding

internal class StickerLastedUsedListAdapter(
    private val columnCount: Int,
    animate: Boolean,
    selectedId: String?,
    requestManager: RequestManager,
) : StickerBaseAdapter() {

    /**
     * Backing list, where adapter position p shows element p - 1.
     */
    private var latestUsedStickers: List<NeoStickerResponse> = emptyList()

    inner class LastUsedStickerHeaderViewHolder(
        private val binding: LatestUsedStickerHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Both margins are loaded once per holder; the quick one applies when animate is set.
        private var headerTopMargin: Int = 0
        private var quickHeaderTopMargin: Int = 0

        init {
            loadMargins()
        }

        private fun loadMargins() {
            val resources = binding.root.resources
            quickHeaderTopMargin = resources.getDimensionPixelSize(R.dimen.quick_sticker_header_top_margin)
            headerTopMargin = resources.getDimensionPixelSize(R.dimen.sticker_header_top_margin)
        }

        private fun showNormalHeader() {
            binding.latestUsedText.visibility = View.VISIBLE
            binding.emptyLatestUsedText.visibility = View.GONE
            // Only the non-empty header sets a top margin. The empty header keeps whatever margin
            // the view already has, including one left by an earlier bind of this recycled holder.
            ViewUtils.setTopMargin(itemView, if (animate) quickHeaderTopMargin else headerTopMargin)
        }

        private fun showEmptyHeader() {
            binding.emptyLatestUsedText.visibility = View.VISIBLE
            binding.latestUsedText.visibility = View.GONE
        }

        fun bind() {
            if (isListEmpty()) {
                showEmptyHeader()
            } else {
                showNormalHeader()
            }
        }
    }

    private fun getStickerAtPosition(position: Int): NeoStickerResponse? {
        val index = position - 1
        // Returns null for the header, the padding cells and the footer, because their index lies
        // outside the list.
        return if (index in latestUsedStickers.indices) latestUsedStickers[index] else null
    }

    private fun parseStickerId(position: Int): Int {
        // With 7 stickers, position 8 gives -1, marking a padding cell; a null or non-numeric
        // stickerId also gives -1. Only sticker-cell holders call this, so position 0 never
        // reaches the index - 1 lookup.
        return if (latestUsedStickers.size < position) {
            -1
        } else {
            latestUsedStickers[position - 1].stickerId?.toIntOrNull() ?: -1
        }
    }

    private fun getStickerIdAt(position: Int): Int {
        return parseStickerId(position)
    }

    private fun isListEmpty(): Boolean {
        return latestUsedStickers.isEmpty()
    }

    private fun isFooterPosition(position: Int): Boolean {
        return position == itemCount - 1
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    // One header and one footer around the stickers.
    override fun getItemCount(): Int {
        // For example, 7 stickers in 4 columns give 7 + 1 + 2 = 10 items.
        return getContentCount() + 2
    }

    private fun getPaddingCount(): Int {
        return calculateFooterPadding()
    }

    private fun getContentCount(): Int {
        return latestUsedStickers.size + getPaddingCount()
    }

    // Empty cells that fill up the last row.
    private fun calculateFooterPadding(): Int {
        // 7 stickers in 4 columns leave 3 in the last row, so 4 - 3 = 1 blank cell. 8 stickers
        // need none, and an empty list gives 0, which leaves only the header and the footer.
        return if (latestUsedStickers.size % columnCount == 0) 0 else columnCount - (latestUsedStickers.size % columnCount)
    }

    /**
     * Layout ids double as view types, and padding cells share the sticker layout, differing only
     * in what they bind.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> R.layout.latest_used_sticker_header
            isFooterPosition(position) -> R.layout.item_sticker_empty_footer
            else -> R.layout.sticker_list_item
        }
    }

    override fun getSticker(position: Int): NeoStickerResponse? {
        return when {
            // The footer needs no case here, because its index is past the list and
            // getStickerAtPosition returns null for it too.
            isHeaderPosition(position) -> null
            else -> getStickerAtPosition(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LastUsedStickerHeaderViewHolder) {
            holder.bind()
        } else if (holder is LatestUsedStickerViewHolder) {
            holder.bind(position)
        } else if (holder is EmptyFooterViewHolder) {
            holder.updateHeight()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.latest_used_sticker_header) {
            LastUsedStickerHeaderViewHolder(LatestUsedStickerHeaderBinding.inflate(layoutInflater, parent, false))
        } else if (viewType == R.layout.item_sticker_empty_footer) {
            EmptyFooterViewHolder(ItemStickerEmptyFooterBinding.inflate(layoutInflater, parent, false))
        } else {
            LatestUsedStickerViewHolder(StickerListItemBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * Only sticker cells hold an image to release; header and footer holders are left alone.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is LatestUsedStickerViewHolder) {
            clearImage(viewHolder.getStickerImageView())
        }
    }

    inner class EmptyFooterViewHolder(
        private val binding: ItemStickerEmptyFooterBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private var footerHeight: Int = binding.root.resources.getDimensionPixelSize(R.dimen.sticker_list_empty_footer_height)

        fun updateHeight() {
            binding.root.apply {
                // Keeps the view's current width and sets only the height, taken from the
                // dimension resource.
                ViewUtils.setLayoutParams(this, width, footerHeight)
            }
        }
    }

    inner class LatestUsedStickerViewHolder(
        private val binding: StickerListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindStickerImage(position: Int) {
            val stickerId = getStickerIdAt(position)
            // -1 covers both padding cells and unparsable ids. INVISIBLE keeps the cell's space,
            // so the grid stays aligned.
            if (stickerId == -1) {
                binding.stickerImage.visibility = View.INVISIBLE
            } else if (StickerUtils.isDefaultSticker(stickerId)) {
                binding.stickerImage.setImageResource(StickerUtils.getDefaultStickerDrawableRes())
                binding.stickerImage.visibility = View.VISIBLE
            } else {
                loadImage(binding.stickerImage, stickerId)
                binding.stickerImage.visibility = View.VISIBLE
                animateSelection(binding.stickerImage, position)
            }
        }

        private fun bindStickerName(position: Int) {
            getSticker(position)?.let {
                // Names show only when animate is set; otherwise the view is INVISIBLE and keeps
                // its space.
                if (animate) {
                    binding.stickerName.text = StickerUtils.getName(it)
                    binding.stickerName.visibility = View.VISIBLE
                } else {
                    binding.stickerName.visibility = View.INVISIBLE
                }
            } ?: run {
                binding.stickerName.visibility = View.INVISIBLE
            }
        }

        private fun bindCheckMark(position: Int) {
            val sticker = getSticker(position)
            // The check mark follows selectedId through the inherited isSelected. Padding cells
            // have no sticker and never show it.
            if (sticker != null && isSelected(sticker.stickerId)) {
                binding.stickerCheckImage.setImageResource(R.drawable.ic_sticker_now_check)
                binding.stickerCheckImage.visibility = View.VISIBLE
            } else {
                binding.stickerCheckImage.visibility = View.GONE
            }
        }

        fun getStickerImageView(): ImageView {
            return binding.stickerImage
        }

        fun bind(position: Int) {
            bindStickerImage(position)
            bindStickerName(position)
            bindCheckMark(position)
        }
    }

    /**
     * Every item rebinds, because the padding count, the header text and the footer position all
     * depend on the list size.
     */
    fun updateStickers(latestUsedStickers: List<NeoStickerResponse>) {
        this.latestUsedStickers = latestUsedStickers
        notifyDataSetChanged()
    }

    init {
        // Copies the constructor arguments into the inherited properties that the view holders
        // read when binding.
        this.animate = animate
        this.selectedId = selectedId
        this.requestManager = requestManager
    }
}
