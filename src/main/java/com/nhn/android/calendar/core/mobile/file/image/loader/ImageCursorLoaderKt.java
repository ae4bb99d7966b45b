/*
 * Holds a private sort order that lists rows by date_added in descending order.
 */
package com.nhn.android.calendar.core.mobile.file.image.loader;

import org.jetbrains.annotations.NotNull;

public final class ImageCursorLoaderKt {
    @NotNull
    private static final String SORT_ORDER = "date_added DESC";
}
