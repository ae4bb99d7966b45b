package com.nhn.android.calendar.ui.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.search.SearchHandler;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.search.filter.SearchFilterCalendar;
import com.nhn.android.calendar.ui.search.filter.SearchFilterViewModel;
import com.squareup.otto.Subscribe;

import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

public class SearchResultFragment extends BaseFragment implements SearchActivity.OnSearchKeywordChangedListener,
        SearchContract.View, SearchContract.UserAction {

    @BindView(R.id.search_list)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.search_list_layout)
    View searchLayout;

    /**
     * Tags edit screens opened from onItemClicked, so onActivityResult can recognize their return
     * and search again.
     */
    private final int requestCode = 1000;

    private SearchAdapter adapter;

    /**
     * Built with this fragment as its view, so showItems receives finished searches.
     */
    private SearchResultPresenter presenter = new SearchResultPresenter(this);

    private SearchHandler searchHandler;

    private SearchFilterViewModel filterViewModel;

    public SearchResultFragment() {
        // no-op
    }

    private void refreshSearch() {
        onKeywordChanged(searchHandler.getKeyword());
    }

    /**
     * Scoped to the activity, so the filter state is shared with anything asking that activity for
     * it. With no activity attached, the field stays null.
     */
    private void initFilterViewModel() {
        if (getActivity() != null) {
            filterViewModel = ViewModelProviders.of(getActivity()).get(SearchFilterViewModel.class);
        }
    }

    /**
     * These filter callbacks ignore their value and search again. onKeywordChanged builds fresh
     * SearchFilters from the ViewModel each time.
     */
    private void onFilterCalendarChanged(SearchFilterCalendar filterCalendar) {
        refreshSearch();
    }

    private void onFilterCalendarIdsChanged(HashSet hashSet) {
        refreshSearch();
    }

    private void onFilterCompletedChanged(Boolean isCompleted) {
        refreshSearch();
    }

    private void onFilterToggleChanged(Boolean isChecked) {
        refreshSearch();
    }

    /**
     * Returns false so the touch is not consumed and the list still scrolls. It only hides the
     * keyboard.
     */
    private boolean onListTouched(View view, MotionEvent motionEvent) {
        SoftKeyBoardUtils.hideKeyboard(getActivity());

        return false;
    }

    /**
     * The observers stop with the view lifecycle. LiveData delivers a value it already holds when
     * observing starts, which triggers a search.
     */
    private void observeFilters() {
        filterViewModel.getSearchFilterCalendarLiveData().observe(getViewLifecycleOwner(), this::onFilterCalendarChanged);
        filterViewModel.getSelectedColorIdsLiveData().observe(getViewLifecycleOwner(), this::onFilterCalendarIdsChanged);
        filterViewModel.getScheduleCompletionFilter().observe(getViewLifecycleOwner(), this::onFilterCompletedChanged);
        filterViewModel.getAttachmentFileFilter().observe(getViewLifecycleOwner(), this::onFilterToggleChanged);
    }

    /**
     * true shows the result list and hides the empty view, and false does the reverse.
     */
    private void setEmptyViewVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupList() {
        adapter = new SearchAdapter(Glide.with(this), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(this::onListTouched);

        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decoration);

        // The decoration caches header views, so a full data change must clear them, or stale
        // headers would be drawn over the new items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                decoration.invalidateHeaders();
            }
        });

        // Starts with the empty view shown and the list hidden.
        setEmptyViewVisible(false);
    }

    @Override
    public void showItems(@NonNull SearchItemList itemList, String query) {
        // An empty result shows the empty view.
        setEmptyViewVisible(itemList.isNotEmpty());

        adapter.setItems(itemList, query);

        recyclerView.scrollToPosition(itemList.getNearestPosition());
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // The request goes out even for a blank keyword, and the list is then cleared at once.
        searchHandler.requestSearch(keyword, filterViewModel.createSearchFilters());

        if (StringUtils.isBlank(keyword)) {
            setEmptyViewVisible(false);
            adapter.clearItems();
        }
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        // Otto delivers this only between register in onCreate and unregister in onDestroy.
        searchHandler.performSearch();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a SearchActivity host forwards keyword changes here.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setKeywordChangedListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            searchHandler.performSearch();
        }
    }

    @Override
    public void onCancel() {
        adapter.clearItems();
        setEmptyViewVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(presenter);
        initFilterViewModel();

        searchHandler = new SearchHandler(presenter);

        EventBusProvider.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_result_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onItemClicked(@NonNull UIEventResource resource) {
        SoftKeyBoardUtils.hideKeyboard(getActivity());
        // The edit screen's return arrives in onActivityResult carrying requestCode.
        ActivityStartSupport.openResourceEditForResult(this, resource, requestCode);

        Nds.sendEvent(NdsEvents.Screen.MENU_SEARCH, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_EVENT);
    }

    @Override
    public void onTodoCheckChanged(TodoUIResource todoUIResource, boolean isChecked) {
        presenter.updateTodoCheck(todoUIResource);
        searchHandler.performSearch();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupList uses recyclerView and the other fields.
        ButterKnife.bind(this, view);

        setupList();
        observeFilters();
    }
}
