/*
 * Hosts the sticker picker: a horizontal category strip above a pager that shows one page of
 * stickers per category, with the two kept in step. onCreate reads the arguments that set
 * quick-sticker mode and the first sticker key. onViewCreated then binds the views, gets the view
 * models, builds both adapters, starts observing and asks for categories, in that order, because
 * the observers and the load results use the adapters. Loaded categories fill both adapters and
 * start a history load, and the history result picks the starting page. Page swipes and category
 * taps both go through the category view model, whose selected-detail result either moves the
 * pager or opens the sticker settings.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;
import com.nhn.android.calendar.ui.base.ViewModelKey;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerBookmarkViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerCategoryViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerHistoryData;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerListViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerSelectionViewModel;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.setting.SettingView;
import com.squareup.otto.Subscribe;

import dagger.Binds;
import dagger.android.support.AndroidSupportInjection;
import dagger.multibindings.IntoMap;

import java.util.List;

import javax.inject.Inject;

public class StickerMainFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and readArguments, so both must use the same strings.
     */
    private static final String createFromQuickStickerKey = "key_create_from_quick_sticker";
    private static final String stickerIdKey = "key_sticker_id";

    @BindView(R.id.sticker_category_recycler_view)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.sticker_view_pager)
    ViewPager stickerViewPager;

    @Inject
    DaggerViewModelFactory viewModelFactory;

    private StickerCategoryViewModel categoryViewModel;
    private StickerBookmarkViewModel bookmarkViewModel;
    private StickerListViewModel listViewModel;
    private StickerSelectionViewModel selectionViewModel;

    private StickerCategoryAdapter categoryAdapter;
    private StickerPagerAdapter pagerAdapter;

    private LinearLayoutManager categoryLayoutManager;

    private boolean createFromQuickSticker;

    /**
     * Set when the pager starts a drag and cleared after the next page selection. Only a page
     * change that began with a swipe pushes a category selection back to the view model;
     * setCurrentItem calls leave it false.
     */
    private boolean userScrolling;

    /**
     * Holds 0 when the one-argument newInstance created the fragment, and is handed to the pager
     * as a string key.
     */
    private int stickerId;

    /**
     * Registers StickerBookmarkViewModel in the map the injected factory reads, so the
     * activity-scoped lookup in initViewModels can build it with its dependencies.
     */
    @dagger.Module
    public abstract static class Module {
        @Binds
        @IntoMap
        @ViewModelKey(StickerBookmarkViewModel.class)
        abstract ViewModel bindBookmarkViewModel(StickerBookmarkViewModel viewModel);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is already set when later
        // lifecycle steps run.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
        // Paired with the unregister call in onDestroy.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker_main_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusProvider.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before setup, because the adapters are attached to the bound views.
        ButterKnife.bind(this, view);

        initViewModels();
        setupCategoryList();
        setupViewPager();
        bindViewModelObservers();
        // Loading comes last, so both adapters already exist when results reach the observers.
        loadCategories();
    }

    private void readArguments() {
        createFromQuickSticker = getFragmentArgs().getBoolean(createFromQuickStickerKey);
        stickerId = getFragmentArgs().getInt(stickerIdKey);
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void setupCategoryList() {
        categoryAdapter = new StickerCategoryAdapter(Glide.with(this));
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        // A move reported by the strip counts as a selection change and is passed to the category
        // view model.
        categoryAdapter.setCategoryChangeListener((fromPosition, toPosition) -> {
            onCategoryMoved(fromPosition, toPosition);
        });
    }

    private void initViewModels() {
        // The activity-scoped view models need the host activity, so nothing is fetched while it
        // is absent.
        if (getActivity() == null) {
            return;
        }

        // The category and list models are scoped to this fragment. The bookmark and selection
        // models are scoped to the activity, so other fragments that look them up through the same
        // activity get the same instances. Only the bookmark model needs the injected factory.
        categoryViewModel = ViewModelProviders.of(this).get(StickerCategoryViewModel.class);
        listViewModel = ViewModelProviders.of(this).get(StickerListViewModel.class);
        bookmarkViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(StickerBookmarkViewModel.class);
        selectionViewModel = ViewModelProviders.of(getActivity()).get(StickerSelectionViewModel.class);
    }

    private void setupViewPager() {
        // The mode and the first sticker key are set before any page exists, because getItem
        // passes both to each new page.
        pagerAdapter = new StickerPagerAdapter(getChildFragmentManager(), createFromQuickSticker);
        pagerAdapter.setStickerKey(String.valueOf(stickerId));
        stickerViewPager.setAdapter(pagerAdapter);
        stickerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The strip highlight and scroll follow every page change. Only a change that
                // began with a drag also updates the view model, so the page moves made by
                // setCurrentItem in onCategorySelected and onHistoryLoaded do not select again.
                categoryAdapter.setSelectedPosition(position);
                scrollCategoryTo(position);
                if (userScrolling) {
                    selectCategory(position);
                }
                // Reset here so a later page change made in code is not taken for a swipe.
                userScrolling = false;
            }
        });
    }


    /**
     * viewmodel interaction
     */
    private void bindViewModelObservers() {
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), this::onCategoriesLoaded);
        categoryViewModel.getSelectedCategoryDetail().observe(getViewLifecycleOwner(), this::onCategorySelected);
        listViewModel.getStickerHistory().observe(getViewLifecycleOwner(), this::onHistoryLoaded);
        selectionViewModel.getSelectedStickerInfo().observe(getViewLifecycleOwner(), this::onStickerSelected);
    }

    private void loadCategories() {
        categoryViewModel.loadCategories();
    }

    private void onCategoryMoved(int fromPosition, int toPosition) {
        categoryViewModel.selectCategory(fromPosition, toPosition);
    }

    private void reloadCategories() {
        categoryViewModel.loadCategories();
    }

    /**
     * A null list is ignored. The strip gets the full list, while the pager shows one page fewer
     * (see getCount), so the last strip entry has no page. The history load leaves out local
     * categories unless the picker was opened from quick sticker.
     */
    private void onCategoriesLoaded(List<NeoStickerCategory> viewItems) {
        if (viewItems != null) {
            categoryAdapter.setCategories(viewItems);

            pagerAdapter.setCategories(viewItems);

            boolean isExcludeLocalCategory = !createFromQuickSticker;
            listViewModel.loadHistory(isExcludeLocalCategory);
        }
    }

    /**
     * The detail's index first goes through selectCategory. A detail flagged as selected opens
     * sticker settings and keeps the highlighted strip entry in view. Any other detail moves the
     * pager to that index without animation and logs the tab; outside quick-sticker mode it also
     * hides the bookmark layer.
     */
    private void onCategorySelected(StickerCategoryViewModel.SelectedCategoryDetail selectedDetail) {
        if (selectedDetail != null) {
            selectCategory(selectedDetail.getIndex());

            if (selectedDetail.getSelected()) {
                openStickerSettings();
                scrollCategoryTo(categoryAdapter.getSelectedPosition());
                sendManageTabNds();
            } else {
                if (!createFromQuickSticker) {
                    bookmarkViewModel.hideBookmarkLayer();
                }
                stickerViewPager.setCurrentItem(selectedDetail.getIndex(), false);
                onTabSelected(selectedDetail.getIndex());
            }
        }
    }

    /**
     * Example: 0 recent and 0 bookmarked stickers open page 1, the first category after the recent
     * page at index 0. Any recent or bookmarked sticker opens page 0.
     */
    private void onHistoryLoaded(StickerHistoryData history) {
        if (history != null) {
            int latestUsedCount = history.getLatestUsedStickersList().size();
            int bookmarkCount = history.getBookmarkStickersList().size();

            if (latestUsedCount == 0 && bookmarkCount == 0) {
                stickerViewPager.setCurrentItem(1, false);
            } else {
                stickerViewPager.setCurrentItem(0, false);
            }
        }
    }

    private void onStickerSelected(StickerSelectionViewModel.SelectedStickerInfo info) {
        if (info == null || info.getSticker() == null) {
            return;
        }

        // getItem reads the key only when it creates a page, and nothing here refreshes the pager,
        // so only pages created later get the new key.
        pagerAdapter.setStickerKey(info.getSticker().getId());
    }

    private void selectCategory(int position) {
        // Positions the adapter cannot resolve to a category are ignored.
        NeoStickerCategory category = categoryAdapter.getCategory(position);
        if (category == null) {
            return;
        }

        // The last strip position is treated as the manage action, not as a regular category.
        boolean isManagingAction = categoryAdapter.isLastPosition(position);
        categoryViewModel.updateCategory(category, isManagingAction);
    }

    /**
     * Keeps a neighbour of the target in view. At or past the last visible item it scrolls to
     * index + 1, at or before the first visible item it scrolls to index - 1, and index 0 scrolls
     * to the start. Example: with items 2 to 5 visible, index 5 scrolls to 6 and index 2 scrolls
     * to 1.
     */
    private void scrollCategoryTo(int index) {
        int firstVisibleIndex = categoryLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleIndex = categoryLayoutManager.findLastVisibleItemPosition();

        // Both finders return -1 when no item is laid out yet, so the code scrolls straight to the
        // item before the target.
        if (firstVisibleIndex == -1 || lastVisibleIndex == -1) {
            categoryLayoutManager.scrollToPosition(index - 1);
            return;
        }

        if (index >= lastVisibleIndex) {
            categoryLayoutManager.scrollToPosition(index + 1);
        }

        if (index > 0 && index <= firstVisibleIndex) {
            categoryLayoutManager.scrollToPosition(index - 1);
        }

        if (index == 0) {
            categoryLayoutManager.scrollToPosition(0);
        }
    }

    private void openStickerSettings() {
        // Opens settings on the sticker section through the host activity and expects a result
        // back.
        ActivityStartSupport.openStickerSettingForResult(getActivity(), SettingView.STICKER.ordinal());
    }

    private void onTabSelected(int index) {
        if (index == 0) {
            sendLatestTabNds();
        } else {
            sendCategoryTabNds(index);
        }
    }

    private void sendLatestTabNds() {
        Nds.sendEvent(getNdsScreen(), NdsEvents.Category.TAB, NdsEvents.Action.SELECT_LATEST);
    }

    private void sendManageTabNds() {
        Nds.sendEvent(getNdsScreen(), NdsEvents.Category.TAB, NdsEvents.Action.SELECT_MANAGE);
    }

    private void sendCategoryTabNds(final int index) {
        // Page 0 is the recent tab, so page n maps to the manager's category n - 1. Example: page
        // 3 logs the category id at position 2.
        String categoryId = StickerManager.getInstance().getCategoryIdAt(index - 1);
        Nds.sendEvent(getNdsScreen(), NdsEvents.Category.TAB, NdsEvents.Action.SELECT_CATEGORY_N.getEventName(categoryId));
    }

    public static StickerMainFragment newInstance(boolean createFromQuickSticker) {
        // Starts with sticker id 0.
        return newInstance(createFromQuickSticker, 0);
    }

    public static StickerMainFragment newInstance(boolean createFromQuickSticker, int stickerId) {
        StickerMainFragment fragment = new StickerMainFragment();
        Bundle args = new Bundle();

        args.putBoolean(createFromQuickStickerKey, createFromQuickSticker);
        args.putInt(stickerIdKey, stickerId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        // The mode decides the screen under which tab events are logged.
        return createFromQuickSticker ? NdsEvents.Screen.QUICK_STICKER : NdsEvents.Screen.EVENT_ADD_STICKER;
    }

    @Subscribe
    public void onStickerLoaded(StickerEvent.StickerLoadedCompleted event) {
        // Each of the four bus handlers reloads categories, and the reload refills both adapters
        // and the history through onCategoriesLoaded.
        reloadCategories();
    }

    @Subscribe
    public void onStickerDeleted(SettingEvents.StickerDeleted event) {
        reloadCategories();
    }

    @Subscribe
    public void onStickerDownloadCompleted(SettingEvents.StickerDownloadCompleted event) {
        reloadCategories();
    }

    @Subscribe
    public void onStickerSortOrderChanged(SettingEvents.StickerSortOrderChanged event) {
        reloadCategories();
    }
}
