/*
 * Prepares account identity before the calendar steps run. For Naver accounts it fetches the
 * principal path, stores it, and checks that the server allows it; after that, for every account,
 * it fetches the user info and stores it. Each failure returns its own status and stops the flow.
 * On success the user info becomes the result value, which is the same type CalendarSyncFlow takes
 * through setUserInfo.
 */
package com.nhn.android.calendar.sync.flow;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;
import com.nhn.android.calendar.sync.flow.principal.PrincipalUpdater;

import timber.log.Timber;

public class PrincipalSyncFlow implements SyncFlow<UserInfoResponseBody> {

    private PrincipalUpdater principalUpdater;

    private final CalDavApiClient apiClient;

    public PrincipalSyncFlow(CalDavApiClient apiClient) {
        this.apiClient = apiClient;
        this.principalUpdater = new PrincipalUpdater(apiClient);
    }

    @Override
    public SyncResult<UserInfoResponseBody> execute() throws Exception {
        SyncResult<UserInfoResponseBody> result = new SyncResult<>();
        // principal setting
        if (apiClient.isNaver()) {
            final String principalPath = apiClient.fetchUserPrincipalPath();

            // A null or empty path stops the flow before anything is stored.
            if (StringUtils.isEmpty(principalPath)) {
                Timber.d("Principal is fail");
                result.setStatus(SyncStatus.PRINCIPAL_IS_FAILED);
                return result;
            }

            // The path is stored before the server check, so a path that then fails the check
            // remains stored.
            principalUpdater.updatePrincipal(principalPath);

            if (!apiClient.checkPrincipalAllowed(principalPath)) {
                Timber.d("callOptionWithPrincipalURL is fail");
                result.setStatus(SyncStatus.PRINCIPAL_OPTION_IS_FAILED);
                return result;
            }
        }
        // Google and other non-Naver accounts reach this step directly; Naver accounts reach it
        // only after both principal checks pass.
        final UserInfoResponseBody userInfo = apiClient.getUserInfo();
        if (userInfo == null) {
            result.setStatus(SyncStatus.CALDAV_USER_INFO_IS_NULL);
            return result;
        }

        // user info update
        principalUpdater.updateUserInfo(userInfo);
        result.setStatus(SyncStatus.CALDAV_USER_INFO_SUCCEED);
        result.setValue(userInfo);

        return result;
    }

}
