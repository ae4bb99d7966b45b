/*
 * Constants for stickers. They cover download status codes, a download-name suffix, thumbnail file
 * prefixes and a maximum count. They also give two sticker types and four download states. The
 * private constructor and single INSTANCE mean the class serves only its constants.
 */
package com.nhn.android.calendar.core.common;

import org.jetbrains.annotations.NotNull;

public final class StickerConstant {

    /**
     * The three download codes are distinct values, so a receiver can tell start, end and failure
     * apart.
     */
    public static final int CODE_DOWNLOAD_END = 1270;
    public static final int CODE_DOWNLOAD_FAIL = 1285;
    public static final int CODE_DOWNLOAD_START = 501;
    @NotNull
    public static final StickerConstant INSTANCE = new StickerConstant();
    @NotNull
    public static final String STICKER_DOWNLOAD_SUFFIX = "_sticker_down_";
    public static final int MAX_STICKER_COUNT = 500;
    @NotNull
    public static final String GRAY_THUMBNAIL_PREFIX = "gray_scale_thumbnail_";
    @NotNull
    public static final String THUMBNAIL_PREFIX = "thumnail_";
    /**
     * The type values distinguish normal from animated stickers.
     */
    public static final int TYPE_ANIMATED = 1;
    public static final int TYPE_NORMAL = 0;
    /**
     * The state values 1 to 4 are distinct: downloaded 1, failed 2, cancelled 3 and downloading 4.
     */
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_DOWNLOADED = 1;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_FAILED = 2;

    private StickerConstant() {
    }
}
