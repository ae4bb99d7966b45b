/*
 * Shows an event's attached files in the write screen as one inflated row per file, with image
 * thumbnails loaded in the background. Tapping a row's download icon first asks for storage
 * permission. It then opens a file already on the device through a content URI, sends hwp files to
 * a web viewer, or starts a background download and shows a spinning indicator. Download results
 * arrive through the Observer callback as intents that carry the schedule id and the row index; a
 * matching result restores the row and, on success, re-enters the open path. fileList,
 * fileListLayout and eventData are shared by all these paths, so bindEventData must run before any
 * click or result is handled.
 */
package com.nhn.android.calendar.ui.write;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.PermissionActivity;
import com.nhn.android.calendar.common.permission.PermissionGroup;
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.type.FileType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.file.FileDownManager;
import com.nhn.android.calendar.support.file.ThumbNailDownloadTask;
import com.nhn.android.calendar.ui.helper.NToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class WriteStubFile extends WriteStub implements Observer {

    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";
    private static final String HWP_EXTENSION = "hwp";
    /**
     * Built once when the class loads, from the host that AppContext supplies; the file's
     * URL-encoded address is appended after url=.
     */
    private static final String VIEWER_URL_PREFIX = HTTPS_PREFIX + AppContext.getInstance().getNdriveViewerHost() + "/viewer.nhn?sourceId=calendar_naver&url=";

    private ViewGroup fileListLayout;
    private EventData eventData;
    /**
     * Starts empty and is replaced by the event's list in bindEventData; row tags and download
     * results index into it.
     */
    private ArrayList<File> fileList = new ArrayList<>();

    @Override
    protected View createContentView() {
        return createFileListView();
    }

    public WriteStubFile(Context context, AppCompatActivity activity, WriteListener listener, OnWriteActivityModeListener writeModeListener) {
        super(context, activity, listener, writeModeListener);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // Only the download icon is handled; its tag holds the row index set in bindEventData.
        if (id == R.id.write_file_item_download) {
            logFileEditEvent();
            downloadFileWithPermission(view, (Integer) view.getTag());
        }
    }

    @Override
    protected void logFileEditEvent() {
        // Logs the statistics event only for all-day and general schedules; other schedule types
        // log nothing.
        if (writeView.getScheduleType() == ScheduleType.ALLDAY
                || writeView.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.FILE);
        }
    }

    private void downloadFileWithPermission(final View view, final int arrayIndex) {
        // The task runs only once the activity reports storage permission; the cast requires the
        // hosting activity to be a PermissionActivity.
        PermissionAllowTask task = new PermissionAllowTask() {
            @Override
            public void execute(Context context) {
                openOrDownloadFile(view, arrayIndex);
            }
        };
        ((PermissionActivity) activity).runWithPermission(task, PermissionGroup.STORAGE);
    }

    /**
     * Has three outcomes: open a local copy, route an hwp file to the viewer, or start a download.
     * Any other local file gets an unsupported-file toast.
     */
    private void openOrDownloadFile(View view, int arrayIndex) {
        File file = fileList.get(arrayIndex);

        if (FileDownManager.isDownloaded(file)) {
            final java.io.File downloadedFile = FileDownManager.getDownloadFile(file);
            if (file.type == FileType.FILE || file.type == FileType.IMAGE) {
                Uri uri = FileProvider.getUriForFile(context, "com.nhn.android.calendar.fileprovider", downloadedFile);
                // Generic files take the MIME type the content resolver derives from the URI;
                // images use the wildcard image type so any image viewer can take them.
                String type = (file.type == FileType.FILE) ? context.getContentResolver().getType(uri) : IMAGE_MIME_TYPE;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, type);
                // Without this grant, the receiving app could not read the file behind the
                // FileProvider URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    NToast.show(context, ErrorCode.UNSUPPORTED_FILE.getDefaultMessage(), 1);
                }
            } else {
                // Takes the text after the last dot, so "Report.HWP" gives "hwp"; a name with no
                // dot yields the whole name, because lastIndexOf returns -1.
                String extension = file.name.substring(file.name.lastIndexOf(".") + 1,
                        file.name.length()).toLowerCase(Locale.getDefault());
                if (HWP_EXTENSION.equalsIgnoreCase(extension)) {
                    String href = file.url;
                    href = href.replaceAll(HTTP_PREFIX, HTTPS_PREFIX);
                    href = URLEncoder.encode(href);
                    String viewerUrl = VIEWER_URL_PREFIX + href;

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewerUrl));
                    context.startActivity(intent);
                } else {
                    NToast.show(context, ErrorCode.UNSUPPORTED_FILE.getDefaultMessage(), 1);
                }
            }
        } else {
            // When the download manager refuses a new task, the user only sees a toast and no
            // spinner appears.
            if (FileDownManager.canStartTask()) {
                // update expects the result intent to carry these values as the scheduleId and
                // fileNo extras.
                FileDownManager.startDownload(file, eventData.getEvent().id, arrayIndex);

                // view is null when this is re-entered from update after a successful download, so
                // no spinner is shown then.
                if (view != null) {
                    showLoadingIndicator(arrayIndex);
                }
            } else {
                NToast.show(context, ErrorCode.CANNOT_DOWNLOAD_FILE.getDefaultMessage(), 1);
            }
        }
    }

    private void showLoadingIndicator(int arrayIndex) {
        // Row position equals file index because bindEventData adds one row per file in list
        // order.
        ViewGroup fileItemLayout = (ViewGroup) fileListLayout.getChildAt(arrayIndex);

        fileItemLayout.findViewById(R.id.write_file_item_download).setVisibility(View.INVISIBLE);

        ImageView loadingIndicator = (ImageView) fileItemLayout.findViewById(R.id.write_file_item_loading);
        loadingIndicator.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        // Clearing first restarts the rotation cleanly if a spinner is already running on this
        // row.
        loadingIndicator.clearAnimation();
        loadingIndicator.startAnimation(animation);
    }

    @Override
    protected void onLayoutReset() {
        super.onLayoutReset();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected void onStateSaved() {
        super.onStateSaved();
    }

    /**
     * Returns no view; the rows are built instead in bindEventData, inside an inflated stub.
     */
    protected ViewGroup createFileListView() {
        return null;
    }

    @Override
    protected boolean isFileSectionVisible() {
        return false;
    }

    @Override
    protected Object getFooterData() {
        return null;
    }

    @Override
    protected void bindEventData(EventData data) {
        // Events without file support leave the section unbound, so eventData and fileListLayout
        // stay null.
        if (data.getEvent().fileEnabled == false) {
            return;
        }

        eventData = data;

        final View wrapper = writeView.inflateViewStub(R.id.write_file_stub);
        fileListLayout = (ViewGroup) wrapper.findViewById(R.id.write_file_list);
        fileList = data.getFiles();

        int fileCount = fileList.size();

        View titleView = wrapper.findViewById(R.id.write_file_stub_title);
        // The title stub shows only when there are no files, e.g. 0 files gives VISIBLE and 3
        // gives GONE.
        titleView.setVisibility(fileCount > 0 ? View.GONE : View.VISIBLE);

        for (int i = 0; i < fileCount; i++) {
            View newView = LayoutInflater.from(context).inflate(
                    R.layout.write_file_item, null);

            final ViewGroup itemView = (ViewGroup) newView.findViewById(R.id.write_file_item_layer);
            final TextView fileView = (TextView) itemView.findViewById(R.id.write_file_item);
            fileView.setText(fileList.get(i).name);

            ImageView downloadView = (ImageView) newView
                    .findViewById(R.id.write_file_item_download);
            // The tag carries the row index back to onClick.
            downloadView.setTag(i);

            downloadView.setOnClickListener(this);

            downloadView.setVisibility(View.VISIBLE);


            File file = fileList.get(i);
            if (file.type == FileType.IMAGE) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.write_file_image_item);
                // The thumbnail loads in the background. Until the callback runs, the row shows
                // the text "image" and the image view stays hidden. A null bitmap leaves that text
                // in place; a loaded one replaces it with the picture.
                new ThumbNailDownloadTask(context, file, new ThumbNailDownloadTask.DownloadCallback() {
                    @Override
                    public void onThumbnailLoaded(Bitmap download) {
                        if (download != null) {
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.write_file_image_item);
                            imageView.setImageBitmap(download);
                            imageView.setVisibility(View.VISIBLE);

                            TextView fileText = (TextView) itemView.findViewById(R.id.write_file_item);
                            fileText.setVisibility(View.GONE);
                        }
                    }
                }).execute();
                imageView.setVisibility(View.GONE);
                fileView.setVisibility(View.VISIBLE);
                fileView.setText("image");
            } else {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.write_file_image_item);
                imageView.setVisibility(View.GONE);
                fileView.setVisibility(View.VISIBLE);
            }

            // Adds the inner item layer rather than the inflated root, at child position i.
            fileListLayout.addView(itemView);
        }
    }

    /**
     * Frees thumbnail pixel memory in every row; rows whose image view holds no BitmapDrawable are
     * skipped.
     */
    public void recycleImageBitmaps() {
        if (fileListLayout == null) {
            return;
        }

        int fileCount = fileListLayout.getChildCount();
        for (int i = 0; i < fileCount; i++) {
            View fileImageItem = fileListLayout.getChildAt(i).findViewById(R.id.write_file_image_item);
            recycleBitmap((ImageView) fileListLayout.getChildAt(i).findViewById(R.id.write_file_image_item));
        }
    }

    private void recycleBitmap(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // After recycle the bitmap's pixels are released, so the ImageView must not draw it
            // again.
            bitmap.recycle();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Non-Intent notifications are ignored.
        if (data != null && data instanceof Intent) {
            Intent intent = (Intent)data;
            String action = intent.getAction();
            if (action.equals("com.nhn.android.calendar.intent.action.FILE_DOWN_SUCCESS") || action.equals("com.nhn.android.calendar.intent.action.FILE_DOWN_FAIL")) {
                Bundle extra = intent.getExtras();
                if (extra == null || !extra.containsKey("scheduleId") || !extra.containsKey("fileNo")) { // 파일 번호와 스케쥴 ID 가 없는 결과는 무시함
                    return;
                }

                // Comparing string forms lets an id stored as any numeric type match, e.g. Long 42
                // and int 42 both give "42"; results for another event are dropped.
                if (eventData == null || !String.valueOf(extra.get("scheduleId")).equals(String.valueOf(eventData.getEvent().id))) {
                    return;
                }

                int arrayIndex = extra.getInt("fileNo");
                ViewGroup fileItemLayout = (ViewGroup) fileListLayout.getChildAt(arrayIndex);

                // Both success and failure restore the download icon and stop the spinner.
                fileItemLayout.findViewById(R.id.write_file_item_download).setVisibility(View.VISIBLE);
                fileItemLayout.findViewById(R.id.write_file_item_loading).clearAnimation();
                fileItemLayout.findViewById(R.id.write_file_item_loading).setVisibility(View.GONE);

                if (action.equals("com.nhn.android.calendar.intent.action.FILE_DOWN_SUCCESS")) {
                    // Re-enters the open path with a null view, so the now-local file is opened
                    // without showing a spinner.
                    openOrDownloadFile(null, arrayIndex);
                }
            }
        }
    }

}
