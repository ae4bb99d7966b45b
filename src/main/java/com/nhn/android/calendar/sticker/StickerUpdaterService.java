/*
 * Runs on the IntentService worker thread and, only when the sticker manager reports a pending
 * download, either resumes that download or, if no network connection is available, flags the
 * manager to wait for the network instead.
 */
package com.nhn.android.calendar.sticker;

import android.app.IntentService;
import android.content.Intent;

import com.nhn.android.calendar.util.LogUtil;
import com.nhn.android.calendar.util.NetworkUtil;

public class StickerUpdaterService extends IntentService {

    private static final String TAG = LogUtil.makeTag(StickerUpdaterService.class);
    private StickerManager stickerManager = StickerManager.getInstance();

    public StickerUpdaterService() {
        super("NaverCalendar");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (stickerManager.hasPendingDownload()) {
            if (!NetworkUtil.isConnected(getBaseContext())) {
                // 네트워크 연결 유실
                stickerManager.setWaitingForNetwork(this, true);
            } else {
                stickerManager.resumeDownload(this);
            }
        }
    }

}
