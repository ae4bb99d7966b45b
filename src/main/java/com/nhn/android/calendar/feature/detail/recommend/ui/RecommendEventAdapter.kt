/*
 * Shows a list of RecommendEvent items in a RecyclerView, with one spacer row added above and one
 * below the real items. getItemCount adds the two spacer slots, getItemViewType gives the first
 * and last positions the spacer layout, and binding and click handling subtract one from the
 * adapter position to reach the underlying item. Each row view holder subscribes to its own clicks
 * once, into a CompositeDisposable shared by all holders, so disposeSubscriptions stops click
 * delivery for every row at once.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding3.view.clicks
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.StringHighlighter
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.databinding.EmptyFooterBinding
import com.nhn.android.calendar.databinding.RecommendEventListItemBinding
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventFilter
import com.nhn.android.calendar.legacy.ui.base.RecyclerViewArrayAdapter
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class RecommendEventAdapter(
    private val requestManager: RequestManager,
    private val clicks: Consumer<RecommendEvent>,
) : RecyclerViewArrayAdapter<RecommendEvent>() {

    /**
     * Collects the click subscription of every RecommendEventViewHolder; after dispose no row
     * click reaches the clicks consumer.
     */
    private val disposables = CompositeDisposable()

    private fun isLastPosition(position: Int) = position == itemCount - 1

    private fun isFirstPosition(position: Int) = position == 0

    override fun getItemCount(): Int {
        // With three items the base count is 3 and this returns 5 (spacer, item 0, item 1, item 2,
        // spacer); an empty list stays at 0 so no spacers appear alone.
        val itemCount = super.getItemCount()
        // for top, bottom padding
        return if (itemCount > 0) itemCount + 2
        else itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, and onCreateViewHolder compares against
        // it; isLastPosition checks the padded count, so the last slot is the bottom spacer.
        return if (isLastPosition(position) || isFirstPosition(position)) R.layout.empty_footer
        else R.layout.recommend_event_list_item
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Spacer holders fall through here and are never bound.
        if (holder is RecommendEventViewHolder) {
            // for top padding
            val bindPosition = position - 1
            // Adapter position 1 maps to item 0 and the second-to-last position maps to the last
            // item.
            holder.bind(getItem(bindPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.empty_footer) {
            val paddingBinding = EmptyFooterBinding.inflate(layoutInflater, parent, false)
            PaddingViewHolder(paddingBinding)
        } else {
            val recommendEventBinding =
                RecommendEventListItemBinding.inflate(layoutInflater, parent, false)
            RecommendEventViewHolder(recommendEventBinding)
        }
    }

    @SuppressLint("CheckResult")
    inner class RecommendEventViewHolder(
        private val binding: RecommendEventListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val categoryColorSupport = AppThemeColorSupport.getCategoryColorSupport()

        @ColorInt
        private var textColor: Int = Color.BLACK

        init {
            // Read once when the holder is created and reused as the highlight color on every
            // bind.
            textColor = ThemeResourceUtils.getColor(binding.root, R.color.theme_schedule_name)

            // The subscription is made per holder rather than per bind, so a recycled holder keeps
            // one subscription. The position is read at click time, clicks with NO_POSITION are
            // dropped, and the minus one skips the top spacer.
            disposables.add(
                binding.root.clicks()
                    .filter { bindingAdapterPosition != RecyclerView.NO_POSITION }
                    .map { getItem(bindingAdapterPosition - 1) }
                    .subscribe(clicks)
            )
        }

        private fun bindCategoryColor(recommendEvent: RecommendEvent) {
            // The value from resolveColor is passed as the id for the category color lookup.
            val calendarId = recommendEvent.resolveColor()
            val color = categoryColorSupport.getCategoryColor(calendarId)
            binding.calendarColor.setCircleColor(color)
        }

        private fun bindContent(recommendEvent: RecommendEvent) {
            val content = recommendEvent.content
            val recommendKeyword = recommendEvent.recommendKeyword
            val highlighted = StringHighlighter.highlight(content, recommendKeyword, textColor)
            binding.contentText.text = highlighted
        }

        private fun bindSticker(recommendEvent: RecommendEvent) {
            // Visibility is set in both branches because a recycled holder may still show the
            // previous event's sticker state.
            if (StickerUtils.isDefaultSticker(recommendEvent.stickerId)) {
                binding.sticker.visibility = View.GONE
            } else {
                binding.sticker.visibility = View.VISIBLE
                StickerImageLoader.loadSticker(
                    requestManager,
                    binding.sticker,
                    recommendEvent.stickerId
                )
            }
        }

        private fun bindDateText(recommendEvent: RecommendEvent) {
            val description = RecommendEventFilter.buildEventDescription(recommendEvent)
            binding.timeText.text = description
        }

        fun bind(recommendEvent: RecommendEvent) {
            bindCategoryColor(recommendEvent)
            bindContent(recommendEvent)
            bindDateText(recommendEvent)
            bindSticker(recommendEvent)
        }
    }

    inner class PaddingViewHolder(binding: EmptyFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Spacer holders are never bound, so their height is fixed once here from a dimension
         * resource.
         */
        var paddingHeight = binding.root.resources
            .getDimensionPixelSize(R.dimen.recommend_event_top_bottom_padding)

        init {
            itemView.layoutParams.height = paddingHeight
            itemView.requestLayout()
        }
    }

    fun disposeSubscriptions() {
        disposables.dispose()
    }

    /**
     * Number of real items, without the two spacer rows.
     */
    fun getBaseItemCount(): Int {
        return super.getItemCount()
    }
}
