/*
 * Shows one sticker category in a four-column grid and turns taps and long presses into bookmark
 * edits and sticker selection. The arguments pick the category and start route. History categories
 * get a bookmark or last-used adapter, and other categories get a StickerListAdapter with a title
 * and expiry caption. Each adapter is attached to the RecyclerView only when its matching list
 * arrives from StickerListViewModel. A tap opens a bookmark overlay drawn over the item, and its
 * toggle is saved when the overlay hides. A long press goes through the activity-scoped
 * StickerSelectionViewModel and comes back here, filtered by category, to confirm the sticker or
 * finish the activity.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.ui.RecyclerViewItemClickListener
import com.nhn.android.calendar.feature.mobile.sticker.databinding.FragmentStickerListBinding
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerBookmarkLayoutBinding
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerBookmarkViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerCategoryViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerConfirmViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerListViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * Grid column count, shared by the layout manager and every adapter through columnCount.
 */
private const val DEFAULT_SPAN_COUNT = 4

@AndroidEntryPoint
class StickerListFragment : Hilt_StickerListFragment() {

    /**
     * Application-wide scope used for the Appsflyer call, so that work is not tied to this
     * fragment's lifecycle.
     */
    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    /**
     * Every view model except stickerListViewModel is scoped to the activity, so each is shared
     * with anything else that reads it from the same activity.
     */
    private lateinit var stickerSelectionViewModel: StickerSelectionViewModel
    private lateinit var bookmarkViewModel: StickerBookmarkViewModel
    private lateinit var confirmViewModel: StickerConfirmViewModel
    private lateinit var stickerListViewModel: StickerListViewModel
    private lateinit var stickerCategoryViewModel: StickerCategoryViewModel

    private lateinit var binding: FragmentStickerListBinding
    private lateinit var stickerBookmarkLayoutBinding: StickerBookmarkLayoutBinding
    private var startRoute: StickerStartRoute? = null
    /**
     * The tapped item view and its sticker while the bookmark overlay is open; saveBookmarkState
     * clears both.
     */
    private var selectedView: View? = null
    private var selectedSticker: NeoStickerResponse? = null
    private var layoutManager: GridLayoutManager? = null

