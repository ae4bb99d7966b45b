/*
 * Fetches a static map image around one coordinate and hands it back as a Bitmap. loadStaticMap
 * builds the request with createStaticMapCall, which fixes projection, zoom level and scale, sizes
 * the image from the caller's pixel dimensions and picks the label language from the device
 * locale. It then queues the request and decodes the response bytes. The callback runs only when a
 * decodable image arrives, and failures are logged or dropped silently.
 */
package com.nhn.android.calendar.core.mobile.network.api.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Px
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class StaticMapApiClient @Inject constructor(private val staticMapApi: StaticMapApi) {

    private fun createStaticMapCall(longitude: Double, latitude: Double, width: Int, height: Int): Call<ResponseBody> {
        return staticMapApi.getStaticMap(
            CRS,
            LEVEL,
            SCALE,
            "$longitude,$latitude",
            clampWidth(width).toString(),
            getRequestHeight(width, height).toString(),
            "type:d|pos:$longitude $latitude",
            CALLER,
            mapLanguage(),
        )
    }

    /**
     * Only Korean, Japanese and Chinese are passed through; every other device language, for
     * example de, falls back to en.
     */
    private fun mapLanguage(): String = when (Locale.getDefault().language) {
        LANG_KO -> LANG_KO
        LANG_JA -> LANG_JA
        LANG_ZH -> LANG_ZH
        else -> LANG_EN
    }

    fun loadStaticMap(width: Int, height: Int, latitude: Double, longitude: Double, onComplete: (Bitmap) -> Unit) {
        createStaticMapCall(longitude, latitude, width, height)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.w(t, "static map failed")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val body = response.body()
                    // Non-success responses, empty bodies and bytes that BitmapFactory cannot
                    // decode all end without calling onComplete.
                    if (!response.isSuccessful || body == null) return
                    val bytes = body.bytes()
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let(onComplete)
                }
            })
    }

    @Px
    private fun getRequestHeight(@Px width: Int, @Px height: Int): Int {
        // Height is derived from the unclamped width when that width lies outside 320..640. For
        // example, width 200 is sent as width 320 with height 86 (200 / 2.3, truncated), while
        // width 500 keeps the caller's height.
        return if (width > MAP_WIDTH || width < MAP_HEIGHT) (width / DISPLAY_SCALE_FACTOR).toInt() else height
    }

    @Px
    private fun clampWidth(@Px width: Int): Int = width.coerceIn(MAP_HEIGHT, MAP_WIDTH)

    private companion object {
        private const val CRS = "EPSG:4326"
        private const val LEVEL = "14"
        private const val SCALE = "2"
        private const val CALLER = "works_calendar_app"
        private const val LANG_KO = "ko"
        private const val LANG_EN = "en"
        private const val LANG_JA = "ja"
        private const val LANG_ZH = "zh"

        @Px
        private const val MAP_WIDTH = 640

        @Px
        private const val MAP_HEIGHT = 320

        /**
         * Used only when the width falls outside MAP_HEIGHT..MAP_WIDTH. For example, width 800 gives height
         * 347.
         */
        private const val DISPLAY_SCALE_FACTOR = 2.3
    }
}
