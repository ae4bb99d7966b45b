/*
 * Displays search results in a RecyclerView as a flat list of date-header rows and content rows,
 * with a sticky year header above them. The view type of each row comes from the SearchItem at
 * that position and selects one of four holders. Holders read the shared keyword field when
 * binding. Their click handlers look up the item when the click happens and pass its eventResource
 * to the DayItemClickListener. updateItems and clearItems are the entry points: each sets keyword
 * first, then hands the list to ListAdapter, which diffs it against the current list using
 * DIFF_CALLBACK.
 */
package com.nhn.android.calendar.feature.search.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.mobile.ui.extension.layoutInflater
import com.nhn.android.calendar.feature.mobile.search.DayItemClickListener
import com.nhn.android.calendar.feature.mobile.search.DayViewBinder
import com.nhn.android.calendar.feature.mobile.search.ViewBinder
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.feature.mobile.search.databinding.ItemSearchDiaryBinding
import com.nhn.android.calendar.feature.mobile.search.databinding.ItemSearchHeaderBinding
import com.nhn.android.calendar.feature.mobile.search.databinding.ItemSearchScheduleBinding
import com.nhn.android.calendar.feature.mobile.search.databinding.ItemSearchStickyBinding
import com.nhn.android.calendar.feature.mobile.search.databinding.ItemSearchTodoHabitBinding
import com.nhn.android.calendar.feature.search.ui.SearchItem
import com.nhn.android.calendar.feature.search.ui.SearchItemList
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

