/*
 * Handles DownloadManager completion broadcasts for sticker downloads that StickerManager tracks
 * by download id. It drops downloads whose category was cancelled. For requests of type 1, it
 * copies the downloaded content into the sticker's local file. After the copy, it sets the request
 * type to 8, removes the download from DownloadManager and advances the category's complete count.
 * It then posts either a completed or a progress event on the event bus.
 */
package com.nhn.android.calendar.ui.setting;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.StickerDownloadRequestInfo;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.StickerUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

public class DownloadManagerBR extends BroadcastReceiver {
    /**
     * Public key for a category id; it is not read or written by this receiver itself.
     */
    public static final String EXTRA_DOWNLOADED_CATEGORY_ID = "extra_downloaded_category_id";

    /**
     * Returns null instead of letting a SecurityException from openDownloadedFile escape, so the
     * caller treats that download as nothing to copy.
     */
    @Nullable
    private ParcelFileDescriptor openDownloadedFileSafely(DownloadManager downloadManager, long downloadId) throws FileNotFoundException {
        try {
            return downloadManager.openDownloadedFile(downloadId);
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StickerManager stickerManager = StickerManager.getInstance();
        Map<Long, StickerDownloadRequestInfo> downloadRequests = stickerManager.getDownloadRequests();
        DownloadManager downloadManager = (DownloadManager) CalendarApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        if (downloadManager == null) {
            return;
        }

        // -1 is used when the broadcast has no download id; the map lookup below then decides
        // whether anything is processed.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Timber.d("[%d]download show", downloadId);
        StickerDownloadRequestInfo requestInfo = downloadRequests.get(downloadId);

        // Downloads not started through StickerManager are ignored.
        if (requestInfo == null) {
            return;
        }

        NeoStickerCategory category = requestInfo.getCategory();

        // The download of a cancelled category is removed from DownloadManager, and nothing is
        // written or counted.
        if (category != null && category.isCancelled()) {
            downloadManager.remove(downloadId);
            Timber.d("[%s]download cancel", category.getLocalizedDescription());
            return;
        }

        // Only request type 1 is copied and counted; for any other type, the download is left in
        // DownloadManager.
        if (requestInfo.getRequestType() == 1) {
            FileOutputStream fos = null;
            int length;
            // The content is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            ParcelFileDescriptor pfd = null;
            File stickerFile = null;

            try {
                pfd = openDownloadedFileSafely(downloadManager, downloadId);
                if (pfd == null) {
                    return;
                }

                FileInputStream input = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
                stickerFile = StickerUtils.getStickerFile(requestInfo.getStickerId());
                fos = new FileOutputStream(stickerFile);
                while ((length = input.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }

                fos.flush();
                pfd.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                // An I/O failure during the copy deletes the partly written sticker file.
                stickerFile.delete();
                e.printStackTrace();
            } finally {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException ignored) {
                    }
                }
                // If closing the output stream fails, the method returns before the request is
                // marked and counted.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    return;
                }
            }

            requestInfo.setRequestType(8);
            downloadManager.remove(downloadId);

            if (category == null) {
                return;
            }

            // Counts this file toward its category. For example, with a count of 12 and a complete
            // count of 10, the value 11 is stored, the status becomes DOWNLOADING and a progress
            // event with 11 is posted. When the new value reaches 12, the category is marked
            // downloaded and a completion event is posted.
            int completeCount = category.getCompleteCount() + 1;
            if (completeCount == category.getCount()) {
                Timber.d("[%s]download completed", category.getLocalizedDescription());
                category.setCompleteCount(category.getCount());
                stickerManager.markCategoryDownloaded(category);
                EventBusProvider.post(new SettingEvents.StickerDownloadCompleted());
            } else {
                Timber.d("[%s]downloading", category.getLocalizedDescription());
                category.setCompleteCount(completeCount);
                category.setDownloadStatus(NeoStickerCategory.DownloadStatus.DOWNLOADING);
                EventBusProvider.post(new SettingEvents.StickerDownloadProgress(category.getCategoryId(), completeCount));
            }
        }
    }
}
