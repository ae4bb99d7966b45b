/*
 * Shows the sticker category settings screen. The fragment acts as the presenter's View and as the
 * adapter's UserAction: the presenter delivers categories to showCategories, and row taps come
 * back through openCategory, startDownload, cancelDownload and requestDelete. Sort mode turns on
 * drag, loads only installed categories and hides the sort menu; leaving it reloads all
 * categories. Download progress and completion arrive as event-bus events, which are forwarded to
 * the adapter or trigger a reload. Deletion goes through a confirmation dialog, and
 * pendingCategory holds the category between requestDelete and the dialog's positive button.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.core.common.support.util.NetworkUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.ui.DragDropCallback;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment;
import com.nhn.android.calendar.feature.mobile.setting.sticker.logic.SettingStickerPresenter;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.SettingEvents;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SettingStickerFragment extends SettingBaseFragment
        implements SettingStickerContracts.View, SettingStickerContracts.UserAction,
        AlertDialogFragment.OnButtonClickListener {

    /**
     * Identifies the delete confirmation dialog when its button callbacks arrive.
     */
    private static final int DELETE_REQUEST_CODE = 55;

    private DragDropCallback dragDropCallback;

    private SettingStickerAdapter adapter;
    /**
     * Set by requestDelete and read by onButtonPositive once the user confirms.
     */
    private NeoStickerCategoryResponse pendingCategory;

    /**
     * Created when the fragment is constructed and given the fragment as its view.
     */
    private SettingStickerPresenter stickerPresenter = new SettingStickerPresenter(this);


    RecyclerView recyclerView;

    /**
     * The toolbar back button first leaves sort mode; only outside sort mode does it leave the
     * screen.
     */
    private void onBackClick(View view) {
        if (adapter.isSortMode()) {
            finishSortMode();
            return;
        }

        callActivityBackPressed();
    }

    /**
     * A changed order is saved by reloading stickers and posting StickerSortOrderChanged.
     * exitSortMode must run before reloadCategories, so that the reload picks all categories
     * rather than only installed ones.
     */
    private void finishSortMode() {
        if (adapter.isOrderChanged()) {
            stickerPresenter.reloadStickers();
            EventBusProvider.post(new SettingEvents.StickerSortOrderChanged());
        }

        dragDropCallback.setDragEnabled(false);
        adapter.exitSortMode();
        getToolbarController().setMenuVisible(R.id.menu_sort, true);
        reloadCategories();
    }

    /**
     * enterSortMode runs before reloadCategories so that the reload loads only installed
     * categories.
     */
    private void startSortMode() {
        dragDropCallback.setDragEnabled(true);
        adapter.enterSortMode();
        getToolbarController().setMenuVisible(R.id.menu_sort, false);
        reloadCategories();
    }

    private void reloadCategories() {
        if (adapter.isSortMode()) {
            stickerPresenter.loadInstalledCategories();
        } else {
            stickerPresenter.loadAllCategories();
        }
    }

    private void initAdapter() {
        adapter = new SettingStickerAdapter( this, Glide.with(this));
    }

    /**
     * Also returns true for an empty list.
     */
    private boolean isNoneDownloaded(List<NeoStickerCategoryResponse> categories) {
        for (NeoStickerCategoryResponse category : categories) {
            if (category.isDownloaded()) {
                return false;
            }
        }

        return true;
    }

    private void onSortMenuClick() {
        startSortMode();
        Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.SORT);
    }

    /**
     * The adapter already exists here, because onCreate builds it before the view is created. The
     * drag callback reorders rows through the adapter's onItemMove.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        dragDropCallback = new DragDropCallback(adapter);
        new ItemTouchHelper(dragDropCallback).attachToRecyclerView(recyclerView);

    }

    private void setSortMenuVisible(boolean visible) {
        getToolbarController().setMenuVisible(R.id.menu_sort, visible);
    }

    @Override
    public void requestDelete(NeoStickerCategoryResponse category) {
        pendingCategory = category;

        DialogFactory.ofFragment(this, DELETE_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(R.string.sticker_download_remove_dialog_title)
                .setMessage(R.string.sticker_download_remove_dialog_msg)
                .setDefaultButtons()
                .show();

        Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.LIST, NdsEvents.Action.DELETE_CATEGORY);
    }

    /**
     * Reports the detail screen for analytics while the detail fragment is shown.
     */
    @Override
    protected NdsEvents.Screen getNdsScreen() {
        if (hasFragment(SettingStickerDetailFragment.class)) {
            return NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL;
        }

        return NdsEvents.Screen.STICKER_MANAGEMENT;
    }

    @Override
    public void onButtonNegative(int requestCode) {

    }

    @Override
    protected int getTitleRes() {
        return R.string.sticker_setting_mg;
    }

    /**
     * The sort menu is updated only outside sort mode and when no detail fragment is shown, and it
     * is hidden when no category is downloaded.
     */
    @Override
    public void showCategories(List<NeoStickerCategoryResponse> neoStickerCategories) {
        adapter.setItems(neoStickerCategories);
        if (!adapter.isSortMode() && !hasFragment(SettingStickerDetailFragment.class)) {
            setSortMenuVisible(!isNoneDownloaded(neoStickerCategories));
        }
    }

    @CallSuper
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getToolbarController().applyStatusBar(getActivity(), ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault));
        getToolbarController().setNavigationClickListener(this::onBackClick);

    }

    /**
     * Categories without an id are not opened.
     */
    @Override
    public void openCategory(NeoStickerCategoryResponse category) {
        String categoryId = category.getCategoryId();
        if (categoryId == null) {
            return;
        }

        showFragment(SettingStickerDetailFragment.newInstance(categoryId));

        Nds.sendScreen(NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL);
        Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_CATEGORY);
    }

    @Override
    public void onButtonNeutral(int requestCode) {

    }

    /**
     * Returns true when back only ends sort mode. Otherwise it logs the back action for the
     * current screen and returns false, so the back press goes on to the next handler.
     */
    @Override
    public boolean consumeBackPressed() {
        if (adapter.isSortMode()) {
            finishSortMode();
            return true;
        }

        if (hasFragment(SettingStickerDetailFragment.class)) {
            Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
        } else {
            Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
        }

        return false;
    }

    /**
     * getItemCount includes the trailing guide row, so a count of 1 means the list holds no
     * categories.
     */
    @Override
    public void onButtonPositive(int requestCode, String tag) {
        if (requestCode == DELETE_REQUEST_CODE) {
            if (adapter.getItemCount() == 1) {
                finishSortMode();
            }

            stickerPresenter.addCategory(pendingCategory);
            reloadCategories();
            EventBusProvider.post(new SettingEvents.StickerDeleted());
        }
    }

    /**
     * Marks the category CANCEL, redraws every row, and saves the category asynchronously through
     * the presenter.
     */
    @Override
    public void cancelDownload(NeoStickerCategoryResponse category) {
        category.setDownloadStatus(NeoStickerCategoryResponse.DownloadStatus.CANCEL);

        adapter.notifyDataSetChanged();
        stickerPresenter.saveCategoryAsync(category);
    }

    /**
     * Reloads from the presenter when a download finishes, using the list type for the current
     * mode.
     */
    @Subscribe
    public void onDownloadCompleted(SettingEvents.StickerDownloadCompleted event) {
        reloadCategories();
    }

    /**
     * The adapter ignores progress for categories that were not started from one of its rows.
     */
    @Subscribe
    public void onDownloadProgress(SettingEvents.StickerDownloadProgress downloadProgress) {
        adapter.updateProgress(downloadProgress.getCategoryId(), downloadProgress.getProgress());
    }

    /**
     * Registration on the event bus here is matched by unregistration in onDestroy. Opening the
     * screen also clears the new-sticker flag in StickerManager.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        setPresenter(stickerPresenter);
        EventBusProvider.register(this);
        StickerManager.getInstance().setHasNewStickerCategory(false);
    }

    /**
     * The sort item is shown only when some category is downloaded and sort mode is off; the
     * download item is always hidden on this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_sort, menu);

        MenuItem sortMenu = menu.findItem(R.id.menu_sort);
        if (sortMenu != null) {
            setSortMenuVisible(!isNoneDownloaded(adapter.getItems()) && !adapter.isSortMode());
        }

        MenuItem doneMenu = menu.findItem(R.id.menu_download);
        if (doneMenu != null) {
            doneMenu.setVisible(false);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_sticker, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sort) {
            onSortMenuClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the list, attaches the adapter and drag helper, and then starts the first load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        setupRecyclerView();

        reloadCategories();
    }

    /**
     * Without a network connection, it shows a toast and returns without asking the presenter to
     * download.
     */
    @Override
    public void startDownload(final NeoStickerCategoryResponse category) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            AppToast.showToast(R.string.sticker_download_only_network_available);
            return;
        }

        stickerPresenter.downloadCategoryAsync(category);

        Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.LIST, NdsEvents.Action.DOWNLOAD_CATEGORY);
    }
}
