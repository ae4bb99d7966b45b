/*
 * Supplies a non-null cookie string for app logging through getCookie.
 */
package com.nhn.android.calendar.core.common.app.log;

import org.jetbrains.annotations.NotNull;

public interface AppLogCookieRepository {
    @NotNull
    String getCookie();
}
