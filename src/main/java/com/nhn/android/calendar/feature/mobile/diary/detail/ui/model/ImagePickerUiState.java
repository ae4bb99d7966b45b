/*
 * Immutable value describing whether the image picker should be launched and how many files may
 * still be chosen. Two instances are equal only when both fields match, and hashCode combines the
 * same two fields. copy$default builds a copy in which the bits of mask choose which fields keep
 * their current value.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ImagePickerUiState {
    public static final int stabilityVersion = 0;

    private final boolean needToStartImagePicker;
    private final int availableFileCount;

    public ImagePickerUiState(boolean needToStartImagePicker, int availableFileCount) {
        this.needToStartImagePicker = needToStartImagePicker;
        this.availableFileCount = availableFileCount;
    }

    /**
     * Bit 1 of mask keeps needToStartImagePicker and bit 2 keeps availableFileCount. For example,
     * mask 1 with arguments (false, 5) keeps the current flag and sets the count to 5. The
     * trailing Object is never read.
     */
    public static ImagePickerUiState copy$default(ImagePickerUiState imagePickerUiState, boolean needToStartImagePicker, int availableFileCount, int mask, Object obj) {
        if ((mask & 1) != 0) {
            needToStartImagePicker = imagePickerUiState.needToStartImagePicker;
        }
        if ((mask & 2) != 0) {
            availableFileCount = imagePickerUiState.availableFileCount;
        }
        return imagePickerUiState.copy(needToStartImagePicker, availableFileCount);
    }

    public final boolean component1() {
        return this.needToStartImagePicker;
    }

    public final int component2() {
        return this.availableFileCount;
    }

    @NotNull
    public final ImagePickerUiState copy(boolean needToStartImagePicker, int availableFileCount) {
        return new ImagePickerUiState(needToStartImagePicker, availableFileCount);
    }

    public final int getAvailableFileCount() {
        return this.availableFileCount;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImagePickerUiState)) {
            return false;
        }
        ImagePickerUiState state = (ImagePickerUiState) other;
        if (this.needToStartImagePicker != state.needToStartImagePicker) {
            return false;
        }
        return this.availableFileCount == state.availableFileCount;
    }

    public final boolean getNeedToStartImagePicker() {
        return this.needToStartImagePicker;
    }

    @Override
    public int hashCode() {
        // For example, true with count 3 gives Boolean.hashCode(true) = 1231, and 1231 * 31 + 3 =
        // 38164. Equal states always hash equally because both use the same two fields.
        return (Boolean.hashCode(this.needToStartImagePicker) * 31) + Integer.hashCode(this.availableFileCount);
    }

    @Override
    @NotNull
    public String toString() {
        return "ImagePickerUiState(needToStartImagePicker=" + this.needToStartImagePicker + ", availableFileCount=" + this.availableFileCount + ")";
    }
}
