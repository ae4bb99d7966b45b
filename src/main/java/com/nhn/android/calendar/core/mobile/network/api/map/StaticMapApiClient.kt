package com.nhn.android.calendar.core.mobile.network.api.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class StaticMapApiClient @Inject constructor(
    private val api: StaticMapApi
) {
    fun attachStaticMap(
        width: Int,
        height: Int,
        latitude: Double,
        longitude: Double,
        locale: Locale,
        onComplete: (Bitmap) -> Unit,
        onFailure: () -> Unit = { },
    ) {
        // requestStaticMap takes longitude before latitude, the reverse order of this method's
        // parameters.
        requestStaticMap(longitude, latitude, width, height, locale).enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.e(t, "지도 이미지 요청 실패 " + t.message)

                    onFailure()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isFailedResponse()) {
                        Timber.i(
                            """
                       지도 이미지 요청 실패
                       code: ${response.code()}
                       body: ${response.body()}
                       """.trimIndent()
                        )

                        onFailure()

                        return
                    }

                    val responseBody = requireNotNull(response.body())

                    with(responseBody.bytes()) {
                        val bitmap = BitmapFactory.decodeByteArray(this, 0, this.size)

                        // decodeByteArray returns null for bytes it cannot decode, and that is
                        // reported through onFailure.
                        if (bitmap == null) {
                            Timber.i(
                                """
                           지도 이미지 Bitmap 디코딩 실패
                           body: ${response.body()}
                           """.trimIndent()
                            )

                            onFailure()
                        } else {
                            onComplete(bitmap)
                        }
                    }
                }
            }
        )
    }

    private fun requestStaticMap(
        longitude: Double,
        latitude: Double,
        width: Int,
        height: Int,
        locale: Locale,
    ): Call<ResponseBody> {
        return api.getStaticMap(
            coordinationSystem = "EPSG:4326",
            mapLevel = "14",
            scale = "2",
            center = "$longitude,$latitude",
            width = width.coercedWidth(),
            height = height.coercedHeight(width),
            markers = "type:d|pos:$longitude $latitude",
            clientId = "YOUR_STATIC_MAP_CLIENT_ID",
            language = locale.getLanguageCode()
        )
    }

    // Clamps the width to 320..640
    private fun Int.coercedWidth(): String {
        return when (this) {
            in 320..640 -> this
            else -> if (this > 640) 640 else 320
        }.toString()
    }

    // Keeps the height while the width is in 320..640, otherwise derives it from the width
    private fun Int.coercedHeight(width: Int): String {
        // The height is derived from the original width, not the clamped one; e.g. width 1000
        // gives width 640 and height 434, and width 200 gives 320 and 86.
        return if (width in 320..640) {
            this
        } else {
            (width / 2.3).toInt()
        }.toString()
    }

    /**
     * Only the language part is compared, so any Chinese locale maps to "zh"; other languages fall
     * back to "en".
     */
    private fun Locale.getLanguageCode(): String {
        return when (this.language) {
            Locale.KOREAN.language -> "ko"
            Locale.JAPANESE.language -> "ja"
            Locale.CHINESE.language -> "zh"
            else -> "en"
        }
    }

    /**
     * A response counts as failed only when it is unsuccessful and also has no body.
     */
    private fun Response<ResponseBody>.isFailedResponse(): Boolean {
        return !isSuccessful && body() == null
    }
}
