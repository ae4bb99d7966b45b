/*
 * Holds one private string constant, a design reference address, with its unused-field warning
 * suppressed.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker;

import org.jetbrains.annotations.NotNull;

public final class DateWheelPickerCodeConnectKt {

    @SuppressWarnings("unused")
    @NotNull
    private static final String figmaDesignUrl = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=104-409";
}
