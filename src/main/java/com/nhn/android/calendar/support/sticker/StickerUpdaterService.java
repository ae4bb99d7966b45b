/*
 * Runs a sticker refresh as JobIntentService work: enqueue submits an empty intent under the job
 * id JobIdManager gives for 11, and onHandleWork calls StickerManager.updateStickers off the main
 * thread.
 */
package com.nhn.android.calendar.support.sticker;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.nhn.android.calendar.job.JobIdManager;

/**
 * desc :  스티커 업데이트를 지원하기 위한 서비스
 */

public class StickerUpdaterService extends JobIntentService {

    public StickerUpdaterService() {
        super();
    }

    public static void enqueue(Context context) {
        enqueueWork(context, StickerUpdaterService.class, JobIdManager.getJobId(11), new Intent());
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        StickerManager.getInstance().updateStickers();
    }
}
