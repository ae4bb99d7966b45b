/*
 * Sets up Glide for the app. applyOptions gives the builder a disk cache built from the context.
 * registerComponents chains three entries onto the registry: an OkHttp loader factory for GlideUrl
 * to InputStream, a FileOptionsDecoder pairing File with BitmapFactory.Options, and an
 * OptionsSizeTranscoder from Options to Size.
 */
package com.nhn.android.calendar.support.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.g_2
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.nhn.android.calendar.support.file.FileOptionsDecoder
import com.nhn.android.calendar.support.file.OptionsSizeTranscoder
import java.io.File
import java.io.InputStream

@GlideModule
internal class CalendarGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, glideBuilder: GlideBuilder) {
        glideBuilder
            .setDiskCache(g_2(context))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The loader factory wraps the client that OkHttpClientProvider.client() returns, so
        // GlideUrl loads use that client instead of Glide's default URL fetcher.
        registry.y(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpClientProvider.client()))
            .q(File::class.java, BitmapFactory.Options::class.java, FileOptionsDecoder())
            .register(BitmapFactory.Options::class.java, Size::class.java, OptionsSizeTranscoder())
    }

    /**
     * Returning false stops Glide from scanning the manifest for legacy module entries, so only
     * this annotated module's setup applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
