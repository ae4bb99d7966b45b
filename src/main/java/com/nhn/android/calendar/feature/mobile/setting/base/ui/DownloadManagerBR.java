/*
 * Handles a finished-download broadcast for a sticker file. It looks up the request StickerManager
 * holds for the download id and copies the downloaded content into the sticker's local file. It
 * then advances the owning category's completed count. Earlier files of a category post progress
 * events; the last one marks the category downloaded and posts a completion event.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.common.locale.LocaleInfo;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.sticker.StickerDownloadRequestInfo;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.SettingEvents;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

public class DownloadManagerBR extends BroadcastReceiver {

    /**
     * Turns a SecurityException into a null result with a warning, so onReceive can stop quietly;
     * a FileNotFoundException still propagates to the caller.
     */
    @Nullable
    private ParcelFileDescriptor openDownloadedFileSafely(DownloadManager downloadManager, long downloadId) throws FileNotFoundException {
        try {
            return downloadManager.openDownloadedFile(downloadId);
        } catch (SecurityException e) {
            Timber.w(e, "[스티커] 다운로드 파일 접근 권한이 없음. downloadId=%d", downloadId);
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StickerManager stickerManager = StickerManager.getInstance();
        Map<Long, StickerDownloadRequestInfo> requestMap = stickerManager.getDownloadRequests();
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }

        // Falls back to -1 when the intent carries no id; the map lookup below then decides
        // whether this broadcast is handled.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

        Timber.d("[스티커] 다운로드 완료 브로드캐스트를 수신함. downloadId=%d", downloadId);

        StickerDownloadRequestInfo stickerRequest = requestMap.get(downloadId);

        // Ids with no registered request are ignored, so unrelated downloads pass through
        // untouched.
        if (stickerRequest == null) {
            return;
        }

        NeoStickerCategoryResponse category = stickerRequest.getCategory();
        // A canceled category only drops its DownloadManager entry: nothing is copied and its
        // counts stay unchanged.
        if (category != null && category.isCanceled()) {
            downloadManager.remove(downloadId);
            Timber.d("[스티커] 사용자가 취소해 다운로드를 제거함. category=%s", category.getName(LocaleInfo.getLocale(context)));
            return;
        }

        // Only a request still PENDING is copied; once it is set to SUCCESSFUL below, a repeated
        // broadcast for the same id stops here.
        if (stickerRequest.getStatus() != DownloadManager.STATUS_PENDING) {
            return;
        }

        FileOutputStream fileOutputStream = null;
        File file = null;
        FileInputStream fileInputStreamStream = null;

        // Content is streamed 1 KiB at a time, so memory use stays fixed whatever the file size.
        byte[] buf = new byte[1024];

        try {
            ParcelFileDescriptor pfd = openDownloadedFileSafely(downloadManager, downloadId);
            // Returning here still runs the finally block, but leaves the request PENDING and the
            // download entry in place.
            if (pfd == null) {
                return;
            }
            // AutoCloseInputStream closes the descriptor when the stream closes, so the finally
            // block also releases pfd if the copy throws.
            fileInputStreamStream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);

            file = StickerUtils.getStickerFile(stickerRequest.getStickerId());
            fileOutputStream = new FileOutputStream(file);

            int bytesRead;
            while ((bytesRead = fileInputStreamStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, bytesRead);
            }
            fileOutputStream.flush();
            pfd.close();
        } catch (FileNotFoundException e) {
            Timber.w(e, "[스티커] 다운로드 파일을 열지 못함. stickerId=%s", stickerRequest.getStickerId());
        } catch (IOException e) {
            file.delete();
            Timber.w(e, "[스티커] 다운로드 파일 저장에 실패함. stickerId=%s", stickerRequest.getStickerId());
        } finally {
            if (fileInputStreamStream != null) {
                try {
                    fileInputStreamStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        stickerRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadManager.remove(downloadId);

        if (category == null) {
            return;
        }

        // Example: a category of count 3 with 1 complete yields 2, which differs from 3, so
        // progress is reported; with 2 complete it yields 3 and the category finishes.
        int count = category.getCompleteCount() + 1;

        if (count != category.getCount()) {
            Timber.d("[스티커] 카테고리 다운로드 진행 중. category=%s", category.getName(LocaleInfo.getLocale(context)));

            category.setCompleteCount(count);
            category.setDownloadStatus(NeoStickerCategoryResponse.DownloadStatus.DOWNLOADING);
            String categoryId = category.getCategoryId();
            // The new count is already stored, so a missing category id skips only the progress
            // event.
            if (categoryId == null) {
                return;
            }
            EventBusProvider.post(new SettingEvents.StickerDownloadProgress(categoryId, count));
        } else {
            Timber.d("[스티커] 카테고리 다운로드를 모두 마침. category=%s", category.getName(LocaleInfo.getLocale(context)));

            category.setCompleteCount(category.getCount());
            stickerManager.markDownloaded(category);
            EventBusProvider.post(new SettingEvents.StickerDownloadCompleted());
        }
    }
}
