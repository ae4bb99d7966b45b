/*
 * Holds a single private constant, -1, which the code names as an invalid id.
 */
package com.nhn.android.calendar.core.mobile.file.image.loader;

public final class ImageLoaderKt {
    private static final int INVALID_ID = -1;
}
