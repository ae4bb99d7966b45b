/*
 * Queues sticker image downloads with the Android DownloadManager and remembers each returned
 * download id with its sticker and category, so a whole category's downloads can later be removed.
 * A category download enqueues one request per sticker in the category's list; single downloads
 * carry no category.
 */
package com.nhn.android.calendar.support.sticker;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.StickerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class StickerDownloader {
    /**
     * A concurrent map, so entries can be removed while cancelCategoryDownloads iterates its keys
     * without a ConcurrentModificationException.
     */
    private Map<Long, StickerDownloadRequestInfo> requests = new ConcurrentHashMap<>();

    private DownloadManager downloadManager = (DownloadManager) CalendarApplication.getContext()
        .getSystemService(Context.DOWNLOAD_SERVICE);

    private void trackRequest(final NeoStickerCategory category, final long requestId, final String stickerId) {
        StickerDownloadRequestInfo request = new StickerDownloadRequestInfo(stickerId, 1, category);
        requests.put(requestId, request);
    }

    private long enqueueDownload(final String stickerId) {
        Uri uri = StickerUtils.getStickerUri(stickerId);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download runs without a visible system notification.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        return downloadManager.enqueue(request);
    }

    private void enqueueStickerDownload(final NeoStickerCategory category, final String stickerId) {
        // Enqueue comes first because the map key is the id DownloadManager returns.
        long requestId = enqueueDownload(stickerId);
        trackRequest(category, requestId, stickerId);
    }

    void cancelCategoryDownloads(final NeoStickerCategory category) {
        for (Long requestId : requests.keySet()) {

            StickerDownloadRequestInfo info = requests.get(requestId);
            if (info == null) {
                continue;
            }

            // Entries without a category, which downloadSticker creates, are dropped from tracking
            // here but not removed from DownloadManager.
            if (info.getCategory() == null) {
                requests.remove(requestId);
                continue;
            }

            if (TextUtils.equals(info.getCategory().getCategoryId(), category.getCategoryId())) {
                downloadManager.remove(requestId);
                requests.remove(requestId);
            }
        }

        // The completion count is reset even when no request matched.
        category.setCompleteCount(0);
    }

    void downloadSticker(String stickerId) {
        enqueueStickerDownload(null, stickerId);
    }

    void downloadCategory(NeoStickerCategory category) {
        for (NeoSticker sticker : category.getStickerList()) {
            enqueueStickerDownload(category, sticker.getStickerId());
        }
    }

    Map<Long, StickerDownloadRequestInfo> getRequests() {
        // Returns the live map, not a copy, so callers see and can change the tracked requests.
        return requests;
    }
}
