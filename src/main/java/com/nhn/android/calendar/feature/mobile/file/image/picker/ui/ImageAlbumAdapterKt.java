/*
 * Holds the view-type ids for album rows: 0 for headers, 1 for items.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui;

public final class ImageAlbumAdapterKt {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
}
