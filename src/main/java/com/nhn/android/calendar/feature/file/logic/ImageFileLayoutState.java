/*
 * Immutable result of fitting images into a row: the number shown, the number left over, and the
 * image size. The blur helpers decide from the hidden count and a flag the caller passes in.
 */
package com.nhn.android.calendar.feature.file.logic;

import androidx.annotation.ColorRes;
import androidx.compose.runtime.Stable;

import com.nhn.android.calendar.R;

@Stable
public final class ImageFileLayoutState {
    public static final int STABILITY = 0;
    private final int visibleImageCount;
    private final int hiddenImageCount;
    /**
     * The composable fills this with Resources.getDimension, which is in pixels.
     */
    private final float imageSize;

    public ImageFileLayoutState(int visibleImageCount, int hiddenImageCount, float imageSize) {
        this.visibleImageCount = visibleImageCount;
        this.hiddenImageCount = hiddenImageCount;
        this.imageSize = imageSize;
    }

    public final float getImageSize() {
        return this.imageSize;
    }

    @ColorRes
    public final int getBlurColor(boolean isDiaryBlind) {
        // Example: 2 hidden images with isDiaryBlind true give file_more_blur_color; 0 hidden, or
        // the flag false, gives file_image_blur_color.
        return this.shouldBlur(isDiaryBlind) ? R.color.file_more_blur_color : R.color.file_image_blur_color;
    }

    public final int getHiddenImageCount() {
        return this.hiddenImageCount;
    }

    public final int getVisibleImageCount() {
        return this.visibleImageCount;
    }

    // Only blurs when the flag is set and some images did not fit
    public final boolean shouldBlur(boolean isDiaryBlind) {
        return isDiaryBlind && this.hiddenImageCount > 0;
    }
}
