/*
 * Accepts a URL only when its scheme is http or https in any letter case, where the scheme is the
 * text before the first colon after trimming.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class InAppBrowserUrlValidator {

    @NotNull
    public static final InAppBrowserUrlValidator INSTANCE = new InAppBrowserUrlValidator();

    @NotNull
    private static final Set<String> ALLOWED_SCHEMES = SetsKt.setOf("http", "https");
    public static final int $stable = 8;

    private InAppBrowserUrlValidator() {
    }

    public final boolean isAllowedUrl(@Nullable String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return false;
        }
        String scheme = StringsKt.substringBefore(StringsKt.trim(url).toString(), ':', "");
        // The URL is allowed only if its scheme matches one of the allowed schemes, ignoring case.
        Iterable<String> $this$none$iv = ALLOWED_SCHEMES;
        // The set is non-empty, so the loop always runs: it returns true on the first
        // case-insensitive match and false once the iterator runs out.
        if (!($this$none$iv instanceof Collection) || !((Collection<String>) $this$none$iv).isEmpty()) {
            Iterator<String> element$iv = $this$none$iv.iterator();
            do {
                if (!element$iv.hasNext())
                    return false;
            } while (!StringsKt.equals(element$iv.next(), scheme, true));
            return true;
        }
        return false;
    }

}
