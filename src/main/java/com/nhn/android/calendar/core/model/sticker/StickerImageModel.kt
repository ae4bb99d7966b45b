/*
 * Wraps one of three image sources (a URL string, a File or a drawable resource id) behind one
 * type.
 */
package com.nhn.android.calendar.core.model.sticker

import androidx.annotation.DrawableRes
import java.io.File

/**
 * 스티커 이미지 model(URL, 파일, 리소스)을 타입 안전하게 다루기 위한 sealed interface.
 */
sealed interface StickerImageModel {
    /**
     * Returns the wrapped value unchanged as Any, so a consumer must check its runtime type:
     * String, File or Int.
     */
    val model: Any

    class StickerUrl(private val url: String) : StickerImageModel {
        override val model: Any get() = url
    }

    class StickerFile(private val file: File) : StickerImageModel {
        override val model: Any get() = file
    }

    class StickerResource(@DrawableRes private val resId: Int) : StickerImageModel {
        override val model: Any get() = resId
    }
}
