/*
 * Refreshes the account's principal and user info from the CalDAV server, and reports the outcome
 * as a status on a SyncResult that carries the fetched UserInfoResponseBody. For Naver accounts it
 * first fetches the user principal path, stores it through PrincipalUpdater and checks that the
 * server allows that principal. Each of those failures returns early with its own status. Every
 * account then fetches user info, which PrincipalUpdater writes back before the result is marked
 * as succeeded.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.principal;

import android.content.Context;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.core.mobile.datastore.PrincipalPreferences;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus;
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow;
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

import timber.log.Timber;

/**
 * 계정의 Principal 업데이트하는 모듈
 */
public class PrincipalSyncFlow implements SyncFlow<UserInfoResponseBody> {
    private final CalDavApiClient calDavClient;
    /**
     * Built in the constructor with the Settings singleton and a new PrincipalPreferences; every
     * write that execute makes goes through it.
     */
    private PrincipalUpdater principalUpdater;

    /**
     * 생성자
     *
     * @param context      컨텍스트
     * @param calDavClient caldav 클라이언트
     */
    public PrincipalSyncFlow(Context context, CalDavApiClient calDavClient) {
        this.calDavClient = calDavClient;
        this.principalUpdater = new PrincipalUpdater(context, calDavClient, Settings.getInstance(), new PrincipalPreferences());
    }

    @Override
    public SyncResult<UserInfoResponseBody> execute() throws Exception {
        SyncResult<UserInfoResponseBody> result = new SyncResult<>();
        if (calDavClient.isNaver()) {
            String userPrincipalPath = calDavClient.fetchUserPrincipalPath();
            if (StringUtils.isEmpty(userPrincipalPath)) {
                Timber.d("Principal is fail");
                result.setStatus(SyncAccountStatus.PRINCIPAL_IS_FAILED);
                return result;
            }
            // The path is stored before the access check, so it is kept even when the check below
            // fails.
            principalUpdater.setUserPrincipal(userPrincipalPath);

            // Principal이 계정에 접근 가능한지 체크
            if (!calDavClient.isPrincipalAllowed(userPrincipalPath)) {
                Timber.d("callOptionWithPrincipalURL is fail");
                result.setStatus(SyncAccountStatus.PRINCIPAL_OPTION_IS_FAILED);
                return result;
            }
        }

        // 계정 정보 취득
        UserInfoResponseBody userInfo = calDavClient.fetchUserInfo();
        // A null body stops the flow with CALDAV_USER_INFO_IS_NULL and leaves the result without a
        // value.
        if (userInfo == null) {
            result.setStatus(SyncAccountStatus.CALDAV_USER_INFO_IS_NULL);
            return result;
        }

        // 계정정보 업데이트
        principalUpdater.updateFromUserInfo(userInfo);

        // Only this path sets a value, so callers can read userInfo only when the status is
        // CALDAV_USER_INFO_SUCCEED.
        result.setStatus(SyncAccountStatus.CALDAV_USER_INFO_SUCCEED);
        result.setValue(userInfo);
        return result;
    }
}
