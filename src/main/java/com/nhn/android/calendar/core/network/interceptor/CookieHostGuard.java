/*
 * Declares a single boolean check that answers, for a non-null host string, whether that host is
 * allowed as a cookie host.
 */
package com.nhn.android.calendar.core.network.interceptor;

import org.jetbrains.annotations.NotNull;

public interface CookieHostGuard {

    boolean isAllowedCookieHost(@NotNull String host);
}
