/*
 * Shows one sticker category from the settings: it reads the category id from the fragment
 * arguments, loads that category's stickers through a view model into a four-column grid, and lets
 * the user download the whole category. Category metadata comes from the presenter's findCategory
 * and is cached in the category field, which the progress bar, title, attribution, expiry caption
 * and download menu all read. Download progress arrives as event bus posts, so the fragment is
 * registered only while its view exists. In onViewCreated the id must be read before any lookup,
 * and the view model and adapter must exist before stickers are observed.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.buildAttribution
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingStickerDetailBinding
import com.nhn.android.calendar.feature.mobile.setting.sticker.logic.SettingStickerDetailPresenter
import com.nhn.android.calendar.feature.mobile.sticker.StickerListAdapter
import com.nhn.android.calendar.feature.mobile.sticker.getExpiryNoticeText
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerListViewModel
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.squareup.otto.Subscribe
import timber.log.Timber

/**
 * M의 설정 > 스티커(스티커 키워드) > 스티커 상세 Fragment.
 * 단순 리스트 조회, 다운로드 기능만 한다.
 */
class SettingStickerDetailFragment : SettingBaseFragment() {

    private lateinit var binding: FragmentSettingStickerDetailBinding
    private lateinit var stickerListViewModel: StickerListViewModel
    /**
     * Set from the arguments in readCategoryId; the lookups below pass it on as is, even when it
     * is null.
     */
    private var categoryId: String? = null
    /**
     * Cached category, filled by initProgress, loadCategoryName or updateTitle; while it stays
     * null, the download and progress updates are skipped.
     */
    private var category: NeoStickerCategoryResponse? = null
    private lateinit var stickerListAdapter: StickerListAdapter
    private lateinit var stickerLayoutManager: GridLayoutManager
    private val presenter = SettingStickerDetailPresenter()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Sorting is not offered on this screen, so the sort action is hidden whenever it is
        // present in the menu.
        menu.findItem(R.id.menu_sort)?.apply {
            isVisible = false
        }
        menu.findItem(R.id.menu_download)?.apply {
            // The download action stays visible only while the category is not downloaded. It stays
            // hidden while category is still null.
            isVisible = category?.isDownloaded == false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingStickerDetailBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers, which
        // touch binding, run only while the view exists.
        EventBusProvider.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProvider.unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            startDownload()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        readCategoryId()
        initViewModel()
        initRecyclerView()
        initProgress()
        // loadStickers starts the search for this id, and observeStickers then pushes each emitted
        // list into the adapter, replacing what it showed.
        loadStickers()
        observeStickers()
    }

    override fun getTitleRes(): Int {
        return R.string.sticker_setting_mg
    }

    override fun setupToolbar() {
        super.setupToolbar()
        updateTitle()
    }

    private fun loadStickers() {
        stickerListViewModel.requestSearch(categoryId)
    }

    private fun observeStickers() {
        stickerListViewModel.searchStickers.observe(viewLifecycleOwner) {
            stickerListAdapter.setStickers(it)
        }
    }

    private fun initProgress() {
        // Returns early when the category is not found, leaving the bar at its defaults; for
        // example, count 40 and completeCount 12 put the bar at 12 of 40.
        val category = presenter.findCategory(categoryId) ?: return
        this.category = category
        binding.progressBar.max = category.count
        binding.progressBar.progress = category.completeCount
    }

