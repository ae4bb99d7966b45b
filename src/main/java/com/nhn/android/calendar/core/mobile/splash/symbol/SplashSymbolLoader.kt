package com.nhn.android.calendar.core.mobile.splash.symbol

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieComposition

/**
 * Loads a splash symbol animation; exactly one of the callbacks runs, possibly after load returns.
 */
interface SplashSymbolLoader {
    fun load(
        context: Context,
        @RawRes resId: Int,
        onLoaded: (LottieComposition) -> Unit,
        onFailed: (Throwable) -> Unit,
    )
}
