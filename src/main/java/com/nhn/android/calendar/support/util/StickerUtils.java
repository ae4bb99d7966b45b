/*
 * Resolves sticker ids to bitmaps, drawable ids, local files and remote URLs. Ids pass through
 * normalizeStickerId, which maps non-positive ids to DEFAULT_STICKER_ID and shifts ids below 500
 * up by 500. getStickerBitmap tries a bundled drawable named "sticker_<id>" first. It then tries a
 * downloaded "sticker_<id>.png" in the "_sticker_down_" folder under the app files directory, and
 * finally a blocking Glide load of the sticker URL, so it must run off the main thread.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;

import java.io.File;

import timber.log.Timber;

public class StickerUtils {

    private static final String THUMBNAIL_PREFIX = "thumnail_";
    private static final String STICKER_PREFIX = "sticker_";
    private static final String BASE_URL = "http://static.cdn.example/pwe/st/v4.1/";
    private static final String STICKER_URL_PREFIX = BASE_URL + "stickers/" + STICKER_PREFIX;
    private static final String CATEGORY_THUMBNAIL_URL = BASE_URL + "category-thumnail/";
    private static final int CUSTOM_ID_OFFSET = 500;
    private static final String DOWNLOAD_DIR_NAME = "_sticker_down_";

    public static final int TYPE_FREE = 1;

    /**
     * Equals 501; normalizeStickerId returns it for any id of 0 or less.
     */
    public static final int DEFAULT_STICKER_ID = CUSTOM_ID_OFFSET + TYPE_FREE;
    public static final int TYPE_ANIMATED = 1;
    public static final int TYPE_PAID = 2;
    public static final int TYPE_PREMIUM = 3;
    public static final int TYPE_LIMITED = 3;

    // 무료 스티커 id의 최댓값
    private static final int FREE_STICKER_MAX_ID = 4;

    /**
     * The delete result is ignored. getStickerFile creates the download folder if it is missing.
     */
    public static void deleteStickerFile(String stickerId) {
        getStickerFile(stickerId).delete();
    }

    /**
     * Uses the id as given, without normalizeStickerId. So 3 checks sticker_3.png, while
     * getStickerBitmap(3) reads sticker_503.png.
     */
    public static boolean isStickerDownloaded(int stickerId) {
        File file = getStickerFile(String.valueOf(stickerId));
        return file.exists();
    }

    @Nullable
    @WorkerThread
    public static Bitmap getStickerBitmap(int id) {
        int normalizedId = normalizeStickerId(id);
        // The second normalizeStickerId call returns its input unchanged, since a normalized id is
        // already 500 or more.
        final Bitmap resource = loadResourceBitmap(getStickerResId(normalizeStickerId(normalizedId)));
        if (resource != null) {
            return resource;
        }

        // Reached only when no bundled drawable exists for the id or it could not be read as a
        // bitmap.
        Bitmap downloadedBitmap = loadDownloadedBitmap(normalizedId);
        if (downloadedBitmap != null) {
            return downloadedBitmap;
        }

        // Returns null if the remote load fails; nothing is written to the download folder here.
        return loadBitmapFromServer(normalizedId);
    }

    @Nullable
    public static Bitmap getDefaultStickerBitmap(Context context) {
        // Looks up the drawable "sticker_501" by name at run time; getIdentifier gives 0 when no
        // such resource exists.
        int resId = context.getResources().getIdentifier(
                STICKER_PREFIX + DEFAULT_STICKER_ID,
                "drawable",
                context.getPackageName()
        );
        BitmapDrawable drawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resId, null);
        return drawable == null ? null : drawable.getBitmap();
    }

    @DrawableRes
    public static int getDefaultStickerResId() {
        return ResourceUtils.getDrawableId(STICKER_PREFIX + DEFAULT_STICKER_ID);
    }

    /**
     * 스티커 다운로드 디렉토리를 반환하며, 없으면 생성합니다.
     */
    @NonNull
    public static File getDownloadDir() {
        File file = new File(CalendarApplication.getInstance().getFilesDir(), DOWNLOAD_DIR_NAME);
        if (file.exists() == false) {
            // The mkdir result is not checked, so the File is returned whether or not creation
            // succeeded.
            file.mkdir();
        }

        return file;
    }

    @Nullable
    private static Bitmap loadDownloadedBitmap(int stickerId) {
        File file = getStickerFile(String.valueOf(stickerId));
        if (file.exists() == false) {
            return null;
        }

        // decodeFile returns null for a file that is not a decodable image, which sends
        // getStickerBitmap on to the server load.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Nullable
    private static Bitmap loadResourceBitmap(int resId) {
        if (ResourceUtils.isValidResourceId(resId) == false) {
            return null;
        }

        try {
            // The catch covers drawables that are not a BitmapDrawable and resources that cannot
            // be loaded. Both are logged and return null, so getStickerBitmap tries the next
            // source.
            BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(AppComponents.getContext(), resId);
            return drawable == null ? null : drawable.getBitmap();
        } catch (Exception e) {
            Timber.tag("StickerUtils").w(e);
            return null;
        }
    }

    @Nullable
    private static Bitmap loadBitmapFromServer(int stickerId) {
        Bitmap stickerBitmap = null;
        try {
            CalendarApplication application = CalendarApplication.getInstance();
            if (application != null) {
                // submit().get() blocks the calling thread until Glide finishes. Any failure is
                // logged and leaves the result null.
                stickerBitmap = Glide.with(application)
                        .asBitmap()
                        .load(getStickerUri(String.valueOf(stickerId)))
                        .submit()
                        .get();
            }

        } catch (Exception e) {
            Timber.w("Couldn't get Bitmap From Server");
        }

        return stickerBitmap;
    }

    @DrawableRes
    public static int getStickerResId(int stickerId) {
        return ResourceUtils.getDrawableId(STICKER_PREFIX + stickerId);
    }

    @NonNull
    public static File getStickerFile(String stickerId) {
        return new File(getDownloadDir(), getStickerFileName(stickerId));
    }

    @NonNull
    private static String getStickerFileName(String stickerId) {
        return STICKER_PREFIX + stickerId + ".png";
    }

    @NonNull
    public static String getThumbnailUrl(String stickerId) {
        return CATEGORY_THUMBNAIL_URL + THUMBNAIL_PREFIX + stickerId + ".png";
    }

    @NonNull
    public static Uri getStickerUri(String url) {
        // The argument is treated as a sticker id; getStickerUrl turns it into "sticker_<id>.png"
        // under the stickers path.
        return Uri.parse(getStickerUrl(url));
    }

    @NonNull
    public static String getStickerUrl(String stickerId) {
        return STICKER_URL_PREFIX + stickerId + ".png";
    }

    public static boolean isDefaultSticker(int stickerId) {
        // Examples: 1, 501, 0 and -5 all normalize to 501 and count as default; 2 becomes 502 and
        // does not.
        return TYPE_FREE == normalizeStickerId(stickerId)
                || DEFAULT_STICKER_ID == normalizeStickerId(stickerId);
    }

    public static boolean isDefaultSticker(String stickerId) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text.
        return TYPE_FREE == normalizeStickerId(Integer.parseInt(stickerId))
                || DEFAULT_STICKER_ID == normalizeStickerId(Integer.parseInt(stickerId));
    }

    public static boolean isFreeSticker(String stickerId) {
        // Compares the raw id, so 501 is not free while 4, 0 and negative ids are.
        return Integer.parseInt(stickerId) <= FREE_STICKER_MAX_ID;
    }

    public static boolean isCustomSticker(int stickerId) {
        // Compares the raw id without normalization, so only 1 and 501 are non-custom. An id of 0
        // counts as custom here, although it normalizes to the default.
        return TYPE_FREE != stickerId && DEFAULT_STICKER_ID != stickerId;
    }

    public static boolean isInSpecialRange(int colorType) {
        // Both bounds are inclusive.
        return (colorType >= 770) && (colorType <= 870);
    }

    public static int normalizeStickerId(int stickerId) {
        // Examples: 0 becomes 501, 7 becomes 507, and 600 stays 600.
        if (stickerId <= 0) {
            return DEFAULT_STICKER_ID;
        } else if (stickerId < CUSTOM_ID_OFFSET) {
            return stickerId + CUSTOM_ID_OFFSET;
        } else {
            return stickerId;
        }
    }

}
