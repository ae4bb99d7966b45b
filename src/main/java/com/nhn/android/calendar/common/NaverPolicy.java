/*
 * Fixed Policy implementation: each method returns a constant, a resource string or a new
 * NaverAccount, and showPWEIndicator does nothing. Flags such as useLCS are read through
 * AppContext.getPolicy() by callers like LCSProxy.
 */
package com.nhn.android.calendar.common;

import android.content.Context;
import android.net.Uri;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.Account;
import com.nhn.android.calendar.common.auth.NaverAccount;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.annotation.Minute;

public class NaverPolicy implements Policy {

    @Override
    public Uri getUpgrageUri() {
        // The install URL comes from a string resource, so it can be changed without touching
        // code.
        return Uri.parse(ResourceUtils.getString(R.string.app_banner_calendar_installurl));
    }

    @Override
    public Account getAccount() {
        // A new NaverAccount is built on each call, so callers never share an instance through
        // this method.
        return new NaverAccount();
    }

    @Override
    public String getCategory() {
        return CalendarConstants.DEFAULT_CATEGORY;
    }

    @Override
    @Minute
    public int getDefaultSyncPeriod() {
        // Annotated @Minute, so the default sync period is thirty minutes.
        return 30;
    }

    @Override
    public String getNeloAppId() {
        return "YOUR_NELO_APP_ID";
    }

    @Override
    public String getNoticeSVCName() {
        return "calendar";
    }

    @Override
    public String getGcmAppId() {
        return "YOUR_GCM_APP_ID";
    }

    @Override
    public String getShortUrl() {
        return "http://short-url.example/app";

    }

    @Override
    public String getStatSVCName() {
        return "calendar";
    }

    @Override
    public boolean supportsAttachFileView() {
        return true;
    }

    @Override
    public boolean useLCS() {
        return true;
    }

    @Override
    public boolean useNClicks() {
        return true;
    }

    @Override
    public boolean useSPLog() {
        return true;
    }

    @Override
    public void showPWEIndicator(Context context) {

    }

    @Override
    public boolean useTimetable() {
        return true;
    }
}
