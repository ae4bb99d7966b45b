/*
 * Turns decoded BitmapFactory.Options into a Size built from outWidth and outHeight;
 * CalendarGlideModule registers it after the File to Options decoder.
 */
package com.nhn.android.calendar.core.mobile.glide

import android.graphics.BitmapFactory
import android.util.Size
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * BitmapFactory.Options를 Size로 변환시키는 Transcoder
 */
class OptionsSizeResourceTranscoder : ResourceTranscoder<BitmapFactory.Options, Size> {
    /**
     * For example, outWidth 4000 and outHeight 3000 yield Size(4000, 3000).
     */
    override fun transcode(toTranscode: Resource<BitmapFactory.Options>, options: Options): Resource<Size> {
        val options = toTranscode.get()
        val size = Size(options.outWidth, options.outHeight)
        return SimpleResource(size)
    }

    fun getClassName(): String {
        return "${OptionsSizeResourceTranscoder::class.java.name}"
    }
}
