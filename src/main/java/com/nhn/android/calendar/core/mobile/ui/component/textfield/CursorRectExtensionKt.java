/*
 * Holds one static helper that builds a new Rect from a nullable one and passes null straight
 * through.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield;

import androidx.compose.ui.geometry.Rect;

import org.jetbrains.annotations.Nullable;

public final class CursorRectExtensionKt {

    // Extends the rect upward (not below zero) and downward by the given amounts.
    @Nullable
    public static final Rect adjustCursorRect(@Nullable Rect rect, float topExtension, float bottomExtension) {
        // The top value is clamped at zero. With rect.B() at 10 and topExtension at 15, the
        // difference is -5, so 0.0f is passed; at 20 it would be 5. Mask 5 sets bits 0 and 2, the
        // two positions given 0.0f.
        return rect != null
                ? Rect.h(
                        rect,
                        0.0f,
                        (rect.B() - topExtension) < 0.0f ? 0.0f : rect.B() - topExtension,
                        0.0f,
                        rect.j() + bottomExtension,
                        5,
                        null)
                : null;
    }

}
