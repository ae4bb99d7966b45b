/*
 * Holds one sticker as read from JSON by Gson: its id, version, position and names in five
 * languages, plus a client-side image status. The no-arg constructor, which Gson also uses, starts
 * from a fixed sticker. The other constructors set only the values passed and leave `imageStatus`
 * at NOT_DOWNLOAD.
 */
package com.nhn.android.calendar.core.mobile.model.sticker

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class NeoStickerResponse {

    var imageStatus = StickerImageStatus.NOT_DOWNLOAD

    @SerializedName("id")
    var stickerId: String? = null
        private set

    @SerializedName("ver")
    var version = 0

    @SerializedName("pos")
    var position = 0

    @JvmField
    @SerializedName("ko")
    var koName: String? = null

    @JvmField
    @SerializedName("en")
    var enName: String? = null

    @JvmField
    @SerializedName("ja")
    var jaName: String? = null

    @JvmField
    @SerializedName("cn")
    var cnName: String? = null

    @JvmField
    @SerializedName("tw")
    var twName: String? = null

    /**
     * Fields missing from parsed JSON keep these values: id "501", version 1, position 1 and
     * RESOURCE status.
     */
    constructor() {
        stickerId = "501"
        version = 1
        position = 1
        imageStatus = StickerImageStatus.RESOURCE
    }

    constructor(stickerId: String) {
        this.stickerId = stickerId
    }

    constructor(stickerId: String, version: Int, position: Int) {
        this.stickerId = stickerId
        this.version = version
        this.position = position
    }

    /**
     * A null id prints as "", but null names print as "null".
     */
    override fun toString(): String {
        return "NeoSticker{" +
            "imageStatus=" + imageStatus +
            ", stickerId='" + (stickerId ?: "") + '\'' +
            ", version=" + version +
            ", position=" + position +
            ", ko='" + koName + '\'' +
            ", en='" + enName + '\'' +
            ", ja='" + jaName + '\'' +
            ", cn='" + cnName + '\'' +
            ", tw='" + twName + '\'' +
            '}'
    }
}
