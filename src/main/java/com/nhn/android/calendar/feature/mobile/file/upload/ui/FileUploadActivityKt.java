/*
 * Groups private string keys for items, calendar id, owner id, screen, the completed-toast flag
 * and the photo progress style, together with a default colour stored as a packed int.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import org.jetbrains.annotations.NotNull;

public final class FileUploadActivityKt {

    @NotNull
    private static final String itemsKey = "items";

    @NotNull
    private static final String calendarIdKey = "calendarId";

    @NotNull
    private static final String ownerIdKey = "ownerId";

    @NotNull
    private static final String screenKey = "screen";

    @NotNull
    private static final String showCompletedToastKey = "showCompletedToast";

    @NotNull
    private static final String photoProgressStyleKey = "photoProgressStyle";
    private static final int defaultColor = 1711276032;
}
