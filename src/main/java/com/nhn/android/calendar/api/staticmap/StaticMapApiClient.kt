/*
 * Fetches a static map image for a coordinate and hands it to a callback as a Bitmap.
 * loadStaticMap builds the request through the injected StaticMapApi, clamping the width to
 * 320–640 px and deriving the height when the width is outside that range, then enqueues it.
 * Failures are only logged and never reach the callback.
 */
package com.nhn.android.calendar.api.staticmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Px
import com.nhn.android.calendar.AppComponents
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

private const val COORDINATE_SYSTEM = "EPSG:4326"
private const val ZOOM_LEVEL = "14"
private const val MAP_SCALE = "2"
private const val CALLER_NAME = "works_calendar_app"

@Px
private const val MAX_WIDTH = 640

@Px
private const val MIN_WIDTH = 320

/**
 * getRequestHeight divides the width by this when the width falls outside the clamp range.
 */
const val ASPECT_RATIO = 2.3

class StaticMapApiClient @Inject constructor(staticMapApi: StaticMapApi) {

    private val mapApi = staticMapApi

    private fun createStaticMapCall(
        longitude: Double,
        latitude: Double,
        width: Int,
        height: Int
    ): Call<ResponseBody> {
        // center and the marker both put longitude first, although loadStaticMap takes latitude
        // before longitude.
        return mapApi.getStaticMap(
            COORDINATE_SYSTEM,
            ZOOM_LEVEL,
            MAP_SCALE,
            "$longitude,$latitude",
            clampWidth(width).toString(),
            getRequestHeight(width, height).toString(),
            "type:d|pos:$longitude $latitude",
            CALLER_NAME
        )
    }

    /**
     * onResponse stops early only when the response is unsuccessful and also has no body.
     */
    private fun isFailedResponse(response: Response<ResponseBody>) =
        !response.isSuccessful && response.body() == null

    fun loadStaticMap(
        width: Int,
        height: Int,
        latitude: Double,
        longitude: Double,
        onComplete: (Bitmap) -> Unit
    ) {
        createStaticMapCall(longitude, latitude, width, height)
            .enqueue(object : Callback<ResponseBody> {
                // onComplete is not called on this path.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.e("onFailure {" + t.message + "}")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (isFailedResponse(response)) {
                        return@onResponse
                    }

                    // Reads the whole body into memory before decoding; with Retrofit's Android
                    // defaults this callback runs on the main thread.
                    val imageResultByte = response.body()!!.bytes()
                    onComplete(
                        BitmapFactory.decodeByteArray(
                            imageResultByte,
                            0,
                            imageResultByte.size
                        )
                    )
                }
            })
    }

    @Px
    private fun getRequestHeight(
        @Px width: Int,
        @Px height: Int
    ): Int {
        // Uses the unclamped width: 1000 gives a height of (1000 / 2.3).toInt() = 434 beside a
        // request width of 640, and 200 gives 86 beside 320.
        return if (width > MAX_WIDTH || width < MIN_WIDTH) {
            (width / ASPECT_RATIO).toInt()
        } else {
            height
        }
    }

    @Px
    private fun clampWidth(@Px width: Int): Int = when {
        width > MAX_WIDTH -> MAX_WIDTH
        width < MIN_WIDTH -> MIN_WIDTH
        else -> width
    }

    /**
     * Gives code outside injection the client held by AppComponents.
     */
    companion object {
        @JvmStatic
        fun getInstance(): StaticMapApiClient = AppComponents.staticMapApiClient()
    }
}
