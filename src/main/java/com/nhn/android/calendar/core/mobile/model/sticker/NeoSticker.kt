/*
 * Gson model of one sticker: id, version and position, plus optional text for five language keys.
 * imageStatus has no serialized name and is set by each constructor. Stickers built from an id
 * start as NOT_DOWNLOAD.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

import com.google.gson.annotations.SerializedName

class NeoSticker {
    @JvmField
    @SerializedName("ko")
    var ko: String? = null

    @JvmField
    @SerializedName("en")
    var en: String? = null

    @JvmField
    @SerializedName("ja")
    var ja: String? = null

    @JvmField
    @SerializedName("cn")
    var cn: String? = null

    @JvmField
    @SerializedName("tw")
    var tw: String? = null

    /**
     * This is non-null and has no initializer, so every constructor must assign it.
     */
    var imageStatus: StickerImageStatus

    @SerializedName("id")
    var stickerId: String? = null

    @SerializedName("ver")
    var version = 0

    @SerializedName("pos")
    var position = 0

    /**
     * Gson calls this no-argument constructor, so JSON that lacks id, ver or pos keeps "501", 1
     * and 1, and the sticker keeps RESOURCE status.
     */
    constructor() {
        imageStatus = StickerImageStatus.NOT_DOWNLOAD
        stickerId = "501"
        version = 1
        position = 1
        imageStatus = StickerImageStatus.RESOURCE
    }

    /**
     * version and position stay 0.
     */
    constructor(stickerId: String) {
        imageStatus = StickerImageStatus.NOT_DOWNLOAD
        this.stickerId = stickerId
    }

    constructor(stickerId: String, version: Int, position: Int) {
        imageStatus = StickerImageStatus.NOT_DOWNLOAD
        this.stickerId = stickerId
        this.version = version
        this.position = position
    }

    /**
     * A null stickerId prints as empty, but null language fields print as "null".
     */
    override fun toString(): String = ("NeoSticker{" +
            "imageStatus=" + imageStatus +
            ", stickerId='" + (stickerId ?: "") + '\'' +
            ", version=" + version +
            ", position=" + position +
            ", ko='" + ko + '\'' +
            ", en='" + en + '\'' +
            ", ja='" + ja + '\'' +
            ", cn='" + cn + '\'' +
            ", tw='" + tw + '\'' +
            '}')
}
