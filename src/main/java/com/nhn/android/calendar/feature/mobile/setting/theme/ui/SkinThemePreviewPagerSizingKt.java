package com.nhn.android.calendar.feature.mobile.setting.theme.ui;

import androidx.compose.ui.unit.Dp;

import kotlin.ranges.RangesKt;

public final class SkinThemePreviewPagerSizingKt {
    private static final float defaultPeekSpacing = Dp.h(58);
    private static final float defaultPagerWidth = Dp.h(320);

    /**
     * Default cap used by calculatePagerWidth$default when bit 4 of the mask is set.
     */
    public static final float getDefaultPagerWidth() {
        return defaultPagerWidth;
    }

    /**
     * Default peek spacing used by calculatePagerWidth$default when bit 2 of the mask is set.
     */
    public static final float getDefaultPeekSpacing() {
        return defaultPeekSpacing;
    }

    /**
     * Pager 의 최종 폭을 계산한다.
     *
     * 계산 순서는 아래와 같다.
     *   1. 화면 폭에서 양쪽 peek spacing 을 뺀다.
     *   2. 음수가 되지 않도록 하한을 적용한다.
     *   3. {@code maxWidth} 를 상한으로 적용한다.
     *
     * @param screenWidth   컨테이너(보통 화면) 가용 폭
     * @param peekSpacingDp 좌우 peek 영역에 남겨둘 총 폭
     * @param maxWidth      허용되는 최대 pager 폭
     * @return 클램핑이 적용된 pager 폭
     */
    public static final float calculatePagerWidth(float screenWidth, float peekSpacingDp, float maxWidth) {
        // Spacing is taken from both sides. With the defaults, 400 - 2 * 58 = 284, which is under
        // the 320 cap. A width under 116 floors to 0.
        float rawWidth = Dp.h(screenWidth - Dp.h(peekSpacingDp * 2));
        Dp lowerBounded = RangesKt.coerceAtLeast(Dp.e(rawWidth), Dp.e(Dp.h(0)));
        // The cap is applied last, so a maxWidth below zero wins over the zero floor.
        Dp clamped = RangesKt.coerceAtMost(lowerBounded, Dp.e(maxWidth));
        return clamped.v();
    }

    /**
     * Bit 2 replaces peekSpacingDp and bit 4 replaces maxWidth. screenWidth has no default.
     */
    public static float calculatePagerWidth$default(float screenWidth, float peekSpacingDp, float maxWidth, int mask, Object handler) {
        if ((mask & 2) != 0) {
            peekSpacingDp = defaultPeekSpacing;
        }
        if ((mask & 4) != 0) {
            maxWidth = defaultPagerWidth;
        }
        return calculatePagerWidth(screenWidth, peekSpacingDp, maxWidth);
    }

    /**
     * 두 폭 차이의 절반을 offset 으로 사용하며, 0 보다 작아지지 않게 한다.
     */
    public static final float calculatePageOffset(float currentPageWidth, float nextPageWidth) {
        // For example, pages of 320 and 280 give an offset of 20. If the next page is wider, the
        // result floors to 0.
        float rawOffset = Dp.h(currentPageWidth - nextPageWidth) / 2;
        return RangesKt.coerceAtLeast(Dp.e(Dp.h(rawOffset)), Dp.e(Dp.h(0))).v();
    }
}
