/*
 * Represents a sticker category in two forms: as parsed from the server (id, version, required
 * value, size, count, localized strings) and as stored in the category table. It also tracks
 * download progress in memory. Localized names come from stringMap, which buildStringMap fills
 * from strings, so getName and getLocalizedDescription return empty text until it has run after
 * parsing or after setStrings. Download state has two sources, and the persisted isDownload flag
 * takes precedence over the in-memory downloadStatus. isUpdated is an int flag, written through
 * setUpdated and stored as a column.
 */
package com.nhn.android.calendar.support.sticker.model;

import android.content.ContentValues;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.schema.StickerCategorySchema;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NeoStickerCategory implements DataModel {

    /**
     * Id of the base category, compared as a string by isDefaultCategory.
     */
    public static final String CATEGORY_ID_BASE = "0";

    public static final String CATEGORY_ID_SPECIAL = "1000";

    public enum DownloadStatus {
        NOT_YET,
        DOWNLOADING,
        COMPLETE,
        CANCEL
    }

    public static boolean isDefaultCategory(final String categoryId) {
        return StringUtils.equals(categoryId, CATEGORY_ID_BASE);
    }

    /**
     * Takes an int id, unlike isDefaultCategory, and parses the constant on each call; for
     * example, 1000 returns true.
     */
    public static boolean isSpecialCategory(final int categoryId) {
        return categoryId == Integer.parseInt(CATEGORY_ID_SPECIAL);
    }

    @SerializedName("id")
    private String categoryId;

    @SerializedName("ver")
    private int version;

    @SerializedName("required")
    private int required;

    /**
     * Size is kept as a string, exactly as the server sends it.
     */
    @SerializedName("size")
    private String totalSize;

    @SerializedName("cnt")
    private int count;

    @SerializedName("strings")
    private List<StickerCategoryString> strings;

    /**
     * The US entry from strings, used when the app locale's country has no entry; null until
     * buildStringMap finds a US entry.
     */
    private StickerCategoryString defaultString;

    /**
     * Keyed by country code, not language, so lookups use Locale.getCountry().
     */
    private Map<String, StickerCategoryString> stringMap = new HashMap<>();

    private ArrayList<NeoSticker> stickerList = new ArrayList<>();

    private DownloadStatus downloadStatus = DownloadStatus.NOT_YET;

    /**
     * 1 means the category's stickers are downloaded; any other value counts as not downloaded.
     */
    private int isDownload;

    private int sortOrder;

    /**
     * 1 when the category has an update and 0 otherwise; see setUpdated and hasUpdate.
     */
    private int isUpdated;

    private boolean needUpdateStickerImage = false;

    /**
     * Progress counter set by callers; it is not written by toContentValues.
     */
    private int completeCount = 0;

    @SuppressWarnings("unused")
    public NeoStickerCategory() {
    }

    /**
     * Marks the category as not updated; every other field keeps its default.
     */
    public NeoStickerCategory(String categoryId) {
        this.categoryId = categoryId;
        setUpdated(false);
    }

    public NeoStickerCategory(String categoryId, boolean isUpdated) {
        this.categoryId = categoryId;
        setUpdated(isUpdated);
    }

    public NeoStickerCategory(
            String categoryId, int version, int required, String totalSize, int count) {
        this.categoryId = categoryId;
        this.version = version;
        this.required = required;
        this.totalSize = totalSize;
        this.count = count;
    }

    /**
     * Takes the same fields that toContentValues writes.
     */
    public NeoStickerCategory(String categoryId, int version,
                              int isDownload, int sortOrder, int count,
                              String totalSize, int required, int isUpdated) {
        this.categoryId = categoryId;
        this.version = version;
        this.isDownload = isDownload;
        this.sortOrder = sortOrder;
        this.count = count;
        this.totalSize = totalSize;
        this.required = required;
        this.isUpdated = isUpdated;
    }

    @Nullable
    private StickerCategoryString getLocalizedString() {
        Locale currentLocale = LocaleInfo.getAppLocale();
        // Looks up the entry by the app locale's country, for example KR. A missing entry falls
        // back to the US string, which may itself be null.
        StickerCategoryString localizedString = stringMap.get(currentLocale.getCountry());
        if (localizedString == null) {
            return defaultString;
        }
        return localizedString;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setUpdated(boolean isUpdated) {
        // Converts the boolean to the 1/0 int that hasUpdate and the database column use.
        if (isUpdated) {
            this.setIsUpdated(1);
            return;
        }
        this.setIsUpdated(0);
    }

    public void setNeedUpdateStickerImage(boolean needUpdateStickerImage) {
        this.needUpdateStickerImage = needUpdateStickerImage;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Does not rebuild stringMap; call buildStringMap afterwards for the names to change.
     */
    public void setStrings(List<StickerCategoryString> strings) {
        this.strings = strings;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        StickerCategoryString categoryString = getLocalizedString();

        // Returns an empty string rather than null when neither a locale entry nor a US entry
        // exists.
        if (categoryString == null) {
            return "";
        }
        return categoryString.getName();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getLocalizedDescription() {
        StickerCategoryString categoryString = getLocalizedString();

        if (categoryString == null) {
            return "";
        }
        return categoryString.getDescription();
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public int getCount() {
        return count;
    }

    public DownloadStatus getDownloadStatus() {
        // A persisted download flag overrides the in-memory status; for example, a CANCEL status
        // still reads as COMPLETE when isDownload is 1.
        if (isDownloaded()) {
            return DownloadStatus.COMPLETE;
        }
        return downloadStatus;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public int getRequired() {
        return required;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public ArrayList<NeoSticker> getStickerList() {
        return stickerList;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDownloaded() {
        return isDownload == 1;
    }

    public boolean isCancelled() {
        // These read the raw in-memory status, not the isDownloaded override that
        // getDownloadStatus applies.
        return downloadStatus == DownloadStatus.CANCEL;
    }

    public boolean isDownloading() {
        return downloadStatus == DownloadStatus.DOWNLOADING;
    }

    public boolean isNeedUpdateStickerImage() {
        return needUpdateStickerImage;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The id is stored as an integer, so a non-numeric categoryId throws NumberFormatException
        // here.
        values.put(StickerCategorySchema.Column.CATEGORY_ID.getColumnName(), Integer.parseInt(categoryId));
        values.put(StickerCategorySchema.Column.VERSION.getColumnName(), version);
        values.put(StickerCategorySchema.Column.IS_DOWNLOAD.getColumnName(), isDownload);
        values.put(StickerCategorySchema.Column.SORT_ORDER.getColumnName(), sortOrder);
        values.put(StickerCategorySchema.Column.COUNT.getColumnName(), count);
        values.put(StickerCategorySchema.Column.TOTAL_SIZE.getColumnName(), totalSize);
        values.put(StickerCategorySchema.Column.REQUIRED.getColumnName(), required);
        values.put(StickerCategorySchema.Column.IS_UPDATED.getColumnName(), isUpdated);
        return values;
    }

    @Override
    public String toString() {
        return "NeoStickerCategory{" +
                "categoryId='" + categoryId + '\'' +
                ", version=" + version +
                ", required=" + required +
                ", totalSize='" + totalSize + '\'' +
                ", count=" + count +
                ", strings=" + strings +
                ", usStickerCategoryString=" + defaultString +
                ", stringsMap=" + stringMap +
                ", stickerList=" + stickerList +
                ", downloadStatus=" + downloadStatus +
                ", isDownload=" + isDownload +
                ", sortOrder=" + sortOrder +
                ", isUpdated=" + isUpdated +
                ", needUpdateStickerImage=" + needUpdateStickerImage +
                ", completeCount=" + completeCount +
                '}';
    }

    public boolean hasUpdate() {
        return isUpdated == 1;
    }

    @WorkerThread
    public void buildStringMap() {
        // A null or empty list leaves the existing map and default string unchanged.
        if (CollectionUtils.isNullOrEmpty(strings)) {
            return;
        }
        // A fresh map drops entries from earlier builds, but defaultString keeps its old value if
        // the new list has no US entry.
        stringMap = new HashMap<>();

        Locale defaultLocale = Locale.US;
        for (StickerCategoryString string : strings) {
            // When two entries share a country, the later one wins in both the map and
            // defaultString.
            stringMap.put(string.getCountry(), string);
            if (StringUtils.equals(string.getCountry(), defaultLocale.getCountry())) {
                defaultString = string;
            }
        }
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }
}
