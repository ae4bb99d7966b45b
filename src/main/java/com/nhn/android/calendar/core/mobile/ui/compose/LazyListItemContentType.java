/*
 * Contract for list item types that supply a content type label and a per-item key. DefaultImpls
 * holds the shared key format and the entry point used when the key argument is omitted.
 */
package com.nhn.android.calendar.core.mobile.ui.compose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyListItemContentType {

    public static final class DefaultImpls {
        @NotNull
        public static Object getItemKey(@NotNull LazyListItemContentType lazyListItemContentType, @Nullable Object obj) {
            // Example: content type "event" with obj 42 gives "event: 42", and a null obj gives
            // "event: null".
            return lazyListItemContentType.getContentType() + ": " + obj;
        }

        // Default-argument shim: a set bit 0 in the mask means the key was omitted
        public static Object getItemKeyForThisType$default(LazyListItemContentType lazyListItemContentType, Object obj, int mask, Object handler) {
            // A non-null handler marks a super call, which this path rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemKeyForThisType");
            }
            return lazyListItemContentType.getItemKeyForThisType((mask & 1) != 0 ? null : obj);
        }
    }

    @NotNull
    String getContentType();

    @NotNull
    Object getItemKeyForThisType(@Nullable Object obj);
}
