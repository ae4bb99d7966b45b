/*
 * Lists the sticker packs held by StickerManager in a drag-and-drop list with two modes. VIEW
 * shows every sticker with download, cancel and progress controls, while EDIT shows only
 * downloaded stickers so they can be reordered or removed. setMode reloads the list from the
 * manager and builds a new adapter on each call, first saving a pending reorder when the changed
 * flag is set. Row buttons go through one ClickHandler that reads the row position from the
 * button's tag; downloads and cancels run on a single-thread executor, and local broadcasts update
 * progress rows or reload the list, in VIEW mode only. Tapping a row opens
 * SettingStickerMgEditActivity, and an OK result from it reloads the list.
 */
package com.nhn.android.calendar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.CalendarBaseActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.broadcast.StickerBroadcastReceiver;
import com.nhn.android.calendar.support.util.ListUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.Sticker;
import com.nhn.android.calendar.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.ui.toast.ToastHelper;
import com.nhn.android.calendar.ui.dragndrop.DragAndDropArrayAdapter;
import com.nhn.android.calendar.ui.dragndrop.DragAndDropListView;
import com.nhn.android.calendar.ui.write.type.EventType;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingStickerManagementActivity extends CalendarBaseActivity implements AdapterView.OnItemClickListener {
	
	public static enum Mode {
		VIEW, EDIT
	}
	
	/**
	 * Intent extra key read by readModeExtra; its value is expected to be a serialized Mode.
	 */
	public static final String extraStickerManagementType = "extra_sticker_management_type";
	public static final int requestCode = 1200;
	
	/**
	 * Starts as VIEW, but readModeExtra overwrites it with the launch intent's extra whenever an
	 * intent exists.
	 */
	Mode mode = Mode.VIEW;
	
	DragAndDropListView listView;
	private TextView reorderHint;
	private View backButton;
	private Button editButton;
	private ClickHandler clickHandler = new ClickHandler();
	private DragHandler dragHandler = new DragHandler();
	
	private StickerAdapter adapter;
	private ArrayList<Sticker> stickers;
	
	/**
	 * Shared manager singleton that supplies the sticker lists, runs downloads and deletes, and
	 * stores the saved order.
	 */
	StickerManager stickerManager = StickerManager.getInstance();
	
	/**
	 * Ignores broadcasts in EDIT mode, where the list holds only downloaded stickers and rows show
	 * no progress bar. A per-sticker completion moves just that row's progress bar in place; an
	 * all-complete broadcast reloads the full list from the manager.
	 */
	private StickerBroadcastReceiver downloadReceiver = new StickerBroadcastReceiver() {
		
		@Override
		protected void receive(Context context, Intent intent) {
			
			if (mode != Mode.VIEW) {
				return;
			}
			
			String action = intent.getAction();
			
			if ("com.nhn.android.calendar.intent.action.EACH_STICKER_DOWNLOAD_COMPLETE".equals(action)) {
				String id = intent.getStringExtra(StickerBroadcastReceiver.DOWNLOAD_ID);
				refreshItemById(id);
			} else if ("com.nhn.android.calendar.intent.action.ALL_STICKER_DOWNLOAD_COMPLETE".equals(action)) {
				stickers = stickerManager.getStickers();
				// The adapter's own items field is swapped so that getView reads from the reloaded
				// list.
				adapter.items = stickers;
				adapter.notifyDataSetChanged();
			}
			
		}
	};
	
	/**
	 * Set by every drop and cleared by commitChanges; while it is set, setMode renumbers and saves
	 * the order of the list it is leaving.
	 */
	boolean changed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_sticker_management);
		// Must run before bindViews and setMode, because both branch on the mode it reads.
		readModeExtra();
		bindViews();
		
		setMode(mode);
		
		// Opening this screen clears the manager's new-sticker flag.
		stickerManager.setHasNewSticker(false);
		
		// Stays registered for the activity's lifetime and is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, createIntentFilter());
	}
	
	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
		// shutdown stops new tasks, but downloads or cancels already queued still run.
		executor.shutdown();
		super.onDestroy();
	}
	
	private IntentFilter createIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.nhn.android.calendar.intent.action.EACH_STICKER_DOWNLOAD_COMPLETE");
		filter.addAction("com.nhn.android.calendar.intent.action.ALL_STICKER_DOWNLOAD_COMPLETE");
		return filter;
	}
	
	private void readModeExtra() {
		Intent intent = getIntent();
		if (intent != null) {
			mode = (Mode) intent.getSerializableExtra(extraStickerManagementType);
		}
	}
	
	private void bindViews() {
		listView = (DragAndDropListView) findViewById(R.id.setting_sticker_mg_listview);
		reorderHint = (TextView) findViewById(R.id.setting_sticker_reorder_hint);
		backButton = findViewAndSetOnClickListener(R.id.setting_back, clickHandler);
		editButton = (Button) findViewAndSetOnClickListener(R.id.setting_sticker_edit_button, clickHandler);
		if (mode == Mode.VIEW) {
			editButton.setVisibility(View.VISIBLE);
			reorderHint.setVisibility(View.GONE);
		} else {
			editButton.setVisibility(View.GONE);
			reorderHint.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns true at the first downloaded sticker and false for an empty list; callers use it to
	 * decide whether the edit button is shown.
	 */
	private boolean hasDownloadedItems() {
		for (Sticker sticker : stickers) {
			if (sticker.isDownloaded()) {
				return true;
			}
		}
		return false;
	}
	
	private void setMode(Mode mode) {
		this.mode = mode;
		// At this point stickers still holds the list of the previous mode, so that list is
		// renumbered and saved.
		if (changed) {
			updateOrder();
			commitChanges();
		}
		
		// VIEW lists every sticker and turns dragging off.
		if (mode == Mode.VIEW) {
			reorderHint.setVisibility(View.GONE);
			stickers = stickerManager.getStickers();
			listView.setDragEnabled(false);
		} else {
			reorderHint.setVisibility(View.VISIBLE);
			// EDIT lists only downloaded stickers, so reordering and removal apply just to those.
			stickers = stickerManager.getDownloadedStickers();
			listView.setDragEnabled(true);
		}
		
		// A new adapter is built on every mode switch, carrying the new list and mode.
		adapter = new StickerAdapter(this, R.layout.setting_category_item, stickers, mode);
		listView.setItemList(stickers);
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(this);
		listView.setOnDragAndDropListener(dragHandler);
		
		if (mode == Mode.VIEW) {
			editButton.setVisibility(hasDownloadedItems() ? View.VISIBLE : View.GONE);
		} else {
			// An empty EDIT list leaves nothing to edit, so the back button is clicked in code,
			// which saves the order and switches back to VIEW.
			if (ListUtils.isEmpty(stickers)) {
				backButton.performClick();
			}
		}
		
	}
	
	/**
	 * Maps an adapter position to its on-screen child, since a ListView only keeps child views for
	 * visible rows. Example: with positions 5 to 9 visible, position 7 is child 2 and position 12
	 * gives null.
	 */
	private View getItemViewAt(int position) {
		int firstPosition = listView.getFirstVisiblePosition();
		int lastPosition = listView.getLastVisiblePosition();
		if (position < firstPosition || position > lastPosition) {
			return null;
		}
		return listView.getChildAt(position - firstPosition);
	}
	
	/**
	 * Linear search by id; TextUtils.equals lets a null id match only a null id. When no sticker
	 * matches, nothing is redrawn.
	 */
	private void refreshItemById(String id) {
		Sticker sticker = null;
		int position = -1;
		for (int i = 0 ; i < stickers.size() ; i++) {
			Sticker s = stickers.get(i);
			if (TextUtils.equals(s.getId(), id)) {
				sticker = s;
				position = i;
				break;
			}
		}
		
		if (sticker != null && position >= -1) {
			updateProgress(position, sticker);
		}
	}
	
	/**
	 * Changes only the progress value; the bar's maximum is set in getView. A row that is off
	 * screen is skipped, and getView draws the current count when it scrolls back into view.
	 */
	private void updateProgress(int position, Sticker sticker) {
		View view = getItemViewAt(position);
		if (view == null) {
			return;
		}

		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.setting_category_item_download_progress);
		progressBar.setProgress(sticker.getDownloadedCount());
	}
	
	/**
	 * Runs on the executor thread; the state is set before the manager's download begins.
	 */
	private void startDownload(Sticker sticker) {
		sticker.setDownloadState(Sticker.DownloadState.DOWNLOADING);
		stickerManager.download(sticker);
	}
	
	/**
	 * Saves only when a drop has occurred, and always clears the flag afterwards.
	 */
	private void commitChanges() {
		if (changed) {
			stickerManager.saveOrder();
		}
		changed = false;
	}
	
	@Override
	public void onBackPressed() {
		// In EDIT mode, back leaves edit mode instead of finishing the screen, and it is ignored
		// while a drag is in progress.
		if (mode == Mode.EDIT) {
			if (listView.isDragging()) {
				return;
			}
			
			// commitChanges clears changed first, so the setMode call below does not renumber or
			// save a second time.
			commitChanges();
			editButton.setVisibility(View.VISIBLE);
			setMode(Mode.VIEW);
			return;
		}
		exitScreen();
	}
	
	private void exitScreen() {
		finish();
		// Passing 0 for both animations closes the screen with no transition.
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Writes a 1-based order that matches each sticker's list position; for example, the third
	 * item gets order 3.
	 */
	private void updateOrder() {
		for (int i = 0; i < stickers.size(); i++) {
			Sticker category = stickers.get(i);
			category.setOrder(i + 1);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Rows do nothing when tapped in EDIT mode.
		if (this.mode == Mode.EDIT) {
			return;
		}
		
		Sticker category = adapter.getItem(position);
		Intent intent = new Intent(this, SettingStickerMgEditActivity.class);
		intent.putExtra(SettingStickerMgEditActivity.extraCategoryId, category.getId());
		startActivityForResult(intent, SettingStickerMgEditActivity.requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The edit screen returns RESULT_OK on back, so the list is reloaded to pick up any
		// download state changed there.
		if (resultCode == RESULT_OK && requestCode == SettingStickerMgEditActivity.requestCode) {
			setMode(Mode.VIEW);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private class DragHandler implements DragListener {
		
		@Override
		public void onDragStarted() {
			
		}
		
		@Override
		public void onDropped(boolean willDelete) {
			// Every drop marks the order changed and renumbers it.
			changed = true;
			updateOrder();
		}
	}
	
	/**
	 * One listener serves the back button, the edit button and every row's remove, download and
	 * cancel buttons; the row buttons carry their position as an Integer tag set in getView.
	 */
	class ClickHandler implements View.OnClickListener {
		
		private ClickHandler() {
		}
		
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.setting_back) {
				if (mode == Mode.VIEW) {
					exitScreen();
				} else {
					if (listView.isDragging()) {
						return;
					}
					
					// Saves the order without checking changed and leaves the flag as it is, so
					// after a drop the setMode call below also renumbers and saves.
					stickerManager.saveOrder();
					
					editButton.setVisibility(View.VISIBLE);
					setMode(Mode.VIEW);
				}
			} else if (vId == editButton.getId()) {
				editButton.setVisibility(View.GONE);
				setMode(Mode.EDIT);
			} else if (vId == R.id.setting_category_item_remove) {
				final int position = (Integer) v.getTag();
				AlertDialogFragment dialog = AlertDialogFragment.newInstance(
						EventType.EVENT,
						getString(R.string.sticker_download_remove_dialog_title),
						getString(R.string.sticker_download_remove_dialog_msg)
						);
				// Removal happens only when the dialog returns OK.
				dialog.setResultListener(new AlertDialogFragment.ResultListener() {
					
					@Override
					public void onResult(DialogButton button) {
						
						if (button != DialogButton.OK) {
							return;
						}
						
						// The sticker is looked up when the dialog is confirmed, using the
						// position captured at the time of the click.
						Sticker sticker = (Sticker) listView.getItemAtPosition(position);
						adapter.remove(sticker);
						stickers.remove(sticker);
						stickerManager.delete(sticker);
						// Hides the edit button once no downloaded stickers remain.
						int visible = hasDownloadedItems() ? View.VISIBLE : View.GONE;
						editButton.setVisibility(visible);
					}
				});
				dialog.show(getSupportFragmentManager(), "AlertDialogFragment");
			} else if (vId == R.id.setting_category_item_download) {
				// Checked before any state changes, so a click while offline only shows the toast.
				if (!NetworkUtils.isAvailable(CalendarApplication.getContext())) {
					ToastHelper.show(
						CalendarApplication.getContext(),
						getString(R.string.sticker_download_only_network_available),
						Toast.LENGTH_SHORT);
					return;
				}
				
				final int position = (Integer) v.getTag();
				final Sticker sticker = (Sticker) listView.getItemAtPosition(position);
				// Set on the UI thread so the row is redrawn with its progress bar at once;
				// startDownload sets the same state again on the executor.
				sticker.setDownloadState(Sticker.DownloadState.DOWNLOADING);
				
				refreshItemById(sticker.getId());
				adapter.notifyDataSetChanged();
				
				// The single-thread executor runs download and cancel requests one at a time, in
				// click order.
				executor.execute(new Runnable() {
					
					@Override
					public void run() {
						startDownload(sticker);
					}
				});
			} else if (vId == R.id.setting_category_item_download_cancel) {
				final int position = (Integer) v.getTag();
				final Sticker sticker = (Sticker) listView.getItemAtPosition(position);
				// CANCEL is set at once so the row redraws immediately, while the manager's cancel
				// call runs on the executor after any earlier queued task.
				sticker.setDownloadState(Sticker.DownloadState.CANCEL);
				adapter.notifyDataSetChanged();

				executor.execute(new Runnable() {
					
					@Override
					public void run() {
						stickerManager.cancelDownload(sticker);
					}
				});
			}
		}
	}
	
	/**
	 * Created when the activity is constructed and shut down in onDestroy.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	
	/**
	 * Keeps its own items and mode references, both set when it is constructed, and getView reads
	 * from these.
	 */
	private class StickerAdapter extends DragAndDropArrayAdapter<Sticker> {
		
		private ArrayList<Sticker> items;
		private Context context;
		private int layoutResId;
		private Mode mode;
		
		public StickerAdapter(Context context, int layoutResId, ArrayList<Sticker> items, Mode mode) {
			super(context, layoutResId, items);
			this.context = context;
			this.layoutResId = layoutResId;
			this.items = items;
			this.mode = mode;
		}
		
		public void setMode(Mode mode) {
			this.mode = mode;
		}
		
		public void setItems(ArrayList<Sticker> items) {
			this.items = items;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			ViewHolder h;
			
			// A new row is inflated and its child views cached in a ViewHolder; click listeners
			// are attached only once per inflated row, while recycled rows reuse them.
			if (convertView == null) {
				h = new ViewHolder();
				v = LayoutInflater.from(context).inflate(layoutResId, null);
				
				h.container = v.findViewById(R.id.setting_category_item_container);
				h.thumb = v.findViewById(R.id.setting_category_item_thumb);
				h.title = (TextView) v.findViewById(R.id.setting_category_item_title);
				h.download = v.findViewById(R.id.setting_category_item_download);
				h.right = v.findViewById(R.id.setting_category_item_right);
				h.dragDrop = v.findViewById(R.id.setting_category_item_drag_drop);
				h.remove = v.findViewById(R.id.setting_category_item_remove);
				h.progress = (ProgressBar) v.findViewById(R.id.setting_category_item_download_progress);
				h.downloadCancel = v.findViewById(R.id.setting_category_item_download_cancel);
				
				h.download.setOnClickListener(clickHandler);
				h.remove.setOnClickListener(clickHandler);
				h.downloadCancel.setOnClickListener(clickHandler);
				
				v.setTag(h);
			} else {
				v = convertView;
				h = (ViewHolder) v.getTag();
			}
			
			// recycled rows must carry their current position
			h.download.setTag(Integer.valueOf(position));
			h.remove.setTag(Integer.valueOf(position));
			h.downloadCancel.setTag(Integer.valueOf(position));
			
			Sticker sticker = items.get(position);
			
			// The thumbnail resource is looked up from the sticker id.
			int bgId = Sticker.getThumbnailResId(sticker.getId());
			String name = sticker.getName();
			
			h.thumb.setBackgroundResource(bgId);
			h.title.setText(name);
			
			// In VIEW mode a row shows one of three states: downloaded shows the right-side view,
			// downloading shows the progress bar and cancel button, and any other state shows the
			// download button.
			if (mode == Mode.VIEW) {
				h.remove.setVisibility(View.GONE);
				h.dragDrop.setVisibility(View.GONE);
				
				if (sticker.isDownloaded()) {
					h.download.setVisibility(View.GONE);
					h.progress.setVisibility(View.GONE);
					h.downloadCancel.setVisibility(View.GONE);
					h.right.setVisibility(View.VISIBLE);
				} else {
					if (sticker.isDownloading()) {
						h.download.setVisibility(View.GONE);
						h.progress.setVisibility(View.VISIBLE);
						h.downloadCancel.setVisibility(View.VISIBLE);
						h.right.setVisibility(View.GONE);

						h.progress.setProgress(sticker.getDownloadedCount());
						h.progress.setMax(sticker.getStickerCount());

					} else {
						h.download.setVisibility(View.VISIBLE);
						h.progress.setVisibility(View.GONE);
						h.downloadCancel.setVisibility(View.GONE);
						h.right.setVisibility(View.GONE);
					}
				}
				
			} else {
				// In EDIT mode, the remove button and drag handle replace the download controls.
				h.downloadCancel.setVisibility(View.GONE);
				h.download.setVisibility(View.GONE);
				h.right.setVisibility(View.GONE);
				h.remove.setVisibility(View.VISIBLE);
				h.dragDrop.setVisibility(View.VISIBLE);
			}
			
			return v;
		}
		
		private class ViewHolder {
			View container;
			View thumb;
			TextView title;
			View download;
			View downloadCancel;
			ProgressBar progress;
			View right;
			View dragDrop;
			View remove;
		}
	}
}