    /**
     * True for the history and bookmark category; it decides the adapter family and how stickers
     * are loaded.
     */
    private var isHistoryCategory = false
    private var categoryId: String? = null
    private var selectedStickerId: String? = null
    /**
     * onCategorySelected can replace this field, but the RecyclerView keeps showing the old
     * adapter until a list observer attaches the new one.
     */
    private var adapter: StickerBaseAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStickerListBinding.inflate(inflater, container, false)
        stickerBookmarkLayoutBinding = binding.bookmarkLayoutInclude
        return binding.root
    }

    /**
     * Hiding the overlay here saves any pending bookmark toggle before the views go away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideBookmarkLayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments feed every later step, and setupRecyclerView reads
        // stickerListViewModel.categoryType, so the view models must exist first; loading is
        // requested last, after the observers are registered.
        readArguments()

        setupViewModels()
        setupRecyclerView()
        setupBookmarkListeners()

        observeViewModels()

        loadStickers()
    }

    private fun readArguments() {
        requireArguments().apply {
            categoryId = getString(KEY_STICKER_CATEGORY_ID)
            // A missing route defaults to STICKER_ACTIVITY; a stored name must match a
            // StickerStartRoute constant or valueOf throws, and newInstance stores route.name,
            // which round-trips.
            startRoute = getString(KEY_STICKER_START_ROUTE, StickerStartRoute.STICKER_ACTIVITY.name)!!.let {
                StickerStartRoute.valueOf(it)
            }
            selectedStickerId = this.getString(KEY_SELECTED_STICKER_ID)
            isHistoryCategory = NeoStickerCategoryResponse.isHistoryAndBookmarkCategory(categoryId)
        }
    }

    private fun setupRecyclerView() {
        // History categories choose by the view model's categoryType: BOOKMARK gets the bookmark
        // adapter, and any other type gets the last-used adapter.
        adapter = if (isHistoryCategory) {
            if (stickerListViewModel.categoryType == StickerHistoryCategoryType.BOOKMARK) {
                StickerBookmarkListAdapter(
                    columnCount,
                    isQuickStickerWrite,
                    selectedStickerId,
                    Glide.with(this),
                )
            } else {
                StickerLastedUsedListAdapter(
                    columnCount,
                    isQuickStickerWrite,
                    selectedStickerId,
                    Glide.with(this),
                )
            }
        } else {
            // Regular categories get their title and expiry caption before any stickers arrive.
            StickerListAdapter(
                columnCount, isQuickStickerWrite, selectedStickerId, Glide.with(this),
            ).apply {
                addCategoryTitle(this)
                addExpiryGuide(this)
            }
        }

        // The layout manager is set once; only its spanSizeLookup is swapped later for history
        // lists.
        layoutManager = GridLayoutManager(context, columnCount)
        setListLayoutManagerSpan()

        binding.stickerRecyclerView.layoutManager = layoutManager
        binding.stickerRecyclerView.isNestedScrollingEnabled = false
        binding.stickerRecyclerView.addOnItemTouchListener(
            RecyclerViewItemClickListener(context,
                binding.stickerRecyclerView,
                object : RecyclerViewItemClickListener.ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // In quick-sticker mode taps do nothing, and only a long press selects.
                        if (isQuickStickerWrite) {
                            return
                        }
                        showBookmarkLayer(view, position)
                    }

                    override fun onItemLongClick(view: View, position: Int) {
                        // When the adapter has no sticker at the pressed position, such as a
                        // header, padding or footer cell, nothing happens.
                        adapter?.getSticker(position)?.let { selectedStickerData ->
                            stickerSelectionViewModel.selectSticker(
                                selectedStickerData,
                                categoryId,
                                position,
                            )

                            sendStickerSelectEvent(selectedStickerData)
                            sendStickerSelectInAppEvent(selectedStickerData)
                        }
                    }
                },
            ),
        )
    }

    private fun setupViewModels() {
        // Every view model needs the host activity; without one, the method returns before
        // assigning any of them.
        val fragmentActivity = activity ?: return

        confirmViewModel = ViewModelProvider(fragmentActivity)[StickerConfirmViewModel::class.java]
        bookmarkViewModel = ViewModelProvider(fragmentActivity)[StickerBookmarkViewModel::class.java]

        stickerCategoryViewModel = ViewModelProvider(fragmentActivity)[StickerCategoryViewModel::class.java]
        // Only the list view model is scoped to the fragment, so each category page has its own.
        stickerListViewModel = ViewModelProvider(this)[StickerListViewModel::class.java]
        stickerSelectionViewModel = ViewModelProvider(fragmentActivity)[StickerSelectionViewModel::class.java]
    }

    private val isQuickStickerWrite: Boolean
        get() = startRoute == StickerStartRoute.QUICK_STICKER_WRITE

    /**
     * StringUtils.equals treats nulls safely: two null ids count as the same category.
     */
    private fun isCurrentCategory(id: String?) = StringUtils.equals(id, categoryId)

    @Suppress("LongMethod")
    private fun observeViewModels() {
        // Every observer is bound to viewLifecycleOwner, so callbacks stop with the view and are
        // registered again on the next onViewCreated.
        stickerCategoryViewModel.getSelectedCategory()
            .observe(viewLifecycleOwner, ::onCategorySelected)

        stickerListViewModel.getHistoryStickers()
            .observe(viewLifecycleOwner, ::onLatestUsedStickers)

        stickerListViewModel.getBookmarkStickers()
            .observe(viewLifecycleOwner, ::onBookmarkStickers)

        stickerListViewModel.getSearchStickers()
            .observe(viewLifecycleOwner, ::onStickerList)

        bookmarkViewModel.apply {
            observeBookmarkState().observe(viewLifecycleOwner, ::onBookmarkState)
            observeActions().observe(viewLifecycleOwner, ::onBookmarkAction)
            observeBookmarkInfo().observe(viewLifecycleOwner, ::onBookmarkInfo)
        }

        stickerSelectionViewModel.getSelectionLiveData()
            .observe(viewLifecycleOwner, ::onStickerSelectionChanged)
    }

    private fun loadStickers() {
        if (isHistoryCategory) {
            // History categories call refresh, passing true unless the mode is quick-sticker;
            // other categories search by their category id.
            stickerListViewModel.refresh(!isQuickStickerWrite)
        } else {
            stickerListViewModel.requestSearch(categoryId)
        }
    }

    private fun addCategoryTitle(stickerListAdapter: StickerListAdapter) {
        // Each step returns silently when the id, the context or the category is missing, and the
        // header then has no title.
        val categoryId = categoryId ?: return
        val context = context ?: return
        val category = StickerManager.getInstance().findCategory(categoryId) ?: return
        category.getName(LocaleInfo.getLocale(context)).let {
            stickerListAdapter.setTitle(it)
        }
    }

    private fun addExpiryGuide(stickerListAdapter: StickerListAdapter) {
        val categoryId = categoryId ?: return
        val context = context ?: return
        val category = StickerManager.getInstance().findCategory(categoryId) ?: return
        // When the category gives no expiry text, no caption is set and the header's guide view
        // stays GONE.
        category.getExpiryNoticeText(context)?.let {
            stickerListAdapter.setCaption(it)
        }
    }

    private fun sendBookmarkClickEvent() {
        Nds.sendEvent(ndsScreen2, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_FAVORITE)
    }
    private fun sendFavoriteSelectEvent() {
        Nds.sendEvent(ndsScreen2, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_FAVORITE)
    }
    private fun sendNullStickerEvent() {
        Nds.sendEvent(ndsScreen2, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_NULL)
    }
    private fun sendLatestStickerEvent() {
        Nds.sendEvent(ndsScreen2, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_LATEST)
    }

    private fun sendLongStickerEvent() {
        Nds.sendEvent(ndsScreen2, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_LONG)
    }

    private fun sendNStickerEvent() {
        // The event name is derived from the category id, and a null id is passed as empty.
        Nds.sendEvent(
            ndsScreen2,
            NdsEvents.Category.LIST,
            NdsEvents.Action.SELECT_STICKER_N.getEventName(categoryId.orEmpty()),
        )
    }

    private fun sendStickerSelectEvent(stickerResponse: NeoStickerResponse) {
        // The event is chosen by adapter type: last-used splits default stickers from the rest,
        // bookmarks send the favorite event, and any other adapter sends the per-category event.
        when (adapter) {
            is StickerLastedUsedListAdapter -> {
                if (StickerUtils.isDefaultSticker(stickerResponse.stickerId ?: "")) {
                    sendNullStickerEvent()
                } else {
                    sendLatestStickerEvent()
                }
            }
            is StickerBookmarkListAdapter -> {
                sendFavoriteSelectEvent()
            }
            else -> {
                sendNStickerEvent()
            }
        }
    }

    private fun sendStickerSelectInAppEvent(stickerResponse: NeoStickerResponse) {
        // The application context and the id are read before launching, since the coroutine runs
        // on Dispatchers.Default in the application scope and may outlive this fragment's
        // attachment.
        val applicationContext = context?.applicationContext ?: return
        val stickerId = stickerResponse.stickerId ?: return
        applicationScope.launch(Dispatchers.Default) {
            runCatching {
                val stickerLink = StickerManager.getInstance().getStickerLink(stickerId)
                // A sticker without a link is reported with sticker_type "none".
                Appsflyer.sendAppEvent(
                    applicationContext,
                    "af_sticker_select",
                    mapOf("sticker_type" to (stickerLink ?: "none")),
                )
            }.onFailure {
                // runCatching also catches cancellation; rethrowing it lets cancellation of
                // applicationScope propagate instead of being logged as a send failure.
                if (it is CancellationException) {
                    throw it
                }
                Timber.w(it, "af_sticker_select 전송 실패")
            }
        }
    }

    private fun onLatestUsedStickers(latestUsedStickers: List<NeoStickerResponse>) {
        // Each list observer acts only when the current adapter has its type, so a list meant for
        // another adapter is dropped; attaching the adapter here is what first puts it on screen.
        if (adapter is StickerLastedUsedListAdapter) {
            binding.bookmarkStickerFooter.visibility = View.GONE
            setHistoryLayoutManagerSpan(latestUsedStickers)
            binding.stickerRecyclerView.adapter = adapter

            (adapter as? StickerLastedUsedListAdapter)?.updateStickers(latestUsedStickers)
        }
    }

    private fun onBookmarkStickers(bookmarkStickers: List<NeoStickerResponse>) {
        if (adapter is StickerBookmarkListAdapter) {
            setHistoryLayoutManagerSpan(bookmarkStickers)
            binding.stickerRecyclerView.adapter = adapter
            // The bookmark footer shows only outside quick-sticker mode and only when at least one
            // bookmark exists.
            binding.bookmarkStickerFooter.visibility = if (!isQuickStickerWrite && bookmarkStickers.isNotEmpty()
            ) View.VISIBLE else View.GONE

            (adapter as? StickerBookmarkListAdapter)?.setBookmarkStickers(bookmarkStickers)
        }
    }

    private fun onStickerList(stickerList: List<NeoStickerResponse>?) {
        // Null search results are ignored, and the current list stays.
        if (stickerList == null) {
            return
        }
        if (adapter is StickerListAdapter) {
            binding.stickerRecyclerView.adapter = adapter
            binding.bookmarkStickerFooter.visibility = View.GONE

            (adapter as? StickerListAdapter)?.setStickers(stickerList)
        }
    }

    private fun setHistoryLayoutManagerSpan(historyData: List<NeoStickerResponse>) {
        val historySize = historyData.size

        // historySize is captured when the lookup is built; e.g. with columnCount 4, an empty
        // history makes every position 4 spans wide, and otherwise position 0 spans 4 and every
        // other item 1.
        layoutManager?.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (historySize == 0) {
                    return columnCount
                }
                return if (position == 0) columnCount else 1
            }
        }
    }

    private fun setListLayoutManagerSpan() {
        layoutManager?.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The header at position 0 fills the row; stickers, padding cells and the footer
                // each take one column.
                return if (position == 0) columnCount else 1
            }
        }
    }

    private fun onBookmarkState(bookmarkState: StickerBookmarkViewModel.BookmarkState?) {
        bookmarkState ?: return
        when (bookmarkState) {
            StickerBookmarkViewModel.BookmarkState.BOOKMARK_CHECKED -> setBookmarkSelected(true)

            StickerBookmarkViewModel.BookmarkState.BOOKMARK_UN_CHECKED -> setBookmarkSelected(false)
        }
    }

    private fun onBookmarkAction(action: StickerBookmarkViewModel.Action) {
        if (action == StickerBookmarkViewModel.Action.HIDE_BOOKMARK_LAYER) {
            hideBookmarkLayer()
        }
    }

    private fun onBookmarkInfo(bookmarkInfo: StickerBookmarkViewModel.BookmarkInfo?) {
        bookmarkInfo ?: return
        // After a bookmark is added, the bookmark adapter gets the new selected id; bookmarks are
        // reloaded on every info event, whatever addBookmark holds.
        if (bookmarkInfo.addBookmark) {
            if (adapter is StickerBookmarkListAdapter) {
                (adapter as? StickerBookmarkListAdapter)
                    ?.setSelectedStickerId(bookmarkInfo.bookmarkStickerId)
            }
        }
        stickerListViewModel.loadBookmarks()
    }

    private fun setBookmarkSelected(selected: Boolean) {
        stickerBookmarkLayoutBinding.stickerBookmarkButton.isSelected = selected
    }

    private fun showBookmarkLayer(view: View, position: Int) {
        // The tapped item is recorded before the default-sticker check, and default stickers open
        // no overlay.
        if (context == null) {
            return
        }
        selectedView = view
        selectedSticker = adapter?.getSticker(position)
        val stickerId = selectedSticker?.stickerId ?: return
        if (StickerUtils.isDefaultSticker(stickerId)) {
            return
        }
        // This hides the tapped cell itself so that only the overlay image shows in its place;
        // restoreSelectedView undoes it when the overlay hides.
        hideSelectedView()

        val stickerImageView = view.findViewById<View>(R.id.sticker_image) ?: return

        val positionLayoutLeftMargin = resources.getDimension(R.dimen.common_start_margin)

        val positionSelectedViewX = view.x + stickerImageView.x
        val positionSelectedViewY = view.y + stickerImageView.y

        // The overlay image is centered on the item image; the size differences are Int, so
        // halving truncates; e.g. an item image at x 110 with margin 16, overlay min width 120 and
        // image width 80 gives 110 + 16 - 20 = 106.
        val positionLayoutX = (
            positionSelectedViewX + positionLayoutLeftMargin -
                (stickerBookmarkLayoutBinding.stickerImage.minimumWidth - stickerImageView.width) / 2
            )
        var positionLayoutY = (
            positionSelectedViewY -
                (stickerBookmarkLayoutBinding.stickerImage.minimumHeight - stickerImageView.height) / 2
            )

        // The button is centered over the overlay image and placed just above it; e.g. layout x
        // 106, image min width 120 and button min width 40 give 106 + 40 = 146, and y is layout y
        // minus the button's min height.
        val positionLayerX = (
            positionLayoutX +
                (
                    stickerBookmarkLayoutBinding.stickerImage.minimumWidth -
                        stickerBookmarkLayoutBinding.stickerBookmarkButton.minimumWidth
                    ) / 2
            )
        var positionLayerY = positionLayoutY - stickerBookmarkLayoutBinding.stickerBookmarkButton.minimumHeight

        val stickerBookmarkTopMargin = view.resources.getDimension(R.dimen.sticker_bookmark_top_margin)

        // Keep the bookmark button below the top margin and scroll the item into view instead
        if (positionLayerY - stickerBookmarkTopMargin < 0) {
            // E.g. layout y 40 and button min height 40 give layer y 0; with a top margin of 8
            // that falls below zero, so the button moves to 8 and the image to 48, which keeps
            // their spacing.
            positionLayerY = stickerBookmarkTopMargin
            positionLayoutY = positionLayerY + stickerBookmarkLayoutBinding.stickerBookmarkButton.minimumHeight
            binding.stickerRecyclerView.scrollToPosition(position)
        }

        stickerBookmarkLayoutBinding.apply {
            stickerBookmarkButton.apply {
                x = positionLayerX
                y = positionLayerY
                // The button starts unselected; the state published below arrives through
                // onBookmarkState.
                isSelected = false
            }
            stickerImage.apply {
                x = positionLayoutX
                y = positionLayoutY
            }

            selectedSticker?.stickerId?.toIntOrNull()?.let { stickerId ->
                if (host != null) {
                    StickerImageLoader.loadSticker(Glide.with(this@StickerListFragment), stickerImage, stickerId)
                }
            }
        }

        bookmarkViewModel.publishBookmarkState(selectedSticker)
        stickerBookmarkLayoutBinding.layout.visibility = View.VISIBLE

        sendLongStickerEvent()
    }

    private fun hideBookmarkLayer() {
        // This acts only while the overlay is visible, so the action observer and onDestroyView
        // together save at most once per opening.
        stickerBookmarkLayoutBinding.takeIf { it.layout.visibility == View.VISIBLE }?.let {
            // The restore must run before saveBookmarkState, which clears selectedView.
            restoreSelectedView()
            saveBookmarkState()
            it.layout.visibility = View.GONE
        }
    }

    private fun onStickerSelectionChanged(info: StickerSelectionViewModel.SelectedStickerInfo?) {
        info ?: return
        // Selections are shared across the activity, so only the page whose category matches
        // reacts.
        if (!isCurrentCategory(info.getCategoryId())) {
            return
        }

        // Routes other than the two below ignore the selection.
        when (startRoute) {
            StickerStartRoute.QUICK_STICKER_WRITE -> confirmSticker(info.getStickerData(), info.getStickerPosition())
            StickerStartRoute.STICKER_ACTIVITY -> {
                info.getStickerData().stickerId?.let(::finishWithStickerId)
            }
            else -> {}
        }
    }

    private fun confirmSticker(stickerData: NeoStickerResponse, position: Int) {
        adapter?.select(stickerData, position)
        confirmViewModel.loadEventDetail(stickerData)
    }

    private fun finishWithStickerId(stickerId: String) {
        val fragmentActivity = activity ?: return
        // The id must be numeric, since toInt throws NumberFormatException otherwise; the int is
        // returned under key_sticker_id with RESULT_OK, and then the activity finishes.
        val stickerIdInt = stickerId.toInt()
        val intent = Intent().apply {
            putExtra("key_sticker_id", stickerIdInt)
        }
        fragmentActivity.setResult(Activity.RESULT_OK, intent)
        fragmentActivity.finish()
    }

    private fun setupBookmarkListeners() {
        // Tapping the overlay background asks the view model to hide it; tapping the button only
        // flips its selected state, which saveBookmarkState writes when the overlay closes.
        stickerBookmarkLayoutBinding.layout.setOnClickListener(::onBookmarkButtonClick)
        stickerBookmarkLayoutBinding.stickerBookmarkButton.setOnClickListener(::onBookmarkLayerClick)
    }

    private fun onBookmarkButtonClick(view: View) {
        // Hiding goes through the view model, and onBookmarkAction hides the layer when it
        // receives HIDE_BOOKMARK_LAYER.
        bookmarkViewModel.hideBookmarkLayer()
    }

    private fun onBookmarkLayerClick(view: View) {
        stickerBookmarkLayoutBinding.stickerBookmarkButton.apply {
            isSelected = !isSelected
        }
        sendBookmarkClickEvent()
    }

    private fun hideSelectedView() {
        selectedView?.takeIf { it.visibility == View.VISIBLE }?.let {
            it.visibility = View.INVISIBLE
        }
    }

    private fun restoreSelectedView() {
        selectedView?.takeIf { it.visibility == View.INVISIBLE }?.let {
            it.visibility = View.VISIBLE
        }
    }

    private fun saveBookmarkState() {
        // Without a sticker nothing is saved and the selection stays; otherwise the button state
        // is written and both the view and the sticker are cleared.
        val stickerId = selectedSticker?.stickerId ?: return
        bookmarkViewModel.updateBookmark(
            stickerId,
            stickerBookmarkLayoutBinding.stickerBookmarkButton.isSelected,
        )
        selectedSticker = null
        selectedView = null
    }

    private val ndsScreen2: NdsEvents.Screen
        get() = if (isQuickStickerWrite) NdsEvents.Screen.QUICK_STICKER else NdsEvents.Screen.EVENT_ADD_STICKER

    private fun onCategorySelected(categoryDetail: StickerCategoryViewModel.SelectedCategoryDetail) {
        // Only pages already showing a history adapter react to category changes; regular category
        // pages ignore them.
        val currentAdapter = adapter ?: return
        if (currentAdapter !is StickerLastedUsedListAdapter && currentAdapter !is StickerBookmarkListAdapter) {
            return
        }
        // isRegular switches to bookmarks, and a toggled history switches to last-used; in any
        // other case the adapter stays as it is.
        if (categoryDetail.isRegular) {
            adapter = StickerBookmarkListAdapter(
                columnCount,
                isQuickStickerWrite,
                selectedStickerId,
                Glide.with(this),
            )
            stickerListViewModel.loadBookmarks()
        } else {
            if (categoryDetail.isHistoryToggled) {
                adapter = StickerLastedUsedListAdapter(
                    columnCount,
                    isQuickStickerWrite,
                    selectedStickerId,
                    Glide.with(this),
                )
                stickerListViewModel.requestHistory(!isQuickStickerWrite)
            }
        }
    }

    companion object {
        private const val columnCount = DEFAULT_SPAN_COUNT

        private const val KEY_STICKER_CATEGORY_ID = "key_sticker_category_id"
        private const val KEY_STICKER_START_ROUTE = "key_sticker_start_route"
        private const val KEY_SELECTED_STICKER_ID = "key_selected_sticker_id"

        @JvmStatic
        fun newInstance(
            categoryId: String?,
            stickerStartRoute: StickerStartRoute,
            selectedStickerId: String?,
        ) = StickerListFragment().apply {
            // readArguments reads these keys back, and the route is stored by its enum name.
            arguments = Bundle().apply {
                putString(KEY_STICKER_CATEGORY_ID, categoryId)
                putString(KEY_STICKER_START_ROUTE, stickerStartRoute.name)
                putString(KEY_SELECTED_STICKER_ID, selectedStickerId)
            }
        }
    }
}
