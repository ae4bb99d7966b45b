/*
 * Shows the sticker picker: a horizontal row of category tabs above a ViewPager2 with one page per
 * category, kept in step in both directions. Tab taps go through the adapter's change listener to
 * the activity-scoped StickerCategoryViewModel, whose selected-category LiveData then moves the
 * pager; swipes go back into that view model through selectCategory. onViewCreated must run its
 * steps in order, because the pager needs the route and id read from the arguments and the
 * observers need both adapters. Category reloads also come from the event bus, which is registered
 * with the view and unregistered when the view is destroyed.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.sticker.StickerEvent
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.sticker.databinding.StickerMainLayoutBinding
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerBookmarkViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerCategoryViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerListViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StickerMainFragment : Hilt_StickerMainFragment() {

    companion object {
        private const val STICKER_START_ROUTE_KEY = "key_sticker_start_route"
        private const val STICKER_ID_KEY = "key_sticker_id"

        /**
         * Delegates to newInstanceWithId with the same arguments; id defaults to 0.
         */
        fun newInstance(stickerStartRoute: StickerStartRoute, id: Int = 0): StickerMainFragment {
            return newInstanceWithId(stickerStartRoute, id)
        }

        /**
         * The route is stored by enum name and read back with valueOf in readArguments, so it
         * travels in the bundle as a plain string.
         */
        fun newInstanceWithId(stickerStartRoute: StickerStartRoute, id: Int = 0): StickerMainFragment {
            return StickerMainFragment().apply {
                arguments = Bundle().apply {
                    putString(STICKER_START_ROUTE_KEY, stickerStartRoute.name)
                    putInt(STICKER_ID_KEY, id)
                }
            }
        }
    }

    /**
     * Screen reported with every Nds event below; routes other than quick-sticker write and
     * sticker activity report NONE.
     */
    override fun getNdsScreen(): NdsEvents.Screen =
        when (stickerStartRoute) {
            StickerStartRoute.QUICK_STICKER_WRITE -> NdsEvents.Screen.QUICK_STICKER
            StickerStartRoute.STICKER_ACTIVITY -> NdsEvents.Screen.EVENT_ADD_STICKER
            else -> NdsEvents.Screen.NONE
        }

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private lateinit var binding: StickerMainLayoutBinding
    private lateinit var categoryViewModel: StickerCategoryViewModel
    private lateinit var bookmarkViewModel: StickerBookmarkViewModel
    private lateinit var stickerListViewModel: StickerListViewModel
    private lateinit var stickerSelectionViewModel: StickerSelectionViewModel

    private lateinit var stickerCategoryAdapter: StickerCategoryAdapter
    private lateinit var categoryLayoutManager: LinearLayoutManager
    private lateinit var stickerPagerAdapter: StickerPagerAdapter

    private var stickerId: Int = 0
    /**
     * Set only when ViewPager2 reports a drag and cleared after each page selection, so it tells a
     * user swipe apart from a setCurrentItem call.
     */
    private var userScrolling = false

    private lateinit var stickerStartRoute: StickerStartRoute

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root
        // itself.
        binding = StickerMainLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerEventBus in onViewCreated, so bus events are handled only while the
        // view and its binding exist.
        EventBusProvider.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments must come before setupPager, which reads stickerStartRoute and stickerId;
        // setupPager must come before observeViewModels, whose observers use stickerPagerAdapter.
        readArguments()
        initViewModels()
        setupCategoryList()
        setupPager()
        observeViewModels()
        // Asks for a category refresh once the observers are attached, so the resulting
        // categoryInfo fills both adapters.
        reloadCategories()
        registerEventBus()
    }

    private fun trackFavoriteSelected() {
        Nds.sendEvent(ndsScreen, NdsEvents.Category.TAB, NdsEvents.Action.SELECT_FAVORITE)
    }

    // Category 0 is the history tab, showing either bookmarks or the latest used stickers
    private fun trackCategorySelected(category: StickerCategoryViewModel.SelectedCategoryDetail) {
        if (category.categoryId == 0) {
            when (category.isRegular) {
                true -> trackFavoriteSelected()
                false -> trackLatestSelected()
            }
            return
        }
        trackCategoryN(category.categoryId)
    }

    private fun trackLatestSelected() {
        Nds.sendEvent(ndsScreen, NdsEvents.Category.TAB, NdsEvents.Action.SELECT_LATEST)
    }

    private fun trackManageSelected() {
        Nds.sendEvent(ndsScreen, NdsEvents.Category.TAB, NdsEvents.Action.SELECT_MANAGE)
    }

    private fun trackCategoryN(categoryId: Int) {
        // Category ids here are tab positions with the history tab at 0, so one is subtracted
        // before asking StickerManager; for example, tab 3 reports the id at index 2.
        Nds.sendEvent(
            ndsScreen,
            NdsEvents.Category.TAB,
            NdsEvents.Action.SELECT_CATEGORY_N.getEventName(StickerManager.getInstance().getCategoryIdAt(categoryId - 1))
        )
    }

    private fun openStickerPage() {
        // Does nothing if the fragment is no longer attached to an activity.
        calendarNavigator.startSetting(activity ?: return, "sticker")
    }

    private fun selectCategory(position: Int) {
        val categoryId =
            stickerCategoryAdapter.getCategoryAt(position)
        // The last tab is treated as the download entry rather than as a sticker category.
        val forDownload = stickerCategoryAdapter.isLastPosition(position)
        categoryViewModel.applyCategory(categoryId, forDownload)
    }

    private fun reloadCategories() {
        categoryViewModel.refreshCategories()
    }

    private fun readArguments() {
        // Falls back to STICKER_ACTIVITY when no route was passed; the id defaults to 0.
        val strStartRoute = fragmentBundle.getString(STICKER_START_ROUTE_KEY, StickerStartRoute.STICKER_ACTIVITY.name)
        stickerStartRoute = StickerStartRoute.valueOf(strStartRoute!!)
        stickerId = fragmentBundle.getInt(STICKER_ID_KEY)
    }

    private fun registerEventBus() {
        EventBusProvider.register(this)
    }

    private fun setupCategoryList() {
        stickerCategoryAdapter = StickerCategoryAdapter(Glide.with(this))
        binding.stickerCategoryRecyclerView.adapter = stickerCategoryAdapter

        categoryLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.stickerCategoryRecyclerView.layoutManager = categoryLayoutManager

        // Tab taps go to the view model, not to the pager directly; the pager follows later
        // through the selected-category observer.
        stickerCategoryAdapter.setChangeListener { id, type, count -> categoryViewModel.selectCategory(id, type, count) }
    }

    private fun initViewModels() {
        val parent = activity ?: return

        // The list view model lives with this fragment, while the other three are scoped to the
        // activity and so are shared with anything else in it that requests them.
        stickerListViewModel = ViewModelProvider(this)[StickerListViewModel::class.java]
        bookmarkViewModel = ViewModelProvider(parent)[StickerBookmarkViewModel::class.java]
        categoryViewModel = ViewModelProvider(parent)[StickerCategoryViewModel::class.java]
        stickerSelectionViewModel = ViewModelProvider(parent)[StickerSelectionViewModel::class.java]
    }

    private fun setupPager() {
        stickerPagerAdapter = StickerPagerAdapter(this, stickerStartRoute).apply {
            // Seeds the keyword with the start id as text, for example "0" when no id was given;
            // sticker selections replace it later.
            setKeyword(stickerId.toString())
        }
        binding.stickerViewPager.adapter = stickerPagerAdapter
        // Keeps one page on each side of the current one alive.
        binding.stickerViewPager.offscreenPageLimit = (1)

        val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) userScrolling = true
            }

            override fun onPageSelected(position: Int) {
                stickerCategoryAdapter.setSelectedPosition(position)
                scrollCategoryList(position)

                // Only a swipe by the user changes the selected category
                if (userScrolling) {
                    selectCategory(position)
                }
                userScrolling = false

                val isFirstPage = position == 0
                // The bookmark tooltip's confirm state depends on whether the history page at
                // index 0 is the one showing.
                categoryViewModel.updateConfirmState(isFirstPage)
            }
        }

        binding.stickerViewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * True only for the quick-sticker write route; it chooses the flag passed when refreshing
     * history.
     */
    private val isQuickStickerWrite: Boolean
        get() = stickerStartRoute == StickerStartRoute.QUICK_STICKER_WRITE

    private fun scrollCategoryList(clickedPosition: Int) {
        // Keeps a neighbouring tab of the selected one in view: with tabs 2 to 5 visible,
        // selecting 5 scrolls to 6 and selecting 2 scrolls to 1.
        val firstVisibleItemIndex = categoryLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = categoryLayoutManager.findLastVisibleItemPosition()

        // Before layout no items are visible and both lookups return -1, so it scrolls to the
        // previous tab and skips the checks below.
        if (firstVisibleItemIndex == -1 || lastPosition == -1) {
            categoryLayoutManager.scrollToPosition(clickedPosition - 1)
            return
        }

        if (clickedPosition >= lastPosition) {
            categoryLayoutManager.scrollToPosition(clickedPosition + 1)
        }

        if (clickedPosition in 1..firstVisibleItemIndex) {
            categoryLayoutManager.scrollToPosition(clickedPosition - 1)
        }

        if (clickedPosition == 0) {
            categoryLayoutManager.scrollToPosition(0)
        }
    }

    private fun observeViewModels() {
        categoryViewModel.categoryInfo.observe(viewLifecycleOwner) { info ->
            stickerCategoryAdapter.updateCategoryInfo(info)
            stickerPagerAdapter.setCategories(info.categoryList)

            // History is refreshed on each new category info; the flag is false only for
            // quick-sticker write.
            stickerListViewModel.refresh(!isQuickStickerWrite)
        }

        categoryViewModel.getConfirmVisible().observe(viewLifecycleOwner) { showTooltip ->
            if (showTooltip) {
                binding.stickerBookmarkTooltip
                    .apply {
                        // Tapping the tooltip asks the view model to dismiss the confirm state.
                        setOnClickListener { categoryViewModel.dismissConfirm() }
                        visibility = View.VISIBLE
                    }
            } else {
                binding.stickerBookmarkTooltip.visibility = View.GONE
            }
        }

        categoryViewModel.getSelectedCategory().observe(viewLifecycleOwner) { category ->
            category ?: return@observe

            // Category ids double as tab positions and page indexes in this observer.
            selectCategory(category.categoryId)

            if (category.isManagement) {
                // The management tab opens the sticker settings screen instead of a page and
                // re-scrolls the tab row around the adapter's current selection, leaving the pager
                // where it was.
                openStickerPage()
                scrollCategoryList(stickerCategoryAdapter.getSelectedPosition())
                trackManageSelected()
            } else {

                if (stickerStartRoute == StickerStartRoute.QUICK_STICKER_WRITE) {
                    bookmarkViewModel.hideBookmarkLayer()
                }

                // Jumps without animation; since no drag happens, the page callback only moves the
                // highlight and does not select the category again.
                binding.stickerViewPager.setCurrentItem(category.categoryId, false)

                trackCategorySelected(category)

                // A toggled history tab takes precedence over isRegular when choosing which
                // history list the tab shows.
                if (category.isHistoryToggled) {
                    stickerCategoryAdapter.setHistoryCategoryType(StickerHistoryCategoryType.LATEST_USED)
                } else if (category.isRegular) {
                    stickerCategoryAdapter.setHistoryCategoryType(StickerHistoryCategoryType.BOOKMARK)
                    categoryViewModel.dismissConfirm()
                }
            }
        }

        stickerListViewModel.stickerHistoryData.observe(viewLifecycleOwner) { historyData ->
            historyData ?: return@observe

            // Stickers with id 501 are not counted as latest used
            val validLatestStickers = mutableListOf<Any>()
            historyData.latestUsedStickers.forEach {
                // Ids that are missing or not numeric give null and are kept; only an id that
                // parses to 501 is dropped.
                if (it.stickerId?.toIntOrNull() != 501) {
                    validLatestStickers.add(it)
                }
            }

            val latestSize = validLatestStickers.size
            val favoriteSize = historyData.bookmarkStickers.size
            // With nothing to show in history, opens the first regular category at page 1; for
            // example, a latest list holding only a 501 sticker with no bookmarks goes to page 1.
            if (latestSize == 0 && favoriteSize == 0) {
                binding.stickerViewPager.setCurrentItem(1, false)
            } else {
                binding.stickerViewPager.setCurrentItem(0, false)
            }
        }

        stickerSelectionViewModel.getSelectionLiveData()
            .observe(viewLifecycleOwner) { sticker ->
                sticker ?: return@observe
                // A selected sticker without an id sets an empty keyword.
                stickerPagerAdapter.setKeyword(sticker.getStickerData().stickerId ?: "")
            }
    }

    private fun refreshCategoryList() {
        categoryViewModel.refreshCategories()
    }

    /**
     * Each of these four bus events triggers the same category refresh, which reaches the adapters
     * through the categoryInfo observer.
     */
    @Subscribe
    fun onStickerLoaded(completed: StickerEvent.StickerLoadedCompleted?) {
        refreshCategoryList()
    }

    @Subscribe
    fun onStickerDeleted(deleted: SettingEvents.StickerDeleted?) {
        refreshCategoryList()
    }

    @Subscribe
    fun onStickerDownloadCompleted(completed: SettingEvents.StickerDownloadCompleted?) {
        refreshCategoryList()
    }

    @Subscribe
    fun onStickerSortOrderChanged(changed: SettingEvents.StickerSortOrderChanged?) {
        refreshCategoryList()
    }
}
