/*
 * Inside composition, works out how many images fit across a given width and remembers the
 * resulting ImageFileLayoutState. The per-item width is the image size plus its end margin, both
 * read from resources. The count that fits is capped at the total, and the rest are counted as
 * hidden. A new state object is built only when an input check reports a change or nothing is
 * cached yet.
 */
package com.nhn.android.calendar.feature.file.logic;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.nhn.android.calendar.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageFileLayoutStateKt {
    @Composable
    @NotNull
    public static final ImageFileLayoutState rememberImageFileLayoutState(int totalImageCount, float unitWidthPx, @Nullable Context context, @Nullable Density density, @Nullable Composer composer, int changed, int defaults) {
        composer.B0(-574334829);
        // Bit 4 of defaults fills context from LocalContext, and bit 8 fills density from
        // LocalDensity (defaults 12 fills both). After this step both must be non-null, because
        // both are dereferenced below.
        if ((defaults & 4) != 0) {
            context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        }

        if ((defaults & 8) != 0) {
            density = composer.consume(CompositionLocalsKt.getLocalDensity());
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-574334829, changed, -1, "com.nhn.android.calendar.feature.file.logic.rememberImageFileLayoutState (ImageFileLayoutState.kt:20)");
        }

        float imageDpWidth = context.getResources().getDimension(R.dimen.day_view_image_size);
        float maxItemWidth = context.getResources().getDimension(R.dimen.diary_home_item_image_margin_end) + imageDpWidth;
        // As many images as fit into the available width, at most all of them
        int visibleImageCount = Math.min(totalImageCount, (int) (density.L5(unitWidthPx) / maxItemWidth));
        // Example: if density.L5(unitWidthPx) is 1000 and maxItemWidth is 200, five images fit.
        // With 8 images that gives 5 visible and 3 hidden; with 3 images it gives 3 visible and 0
        // hidden.
        int hiddenImageCount = totalImageCount - visibleImageCount;
        composer.B0(1530841712);
        // The | operators do not short-circuit, so every check runs on each pass. Density goes
        // through composer.A0 only when (changed & 7168) ^ 3072 exceeds 2048. For example, changed
        // 0 gives 3072 and runs the check, while changed 2048 skips it but counts as invalid
        // through the second test.
        boolean invalid = composer.A0(context) | ((changed & 7168 ^ 3072) > 2048 && composer.A0(density) || (changed & 3072) == 2048) | composer.p(visibleImageCount) | composer.p(hiddenImageCount);
        Object cached = composer.Z();
        if (invalid || cached == Composer.Companion.getEmpty()) {
            cached = new ImageFileLayoutState(visibleImageCount, hiddenImageCount, imageDpWidth);
            composer.N(cached);
        }

        ImageFileLayoutState imageFileLayoutState = (ImageFileLayoutState) cached;
        composer.t0();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.t0();
        return imageFileLayoutState;
    }
}
