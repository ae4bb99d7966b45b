package com.nhn.android.calendar.core.mobile.splash.symbol

import com.airbnb.lottie.LottieComposition

/** 스플래시 중앙 심볼 로띠의 로딩 상태. */
sealed interface SplashSymbolState {
    /**
     * Before load starts; the overlay completes at once, as for Failed.
     */
    data object Idle : SplashSymbolState
    data object Loading : SplashSymbolState
    data class Ready(val composition: LottieComposition) : SplashSymbolState

    /** 로띠를 불러오지 못함. */
    data object Failed : SplashSymbolState
}
