/*
 * Shows one sticker category's stickers in a four-column grid and lets the user download the whole
 * category from the toolbar. The category id comes in through the fragment arguments. onCreate
 * reads it, gets a StickerListViewModel and observes its sticker list. onViewCreated then builds
 * the grid, primes the progress bar and asks the view model to load that category, and each list
 * it emits goes to the adapter. The category object is looked up through the presenter and cached
 * in a field shared by the title, menu and progress code, while download progress and completion
 * arrive as Otto bus events between register in onCreate and unregister in onDestroy.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.main.sticker.StickerListAdapter;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerListViewModel;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SettingStickerDetailFragment extends SettingBaseFragment {

    /**
     * Number of grid columns; it is also passed to the adapter and used as the span of the header
     * row.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Key under which newInstance stores the id and readCategoryId reads it back.
     */
    private static final String ARG_CATEGORY_ID = "categoryId";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.sticker_recycler_view)
    RecyclerView stickerRecyclerView;

    GridLayoutManager layoutManager;

    StickerListAdapter adapter;

    private SettingStickerDetailPresenter presenter = new SettingStickerDetailPresenter();

    private String categoryId;
    /**
     * Cached lookup result; it is null until loadCategoryTitle, initProgressBar or updateTitle
     * finds it, and it stays null if the manager has no category for the id.
     */
    private NeoStickerCategory category;

    private StickerListViewModel viewModel;

    /**
     * Puts the id in the argument bundle, which the framework re-applies when it recreates the
     * fragment, so the id is not lost.
     */
    static SettingStickerDetailFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);

        SettingStickerDetailFragment fragment = new SettingStickerDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        updateTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusProvider.register(this);
        setPresenter(presenter);

        // The id must be read before anything loads it. Observing with the fragment as lifecycle
        // owner delivers lists only once it is started, which is after onViewCreated has created
        // the adapter used by submitStickers.
        readCategoryId();
        setupViewModel();
        observeStickers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuItem menuItem = menu.findItem(R.id.menu_sort);

        // The sort action belongs to the list screen and is hidden here.
        if (menuItem != null) {
            menuItem.setVisible(false);
        }

        // Download is offered only while the category is known and not yet downloaded; before any
        // lookup has filled category it stays hidden.
        menuItem = menu.findItem(R.id.menu_download);
        if (menuItem != null) {
            menuItem.setVisible(category != null && !category.isDownloaded());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_setting_sticker_detail, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_download) {
            startDownload();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);

        // The recycler view is set up first because building the adapter's header title also
        // caches category; initProgressBar then reads the bar's max and current count from a fresh
        // lookup.
        setupRecyclerView();
        initProgressBar();
        loadStickers();
    }

    @Override
    protected int getTitleResId() {
        return R.string.sticker_setting_mg;
    }

    /**
     * Needs a non-null category, which the menu rule above ensures. It shows the bar at the
     * current count, queues the download on the presenter's background thread and hides the
     * download icon while it runs.
     */
    public void startDownload() {
        ViewUtils.setVisibleOrGone(progressBar, true);
        showCategoryProgress(category);

        presenter.downloadCategory(category);
        getToolbarController().setMenuIconVisibility(R.id.menu_download, false);

        Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.DOWNLOAD_CATEGORY);
    }

    public void cancelDownload() {
        presenter.deleteSticker(category);
    }

    @Subscribe
    public void onDownloadCompleted(SettingEvents.StickerDownloadCompleted completed) {
        ViewUtils.setVisibleOrGone(progressBar, false);
    }

    @Subscribe
    public void onDownloadProgress(SettingEvents.StickerDownloadProgress progress) {
        // The event's category id is not compared, so every progress event moves this bar to the
        // count carried by the event.
        updateProgress(category, progress.getCompleteCount());
    }

    private void updateProgress(NeoStickerCategory category, int completeCount) {
        // For 3 of 12 stickers done this logs "3/12".
        Timber.d(String.format(Locale.getDefault(), "%d/%d", completeCount, category.getCount()));
        progressBar.setProgress(completeCount);
    }

    private String loadCategoryTitle() {
        // Also stores the lookup in category; an unknown id gives an empty header title.
        category = presenter.findCategory(categoryId);

        if (category == null) {
            return "";
        }

        return category.getName();
    }

    private void readCategoryId() {
        categoryId = getFragmentArgs().getString(ARG_CATEGORY_ID);
    }

    private void setupRecyclerView() {
        layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // With 4 columns, position 0 spans all 4 and every other item spans 1, so a header plus 9
        // stickers lays out as a header row and then rows of 4, 4 and 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item takes the whole row
                if (position == 0) {
                    return SPAN_COUNT;
                }

                return 1;
            }
        });
        stickerRecyclerView.setLayoutManager(layoutManager);

        // The Glide request manager is tied to this fragment's lifecycle, so image loads follow
        // it.
        adapter = new StickerListAdapter(SPAN_COUNT, loadCategoryTitle(), Glide.with(this));
        stickerRecyclerView.setAdapter(adapter);
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(StickerListViewModel.class);
    }

    private void submitStickers(List stickers) {
        adapter.setItems(stickers);
    }

    private void observeStickers() {
        viewModel.getStickers().observe(this, this::submitStickers);
    }

    private void initProgressBar() {
        // Looks the category up again; for an unknown id the bar keeps its default range and
        // progress.
        category = presenter.findCategory(categoryId);

        if (category == null) {
            return;
        }

        // Max is the sticker count and progress the completed count, so 5 of 20 fills a quarter of
        // the bar.
        progressBar.setMax(category.getCount());
        progressBar.setProgress(category.getCompleteCount());
    }

    private void loadStickers() {
        viewModel.loadStickers(categoryId);
    }

    private void updateTitle() {
        // Reuses the cached category when present and only otherwise asks the presenter.
        if (category == null) {
            category = presenter.findCategory(categoryId);
        }

        if (category != null) {
            getToolbarController().setCenterTitle(category.getLocalizedDescription());
        }
    }

    private void resetState() {

    }

    private void showCategoryProgress(NeoStickerCategory category) {
        // Shows the count already stored on the category, before any progress event arrives.
        updateProgress(category, category.getCompleteCount());
    }
}
