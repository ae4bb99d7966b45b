/*
 * Supplies the base, API, web and CDN URLs the app talks to.
 */
package com.nhn.android.calendar.core.common;

import org.jetbrains.annotations.NotNull;

public interface ServerInfo {

    @NotNull
    String getBaseUrl();

    @NotNull
    String getApiUrl();

    @NotNull
    String getWebUrl();

    @NotNull
    String getCdnUrl();
}
