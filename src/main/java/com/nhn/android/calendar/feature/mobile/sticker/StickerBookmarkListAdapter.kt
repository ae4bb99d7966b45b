/*
 * Shows bookmarked stickers in a grid framed by a header row at position 0 and a footer row at the
 * end, padded with blank cells so the last row is full. setBookmarkStickers replaces the list and
 * redraws everything; positions map back to stickers by subtracting the single header, and any
 * position outside the sticker range yields null or id -1. The animate flag, selected id and Glide
 * RequestManager are handed to StickerBaseAdapter at construction, and animate switches the header
 * margin, name labels and empty-list sub message. When the list is empty the header collapses to
 * zero height and the footer becomes the empty-list message. setSelectedStickerId arms a one-shot
 * entrance animation for that sticker's next bind.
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
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerBookmarkEmptyListFooterBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerListItemBinding
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils
import org.apache.commons.lang3.StringUtils

/**
 * spanCount must be above zero, since paddingCount takes the sticker count modulo it.
 */
class StickerBookmarkListAdapter(
    private val spanCount: Int,
    animate: Boolean,
    selectedStickerId: String?,
    requestManager: RequestManager,
) : StickerBaseAdapter() {
    /**
     * These fields belong to the base adapter, so they are assigned here rather than declared in
     * this class.
     */
    init {
        this.animate = animate
        this.selectedId = selectedStickerId
        this.requestManager = requestManager
    }

    // Sticker id whose item plays the entrance animation on its next bind
    private var pendingAnimationStickerId: String? = null

    private var stickers: List<NeoStickerResponse> = emptyList()

    /**
     * Leaves the selected id and the pending animation id unchanged; only the rows are rebuilt.
     */
    fun setBookmarkStickers(bookmarkStickers: List<NeoStickerResponse>) {
        this.stickers = bookmarkStickers
        notifyDataSetChanged()
    }

    // One header row and one footer row around the sticker grid
    override fun getItemCount(): Int = contentCount + 2

    /**
     * Layout resource ids double as view types, which onCreateViewHolder maps back to holders;
     * sticker and padding cells share sticker_list_item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            R.layout.bookmark_sticker_header
        } else if (isFooterPosition(position)) {
            // Example: with no bookmarks the item count is 2, so position 1 is the footer and
            // shows the empty-list message.
            if (isEmptyState) R.layout.sticker_bookmark_empty_list_footer else R.layout.item_sticker_empty_footer
        } else {
            R.layout.sticker_list_item
        }
    }

    override fun getSticker(position: Int): NeoStickerResponse? {
        // Padding and footer positions fall outside the sticker range, so getStickerAt returns
        // null for them too.
        return if (isHeaderPosition(position)) null else getStickerAt(position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only sticker cells need the position, because they read their data by it; the other
        // holders bind from adapter state.
        if (holder is BookmarkStickerHeaderViewHolder) holder.bind()
        if (holder is BookmarkStickerItemViewHolder) holder.bind(position)
        if (holder is EmptyListTextViewHolder) holder.bind()
        if (holder is EmptyFooterViewHolder) holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.bookmark_sticker_header -> {
                BookmarkStickerHeaderViewHolder(inflater.inflate(viewType, parent, false))
            }
            R.layout.item_sticker_empty_footer -> {
                EmptyFooterViewHolder(ItemStickerEmptyFooterBinding.inflate(inflater, parent, false))
            }
            R.layout.sticker_bookmark_empty_list_footer -> {
                EmptyListTextViewHolder(
                    StickerBookmarkEmptyListFooterBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )
            }
            else -> {
                // Padding cells also land here and get a sticker holder that shows no image.
                BookmarkStickerItemViewHolder(StickerListItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BookmarkStickerItemViewHolder) {
            // Only sticker cells load images, so only they hand their ImageView to the base
            // clearImage before reuse.
            clearImage(viewHolder.stickerImage)
        }
    }

    fun setSelectedStickerId(stickerId: String?) {
        // Only arms the entrance animation; it neither changes the check mark's selected id nor
        // notifies the adapter, so it takes effect when that item is next bound.
        pendingAnimationStickerId = stickerId
    }

    /**
     * The header returns -1 directly; getStickerIdAt also gives -1 for padding, footer, null and
     * non-numeric ids.
     */
    private fun stickerIdAt(position: Int): Int =
        if (isHeaderPosition(position)) -1 else getStickerIdAt(position)

    inner class BookmarkStickerHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var quickStickerTopMargin: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.quick_sticker_header_top_margin)
        private var bookmarkStickerTopMargin: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.bookmark_sticker_header_top_margin)
        // Width and height are read once from the inflated layout params, so a header collapsed to
        // zero height can be restored to its layout size on a later bind.
        private val headerWidth: Int = itemView.layoutParams.width
        private val headerHeight: Int = itemView.layoutParams.height

        private fun updateTopMargin() {
            ViewUtils.setTopMargin(itemView, if (animate) quickStickerTopMargin else bookmarkStickerTopMargin)
        }

        private fun updateVisibility() {
            if (!isEmptyState && !isBookmarkEmpty) {
                itemView.layoutParams = itemView.layoutParams.apply {
                    width = headerWidth
                    height = headerHeight
                }
                updateTopMargin()
                itemView.visibility = View.VISIBLE
                return
            }
            // Collapsing to height 0 with no top margin, besides GONE, keeps the hidden header
            // from taking space at the top of the grid.
            ViewUtils.setLayoutParams(itemView, itemView.width, 0)
            ViewUtils.setTopMargin(itemView, 0)
            itemView.visibility = View.GONE
        }

        fun bind() {
            updateVisibility()
        }
    }

    inner class BookmarkStickerItemViewHolder(private val binding: StickerListItemBinding) : RecyclerView.ViewHolder(
        binding.root,
    ) {

        /**
         * The entrance animation step runs last, after image, name and check mark are set for this
         * position.
         */
        fun bind(position: Int) {
            updateStickerImage(position)
            updateName(position)
            updateCheckMark(position)
            clearAnimationIfSelected(position)
        }

        val stickerImage: ImageView
            get() = binding.stickerImage

        private fun updateStickerImage(position: Int) {
            val stickerId = stickerIdAt(position)

            // -1 covers the header, padding cells and ids that are null or not numbers, leaving an
            // empty invisible cell.
            if (stickerId == -1) {
                stickerImage.visibility = View.INVISIBLE
            } else {
                // Default stickers use a fixed drawable and skip both loadImage and
                // animateSelection.
                if (StickerUtils.isDefaultSticker(stickerId)) {
                    stickerImage.setImageResource(StickerUtils.getDefaultStickerDrawableRes())
                    stickerImage.visibility = View.VISIBLE
                } else {
                    loadImage(stickerImage, stickerId)
                    stickerImage.visibility = View.VISIBLE
                    animateSelection(stickerImage, position)
                }
            }
        }

        private fun updateName(position: Int) {
            val sticker = getSticker(position)
            // Names show only in animate mode; padding cells, having no sticker, always hide the
            // label.
            if (sticker != null && animate) {
                binding.stickerName.text = StickerUtils.getName(sticker)
                binding.stickerName.visibility = View.VISIBLE
            } else {
                binding.stickerName.visibility = View.INVISIBLE
            }
        }

        private fun updateCheckMark(position: Int) {
            val sticker = getSticker(position)
            // isSelected checks the base adapter's selected id, not pendingAnimationStickerId.
            if (sticker != null && isSelected(sticker.stickerId)) {
                binding.stickerCheckImage.setImageResource(R.drawable.ic_sticker_now_check)
                binding.stickerCheckImage.visibility = View.VISIBLE
            } else {
                binding.stickerCheckImage.visibility = View.GONE
            }
        }

        private fun clearAnimationIfSelected(position: Int) {
            // The comparison uses the string of the parsed number, so a padding cell yields "-1".
            val stickerId = stickerIdAt(position).toString()

            if (pendingAnimationStickerId != null && StringUtils.equals(pendingAnimationStickerId, stickerId)) {
                StickerAnimationUtils.playStickerEntrance(
                    binding.stickerImage,
                    binding.stickerName,
                    binding.stickerCheckImage,
                )
                // Clearing the id makes the animation play once; binding the same item again does
                // not replay it.
                pendingAnimationStickerId = null
            }
        }
    }

    inner class EmptyFooterViewHolder(private val binding: ItemStickerEmptyFooterBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {

        /**
         * Never changed in this class, so every bind sizes the footer to zero height at its
         * current width.
         */
        private var footerHeight: Int = 0

        fun bind() {
            val footer: View = binding.root
            ViewUtils.setLayoutParams(
                footer,
                footer.width,
                footerHeight,
            )
        }
    }

    inner class EmptyListTextViewHolder(private val binding: StickerBookmarkEmptyListFooterBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {

        fun bind() {
            // This holder is only created when the list is empty, per getItemViewType; the sub
            // message appears only when animate is off.
            binding.root.visibility = if (isEmptyState) View.VISIBLE else View.GONE
            binding.bookmarkStickerEmptySubMessage.visibility =
                if (isEmptyState && !animate) View.VISIBLE else View.GONE
        }
    }

    private val isBookmarkEmpty: Boolean
        get() = stickers.isEmpty()

    /**
     * Uses itemCount, so the footer index moves with the sticker count and padding.
     */
    private fun isFooterPosition(position: Int): Boolean = position == itemCount - 1

    private fun isHeaderPosition(position: Int): Boolean = position == 0

    private

    val isEmptyState: Boolean
        get() = isBookmarkEmpty

    /**
     * Worked count: spanCount 4 with 6 stickers gives padding 2, contentCount 8 and itemCount 10,
     * laid out as header 0, stickers 1 to 6, blank cells 7 and 8, footer 9.
     */
    private

    val contentCount: Int
        get() = stickers.size + paddingCount

    // Empty cells needed to fill up the last row of the grid
    private val paddingCount: Int
        get() = if (stickers.size % spanCount == 0) 0 else spanCount - stickers.size % spanCount

    private val headerCount: Int
        get() = 1

    /**
     * With 6 stickers this is 6, the last position a sticker can occupy; with none it is 0, so the
     * range checks below never match.
     */
    private val lastStickerPosition: Int
        get() = headerCount + stickers.size - 1

    private fun getStickerAt(position: Int): NeoStickerResponse? {
        return if (headerCount <= position && lastStickerPosition >= position) {
            // Subtracting headerCount maps position 1 to list index 0.
            stickers[position - headerCount]
        } else null
    }

    private fun getStickerIdAt(position: Int): Int {
        return if (headerCount <= position && lastStickerPosition >= position) {
            val stickerId = stickers[position - headerCount].stickerId
            if (stickerId != null) {
                // Ids that are not numbers become -1 and are shown like an empty cell.
                stickerId.toIntOrNull() ?: -1
            } else {
                -1
            }
        } else -1
    }
}
