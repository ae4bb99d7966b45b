/*
 * Loads a Lottie raw resource asynchronously and passes the composition or the error to the
 * caller's callbacks.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import javax.inject.Inject

/**
 * Lottie raw 리소스를 composition 으로 로드한다.
 */
class LottieSplashSymbolLoader @Inject constructor() : SplashSymbolLoader {

    override fun load(
        context: Context,
        resId: Int,
        onLoaded: (LottieComposition) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // A listener added to a LottieTask that has already finished is called right away, so a
        // cached composition can reach onLoaded before load returns.
        LottieCompositionFactory.fromRawRes(context, resId)
            .addListener { onLoaded(it) }
            .addFailureListener { onFailed(it) }
    }
}
