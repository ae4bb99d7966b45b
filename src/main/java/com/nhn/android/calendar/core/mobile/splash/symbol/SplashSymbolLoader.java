package com.nhn.android.calendar.core.mobile.splash.symbol;

import android.content.Context;

import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Lottie 컴포지션을 로드하기 위한 인터페이스.
 */
public interface SplashSymbolLoader {

    /**
     * raw 리소스의 Lottie 컴포지션을 로드하고 결과를 성공/실패 콜백으로 전달한다.
     */
    void load(
            @NotNull Context context,
            @RawRes int resId,
            @NotNull Function1<? super LottieComposition, Unit> onSuccess,
            @NotNull Function1<? super Throwable, Unit> onFailure
    );
}
