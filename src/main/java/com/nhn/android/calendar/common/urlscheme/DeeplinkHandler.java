/*
 * Turns an incoming deep-link Uri into one AppLinkArgs value. It takes the host and a fixed set of
 * query parameters named by UrlScheme.Param. Every missing piece becomes an empty string, so a
 * null Uri still yields a complete argument object. Only the schedule type is parsed as a number.
 */
package com.nhn.android.calendar.common.urlscheme;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme;

import java.util.Optional;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class DeeplinkHandler {

    @NotNull
    public static final DeeplinkHandler INSTANCE = new DeeplinkHandler();

    private DeeplinkHandler() {
    }

    @NotNull
    @JvmStatic
    public static final AppLinkArgs handleAppLinkArgs(@Nullable Uri uri) {
        // The host is empty when the Uri is null or has no host, so the AppLinkArgs host is never
        // null.
        String host = uri != null ? uri.getHost() : null;
        String host2 = host == null ? "" : host;

        // Each parameter is read with the same pattern: a null Uri or an absent key gives "",
        // never null.
        String orEmpty = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.CALENDAR_ID.getValue())
                : null).orElse("");
        String orEmpty2 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.CALENDAR_NAME.getValue())
                : null).orElse("");
        String orEmpty3 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.CALENDAR_INVITER.getValue())
                : null).orElse("");
        String orEmpty4 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.UID.getValue())
                : null).orElse("");
        String orEmpty5 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.EXCEPTION_DATE.getValue())
                : null).orElse("");
        String orEmpty6 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.SELECTED_DATE.getValue())
                : null).orElse("");
        // toIntOrNull gives null for an absent, empty or non-numeric value, and the next line maps
        // that to 0. For example, "3" gives 3, while "" or "abc" gives 0.
        Integer intOrNull = StringsKt.toIntOrNull(
            Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.SCHEDULE_TYE.getValue())
                : null).orElse("")
        );
        int intValue = intOrNull != null ? intOrNull.intValue() : 0;

        String orEmpty7 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.WEB_CAL_PATH.getValue())
                : null).orElse("");
        String orEmpty8 = Optional.ofNullable(uri != null
                ? uri.getQueryParameter(UrlScheme.Param.WEB_PAGE_URL.getValue())
                : null).orElse("");

        // The sub-view parameter follows the same empty-string default, written as an explicit
        // null check.
        String subView = uri != null ? uri.getQueryParameter(UrlScheme.Param.SUB_VIEW.getValue()) : null;
        if (subView == null) {
            subView = "";
        }

        // The selected date goes into the sixth argument and the exception date into the seventh.
        // This order must match the AppLinkArgs constructor, or the two dates are swapped.
        return new AppLinkArgs(host2, orEmpty, orEmpty2, orEmpty3, orEmpty4, orEmpty6, orEmpty5, intValue, orEmpty7, orEmpty8, subView);
    }
}
