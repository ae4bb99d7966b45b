/*
 * Shows the stickers of one category in a four-column grid and handles picking and bookmarking
 * them. The arguments choose between the default category, which uses a history adapter fed with
 * latest-used and bookmarked lists, and any other category, which uses a plain list adapter. A tap
 * is published to the activity-shared selection view model and comes back in
 * handleSelectedSticker, which either highlights the sticker and loads its detail in quick mode or
 * finishes the activity with the sticker id. A long press opens an overlay with an enlarged
 * sticker and a bookmark toggle; closing it saves the toggle through the bookmark view model and
 * reloads the history.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;
import com.nhn.android.calendar.ui.base.ViewModelKey;
import com.nhn.android.calendar.ui.common.RecyclerViewItemClickListener;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerBookmarkViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerConfirmViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerHistoryData;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerListViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerSelectionViewModel;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

import dagger.Binds;
import dagger.android.support.AndroidSupportInjection;
import dagger.multibindings.IntoMap;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class StickerListFragment extends BaseFragment {

    @BindView(R.id.sticker_recycler_view)
    RecyclerView stickerRecyclerView;

    @BindView(R.id.sticker_image)
    ImageView stickerImage;

    @BindView(R.id.sticker_bookmark_layout)
    ViewGroup bookmarkLayout;

    @BindView(R.id.sticker_bookmark_button)
    ImageButton bookmarkButton;

    private StickerBookmarkViewModel bookmarkViewModel;

    private StickerListViewModel stickerListViewModel;

    private StickerConfirmViewModel confirmViewModel;

    private StickerSelectionViewModel selectionViewModel;

    /**
     * Argument keys for newInstance and readArguments; spanCount is the grid's column count and is
     * also handed to the adapters.
     */
    private static final String categoryIdKey = "key_sticker_category_id";
    private static final String selectedStickerIdKey = "key_selected_sticker_id";
    private static final String createFromQuickStickerKey = "key_create_from_quick_sticker";
    private static final int spanCount = 4;

    private StickerBaseAdapter adapter;

    private GridLayoutManager layoutManager;

    /**
     * Sticker and cell under the open bookmark overlay; both are cleared once the overlay's state
     * is saved.
     */
    private NeoSticker selectedSticker;

    private View selectedView;

    private String categoryId;

    private String selectedStickerId;

    @Inject
    DaggerViewModelFactory viewModelFactory;

    /**
     * True for the default category, which is shown as history instead of a plain category list.
     */
    private boolean isHistory;

    private boolean isQuickSticker;

    /**
     * Adapter position of the first full-width row after the latest-used block; set in
     * updateSpanLookup and read lazily by its span lookup.
     */
    private int paddedItemCount;

    /**
     * The selected sticker id is handed to the adapter as the sticker initially marked as
     * selected.
     */
    public static StickerListFragment newInstance(String categoryId, boolean isQuickSticker, String selectedStickerId) {
        StickerListFragment stickerListFragment = new StickerListFragment();
        Bundle args = new Bundle();
        args.putString(categoryIdKey, categoryId);
        args.putBoolean(createFromQuickStickerKey, isQuickSticker);
        args.putString(selectedStickerIdKey, selectedStickerId);
        stickerListFragment.setArguments(args);

        return stickerListFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super so viewModelFactory is set before onViewCreated builds the
        // factory-backed view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
    }

    private void readArguments() {
        categoryId = getFragmentArgs().getString(categoryIdKey);
        isQuickSticker = getFragmentArgs().getBoolean(createFromQuickStickerKey);
        selectedStickerId = getFragmentArgs().getString(selectedStickerIdKey);
        isHistory = NeoStickerCategory.isDefaultCategory(categoryId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before the grid is set up, and the adapter must exist
        // before the observers, which cast and fill it.
        ButterKnife.bind(this, view);

        initViewModels();

        setupRecyclerView();

        observeViewModels();

        loadStickers();
    }

    private void initViewModels() {
        if (getActivity() == null) {
            return;
        }
        // The confirm, bookmark and selection view models are scoped to the activity, so every
        // sticker list fragment in it shares them; only the list view model belongs to this
        // fragment.
        confirmViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(StickerConfirmViewModel.class);
        bookmarkViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(StickerBookmarkViewModel.class);
        stickerListViewModel = ViewModelProviders.of(this).get(StickerListViewModel.class);
        selectionViewModel = ViewModelProviders.of(getActivity()).get(StickerSelectionViewModel.class);
    }

    private void setupRecyclerView() {
        adapter = createAdapter();
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        setDefaultSpanLookup();
        stickerRecyclerView.setLayoutManager(layoutManager);
        stickerRecyclerView.setNestedScrollingEnabled(false);
        stickerRecyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), stickerRecyclerView,
                new RecyclerViewItemClickListener.ItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Positions for which the adapter has no sticker are ignored.
                        NeoSticker sticker = adapter.getStickerAt(position);
                        if (sticker == null) {
                            return;
                        }

                        // Selection is not applied here; it is published to the shared view model
                        // and handled in handleSelectedSticker.
                        selectionViewModel.selectSticker(sticker, categoryId, position);

                        // 클릭 로그 기록.
                        logStickerClick(sticker, position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        // Bookmarking by long press is offered only outside quick mode.
                        if (isQuickSticker) {
                            return;
                        }

                        showBookmarkBubble(view, position);
                    }
                }));
    }

    // 클릭 로그 기록
    private void logStickerClick(NeoSticker sticker, int position) {
        // In the history grid a click is logged as the default sticker, a latest-used sticker or a
        // bookmarked one; in any other category it is logged with the category id.
        if (adapter instanceof StickerHistoryListAdapter) {
            if (StickerUtils.isDefaultSticker(sticker.getStickerId())) {
                logNullSelect();
            } else if (((StickerHistoryListAdapter) adapter).isStickerPosition(position)) {
                logLatestSelect();
            } else {
                logFavoriteSelect(); // 즐겨찾기
            }
        } else {
            logCategorySelect();
        }
    }

    private void observeViewModels() {
        // Observers are bound to the view lifecycle, so they go away with the view and are added
        // again when it is recreated.
        stickerListViewModel.getHistoryData().observe(getViewLifecycleOwner(), this::onHistoryChanged);

        stickerListViewModel.getStickers().observe(getViewLifecycleOwner(), this::onStickersChanged);

        bookmarkViewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::onBookmarkStateChanged);

        bookmarkViewModel.getActionLiveData().observe(getViewLifecycleOwner(), this::onBookmarkAction);

        bookmarkViewModel.getInfoLiveData().observe(getViewLifecycleOwner(), this::onBookmarkInfoChanged);

        selectionViewModel.getSelectedStickers().observe(getViewLifecycleOwner(), this::handleSelectedSticker);
    }

    private void handleSelectedSticker(StickerSelectionViewModel.SelectedStickerInfo selectedStickerInfo) {
        if (selectedStickerInfo == null) {
            return;
        }
        // 선택된게 현재 아이템이 아닐경우 처리하지 않음.
        if (!isCurrentCategory(selectedStickerInfo.getText())) {
            return;
        }

        if (isQuickSticker) { // 빠른 일정
            applySticker(selectedStickerInfo.getSticker(), selectedStickerInfo.getPosition());
        } else {
            // 스티커 결과로 반환.
            finishWithStickerId(selectedStickerInfo.getSticker().getStickerId());
        }
    }

    /**
     * Header and padding make the bookmark section start on a new row. Example with four columns:
     * 6 latest stickers leave a remainder of 2, so paddedItemCount = 6 + 1 + 2 = 9; 8 stickers
     * leave 0, giving 9; 0 stickers give 1.
     */
    private void updateSpanLookup(List<NeoSticker> latestStickers, List<NeoSticker> bookmarkStickers) {
        int latestSize = latestStickers.size();
        int bookmarkSize = bookmarkStickers.size();

        int stickerRemain = latestSize % spanCount;

        if (stickerRemain % spanCount == 0) {
            paddedItemCount = latestSize + 1; //header
        } else {
            paddedItemCount = latestSize + 1 + (spanCount - stickerRemain);
        }

        // latestSize and bookmarkSize are captured per call, while paddedItemCount is read from
        // the field each time a span is requested.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // With no bookmarks, the row right after the second full-width row also spans the
                // whole width.
                if (bookmarkSize == 0 && position == paddedItemCount + 1) {
                    return spanCount;
                }

                // 빠른 일정에서 최신 스티커와 즐겨찾기 스티커가 없는데 빈화면 전체를 차지하는 케이스
                if (isQuickSticker && latestSize == 0 && bookmarkSize == 0 && position == paddedItemCount + 1) {
                    return spanCount;
                }

                // Position 0 is the header and paddedItemCount the row that starts the bookmark
                // section; both take all columns, everything else one column.
                if (position == 0 ||
                        position == paddedItemCount) {
                    return spanCount;
                }

                return 1;
            }
        });
    }

    /**
     * Until history data arrives only the first position spans the full width.
     */
    private void setDefaultSpanLookup() {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return spanCount;
                }

                return 1;
            }
        });
    }

    /**
     * The sticker id must be numeric, otherwise Integer.parseInt throws NumberFormatException; the
     * id is returned under "key_sticker_id" with result code 1.
     */
    private void finishWithStickerId(String stickerId) {
        if (getActivity() != null) {
            int stickerIdInt = Integer.parseInt(stickerId);
            Intent result = new Intent();
            result.putExtra("key_sticker_id", stickerIdInt);
            getActivity().setResult(1, result);
            getActivity().finish();
        }
    }

    /**
     * Quick mode keeps the screen open: the adapter marks the sticker and the shared confirm view
     * model loads its detail.
     */
    private void applySticker(NeoSticker sticker, int stickerPosition) {
        // 선택 처리.
        adapter.select(sticker, stickerPosition);

        // 스티커 디테일 로딩.
        confirmViewModel.loadStickerDetail(sticker);
    }

    /**
     * Places an enlarged copy of the long-pressed sticker over its cell, with the bookmark button
     * centred above it, then asks the bookmark view model for the current state.
     */
    private void showBookmarkBubble(View view, int position) {
        if (getContext() == null) {
            return;
        }

        selectedView = view;
        selectedSticker = adapter.getStickerAt(position);

        if (selectedSticker == null || StickerUtils.isDefaultSticker(selectedSticker.getStickerId())) {
            return;
        }

        // The cell is hidden so the enlarged overlay image appears in its place;
        // restoreSelectedView shows it again.
        hideSelectedView();

        View imageView = view.findViewById(R.id.sticker_image);

        float padding = getResources().getDimension(R.dimen.common_start_margin);

        // 이미지 위치 계산.
        float imageX = view.getX() + imageView.getX() + padding - (stickerImage.getMinimumWidth() - imageView.getWidth()) / 2;
        float imageY = view.getY() + imageView.getY() - (stickerImage.getMinimumHeight() - imageView.getHeight()) / 2;

        // 북마크 버튼 위치 계산.
        float bookmarkX = imageX + (stickerImage.getMinimumWidth() - bookmarkButton.getMinimumWidth()) / 2;
        float bookmarkY = imageY - bookmarkButton.getMinimumHeight();

        float topMargin = AppComponents.getResources().getDimension(R.dimen.sticker_bookmark_top_margin);
        // If the button would sit above the top margin, it is pinned to the margin, the image is
        // pushed below it and the list scrolls to the cell.
        if (bookmarkY - topMargin < 0) {
            bookmarkY = topMargin;
            imageY = bookmarkY + bookmarkButton.getMinimumHeight();

            stickerRecyclerView.scrollToPosition(position);
        }

        bookmarkButton.setX(bookmarkX);
        bookmarkButton.setY(bookmarkY);
        bookmarkButton.setSelected(false);

        stickerImage.setX(imageX);
        stickerImage.setY(imageY);
        StickerImageLoader.loadResource(Glide.with(this), stickerImage, Integer.valueOf(selectedSticker.getStickerId()));


        // The answer comes back through onBookmarkStateChanged and sets the button's initial
        // selected state.
        bookmarkViewModel.loadBookmarkState(selectedSticker);

        bookmarkLayout.setVisibility(View.VISIBLE);

        logLongSelect();
    }

    // 숨겨둔 선택 뷰 다시 표시.
    private void restoreSelectedView() {
        // Only an INVISIBLE cell is restored, matching what hideSelectedView set.
        if (selectedView != null && selectedView.getVisibility() == View.INVISIBLE) {
            selectedView.setVisibility(View.VISIBLE);
        }
    }

    // 북마크 변경 상태 저장.
    private void saveBookmarkState() {
        if (selectedSticker != null) {
            // The button's selected state is what gets saved; clearing the fields makes a second
            // call do nothing.
            bookmarkViewModel.setBookmarked(selectedSticker.getStickerId(), bookmarkButton.isSelected());

            selectedSticker = null;
            selectedView = null;
        }
    }

    @OnClick(R.id.sticker_bookmark_layout)
    public void onClickBookmarkLayout() {
        // The layer is not hidden directly; the view model emits HIDE_BOOKMARK_LAYER, which comes
        // back in onBookmarkAction.
        bookmarkViewModel.hideBookmarkLayer();
    }

    @OnClick(R.id.sticker_bookmark_button)
    public void onClickBookmarkImage() {
        // The toggle stays local to the button until the overlay closes and saveBookmarkState
        // stores it.
        bookmarkButton.setSelected(!bookmarkButton.isSelected());
        logBookmarkToggle();
    }

    private void loadStickers() {
        // History and category lists feed two different LiveData, handled by onHistoryChanged and
        // onStickersChanged.
        if (isHistory) {
            stickerListViewModel.loadHistory(!isQuickSticker);
        } else {
            stickerListViewModel.loadStickersForCategory(categoryId);
        }
    }

    private void onStickersChanged(List stickers) {
        // Only a plain category adapter takes this list; the history grid is filled by
        // onHistoryChanged.
        if (stickers != null) {
            // 최신 카테고리는 따로 설정
            if (adapter instanceof StickerListAdapter) {
                stickerRecyclerView.setAdapter(adapter);

                ((StickerListAdapter) adapter).setStickers(stickers);

            }
        }
    }

    private void onHistoryChanged(StickerHistoryData historyData) {
        if (historyData != null) {

            if (adapter instanceof StickerHistoryListAdapter) {
                List<NeoSticker> latestUsedStickersList = historyData.getLatestUsedStickersList();
                List<NeoSticker> bookmarkStickersList = historyData.getBookmarkStickersList();

                // The span lookup is replaced before the adapter is set and filled, so the grid
                // lays out the new data with matching spans.
                updateSpanLookup(latestUsedStickersList, bookmarkStickersList);

                stickerRecyclerView.setAdapter(adapter);

                ((StickerHistoryListAdapter) adapter).updateStickers(latestUsedStickersList, bookmarkStickersList);

            }
        }
    }

    private void onBookmarkStateChanged(StickerBookmarkViewModel.BookmarkState state) {
        if (state == null) {
            return;
        }

        switch (state) {
            case BOOKMARK_CHECKED: setBookmarkSelected(true); break;
            case BOOKMARK_UN_CHECKED: setBookmarkSelected(false); break;
            default: break;
        }
    }

    private void onBookmarkAction(StickerBookmarkViewModel.Action action) {
        if (action == StickerBookmarkViewModel.Action.HIDE_BOOKMARK_LAYER) {
            hideBookmarkLayer();
        }
    }


    // 히스토리 뿌려주고
    private void onBookmarkInfoChanged(StickerBookmarkViewModel.BookmarkInfo info) {
        if (info != null) {

            // A newly bookmarked sticker is marked as selected in the history grid before it is
            // reloaded.
            if (info.getBookmarked()) {
                if (adapter instanceof StickerHistoryListAdapter) {
                    ((StickerHistoryListAdapter) adapter).setSelectedStickerId(info.getStickerId());
                }
            }

            // Any bookmark change reloads the history so the bookmark section reflects it.
            stickerListViewModel.loadHistory(!isQuickSticker);
        }
    }

    public void setBookmarkSelected(boolean bookmarkSelected) {
        bookmarkButton.setSelected(bookmarkSelected);
    }

    private void hideBookmarkLayer() {
        // Acts only while the overlay is visible, so repeated hide actions, from this or any other
        // fragment sharing the view model, save at most once.
        if (bookmarkLayout != null && bookmarkLayout.getVisibility() == View.VISIBLE) {
            restoreSelectedView();
            saveBookmarkState();
            bookmarkLayout.setVisibility(View.GONE);
        }
    }

    private void hideSelectedView() {
        if (selectedView != null && selectedView.getVisibility() == View.VISIBLE) {
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isCurrentCategory(String stickerCategoryId) {
        // Null-safe comparison: two null ids count as the same category.
        return StringUtils.equals(stickerCategoryId, categoryId);
    }

    private StickerBaseAdapter createAdapter() {
        StickerBaseAdapter adapter;

        if (isHistory) {
            // Both adapters get the column count, the quick mode flag, the initially selected id
            // and a Glide request manager bound to this fragment.
            adapter = new StickerHistoryListAdapter(spanCount, isQuickSticker, selectedStickerId,
                    Glide.with(this));
        } else {
            adapter = new StickerListAdapter(spanCount, isQuickSticker, selectedStickerId,
                    Glide.with(this));
        }
        return adapter;
    }

    private NdsEvents.Screen getNdsScreen2() {
        return isQuickSticker ? NdsEvents.Screen.QUICK_STICKER : NdsEvents.Screen.EVENT_ADD_STICKER;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A bookmark change pending in an open overlay is saved when the view goes away.
        hideBookmarkLayer();
    }

    private void logCategorySelect() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_N.getEventName(categoryId));
    }

    private void logLongSelect() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_LONG);
    }

    private void logLatestSelect() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_LATEST);
    }

    private void logNullSelect() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_NULL);
    }

    private void logFavoriteSelect() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_FAVORITE);
    }

    private void logBookmarkToggle() {
        Nds.sendEvent(getNdsScreen2(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_STICKER_FAVORITE);
    }

    /**
     * Adds the two factory-built view models to the Dagger map keyed by view model class that
     * DaggerViewModelFactory is injected with.
     */
    @dagger.Module
    public abstract static class Module {

        @Binds
        @IntoMap
        @ViewModelKey(StickerConfirmViewModel.class)
        abstract ViewModel bindConfirmViewModel(StickerConfirmViewModel stickerViewModel);

        @Binds
        @IntoMap
        @ViewModelKey(StickerBookmarkViewModel.class)
        abstract ViewModel bindBookmarkViewModel(StickerBookmarkViewModel stickerBookmarkViewModel);
    }
}
