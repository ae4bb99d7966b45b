/*
 * Computes a dp height limit for content in a composable function: the screen height minus a
 * component height, then shifted by one window inset whose side depends on the platform version.
 * The result is returned as a plain float, so each call gives a new value and no state is shared
 * between callers.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui;

import android.os.Build;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.core.compose.common.extension.DensityUtilsKt;

import org.jetbrains.annotations.Nullable;

public final class CalculateContentMaxHeightKt {

    /**
     * 화면 전체 높이에서 componentHeightDp를 뺀, 컨텐츠 영역의 최대 허용 높이를 계산해서 반환한다.
     *
     * - componentHeightDp를 지정하지 않으면 LocalComponentHeightProvider에서 제공되는 값을 사용한다.
     * - API 35 이상에서는 하단 SafeArea(navigation bar) 높이를 한 번 더 빼고,
     *   그 미만에서는 상단 SafeArea 높이를 더한다.
     */
    @Composable
    public static final float calculateContentMaxHeight(float componentHeightDp, @Nullable Composer composer, int changed, int defaultFlags) {
        composer.K(1892557778);
        // Bit 0 of defaultFlags set means the caller omitted componentHeightDp, so the passed
        // argument is discarded and the int from the local component height provider is converted
        // to dp with toDpValue instead.
        if ((defaultFlags & 1) != 0) {
            componentHeightDp = DensityUtilsKt.toDpValue(((Number) composer.c0(ComponentHeightProviderKt.getLocalComponentHeightProvider())).intValue(), composer, 0);
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(1892557778, changed, -1, "com.nhn.android.calendar.feature.mobile.ai.write.common.ui.calculateContentMaxHeight (CalculateContentMaxHeight.kt:13)");
        }

        float screenHeightDp = Dp.h(composer.c0(AndroidCompositionLocals_androidKt.f()).screenHeightDp);
        WindowInsets.Companion insets = WindowInsets.a;
        float bottomSafeAreaHeight = WindowInsetsKt.g(WindowInsets_androidKt.D(insets, composer, 6), composer, 0).d();
        float topSafeAreaHeight = WindowInsetsKt.g(WindowInsets_androidKt.D(insets, composer, 6), composer, 0).a();

        float maxHeight;
        // Example with screenHeightDp 800, component 100, bottomSafeAreaHeight 48 and
        // topSafeAreaHeight 24: API 35 or later gives 800 - 100 - 48 = 652, while earlier versions
        // give 800 - 100 + 24 = 724.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            maxHeight = Dp.h(Dp.h(screenHeightDp - componentHeightDp) - bottomSafeAreaHeight);
        } else {
            maxHeight = Dp.h(Dp.h(screenHeightDp - componentHeightDp) + topSafeAreaHeight);
        }

        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return maxHeight;
    }
}
