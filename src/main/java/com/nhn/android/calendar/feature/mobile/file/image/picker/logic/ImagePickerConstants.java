/*
 * Gathers shared values for the image picker: request codes for the picker, permission and
 * settings screens, selection limits, a key for passing image paths, and a starting index.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ImagePickerConstants {
    public static final int REQUEST_CODE_PICKER = 42;
    public static final int REQUEST_CODE_PERMISSION = 43;
    public static final int REQUEST_CODE_SETTINGS = 45;

    public static final int NO_SELECTION = -1;
    /**
     * Together with MIN_SELECTION_COUNT this allows from 1 to 10 selections.
     */
    public static final int MAX_SELECTION_COUNT = 10;
    public static final int MIN_SELECTION_COUNT = 1;
    @NotNull
    public static final String IMAGE_PATHS_KEY = "image-paths";
    public static final int INITIAL_INDEX = 0;

    @NotNull
    public static final ImagePickerConstants INSTANCE = new ImagePickerConstants();

    private ImagePickerConstants() {

    }
}
