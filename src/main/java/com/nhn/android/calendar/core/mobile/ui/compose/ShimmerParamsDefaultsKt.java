/*
 * Produces the ShimmerParams for place-style loading placeholders. Its two colors are resolved
 * from resources within the calling composition, and the work is wrapped in optional trace events.
 */
package com.nhn.android.calendar.core.mobile.ui.compose;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.nhn.android.calendar.core.mobile.ui.R;
import com.skydoves.landscapist.ShimmerParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShimmerParamsDefaultsKt {
    @Composable
    @NotNull
    public static final ShimmerParams placeStyleShimmerParams(@Nullable Composer composer, int changed) {
        // Though marked nullable, composer is dereferenced at once, so callers must pass a live
        // composer.
        composer.K(-1137962106);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1137962106, changed, -1, "com.nhn.android.calendar.core.mobile.ui.compose.placeStyleShimmerParams (ShimmerParamsDefaults.kt:23)");
        }
        // Both colors are resolved afresh on every call rather than cached. The numeric arguments
        // are passed through unchanged.
        ShimmerParams shimmerParams = new ShimmerParams(ColorResources_androidKt.colorResource(R.color.theme_element_skeleton, composer, 0), ColorResources_androidKt.colorResource(R.color.shimmer_gradient_color, composer, 0), 0.0F, 1.0F, 0.0F, 2000, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.G();
        return shimmerParams;
    }
}
