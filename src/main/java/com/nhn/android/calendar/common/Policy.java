/*
 * Declares the settings an app variant must supply: service and notice names, a short URL, an
 * upgrade link, the default sync period, feature switches and the current account.
 */
package com.nhn.android.calendar.common;

import android.content.Context;
import android.net.Uri;

import com.nhn.android.calendar.common.auth.Account;

public interface Policy {
    String getStatSVCName();

    String getNoticeSVCName();

    String getShortUrl();

    Uri getUpgrageUri();

    int getDefaultSyncPeriod();

    String getCategory();

    String getNeloAppId();

    String getGcmAppId();

    boolean useTimetable();

    boolean supportsAttachFileView();

    boolean useNClicks();

    boolean useSPLog();

    boolean useLCS();

    Account getAccount();

    /**
     * Deprecated, but still part of the interface, so every implementation must still provide it.
     */
    @Deprecated
    void showPWEIndicator(Context context);
}
