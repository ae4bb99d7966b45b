/*
 * Shows the details of a single sticker pack, chosen by the id in the launch intent, including a
 * preview image, and lets the user start or cancel its download while watching progress. onCreate
 * reads the id, binds the views and loads the Sticker from the manager. When the sticker is not
 * downloaded and the device is offline, only the network-unavailable view is shown and the rest of
 * the setup is skipped. Download broadcasts are filtered by the sticker id to update progress or
 * end the downloading state, while download and cancel calls run on a single-thread executor. Back
 * and the back button both return RESULT_OK, which makes the management list reload.
 */
package com.nhn.android.calendar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.CalendarBaseActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.broadcast.StickerBroadcastReceiver;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.Sticker;
import com.nhn.android.calendar.ui.toast.ToastHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingStickerMgEditActivity extends CalendarBaseActivity implements View.OnClickListener {
	
	/**
	 * Request code the management screen passes when it starts this activity and checks again in
	 * its onActivityResult.
	 */
	public static final int requestCode = 1000;
	/**
	 * Intent extra key for the sticker id; readCategoryId finishes with RESULT_CANCELED when the
	 * id is missing or empty.
	 */
	public static final String extraCategoryId = "extra_selected_category_id";
	
	private View networkUnavailableView;
	private View detailContainer;
	
	private View representView;
	
	private TextView titleView;
	private TextView infoView;
	private TextView descView;
	
	private View downloadButton;
	private View cancelButton;
	private ProgressBar progressBar;
	private TextView progressStateView;
	private ImageView previewView;
	
	private String categoryId = "";
	
	/**
	 * Looked up from categoryId in onCreate; download, cancel and progress all read and change
	 * this object.
	 */
	Sticker category;
	StickerManager stickerManager = StickerManager.getInstance();
	
	/**
	 * Maximum for the progress bar, taken from the sticker count on every updateProgress call.
	 */
	int maxProgress = 0;
	
	private StickerBroadcastReceiver downloadReceiver = new StickerBroadcastReceiver() {
		
		@Override
		protected void receive(Context context, Intent intent) {
			String action = intent.getAction();
			String id = intent.getStringExtra(StickerBroadcastReceiver.DOWNLOAD_ID);
			
			// Only broadcasts whose download id equals this screen's categoryId are acted on.
			if (TextUtils.equals(id, categoryId)) {
				if ("com.nhn.android.calendar.intent.action.EACH_STICKER_DOWNLOAD_COMPLETE".equals(action)) {
					updateProgress();
				} else if ("com.nhn.android.calendar.intent.action.ALL_STICKER_DOWNLOAD_COMPLETE".equals(action)) {
					// Completion hides the progress views and the cancel button; the download
					// button is then hidden explicitly, because setDownloadingState(false) can
					// show it.
					setDownloadingState(false);
					downloadButton.setVisibility(View.GONE);
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_sticker_mg_edit);

		readCategoryId();
		
		bindViews();

		category = stickerManager.getSticker(categoryId);
		
		// A downloaded sticker can be shown offline; any other sticker needs a network connection.
		boolean networkAvailable = category.isDownloaded() || NetworkUtils.isAvailable(this);
		
		setDetailVisible(networkAvailable);
		// When offline, the preview, the texts and the receiver registration are all skipped.
		if (!networkAvailable) {
			return;
		}
		
		previewView.setImageBitmap(loadPreviewBitmap());
		
		representView.setBackgroundResource(Sticker.getThumbnailResId(category.getId()));
		titleView.setText(category.getName());
		// Fills the info text with the sticker count and size.
		infoView.setText(String.format(getString(R.string.sticker_download_info), category.getStickerCount(), category.getSize()));
		descView.setText(category.getDescription());
		
		LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, createIntentFilter());
		
		// Reopening the screen during a download restores the progress UI from the sticker's
		// current counts.
		if (category.isDownloading()) {
			downloadButton.setVisibility(View.GONE);
			setDownloadingState(true);
			updateProgress();
		} else if (category.isDownloaded()) {
			downloadButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Recycles the scaled preview bitmap and detaches the drawable's callback before the
		// screen is destroyed.
		Drawable drawable = previewView.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().recycle();
		}
		if (drawable != null) {
			drawable.setCallback(null);
		}
		
		LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
		executor.shutdown();
		super.onDestroy();
	}
	
	private IntentFilter createIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.nhn.android.calendar.intent.action.EACH_STICKER_DOWNLOAD_COMPLETE");
		filter.addAction("com.nhn.android.calendar.intent.action.ALL_STICKER_DOWNLOAD_COMPLETE");
		return filter;
	}
	
	private void readCategoryId() {
		Intent intent = getIntent();
		if (intent != null) {
			categoryId = intent.getExtras().getString(extraCategoryId);
		}
		if (TextUtils.isEmpty(categoryId)) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
	
	private void bindViews() {
		networkUnavailableView = findViewById(R.id.setting_sticker_edit_network_not_available_container);
		detailContainer = findViewById(R.id.setting_sticker_edit_detail_container);
		representView = findViewById(R.id.setting_sticker_edit_represent);
		titleView = (TextView) findViewById(R.id.setting_sticker_edit_title);
		infoView = (TextView) findViewById(R.id.setting_sticker_edit_info);
		descView = (TextView) findViewById(R.id.setting_sticker_edit_desc);
		
		progressBar = (ProgressBar) findViewById(R.id.setting_sticker_edit_download_progress);
		progressStateView = (TextView) findViewById(R.id.setting_sticker_edit_download_progress_state);
		
		previewView = (ImageView) findViewById(R.id.setting_sticker_edit_preview);

		findViewAndSetOnClickListener(R.id.setting_back, this);
		downloadButton = findViewAndSetOnClickListener(R.id.setting_sticker_edit_download, this);
		cancelButton = findViewAndSetOnClickListener(R.id.setting_sticker_edit_download_cancel, this);
	}
	
	@Override
	public void onBackPressed() {
		// RESULT_OK tells the management screen to reload its list.
		setResult(RESULT_OK);
		finish();
	}
	
	private void setDetailVisible(boolean visible) {
		networkUnavailableView.setVisibility(visible ? View.GONE : View.VISIBLE);
		detailContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.setting_back) {
			setResult(RESULT_OK);
			finish();
		} else if (id == downloadButton.getId()) {
			if (!NetworkUtils.isAvailable(this)) {
				ToastHelper.show(
						this,
						getString(R.string.sticker_download_only_network_available),
						Toast.LENGTH_SHORT);
				return;
			}
			
			// Progress is filled in before the progress views become visible.
			updateProgress();
			setDownloadingState(true);
			
			executor.execute(new Runnable() {
				
				@Override
				public void run() {
					startDownload();
				}
			});
		}
		
		// Checked outside the chain above; the UI and state change at once, and the manager's
		// cancel runs on the executor.
		if (id == cancelButton.getId()) {
			setDownloadingState(false);
			category.setDownloadState(Sticker.DownloadState.CANCEL);
			
			executor.execute(new Runnable() {
				
				@Override
				public void run() {
					stickerManager.cancelDownload(category);
				}
			});
		}
	}
	
	/**
	 * Scales the preview to the screen width while keeping its aspect ratio. Example: a 540x900
	 * image on a screen 1080 wide gives a factor of 2.0 and a 1080x1800 bitmap.
	 */
	private Bitmap loadPreviewBitmap() {
		int previewId = Sticker.getPreviewResId(category.getId());
		Bitmap origin = BitmapFactory.decodeResource(getResources(), previewId);
		float multi = (float) DensityUtils.getScreenWidth() / (float) origin.getWidth();
		return Bitmap.createScaledBitmap(origin, DensityUtils.getScreenWidth(), (int) ((float) (origin.getHeight()) * multi), true);
	}
	
	/**
	 * Reads both counts from the Sticker. Example: with 12 of 40 downloaded, the bar gets max 40
	 * and progress 12, and the state text is formatted with 12 and 40.
	 */
	final void updateProgress() {
		maxProgress = category.getStickerCount();
		progressBar.setMax(maxProgress);
		progressBar.setProgress(category.getDownloadedCount());
		progressStateView.setText(String.format(getString(R.string.sticker_download_state), category.getDownloadedCount(), maxProgress));
	}
	
	/**
	 * Switches between the description with the download button and the progress views with the
	 * cancel button; a downloaded sticker hides both buttons in either case.
	 */
	private void setDownloadingState(boolean downloading) {
		descView.setVisibility(downloading ? View.GONE : View.VISIBLE);
		downloadButton.setVisibility(downloading ? View.GONE : View.VISIBLE);
		cancelButton.setVisibility(downloading ? View.VISIBLE : View.GONE);
		progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
		progressStateView.setVisibility(downloading ? View.VISIBLE : View.GONE);
		if (category.isDownloaded()) {
			downloadButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Created when the activity is constructed and shut down in onDestroy.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	
	/**
	 * Runs on the executor thread; the state is set before the manager starts the download.
	 */
	final void startDownload() {
		category.setDownloadState(Sticker.DownloadState.DOWNLOADING);
		stickerManager.download(category);
	}
}
