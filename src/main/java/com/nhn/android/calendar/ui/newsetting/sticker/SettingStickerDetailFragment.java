/*
 * Shows one sticker's image, name, description, download size and a preview scaled to the screen
 * width, and lets the user start or cancel its download. The sticker is fetched from
 * stickerManager with the id passed to newInstance, once the views are bound in onViewCreated. The
 * download and cancel buttons switch between the download button and the progress layout and
 * forward the request to stickerManager. Progress and state changes come back as EventBus events,
 * which the fragment receives from onCreate until onDestroy.
 */
package com.nhn.android.calendar.ui.newsetting.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.bus.EventBus;
import com.nhn.android.calendar.support.sticker.model.Sticker;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.event.StickerStateChangedEvent;
import com.nhn.android.calendar.ui.newsetting.event.StickerUpdatedEvent;
import com.squareup.otto.Subscribe;

import java.util.Locale;

public class SettingStickerDetailFragment extends SettingBaseFragment {
    private static final String CATEGORY_ID_KEY = "categoryId";

    @BindView(R.id.sticker_image) ImageView stickerImage;
    @BindView(R.id.sticker_title) TextView stickerTitle;
    @BindView(R.id.sticker_desc) TextView stickerDesc;
    @BindView(R.id.sticker_size) TextView stickerSize;
    @BindView(R.id.sticker_preview) ImageView stickerPreview;
    @BindView(R.id.sticker_download) View stickerDownload;

    @BindView(R.id.download_progress_layout) View downloadProgressLayout;
    @BindView(R.id.download_progress) ProgressBar downloadProgress;
    @BindView(R.id.download_progress_status) TextView downloadProgressStatus;

    private Sticker sticker;

    private SettingEvents stickerManager = new SettingEvents();
    private String categoryId;

    private Bitmap createPreviewBitmap(Sticker sticker) {
        int imageResId = Sticker.getPreviewResId(sticker.getId());
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
        // Scales to the screen width and keeps the aspect ratio: a 540x1200 source on a
        // 1080-pixel-wide screen gives scale 2.0 and a 1080x2400 bitmap.
        float scale = (float) DensityUtils.getScreenWidth() / (float) sourceBitmap.getWidth();
        return Bitmap.createScaledBitmap(
                sourceBitmap,
                DensityUtils.getScreenWidth(),
                (int) (sourceBitmap.getHeight() * scale),
                true);
    }

    static SettingStickerDetailFragment newInstance(String stickerId) {
        Bundle bundle = new Bundle();
        // The id is stored under the categoryId key and read back in onCreate as categoryId, which
        // bindStickerDetails uses to look up the sticker.
        bundle.putString(CATEGORY_ID_KEY, stickerId);
        SettingStickerDetailFragment fragment = new SettingStickerDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateProgress(Sticker sticker, int progress) {
        // Shows progress as a count over the total size, e.g. "3/10"; the default locale decides
        // how the digits are written.
        downloadProgressStatus.setText(String.format(Locale.getDefault(), "%d/%d", progress, sticker.getTotalSize()));
        downloadProgress.setProgress(progress);
    }

    private void bindProgress(Sticker sticker) {
        updateProgress(sticker, sticker.getProgress());
    }

    private void bindStickerDetails() {
        sticker = stickerManager.getSticker(categoryId);
        // When no sticker matches the id, the views keep their layout defaults and the sticker
        // field stays null.
        if (sticker == null) {
            return;
        }

        stickerImage.setImageResource(sticker.getImageResId());
        stickerTitle.setText(sticker.getName());
        stickerDesc.setText(sticker.getDescription());
        stickerSize.setText(getResources().getString(R.string.sticker_download_info,
                String.valueOf(sticker.getTotalSize()), sticker.getSizeText()));
        stickerPreview.setImageBitmap(createPreviewBitmap(sticker));

        // The download button is shown only for stickers not yet downloaded; the bar's maximum is
        // the total size, so progress values count toward it.
        TimeZoneViewUtils.setViewVisible(stickerDownload, !sticker.isDownloaded());
        downloadProgress.setMax(sticker.getTotalSize());
        downloadProgress.setProgress(sticker.getProgress());
    }

    @Subscribe
    public void onStickerStateChanged(StickerStateChangedEvent event) {
        stickerDownload.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.GONE);
        downloadProgressLayout.setVisibility(View.GONE);
    }

    @Subscribe
    public void onStickerUpdated(StickerUpdatedEvent event) {
        updateProgress(sticker, event.getProgress());
    }

    @Override
    protected int getTitleResId() {
        return R.string.sticker_setting_mg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvents(stickerManager);
        categoryId = getArgs().getString(CATEGORY_ID_KEY);
        // Registration lasts until onDestroy, so the @Subscribe handlers can run for as long as
        // the fragment exists, not only while its view does.
        EventBus.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the sort entry on this screen when the inflated menu has one.
        MenuItem item = menu.findItem(R.id.menu_sort);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_sticker_detail, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @OnClick(R.id.sticker_download)
    public void onDownloadClicked() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
        // layout is shown.
        stickerDownload.setVisibility(View.INVISIBLE);
        downloadProgressLayout.setVisibility(View.VISIBLE);

        // Fills the progress display from the sticker's stored progress before the download is
        // requested.
        bindProgress(sticker);
        stickerManager.download(sticker);
    }

    @OnClick(R.id.download_progress_cancel)
    public void onDownloadProgressCancel() {
        stickerDownload.setVisibility(View.VISIBLE);
        downloadProgressLayout.setVisibility(View.INVISIBLE);

        stickerManager.cancelDownload(sticker);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before bindStickerDetails, which writes into them.
        bindViews(this, view);
        bindStickerDetails();
    }
}
