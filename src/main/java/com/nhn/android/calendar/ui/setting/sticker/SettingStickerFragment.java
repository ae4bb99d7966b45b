/*
 * Lists sticker categories in settings, with download, cancel and delete actions on each row and a
 * sort mode in which rows are reordered by long-press drag. Normal mode shows the list loaded by
 * showDownloadedCategories. Entering sort mode switches to showAllCategories, enables dragging and
 * hides the sort icon, and leaving it saves the order only if the adapter reports a change. The
 * presenter loads lists in the background and calls back showStickerCategoryList, which also
 * decides the sort icon's visibility. Tapping a row replaces the content with the detail fragment,
 * and download progress and completion arrive over the Otto event bus.
 */
package com.nhn.android.calendar.ui.setting.sticker;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.common.dragdrop.DragDropCallback;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SettingStickerFragment extends SettingBaseFragment implements
		SettingStickerContracts.View, SettingStickerContracts.UserAction,
		AlertDialogFragment.OnButtonClickListener {

	/**
	 * Identifies the delete dialog when its buttons call back.
	 */
	private static final int REQUEST_CODE_DELETE = 55;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private DragDropCallback dragDropCallback;
	private SettingStickerAdapter adapter;

	private SettingStickerPresenter presenter = new SettingStickerPresenter(this);

	/**
	 * Set when the delete dialog opens and read when its positive button is clicked, because that
	 * callback only carries the request code.
	 */
	private NeoStickerCategory categoryToDelete;

	@Override
	protected int getTitleResId() {
		return R.string.sticker_setting_mg;
	}

	@Override
	protected NdsEvents.Screen getNdsScreen() {
		// While a detail fragment is present, analytics credit events to the detail screen.
		if (hasFragment(SettingStickerDetailFragment.class)) {
			return NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL;
		}

		return NdsEvents.Screen.STICKER_MANAGEMENT;
	}

	@CallSuper
	@Override
	public void setupToolbar() {
		super.setupToolbar();
		getToolbarController().setBackgroundColor(getActivity(), ThemeResourceUtils.getColor(this, R.color.theme_background));
		getToolbarController().setNavigationClickListener(this::onNavigationClicked);
	}

	private void onNavigationClicked(final View view) {
		// In sort mode the toolbar's back arrow leaves sort mode instead of navigating back.
		if (adapter.isEditMode()) {
			exitSortMode();
			return;
		}

		navigateBack();
	}

	@Override
	public boolean onBackPressed() {
		if (adapter.isEditMode()) {
			exitSortMode();
			return true;
		}

		if (hasFragment(SettingStickerDetailFragment.class)) {
			Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL,
					NdsEvents.Category.HEADER,
					NdsEvents.Action.BACK);
		} else {
			Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT,
					NdsEvents.Category.HEADER,
					NdsEvents.Action.BACK);
		}

		// Only leaving sort mode consumes the press; otherwise false lets the default back
		// handling run after the analytics event.
		return false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		createAdapter();
		setPresenter(presenter);
		EventBusProvider.register(this);

		// Opening this screen clears the manager's new-categories flag.
		StickerManager.getInstance().setHasNewCategories(false);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu,
			final MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.menu_sort, menu);

		MenuItem menuItem = menu.findItem(R.id.menu_sort);
		if (menuItem != null) {
			// Sort is offered only when at least one listed category is downloaded; a list of
			// three undownloaded categories, or an empty one, hides it.
			setSortMenuVisible(!hasNoDownloaded(adapter.getItems()));
		}

		menuItem = menu.findItem(R.id.menu_download);
		if (menuItem != null) {
			menuItem.setVisible(false);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
			@Nullable Bundle savedInstanceState) {
		return layoutInflater.inflate(R.layout.fragment_setting_sticker, viewGroup, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusProvider.unregister(this);
	}

	@Override
	public void onItemClicked(NeoStickerCategory category) {
		replaceFragment(SettingStickerDetailFragment.newInstance(category.getCategoryId()));

		Nds.sendScreen(NdsEvents.Screen.STICKER_MANAGEMENT_DETAIL);

		Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT,
				NdsEvents.Category.LIST,
				NdsEvents.Action.SELECT_CATEGORY);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_sort) {
			onSortClicked();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPositiveClicked(int i, String s) {
		if (i == REQUEST_CODE_DELETE) {
			// When only one row remains, sort mode is left before the removal.
			if (adapter.getItemCount() == 1) {
				exitSortMode();
			}

			// removeCategory ignores null. The list is then reloaded, and StickerDeleted is posted
			// for other bus subscribers.
			presenter.removeCategory(categoryToDelete);
			loadCategories();

			EventBusProvider.post(new SettingEvents.StickerDeleted());
		}
	}

	@Override
	public void onNegativeClicked(int i) {
	}

	@Override
	public void onNeutralClicked(int i) {
	}

	@Override
	public void onStickerDeleteClicked(NeoStickerCategory category) {
		categoryToDelete = category;

		DialogFactory.of(this, REQUEST_CODE_DELETE)
				.createBuilder()
				.setTitle(R.string.sticker_download_remove_dialog_title)
				.setMessage(R.string.sticker_download_remove_dialog_msg)
				.setDefaultButtons()
				.show();

		Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT,
				NdsEvents.Category.LIST,
				NdsEvents.Action.DELETE_CATEGORY);
	}

	@Override
	public void onStickerDownloadCancelClicked(NeoStickerCategory category) {
		// The status changes and the rows are redrawn at once, before the background cancel runs.
		category.setDownloadStatus(NeoStickerCategory.DownloadStatus.CANCEL);
		adapter.notifyDataSetChanged();

		presenter.cancelDownload(category);
	}

	@Override
	public void onStickerDownloadClicked(NeoStickerCategory category) {
		// Without a network the user only gets a toast: no download is queued and no analytics are
		// sent.
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			AppToast.showShortToast(R.string.sticker_download_only_network_available);
			return;
		}

		presenter.startDownload(category);

		Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT,
				NdsEvents.Category.LIST,
				NdsEvents.Action.DOWNLOAD_CATEGORY);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindButterKnife(this, view);

		setupDragDrop();
		loadCategories();
	}

	@Subscribe
	public void onDownloadCompleted(SettingEvents.StickerDownloadCompleted completed) {
		loadCategories();
	}

	@Subscribe
	public void onDownloadProgress(SettingEvents.StickerDownloadProgress progress) {
		adapter.updateProgress(progress.getCategoryId(), progress.getCompleteCount());
	}

	@Override
	public void showStickerCategoryList(List<NeoStickerCategory> categories) {
		adapter.setItems(categories);

		// The sort icon is left alone in sort mode, where it stays hidden, and while the detail
		// fragment shows, since that screen's menu hides it.
		if (!adapter.isEditMode() && !hasFragment(SettingStickerDetailFragment.class)) {
			setSortMenuVisible(!hasNoDownloaded(categories));
		}
	}

	/**
	 * Returns true for an empty list as well.
	 */
	private boolean hasNoDownloaded(final List<NeoStickerCategory> categories) {
		for (NeoStickerCategory category : categories) {
			if (category.isDownloaded()) {
				return false;
			}
		}
		return true;
	}

	private void onSortClicked() {
		enterSortMode();
		Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT,
				NdsEvents.Category.HEADER,
				NdsEvents.Action.SORT);
	}

	private void setupDragDrop() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		dragDropCallback = new DragDropCallback(adapter);
		// enterSortMode and exitSortMode switch this callback's long-press drag on and off.
		new ItemTouchHelper(dragDropCallback).attachToRecyclerView(recyclerView);
	}

	private void setSortMenuVisible(final boolean visible) {
		getToolbarController().setMenuIconVisibility(R.id.menu_sort, visible);
	}

	private void enterSortMode() {
		dragDropCallback.setLongPressDragEnabled(true);
		adapter.enterEditMode();
		setSortMenuVisible(false);
		loadCategories();
	}

	private void exitSortMode() {
		// Order is saved and StickerSortOrderChanged posted only when the adapter reports a
		// changed order.
		if (adapter.isOrderChanged()) {
			presenter.saveSortOrder();
			EventBusProvider.post(new SettingEvents.StickerSortOrderChanged());
		}

		dragDropCallback.setLongPressDragEnabled(false);
		adapter.exitEditMode();
		setSortMenuVisible(true);
		loadCategories();
	}

	private void createAdapter() {
		adapter = new SettingStickerAdapter(this, Glide.with(this));
	}

	private void loadCategories() {
		// Which list loads depends on edit mode: showAllCategories in sort mode,
		// showDownloadedCategories otherwise.
		if (adapter.isEditMode()) {
			presenter.showAllCategories();
			return;
		}

		presenter.showDownloadedCategories();
	}
}
