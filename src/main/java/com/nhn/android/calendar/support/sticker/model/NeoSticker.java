/*
 * Holds one sticker's id, version, position and per-language names, read from server JSON by the
 * Gson field names and written to the sticker table by toContentValues. The id arrives as a
 * string, but loadBitmap parses it to an int. getName picks the name for the app locale and falls
 * back to English. Image status is kept only in memory and is not among the columns written.
 */
package com.nhn.android.calendar.support.sticker.model;

import android.content.ContentValues;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.schema.StickerSchema;
import com.nhn.android.calendar.support.util.StickerUtils;

public class NeoSticker implements DataModel {

    /**
     * Id of the built-in sticker that the no-argument constructor describes.
     */
    public static final int DEFAULT_STICKER_ID = 501;

    public enum StickerImageStatus {
        RESOURCE,
        DOWNLOADED,
        NOT_DOWNLOAD
    }

    @SerializedName("id")
    private String stickerId; //중요!! string으로 내려온다.

    private StickerImageStatus imageStatus = StickerImageStatus.NOT_DOWNLOAD;

    @SerializedName("ver")
    private int version;

    @SerializedName("pos")
    private int position;

    @SerializedName("ko")
    private String koName;

    @SerializedName("en")
    private String enName;

    @SerializedName("ja")
    private String jaName;

    @SerializedName("cn")
    private String cnName;

    @SerializedName("tw")
    private String twName;

    /**
     * Describes the built-in default sticker: id 501, version 1, position 1, with its image taken
     * from app resources.
     */
    public NeoSticker() {
        this.stickerId = String.valueOf(DEFAULT_STICKER_ID);
        this.version = 1;
        this.position = 1;
        this.imageStatus = StickerImageStatus.RESOURCE;
    }

    /**
     * Leaves version and position at 0 and the image status at NOT_DOWNLOAD.
     */
    public NeoSticker(String stickerId) {
        this.stickerId = stickerId;
    }

    public NeoSticker(String stickerId, int version, int position) {
        this.stickerId = stickerId;
        this.version = version;
        this.position = position;
    }

    @Nullable
    @WorkerThread
    public Bitmap loadBitmap() {
        // Parses the string id to an int, so a non-numeric id throws NumberFormatException here.
        return StickerUtils.getStickerBitmap(Integer.parseInt(this.stickerId));
    }

    public String getName() {
        // Locales are checked in the order Korean, Japanese, Chinese, Taiwanese, and any other
        // locale gets the English name. A name absent from the JSON comes back as null.
        if (LocaleInfo.isKorean()) {
            return koName;
        }
        if (LocaleInfo.isJapanese()) {
            return jaName;
        }
        if (LocaleInfo.isChinese()) {
            return cnName;
        }
        if (LocaleInfo.isTaiwanese()) {
            return twName;
        }
        return enName;
    }

    public int getPosition() {
        return position;
    }

    public String getStickerId() {
        return stickerId;
    }

    public int getVersion() {
        return version;
    }

    public void setImageStatus(StickerImageStatus imageStatus) {
        this.imageStatus = imageStatus;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // Only id, version and position are stored; names and image status are not persisted.
        values.put(StickerSchema.Column.STICKER_ID.getColumnName(), stickerId);
        values.put(StickerSchema.Column.VERSION.getColumnName(), version);
        values.put(StickerSchema.Column.POSITION.getColumnName(), position);
        return values;
    }

    @Override
    public String toString() {
        return "NeoSticker{"
                + "imageStatus=" + imageStatus
                + ", stickerId='" + stickerId + '\''
                + ", version=" + version
                + ", position=" + position
                + ", ko='" + koName + '\''
                + ", en='" + enName + '\''
                + ", ja='" + jaName + '\''
                + ", cn='" + cnName + '\''
                + ", tw='" + twName + '\''
                + '}';
    }

}
