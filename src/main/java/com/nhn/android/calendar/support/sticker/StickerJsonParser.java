/*
 * Produces sticker category and sticker lists, either from bundled raw JSON resources when offline
 * or from StickerRequestManager when online. The two package-level loaders wrap both sources and
 * turn any exception into null, so callers treat null as failure; both are marked for worker
 * threads. Gson parses the raw JSON into NeoStickerCategory and NeoSticker collections.
 */
package com.nhn.android.calendar.support.sticker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

class StickerJsonParser {

    private static final String CATEGORY_FILE_PREFIX = "sticker_category_";

    private StickerRequestManager requestManager = new StickerRequestManager();

    private Collection<NeoStickerCategory> loadCategoriesFromRaw() throws UnsupportedEncodingException {
        Context context = AppComponents.getContext();
        InputStream is = context.getResources().openRawResource(R.raw.sticker_category_meta);
        try {
            return parseCategories(new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)));
        } finally {
            // Close failures are swallowed, so they cannot replace the parsed result or the
            // original exception.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    private Collection<NeoStickerCategory> fetchCategories() throws Exception {
        return requestManager.requestStickerCategories();
    }

    @NonNull
    private Collection<NeoSticker> loadStickersFromRaw(String categoryId) throws IOException {
        Context context = AppComponents.getContext();
        String categoryName = CATEGORY_FILE_PREFIX + categoryId;
        // Builds the resource name from the prefix and the id, e.g. id "12" gives
        // sticker_category_12; with no such raw resource getIdentifier returns 0 and
        // openRawResource then throws, which loadStickers turns into null.
        int resId = context.getResources().getIdentifier(categoryName, "raw", context.getPackageName());
        InputStream is = context.getResources().openRawResource(resId);
        // try-with-resources closes the reader, and through it the stream, on both success and
        // failure.
        try (Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            return parseStickers(reader);
        }
    }

    private Collection<NeoSticker> fetchStickers(String categoryId) throws Exception {
        return requestManager.requestStickerList(categoryId);
    }

    @VisibleForTesting
    Collection<NeoSticker> parseStickers(Reader reader) {
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // NeoSticker objects instead of untyped maps.
        Type type = new TypeToken<Collection<NeoSticker>>() {
        }.getType();
        return gson.fromJson(reader, type);
    }

    @Nullable
    @WorkerThread
    Collection<NeoSticker> loadStickers(String categoryId, boolean isOffline) {
        try {
            Collection<NeoSticker> stickers;
            if (isOffline) {
                stickers = loadStickersFromRaw(categoryId);
            } else {
                stickers = fetchStickers(categoryId);
            }
            return stickers;
        } catch (Exception e) {
            return null;
        }
    }

    @VisibleForTesting
    Collection<NeoStickerCategory> parseCategories(Reader reader) {
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Collection<NeoStickerCategory>>() {
        }.getType();
        return gson.fromJson(reader, type);
    }

    @Nullable
    @WorkerThread
    Collection<NeoStickerCategory> loadCategories(boolean isOffline) {
        try {
            Collection<NeoStickerCategory> categories;
            if (isOffline) {
                categories = loadCategoriesFromRaw();
            } else {
                categories = fetchCategories();
            }

            return categories;
        } catch (Exception e) {
            return null;
        }
    }
}
