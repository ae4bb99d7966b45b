/*
 * Holds three shared tween specs, each built once at class load with AnimationSpecKt.t from a
 * duration constant and the EasingKt.getEaseOutBack easing. The getters hand out those same
 * instances on every call instead of building new ones.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.unit.IntOffset;

import com.nhn.android.calendar.core.mobile.ui.animation.EasingKt;

import org.jetbrains.annotations.NotNull;

/**
 * 스케줄 리스트 애니메이션에서 사용하는 AnimationSpec들을 관리.
 */
public final class ListAnimationSpecsKt {

    // 타이밍 상수:

    public static final int LONG_DURATION_MILLIS = 600;
    public static final int SHORT_DURATION_MILLIS = 400;

    public static final @NotNull TweenSpec<Float> getLongFloatSpec() {
        return longFloatSpec;
    }

    public static final @NotNull TweenSpec<Float> getShortFloatSpec() {
        return shortFloatSpec;
    }

    public static final @NotNull TweenSpec<IntOffset> getLongOffsetSpec() {
        return longOffsetSpec;
    }

    @NotNull
    private static final TweenSpec<Float> longFloatSpec = AnimationSpecKt.t(LONG_DURATION_MILLIS, 0, EasingKt.getEaseOutBack(), 2, (Object) null);

    @NotNull
    private static final TweenSpec<Float> shortFloatSpec = AnimationSpecKt.t(SHORT_DURATION_MILLIS, 0, EasingKt.getEaseOutBack(), 2, (Object) null);

    /**
     * Shares LONG_DURATION_MILLIS (600) and every other argument with longFloatSpec; only the
     * animated type differs, IntOffset instead of Float.
     */
    @NotNull
    private static final TweenSpec<IntOffset> longOffsetSpec = AnimationSpecKt.t(LONG_DURATION_MILLIS, 0, EasingKt.getEaseOutBack(), 2, (Object) null);

}