    private fun initRecyclerView() {
        val context = context
        stickerLayoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The first item fills all four columns, a whole row, and every other item
                    // takes one column, so stickers sit four to a row below it.
                    return when (position) {
                        0 -> 4
                        else -> 1
                    }
                }
            }
        }
        binding.stickerRecyclerView.layoutManager = stickerLayoutManager

        // Also caches the category as a side effect, so updateCategoryName and updateExpiryGuide
        // can reuse it instead of looking it up again.
        val categoryName = loadCategoryName()
        stickerListAdapter = StickerListAdapter(SPAN_COUNT, categoryName, Glide.with(this))
        binding.stickerRecyclerView.adapter = stickerListAdapter

        updateCategoryName()
        updateExpiryGuide()
    }

    private fun loadCategoryName(): String {
        // Yields the locale description, or an empty string when the category is not found or the
        // fragment has no context.
        return presenter.findCategory(categoryId).also { category = it }?.let { category ->
            context?.let { context: Context ->
                category.getDescription(LocaleInfo.getLocale(context))
            }
        }.orEmpty()
    }

    private fun updateCategoryName() {
        val context = context ?: return
        // Falls back to a fresh lookup when the cache is empty; no title is set when the context
        // or the category is missing, or when buildAttribution returns null.
        val category = category ?: presenter.findCategory(categoryId) ?: return
        category.buildAttribution(LocaleInfo.getLocale(context))?.let {
            stickerListAdapter.setTitle(it)
        }
    }

    private fun updateTitle() {
        val category = category
        val context = context
        if (category == null) {
            this.category = presenter.findCategory(categoryId)
        }
        if (category != null && context != null) {
            toolbarController.setTitleText(category.getName(LocaleInfo.getLocale(context)))
        }
    }

    private fun updateExpiryGuide() {
        val context = context ?: return
        val category = category ?: presenter.findCategory(categoryId) ?: return
        // No caption is set when getExpiryNoticeText returns null for this category.
        category.getExpiryNoticeText(context)?.let {
            stickerListAdapter.setCaption(it)
        }
    }

    private fun readCategoryId() {
        // Reads the key written by newInstance.
        categoryId = fragmentBundle.getString(CATEGORY_ID_KEY)
    }

    private fun initViewModel() {
        stickerListViewModel = ViewModelProvider(this)[StickerListViewModel::class.java]
    }

    fun startDownload() {
        // The bar is shown and set to the stored completed count before the async download starts,
        // so it begins from that count rather than from zero.
        ViewUtils.setVisibility(binding.progressBar, true)
        category?.also {
            updateProgress(it)
            presenter.downloadCategoryAsync(it)
        }
        toolbarController.setMenuVisible(R.id.menu_download, false)

        Nds.sendEvent(
            NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.DOWNLOAD_CATEGORY,
        )
    }

    fun stopDownload() {
        // Passes the cached category, which may be null, to the presenter's async save.
        presenter.saveCategoryAsync(category)
    }

    @Subscribe
    fun onStickerDownloadCompleted(event: SettingEvents.StickerDownloadCompleted?) {
        // The event's contents are not read; any completed download hides the bar.
        ViewUtils.setVisibility(binding.progressBar, false)
    }

    @Subscribe
    fun onStickerDownloadProgress(event: SettingEvents.StickerDownloadProgress) {
        // Progress events are ignored until a category is cached; event.progress goes straight
        // into the bar, whose max initProgress set to the category count.
        category?.also {
            updateProgress(it, event.progress)
        }
    }

    /**
     * Defaults to the stored completeCount; for example, progress 12 with count 40 logs "12/40"
     * and moves the bar to 12.
     */
    private fun updateProgress(sticker: NeoStickerCategoryResponse, progress: Int = sticker.completeCount) {
        Timber.d("%d/%d".format(progress, sticker.count))
        binding.progressBar.progress = progress
    }

    companion object {
        /**
         * Argument key shared by newInstance and readCategoryId.
         */
        private const val CATEGORY_ID_KEY = "categoryId"
        /**
         * Number of grid columns, also passed to the adapter; it matches the four columns the
         * first item spans in getSpanSize.
         */
        private const val SPAN_COUNT = 4

        @JvmStatic
        fun newInstance(categoryId: String): SettingStickerDetailFragment {
            val args = Bundle().apply {
                putString(CATEGORY_ID_KEY, categoryId)
            }
            return SettingStickerDetailFragment().apply {
                arguments = args
            }
        }
    }
}
