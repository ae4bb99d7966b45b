package com.nhn.android.calendar.core.mobile.glide

import android.graphics.BitmapFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import java.io.File

/**
 * File를 BitmapFactory.Options로 디코딩하는 Decoder. Only the bounds are read (inJustDecodeBounds),
 * so no bitmap is allocated; OptionsSizeResourceTranscoder turns the result into a Size.
 */
class BitmapSizeDecoder : ResourceDecoder<File, BitmapFactory.Options> {

    override fun handles(source: File, options: Options): Boolean = true

    override fun decode(source: File, width: Int, height: Int, options: Options): Resource<BitmapFactory.Options> {
        val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.absolutePath, bitmapOptions)
        return SimpleResource(bitmapOptions)
    }
}
