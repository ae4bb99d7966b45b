/*
 * Configures the app-wide Glide instance: where the disk cache lives, debug logging, and the
 * loaders, decoders and transcoders that Glide picks by model and data type. Network GlideUrl
 * loads go through an OkHttp client, and photo picker content URIs get their own loaders. A File
 * can also be decoded into BitmapFactory.Options and then transcoded to a Size, which lets callers
 * read image dimensions.
 */
package com.nhn.android.calendar.core.mobile.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.nhn.android.calendar.core.config.AppBuildConfig
import java.io.File
import java.io.InputStream

/**
 * 앱에서 사용할 GlideModule. OkHttpClient를 Glide에 등록하고 디스크 캐시 설정
 */
@GlideModule
class CalendarGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, glideBuilder: GlideBuilder) {
        glideBuilder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context))

        if (AppBuildConfig.isDebugBuild()) {
            glideBuilder.setLogLevel(Log.DEBUG)
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val glideOkHttpClient = GlideOkHttpClientBuilder.buildClient()
        // Using replace rather than append means every GlideUrl load goes through this OkHttp
        // client instead of Glide's default network loader.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(glideOkHttpClient),
        )
        // These appended Uri loaders are only chosen when handles returns true, which
        // PhotoPickerUriLoader limits to photo picker URIs.
        registry.append(Uri::class.java, InputStream::class.java, PhotoPickerUriLoader.StreamFactory(context.contentResolver))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java, PhotoPickerUriLoader.FileDescriptorFactory(context.contentResolver))
        registry.append(File::class.java, BitmapFactory.Options::class.java, BitmapSizeDecoder())
        registry.register(BitmapFactory.Options::class.java, Size::class.java, OptionsSizeResourceTranscoder())
    }

    /**
     * Only this annotated module is used, and modules declared in the manifest are ignored.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
