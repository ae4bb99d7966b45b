/*
 * Holds a fixed layout result for a row of image thumbnails: how many are shown, how many
 * overflow, and the size of each. The last shown tile gets a distinct blur color only when some
 * images overflow.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.logic;

import androidx.annotation.ColorRes;
import androidx.compose.runtime.Stable;

import com.nhn.android.calendar.core.mobile.resource.R;

@Stable
public final class ImageFileLayoutState {
    public static final int STABLE_FLAG = 0;

    private final int visibleCount;
    private final int hiddenCount;
    private final float imageSize;

    public ImageFileLayoutState(int visibleCount, int hiddenCount, float imageSize) {
        this.visibleCount = visibleCount;
        this.hiddenCount = hiddenCount;
        this.imageSize = imageSize;
    }

    public final float getImageSize() {
        return imageSize;
    }

    @ColorRes
    public final int getBlurColorResId(boolean isLast) {
        // With hiddenCount 2 and isLast true this yields file_more_blur_color. Any other tile, or
        // a last tile with nothing hidden, gets file_image_blur_color.
        return shouldBlur(isLast) ? R.color.file_more_blur_color : R.color.file_image_blur_color;
    }

    public final int getHiddenCount() {
        return hiddenCount;
    }

    public final int getVisibleCount() {
        return visibleCount;
    }

    public final boolean shouldBlur(boolean isLast) {
        return isLast && hiddenCount > 0;
    }
}
