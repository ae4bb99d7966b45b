/*
 * Singleton color lookup; call ColorCompat.INSTANCE.getColor with a color resource id.
 */
package com.nhn.android.calendar.core.mobile.ui.theme;

import androidx.annotation.ColorRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;

import org.jetbrains.annotations.NotNull;

/**
 * Context에 저장된 Theme으로 편향되지 않고 ApplicationContext의 색상값을 사용하게하는 색상 헬퍼
 */
@StabilityInferred(parameters = 1)
public final class ColorCompat {

    @NotNull
    public static final ColorCompat INSTANCE = new ColorCompat();
    private ColorCompat() {
        //private constructor
    }

    public int getColor(@ColorRes int resId) {
        // The application context comes from ContextLocator; ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id.
        return ContextCompat.getColor(ContextLocator.getApplicationContext(), resId);
    }
}
