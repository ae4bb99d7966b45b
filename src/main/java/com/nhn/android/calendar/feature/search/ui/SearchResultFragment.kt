/*
 * Shows search results for a keyword and keeps them current. A search starts when the hosting
 * SearchActivity reports a keyword change or when any filter in the shared SearchFilterViewModel
 * changes. SearchHandler, which is built around SearchResultPresenter, runs the search, and the
 * results come back through showSearchResult into a SearchAdapter with a footer after it.
 * Returning from an editor or detail screen, or a sync-end bus event, runs the search again after
 * saving the list's layout state. The next result then restores that scroll position instead of
 * jumping to the nearest index. Searches rely on onViewCreated having built the handler and
 * adapter.
 */
package com.nhn.android.calendar.feature.search.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.search.DayItemClickListener
import com.nhn.android.calendar.feature.mobile.search.SearchResultActions
import com.nhn.android.calendar.feature.mobile.search.databinding.SearchResultFragmentBinding
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel
import com.nhn.android.calendar.feature.search.logic.SearchResultPresenter
import com.nhn.android.calendar.feature.search.ui.adapter.SearchAdapter
import com.nhn.android.calendar.feature.search.ui.adapter.SearchFooterAdapter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.search.SearchHandler
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Passed to navigateToDetail and matched in onActivityResult; results with any other request code
 * do not trigger a refresh.
 */
private const val REQUEST_CODE = 1000

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(), SearchActivity.OnSearchKeywordChangedListener, SearchContract.View, DayItemClickListener {
    private lateinit var searchFilterViewModel: SearchFilterViewModel
    private lateinit var binding: SearchResultFragmentBinding
    private var searchAdapter: SearchAdapter? = null
    private var searchHandler: SearchHandler? = null
    private var savedLayoutState: Parcelable? = null
    /**
     * Set together with savedLayoutState in saveScrollState and cleared by the next
     * showSearchResult that restores it.
     */
    private var pendingScrollRestore = false

    @Inject
    lateinit var searchResultActions: SearchResultActions

    /**
     * Created when the fragment is constructed, with this fragment as the view it reports to.
     */
    private val presenter = SearchResultPresenter(this)

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResultReceived(it)
    }

    private fun searchWithCurrentKeyword() {
        // A missing handler gives an empty keyword, which onSearchKeywordChanged treats as blank:
        // the list is cleared and the empty view shown.
        val keyword = searchHandler?.getSearchKeyword() ?: ""
        onSearchKeywordChanged(keyword)
    }

    private fun initViewModel() {
        // Scoped to the activity, so filter state is shared with anything else in the activity
        // that requests this ViewModel.
        searchFilterViewModel = ViewModelProvider(requireActivity())[SearchFilterViewModel::class.java]
    }

    private fun observeViewModel() {
        // Each of the four filters triggers a fresh search with the current keyword; a LiveData
        // that already holds a value delivers it on observe, so a search may run right after
        // setup.
        searchFilterViewModel.filterCalendar.observe(viewLifecycleOwner) { searchWithCurrentKeyword() }
        searchFilterViewModel.selectedColorIds.observe(viewLifecycleOwner) { searchWithCurrentKeyword() }
        searchFilterViewModel.calendarFilterActive.observe(viewLifecycleOwner) { searchWithCurrentKeyword() }
        searchFilterViewModel.searchFilterActive.observe(viewLifecycleOwner) { searchWithCurrentKeyword() }
    }

    private fun saveScrollState() {
        // Captured before the search is re-run so that the result it produces can put the list
        // back where the user was.
        savedLayoutState = binding.searchList.layoutManager?.onSaveInstanceState()
        pendingScrollRestore = true
        searchHandler?.performSearch()
    }

    private fun updateEmptyView(empty: Boolean) {
        // Exactly one of the results list and the empty layout is visible at a time.
        binding.searchListLayout.visibility = if (empty) GONE else VISIBLE
        binding.emptyLayout.visibility = if (!empty) GONE else VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerViewAndAdapter() {
        val glide = Glide.with(this)
        val adapter = SearchAdapter(glide, this)
        searchAdapter = adapter
        val header = StickyRecyclerHeadersDecoration(adapter)
        with(binding.searchList) {
            layoutManager = LinearLayoutManager(this@SearchResultFragment.context)
            // The footer always comes after the search items.
            this.adapter = ConcatAdapter(adapter, SearchFooterAdapter())
            // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
            // while the keyboard is hidden.
            setOnTouchListener { _, _ ->
                SoftKeyBoardUtils.hideKeyboard(this@SearchResultFragment.activity)
                false
            }
            addItemDecoration(header)
        }
        // Only full data-set changes invalidate the sticky headers; range notifications do not
        // reach this override.
        searchAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                header.invalidateHeaders()
            }
        })
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        TodoWriteResultSnackBarUtils.showSnackbar(result, binding.root)
        saveScrollState()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The keyword listener is only attached when the host is a SearchActivity.
        if (activity is SearchActivity) {
            (activity as? SearchActivity)?.setKeywordChangedListener(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            saveScrollState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultFragmentBinding.inflate(inflater, parent, false)
        // Paired with the unregister in onDestroyView, so bus events such as onSyncEnd, which
        // touch binding, only arrive while the view exists.
        EventBusProvider.register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        initViewModel()
        // Needs the presenter, and must exist before observeViewModel can cause a search.
        searchHandler = SearchHandler(presenter)
        setupRecyclerViewAndAdapter()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProvider.unregister(this)
    }

    override fun onSearchKeywordChanged(searchKeyword: String) {
        // The search is dispatched even for a blank keyword, but for a blank one the list is
        // emptied immediately.
        searchHandler?.search(searchKeyword, searchFilterViewModel.buildSearchFilters())
        if (StringUtils.isBlank(searchKeyword)) {
            updateEmptyView(true)
            searchAdapter?.clearItems()
        }
    }

    override fun onScheduleClick(resource: ScheduleUIResource, isMoreButton: Boolean) {
        // Schedule clicks are not handled in search results.
    }

    override fun onTodoClick(todoResource: TodoUIResource, isMoreButton: Boolean) {
        searchResultActions.onScheduleIdSelected(todoResource.todoId)
    }

    override fun onMoreClick() = Unit

    @Subscribe
    fun onSyncEnd(rightNow: LegacyCalendarEvents.SyncEnd?) {
        saveScrollState()
    }

    override fun onEventClick(item: UIEventResource) {
        SoftKeyBoardUtils.hideKeyboard(activity)
        if (item.type === ScheduleType.TODO) {
            searchResultActions.launchEditor(requireContext(), item.key, activityResultLauncher)
        } else {
            searchResultActions.navigateToDetail(this, item, REQUEST_CODE)
        }
        Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_EVENT)
    }

    override fun showSearchResult(items: SearchItemList, searchKeyword: String) {
        updateEmptyView(!items.hasItems())
        searchAdapter?.updateItems(items, searchKeyword)
        // The saved state is restored only when both the flag and the state are set. For example,
        // after a sync the position is restored, while a newly typed keyword scrolls to the
        // nearest index.
        if (pendingScrollRestore && savedLayoutState != null) {
            binding.searchList.layoutManager?.onRestoreInstanceState(savedLayoutState)
            savedLayoutState = null
            pendingScrollRestore = false
        } else {
            binding.searchList.scrollToPosition(items.getNearestIndex())
        }
    }

    override fun onCancel() {
        // On cancel the list is emptied and the empty view is shown.
        searchAdapter?.clearItems()
        updateEmptyView(true)
    }
}
