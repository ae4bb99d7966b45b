/*
 * Shows the user's stickers in a list and lets them download, cancel, remove and reorder stickers
 * or open one in a detail screen. The adapter and presenter are built with this fragment as their
 * listener. The presenter pushes lists in through showStickers, and user actions come back through
 * the listener methods. Sort mode is held by the adapter: entering it turns on dragging through
 * the touch callback, and leaving it saves the order if it changed. Bus subscriptions live from
 * onCreate to onDestroy and refresh the bottom bar and download progress. Removal takes two steps,
 * confirmRemove and then onDialogResult.
 */
package com.nhn.android.calendar.ui.newsetting.sticker;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.bus.EventBus;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.Sticker;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.common.touch.StickerTouchCallback;
import com.nhn.android.calendar.ui.dialog.ListDialogBuilder;
import com.nhn.android.calendar.ui.dialog.base.SettingDialogBuilder;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.event.StickerRemovedEvent;
import com.nhn.android.calendar.ui.newsetting.event.StickerSettingOpenedEvent;
import com.nhn.android.calendar.ui.newsetting.event.StickerStateChangedEvent;
import com.nhn.android.calendar.ui.newsetting.event.StickerUpdatedEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SettingStickerFragment extends SettingBaseFragment implements SettingDialogBuilder.DialogResultListener, Stickers.StickerListener, Stickers.StickerDetailListener {
    /**
     * Request code that ties the remove-confirmation dialog to its branch in onDialogResult.
     */
    private static final int REQUEST_REMOVE_STICKER = 55;
    /**
     * Built at construction with this fragment as listener, so it exists before the view and the
     * options menu read from it.
     */
    private SettingStickerAdapter adapter = new SettingStickerAdapter(this);
    /**
     * Created before onCreate, which registers it as a lifecycle observer.
     */
    private StickerPresenter presenter = new StickerPresenter(this);
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sticker_sort_desc)
    View sortDesc;
    /**
     * Sticker set by confirmRemove and read only when the dialog result arrives, so at most one
     * removal can be pending at a time.
     */
    private Sticker pendingSticker;
    /**
     * Only assigned in setupRecyclerView, so entering or leaving sort mode before onViewCreated
     * would hit null.
     */
    private StickerTouchCallback touchCallback;

    /**
     * Despite its name, this sets whether the sort menu item is visible, not whether it is
     * checked.
     */
    private void setSortMenuChecked(boolean checked) {
        getToolbarHelper().setMenuVisible(R.id.menu_sort, checked);
    }

    /**
     * Returns true for an empty list. For three stickers where the second is downloading, it
     * returns false at the second.
     */
    private boolean isNoneDownloading(List<Sticker> items) {
        for (Sticker sticker : items) {
            if (sticker.isDownloading()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the bar from the adapter's current mode. It runs after each mode change, removal and
     * sticker state event.
     */
    private void updateBottomBar() {
        if (adapter.isSortMode()) {
            presenter.showSortBar();
        } else {
            presenter.showDefaultBar();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        touchCallback = new StickerTouchCallback(adapter);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView);
    }

    /**
     * Only enters sort mode. Leaving it happens through back press, toolbar navigation or removing
     * the last sticker.
     */
    private void toggleSortMode() {
        enterSortMode();
    }

    private void exitSortMode() {
        // Saves only when the adapter reports a changed order, so leaving without dragging writes
        // nothing.
        if (adapter.isOrderChanged()) {
            presenter.saveOrder();
        }
        touchCallback.setDragEnabled(false);
        adapter.finishSortMode();
        sortDesc.setVisibility(View.GONE);
        getToolbarHelper().setMenuVisible(R.id.menu_sort, true);
        updateBottomBar();
    }

    private void enterSortMode() {
        touchCallback.setDragEnabled(true);
        adapter.startSortMode();
        sortDesc.setVisibility(View.VISIBLE);
        // Hides the sort item while sorting so sort mode cannot be entered twice. exitSortMode
        // shows it again.
        getToolbarHelper().setMenuVisible(R.id.menu_sort, false);
        updateBottomBar();
    }

    @Override
    public void onDialogCanceled(int requestCode) {
        // Nothing to do
    }

    @Override
    public void onDialogResult(int requestCode, String resultCode) {
        switch (requestCode) {
            case REQUEST_REMOVE_STICKER:
                // When the only remaining sticker is being removed, sort mode is left first and
                // the order is saved if it changed.
                if (adapter.getItemCount() == 1) {
                    exitSortMode();
                }
                presenter.removeSticker(pendingSticker);
                updateBottomBar();
                // Lets other bus subscribers know a sticker was removed.
                EventBus.post(new StickerRemovedEvent());
                break;
        }
    }

    @Override
    public void downloadSticker(Sticker sticker) {
        // Offline, only a toast is shown and no download is started.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            presenter.download(sticker);
        } else {
            ToastHelper.showToast(R.string.sticker_download_only_network_available);
        }
    }

    @Subscribe
    public void onStickerStateChanged(StickerStateChangedEvent event) {
        updateBottomBar();
    }

    @Subscribe
    public void onStickerProgress(StickerUpdatedEvent event) {
        // Progress is matched to a row by sticker id.
        adapter.updateProgress(event.getStickerId(), event.getProgress());
    }

    @Override
    public void showStickers(List<Sticker> items) {
        adapter.setItems(items);
        // Menu visibility is left alone while sorting, since enterSortMode hid it, and while the
        // detail screen is on top. Otherwise the item is visible only when at least one sticker is
        // downloading.
        if (!adapter.isSortMode() && !isFragmentAdded(SettingStickerDetailFragment.class)) {
            setSortMenuChecked(!isNoneDownloading(items));
        }
    }

    @Override
    public void onDialogDismissed(int requestCode) {
        // Nothing to do
    }

    @Override
    protected int getTitleRes() {
        return R.string.sticker_setting_mg;
    }

    @Override
    public boolean onBackPressed() {
        // A back press that only leaves sort mode is consumed. Otherwise false lets the caller
        // handle it.
        if (adapter.isSortMode()) {
            exitSortMode();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLifecycleObserver(presenter);
        EventBus.register(this);
        // Opening this screen clears the new-sticker flag and announces itself on the bus.
        StickerManager.getInstance().setHasNew(false);
        EventBus.post(new StickerSettingOpenedEvent());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_sort, menu);
        // Guards against the item being absent from the inflated menu. The adapter may still be
        // empty here, which hides the item.
        if (menu.findItem(R.id.menu_sort) != null) {
            setSortMenuChecked(!isNoneDownloading(adapter.getItems()));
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
        EventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort:
                toggleSortMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
        setupRecyclerView();
        // Sets the initial bottom bar once the recycler and touch callback exist.
        updateBottomBar();
    }

    @Override
    @CallSuper
    public void setupToolbarNavigation() {
        super.setupToolbarNavigation();
        // Toolbar navigation behaves like back press: first leave sort mode, then go back.
        getToolbarHelper().setNavigationOnClickListener(v -> {
            if (adapter.isSortMode()) {
                exitSortMode();
            } else {
                goBack();
            }
        });
    }

    @Override
    public void confirmRemove(Sticker sticker) {
        pendingSticker = sticker;
        ListDialogBuilder.newBuilder(this, REQUEST_REMOVE_STICKER)
                .withButtons()
                .title(R.string.sticker_download_remove_dialog_title)
                .message(R.string.sticker_download_remove_dialog_msg)
                .withButtons()
                .show();
    }

    @Override
    public void cancelDownload(Sticker sticker) {
        // Marks the sticker cancelled and redraws before asking the presenter to cancel, so the
        // row changes at once.
        sticker.setDownloadState(Sticker.DownloadState.CANCEL);
        adapter.notifyDataSetChanged();
        presenter.cancelDownload(sticker);
    }

    @Override
    public void openDetail(Sticker sticker) {
        // The detail fragment receives only the sticker id.
        addFragment(SettingStickerDetailFragment.newInstance(sticker.getId()));
    }
}
