/*
 * Holds what is known about one queued sticker download: the sticker id, a request type and the
 * category it belongs to, keyed elsewhere by the download id.
 */
package com.nhn.android.calendar.support.sticker;

import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

public class StickerDownloadRequestInfo {

    private String stickerId;

    /**
     * StickerDownloader stores 1 for every request it tracks.
     */
    private int requestType;

    /**
     * Null for single-sticker downloads started without a category.
     */
    private NeoStickerCategory category;

    public StickerDownloadRequestInfo(String stickerId, int requestType, NeoStickerCategory category) {
        this.stickerId = stickerId;
        this.requestType = requestType;
        this.category = category;
    }

    public NeoStickerCategory getCategory() {
        return category;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setCategory(NeoStickerCategory category) {
        this.category = category;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

}
