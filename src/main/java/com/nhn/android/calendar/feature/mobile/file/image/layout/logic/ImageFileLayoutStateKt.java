/*
 * Builds an ImageFileLayoutState inside composition from an image count and an available width.
 * The context and density come from composition locals when the caller omits them. The context
 * supplies the image size and end margin, and the width is passed through density.q6 and then
 * divided by the image-plus-margin width to find how many images fit. The composer stores the
 * resulting state and reuses it across recompositions.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.logic;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.nhn.android.calendar.core.mobile.resource.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageFileLayoutStateKt {
    @Composable
    @NotNull
    public static final ImageFileLayoutState rememberImageFileLayoutState(
            final int imageCount,
            final float availableWidth,
            @Nullable Context context,
            @Nullable Density density,
            @Nullable Composer composer,
            final int changed,
            final int defaults) {
        composer.K(1437487020);
        // default bits: 4 = context not passed, 8 = density not passed
        if ((defaults & 4) != 0) {
            context = composer.c0(AndroidCompositionLocals_androidKt.g());
        }
        if ((defaults & 8) != 0) {
            density = composer.c0(CompositionLocalsKt.i());
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(1437487020, changed, -1, "com.nhn.android.calendar.feature.mobile.file.image.layout.logic.rememberImageFileLayoutState (ImageFileLayoutState.kt:20)");
        }
        // The state's imageSize is this dimension alone; the end margin is used only to count how
        // many images fit.
        float dimension = context.getResources().getDimension(R.dimen.day_view_image_size);
        float imageWithMargin = dimension + context.getResources().getDimension(R.dimen.diary_home_item_image_margin_end);
        // The quotient is truncated toward zero and capped by imageCount. If density.q6 gives 400
        // and each image plus margin is 90, then 4.44 becomes 4, so 6 images give 4 visible and 2
        // hidden, while 3 images give 3 visible and 0 hidden.
        int min = Math.min(imageCount, (int) (density.q6(availableWidth) / imageWithMargin));
        int hiddenCount = imageCount - min;
        composer.K(-377577814);
        // recreate the state when any of its inputs changed
        boolean invalid = composer.J(context) | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.J(density) || (changed & 0xc00) == 2048)
                | composer.Q(min) | composer.Q(hiddenCount);
        Object remembered = composer.n0();
        if (invalid || remembered == Composer.a.a()) {
            // The state is built from the visible count, the hidden count and the bare image
            // dimension, matching the three constructor fields.
            remembered = new ImageFileLayoutState(min, hiddenCount, dimension);
            composer.e0(remembered);
        }
        ImageFileLayoutState imageFileLayoutState = (ImageFileLayoutState) remembered;
        composer.G();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return imageFileLayoutState;
    }
}
