/*
 * Runs the notice check at most once per checker. checkNotice requests the notice through
 * NaverNoticeManager and then clears pendingCheck, so later calls return at once. The completion
 * handler, registered before the request, reads the saved update info, records its version, and
 * finishes the activity when that info is marked required.
 */
package com.nhn.android.calendar.ui.main;

import android.app.Activity;

import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;

import timber.log.Timber;

/**
 * 네이버 노티스 콘트롤러
 */
class NaverNoticeChecker {

    /**
     * Compared ignoring case, so both Y and y mark the notice as required.
     */
    private static final String REQUIRED_FLAG = "Y";

    /**
     * Cleared even when requestNaverNotice throws, because requestNotice catches and logs the
     * exception itself.
     */
    private boolean pendingCheck = true;

    private void finishIfRequired(Activity activity, NaverNoticeData data) {
        if (isRequired(data)) {
            activity.finish();
        }
    }

    private boolean isRequired(NaverNoticeData data) {
        return data.getRequired().equalsIgnoreCase(REQUIRED_FLAG);
    }

    /**
     * 네이버 노티스 체크가 완료된 후 수행되는 액션.
     */
    private void onNoticeCompleted(Activity activity) {
        NaverNoticeData savedUpdateInfo = NaverNoticeManager.getInstance().getSavedUpdateInfo();

        if (savedUpdateInfo == null) {
            // We don't have something to do.
            return;
        }

        // Integer.parseInt throws NumberFormatException for a non-numeric update version, and then
        // finishIfRequired is not reached.
        NaverCalendarInfo.setUpgradeVersion(Integer.parseInt(savedUpdateInfo.getUpdateVersion()),
                savedUpdateInfo.getUpdateVersionName());
        finishIfRequired(activity, savedUpdateInfo);
    }

    private void requestNotice(Activity activity) {
        NaverNoticeManager noticeManager = NaverNoticeManager.getInstance();
        noticeManager.setCompletedNaverNoticeHandler(() -> onNoticeCompleted(activity));
        try {
            noticeManager.requestNaverNotice(activity);
        } catch (Exception e) {
            Timber.e(e, "request navernotice error");
        }
    }

    public void checkNotice(Activity activity) {
        if (!pendingCheck) {
            return;
        }

        requestNotice(activity);
        pendingCheck = false;
    }
}
