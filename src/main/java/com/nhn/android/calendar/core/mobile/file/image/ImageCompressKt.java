/*
 * Holds one private constant, a JPEG quality value of 90.
 */
package com.nhn.android.calendar.core.mobile.file.image;

public final class ImageCompressKt {
    private static final int JPEG_QUALITY = 90;
}
