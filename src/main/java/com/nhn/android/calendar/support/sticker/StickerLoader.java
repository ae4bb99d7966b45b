/*
 * Loads sticker categories and stickers through StickerJsonParser and keeps them in memory: a
 * sorted category list, a category cache by id and a sticker cache by id string. loadCategories
 * merges each loaded category with its stored row and replaces the list; loadStickers sets each
 * sticker's image status and caches it. getSticker falls back to the DAO for stickers not already
 * cached.
 */
package com.nhn.android.calendar.support.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.db.dao.StickerDAO;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.StickerUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerLoader {
    private StickerDAO stickerDao = new StickerDAO();

    /**
     * Keyed by sticker id as a string; loadStickers uses the sticker's own id string while
     * getSticker uses the decimal form of the normalized int id, so an entry is shared only when
     * the two strings match.
     */
    private Map<String, NeoSticker> stickerCache = new HashMap<>();

    private Map<String, NeoStickerCategory> categoryCache = new HashMap<>();

    private StickerJsonParser jsonParser = new StickerJsonParser();

    private StickerDbUpdater dbUpdater = new StickerDbUpdater();

    /**
     * Replaced wholesale by loadCategories and sorted in place by getCategories.
     */
    private List<NeoStickerCategory> categoryList = new ArrayList<>();

    private StickerPreference preference = new StickerPreference(AppComponents.getContext());

    @VisibleForTesting
    StickerLoader() {
    }

    private boolean isLocalSticker(int stickerId) {
        return StickerUtils.isResourceSticker(stickerId);
    }

    private NeoSticker.StickerImageStatus resolveImageStatus(final String categoryId) {
        return StickerUtils.isResourceCategory(categoryId) ? NeoSticker.StickerImageStatus.RESOURCE : NeoSticker.StickerImageStatus.DOWNLOADED;
    }

    private synchronized void sortCategories() {
        Collections.sort(categoryList, new StickerCategoryComparator());
    }

    /**
     * The downloaded flag comes from the stored row if there is one, otherwise from the category's
     * required value.
     */
    private void updateCategoryOrder(@NonNull NeoStickerCategory category, @Nullable NeoStickerCategory old) {
        if (old != null) {
            category.setIsDownload(old.getIsDownload());
        } else {
            category.setIsDownload(category.getRequired());
        }
    }

    /**
     * New categories and ones whose version rose take the stored has-update preference; otherwise
     * the stored row's updated flag is kept.
     */
    private void updateCategoryTimestamp(@NonNull NeoStickerCategory category, @Nullable NeoStickerCategory old) {
        if (old == null) {
            category.setUpdated(preference.hasUpdateCategory());

            return;
        }

        if (category.getVersion() > old.getVersion()) {
            category.setUpdated(preference.hasUpdateCategory());
        } else {
            category.setIsUpdated(old.getIsUpdated());
        }
    }

    private void refreshCategory(NeoStickerCategory category) {
        NeoStickerCategory oldCategory = dbUpdater.findCategory(category.getCategoryId());
        updateCategoryOrder(category, oldCategory);
        updateCategoryTimestamp(category, oldCategory);
    }

    NeoSticker getSticker(int id) {
        int stickerId = StickerUtils.normalizeStickerId(id);

        // A cache hit returns at once, whether the entry came from loadStickers or an earlier call
        // here.
        NeoSticker result = stickerCache.get(String.valueOf(stickerId));
        if (result != null) {
            return result;
        }

        // Resource stickers get an empty NeoSticker without touching the database.
        if (isLocalSticker(stickerId)) {
            result = new NeoSticker();
            stickerCache.put(String.valueOf(stickerId), result);
        }

        if (result == null) {
            // The DAO result is cached even when null, but a null value reads back as a miss, so a
            // missing sticker is looked up again on each call.
            result = stickerDao.findByStickerId(stickerId);
            stickerCache.put(String.valueOf(stickerId), result);
        }

        return result;
    }

    NeoStickerCategory getCategory(String categoryId) {
        return categoryCache.get(categoryId);
    }

    List<NeoStickerCategory> getCategories() {
        // Sorts the shared list in place and returns it, not a copy, so each call reorders the
        // list that earlier callers hold.
        sortCategories();
        return categoryList;
    }

    boolean hasCategories() {
        return !categoryList.isEmpty();
    }

    @NonNull
    synchronized List<NeoStickerCategory> loadCategories(boolean isOffline) {
        List<NeoStickerCategory> categories = new ArrayList<>();

        // An empty or failed load returns an empty list and leaves the current list, caches and
        // preference unchanged.
        Collection<NeoStickerCategory> loadedCategories = jsonParser.loadCategories(isOffline);
        if (CollectionUtils.isEmpty(loadedCategories)) {
            return categories;
        }

        for (NeoStickerCategory category : loadedCategories) {
            category.buildStringMap();

            refreshCategory(category);
            categoryCache.put(category.getCategoryId(), category);
            categories.add(category);
        }
        // Cleared only after every category has read it in updateCategoryTimestamp, so all
        // categories in one load see the same value.
        preference.setHasUpdateCategory(false);

        Collections.sort(categories, new StickerCategoryComparator());
        // Copied, so later changes to the returned list do not touch categoryList.
        categoryList = new ArrayList<>(categories);

        return categories;
    }

    @Nullable
    Collection<NeoSticker> loadStickers(NeoStickerCategory category, boolean isOffline) {
        Collection<NeoSticker> stickers = jsonParser.loadStickers(category.getCategoryId(), isOffline);
        if (CollectionUtils.isEmpty(stickers)) {
            return stickers;
        }

        for (NeoSticker sticker : stickers) {
            sticker.setImageStatus(resolveImageStatus(category.getCategoryId()));
            stickerCache.put(sticker.getStickerId(), sticker);
        }

        // The count is set from the loaded stickers before StickerManager saves the category.
        category.setCount(stickers.size());

        return stickers;
    }


}
