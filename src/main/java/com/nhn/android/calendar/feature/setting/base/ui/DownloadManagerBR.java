/*
 * Copies a finished sticker download to its target file and advances the sticker pack's download
 * progress. onReceive takes the download id from the broadcast and looks it up in the
 * StickerManager sticker map; broadcasts for ids not in the map are ignored. A cancelled pack has
 * its download entry removed. An item in state 1 has its file copied to the item's path, is set to
 * state 8, and its download entry is removed. The shared DownloadInfo counter then either reaches
 * the total, which saves the info and posts DownloadCompleted, or posts DownloadProgress with the
 * new count.
 */
package com.nhn.android.calendar.feature.setting.base.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.common.LocaleUtils;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.support.sticker.StickerItem;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.util.FileUtil;
import timber.log.Timber;
import download.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * DownloadManager BroadcastReceiver
 */
public class DownloadManagerBR extends BroadcastReceiver {

    /**
     * Turns a SecurityException from DownloadManager into a null result, which onReceive treats as
     * nothing to copy; a FileNotFoundException still propagates to onReceive's catch.
     */
    @Nullable
    private ParcelFileDescriptor openDownloadedFile(DownloadManager manager, long downloadId) throws FileNotFoundException {
        try {
            return manager.openDownloadedFile(downloadId);
        } catch (SecurityException ex) {
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent data) {
        StickerManager stickerManager = StickerManager.getInstance();
        Map<Long, StickerItem> stickerMap = stickerManager.getStickerMap();

        // The service comes from the application instance, not the receiver's context; if it is
        // null, the broadcast is dropped before any state changes.
        DownloadManager dm = (DownloadManager) CalendarApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }

        // The id defaults to -1 when the extra is missing and is then looked up like any other id.
        long fileId = data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Timber.d("[%d]download show", fileId);

        StickerItem dst = stickerMap.get(Long.valueOf(fileId));
        if (dst == null) {
            return;
        }

        DownloadInfo info = dst.getDownloadInfo();
        // Cancellation is checked only when the item has a DownloadInfo; items without one go
        // straight to the copy step.
        if (info != null && info.isCancelled()) {
            dm.remove(fileId);
            Timber.d("[%s]download cancel", info.getLocalizedTitle(LocaleUtils.getCurrentLocale()));
            return;
        }

        // Only items in state 1 are copied; any other state returns without removing the download
        // entry.
        if (dst.getState() == 1) {
            byte[] bytes = new byte[1024];
            File saveFile = null;
            FileOutputStream fileOutputStream = null;
            FileInputStream fileInputStream = null;
            try {
                ParcelFileDescriptor file = openDownloadedFile(dm, fileId);
                if (file == null) {
                    return;
                }

                fileInputStream = new ParcelFileDescriptor.AutoCloseInputStream(file);
                saveFile = FileUtil.getFile(dst.getFilePath());
                fileOutputStream = new FileOutputStream(saveFile);
                int read;

                while ((read = fileInputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, read);
                }

                fileOutputStream.flush();
                file.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return;
            } catch (IOException ex) {
                // A failure while reading or writing deletes the partly written target, so no
                // truncated file is left at the item's path.
                saveFile.delete();
                ex.printStackTrace();
                return;
            } finally {
                // The finally block closes both streams on every exit path, including the early
                // returns, and ignores errors raised while closing.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }

            // Reached only when the copy succeeded; the catch blocks above return.
            dst.setState(8);
            dm.remove(fileId);

            if (info == null) {
                return;
            }

            // Each successful file adds one to the stored count. For example, count 2 of total 3
            // gives 3, which takes the completed branch; count 0 of total 3 gives 1, which posts
            // progress for this file.
            int downloaded = info.getDownloadCount() + 1;
            if (downloaded == info.getTotalCount()) {
                Timber.d("[%s]download completed", info.getLocalizedTitle(LocaleUtils.getCurrentLocale()));

                info.setDownloadCount(info.getTotalCount());
                // Only the completed branch persists the info through StickerManager; the progress
                // branch changes it in memory only.
                stickerManager.saveDownloadInfo(info);
                EventBus.post(new DownloadEvents.DownloadCompleted());
            } else {
                Timber.d("[%s]downloading", info.getLocalizedTitle(LocaleUtils.getCurrentLocale()));

                info.setDownloadCount(downloaded);
                info.setStatus(DownloadInfo.Status.DOWNLOADING);
                EventBus.post(new DownloadEvents.DownloadProgress(info.getStickerId(), downloaded));
            }
        }
    }
}
