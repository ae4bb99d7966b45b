/*
 * Holds one color resource id in a static constant and returns it through a getter on a single
 * shared instance.
 */
package com.naver.bonui.foundation;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ResourceUtil {
    public static final int $stable = 0;
    @NotNull
    public static final ResourceUtil INSTANCE = new ResourceUtil();
    private static final int greenExtendedToparea = R.color.greenExtendedEffectGradationLnbshopping1;

    private ResourceUtil() {}

    public final int getGreenExtendedToparea() {
        return greenExtendedToparea;
    }
}