@Suppress("TooManyFunctions")
internal class SearchAdapter(private val requestManager: RequestManager, private val listener: DayItemClickListener) :
    ListAdapter<SearchItem, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Search term passed to the title, description and memo binders, and empty when none was
     * given. Every holder reads this one field, so it is set before the list that uses it is
     * submitted.
     */
    private var keyword: String = ""

    @Suppress("ReturnCount")
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderItem(position) -> TYPE_HEADER
            isTodoItem(position) || isHabitItem(position) -> TYPE_TODO_OR_HABIT
            isDiaryItem(position) -> TYPE_DIARY
            else -> TYPE_SCHEDULE
        }
    }

    private fun isDiaryItem(position: Int): Boolean {
        return currentList.getOrNull(position)?.isHeaderType == false && currentList.getOrNull(position)?.scheduleType?.isDiary().isTrue
    }

    private fun isHabitItem(position: Int): Boolean {
        return currentList.getOrNull(position)?.isHeaderType == false && currentList.getOrNull(position)?.scheduleType?.isHabit().isTrue
    }

    private fun isHeaderItem(position: Int): Boolean {
        // Also true for a position outside currentList: getOrNull yields null there, and null ==
        // false is false.
        return !isContentItem(position)
    }

    private fun isContentItem(position: Int): Boolean {
        return currentList.getOrNull(position)?.isHeaderType == false
    }

    private fun isTodoItem(position: Int): Boolean {
        return currentList.getOrNull(position)?.isHeaderType == false && currentList.getOrNull(position)?.scheduleType?.isTodo().isTrue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // No else branch is needed, because onCreateViewHolder only ever creates these four holder
        // types.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindItem(item)
            }
            is ScheduleViewHolder -> {
                holder.bindItem(item)
            }
            is DiaryViewHolder -> {
                holder.bindItem(item)
            }
            is TodoOrHabitViewHolder -> {
                holder.bindItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemSearchHeaderBinding.inflate(layoutInflater(parent), parent, false)
                HeaderViewHolder(binding)
            }
            TYPE_TODO_OR_HABIT -> {
                val binding = ItemSearchTodoHabitBinding.inflate(layoutInflater(parent), parent, false)
                TodoOrHabitViewHolder(binding)
            }
            TYPE_DIARY -> {
                val binding = ItemSearchDiaryBinding.inflate(layoutInflater(parent), parent, false)
                DiaryViewHolder(binding)
            }
            else -> {
                val binding = ItemSearchScheduleBinding.inflate(layoutInflater(parent), parent, false)
                ScheduleViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is TodoOrHabitViewHolder -> {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                holder.recycle()
            }
            else -> Unit
        }
    }

    private fun setClickListener(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because diffs
            // can move the row. A click on a row that is being removed is ignored.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            listener.onEventClick(getItem(holder.bindingAdapterPosition).eventResource)
        }
    }

    fun updateItems(items: SearchItemList, keyword: String?) {
        // A null keyword is stored as empty, so the binders always receive a non-null String.
        this.keyword = keyword ?: ""
        submitList(items.items)
    }

    fun clearItems() {
        this.keyword = ""
        // Submitting an empty list lets the diff remove every row, and the keyword is cleared with
        // it.
        submitList(listOf())
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSearchStickyBinding.inflate(layoutInflater(parent), parent, false)

        return StickyHeaderViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The sticky header library can ask for a position past the end while the list is
        // shrinking; such calls are skipped.
        if (position >= itemCount) return
        if (holder is StickyHeaderViewHolder) {
            holder.bindHeaderId(currentList.getOrNull(position)?.startYear ?: -1)
        }
    }

    override fun getHeaderId(position: Int): Long {
        // Consecutive items with the same startYear share one id and so one sticky header. A
        // missing item or a missing startYear gives -1.
        return currentList.getOrNull(position)?.startYear?.toLong() ?: -1
    }

    /**
     * Inner classes, so that holders can reach keyword, requestManager, listener and
     * setClickListener.
     */
    inner class HeaderViewHolder(private val binding: ItemSearchHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: SearchItem) {
            binding.text.text = item.getDisplayDate(binding.root.context)
        }
    }

    inner class ScheduleViewHolder(private val binding: ItemSearchScheduleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener(this)
        }

        fun bindItem(item: SearchItem) {
            DayViewBinder.bindStateIcon(item.eventResource, binding.repeatIcon)
            ViewBinder.bindTitle(item.eventResource, binding.content, keyword)
            ViewBinder.bindSticker(requestManager, item.eventResource, binding.sticker)
            ViewBinder.bindDescription(item.eventResource, binding.description, binding.descriptionTopPadding, keyword, true)

            // The invitee icon is shown only for a ScheduleUIResource whose invitee list is
            // non-empty. Other resource types, or a null list, hide it with GONE so it takes no
            // space.
            binding.inviteeIcon.visibility = if ((item.eventResource as? ScheduleUIResource)?.getInvitees()?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            ViewBinder.bindSubCount(item.eventResource, binding.fileCount)
            ViewBinder.bindAttendeeCount(item.eventResource, binding.inviteeCount)
            ViewBinder.bindMemo(item.eventResource, binding.memo, keyword)
            DayViewBinder.bindColor(item.eventResource, binding.colorView)
        }
    }

    inner class TodoOrHabitViewHolder(private val binding: ItemSearchTodoHabitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener(this)
            binding.checkView.setOnClickListener {
                toggleChecked()
            }
        }

        private fun toggleChecked() {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The item is fetched by the position at tap time and passed, with the listener, to
            // DayViewBinder.bindItem together with this row's check and content views.
            synchronized(currentList) {
                val item = getItem(position).eventResource
                DayViewBinder.bindItem(binding.checkView, binding.content, item, listener)
            }
        }

        fun recycle() {
            binding.checkView.reset()
        }

        fun getBinding(): ItemSearchTodoHabitBinding {
            return binding
        }

        fun bindItem(item: SearchItem) {
            DayViewBinder.bindTodoView(item.eventResource, binding.checkView, binding.startPadding)
            DayViewBinder.bindStateIcon(item.eventResource, binding.repeatIcon)
            DayViewBinder.bindHabitIcon(item.eventResource, binding.habitIcon)
            ViewBinder.bindTitle(item.eventResource, binding.content, keyword)
            DayViewBinder.bindTitleText(item.eventResource, binding.calendarName)
            // This layout has no top-padding view to pass, unlike the schedule row.
            ViewBinder.bindDescription(item.eventResource, binding.description, null, keyword, true)
            ViewBinder.bindSticker(requestManager, item.eventResource, binding.sticker)
        }
    }

    inner class DiaryViewHolder(private val binding: ItemSearchDiaryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener(this)
        }

        fun bindItem(item: SearchItem) {
            ViewBinder.bindSticker(requestManager, item.eventResource, binding.sticker)
            ViewBinder.bindDescription(item.eventResource, binding.diaryContent, null, keyword, true)
        }
    }

    inner class StickyHeaderViewHolder(private val binding: ItemSearchStickyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The value received is an item's startYear (or -1) from onBindHeaderViewHolder, and it is
         * shown as plain text.
         */
        fun bindHeaderId(position: Int) {
            binding.stickyTitle.text = position.toString()
            // mutate() keeps the alpha change on this drawable only, not on others that share its
            // state. On the 0–255 scale, 242 leaves the background about 95% opaque.
            binding.stickyTitle.background.mutate().alpha = STICKY_ALPHA
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder. Any unmatched value falls
         * back to a schedule holder.
         */
        const val TYPE_HEADER = 0
        const val TYPE_SCHEDULE = 1
        const val TYPE_TODO_OR_HABIT = 2
        const val TYPE_DIARY = 3
        private const val STICKY_ALPHA = 242

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                // Relies on SearchItem equality, so any field change rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                // A row keeps its identity while both its type and its event key stay the same, so
                // edits to an event animate as changes rather than as remove-and-insert.
                return oldItem.type == newItem.type && oldItem.eventResource.key == newItem.eventResource.key
            }
        }
    }
}
