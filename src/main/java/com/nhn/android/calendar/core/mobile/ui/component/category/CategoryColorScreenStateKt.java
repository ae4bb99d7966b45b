/*
 * Builds a list of CategoryColorScreenState once, when the class loads, with ids running from 1 to
 * the size of ColorPaletteKt.getCategoryColors(). getColorStates returns that same list on every
 * call.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category;

import com.nhn.android.calendar.core.mobile.designsystem.theme.ColorPaletteKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CategoryColorScreenStateKt {

    @NotNull
    private static final List<CategoryColorScreenState> colorStates;

    static {
        List builder = CollectionsKt.i();
        int size = ColorPaletteKt.getCategoryColors().size();
        int i = 0;
        // Category color ids start at 1
        while (i < size) {
            // i is increased before the state is created, so 3 palette colors give ids 1, 2, 3,
            // and an empty palette gives an empty list.
            i++;
            builder.add(new CategoryColorScreenState(i));
        }
        colorStates = CollectionsKt.a(builder);
    }

    @NotNull
    public static final List<CategoryColorScreenState> getColorStates() {
        return colorStates;
    }
}
