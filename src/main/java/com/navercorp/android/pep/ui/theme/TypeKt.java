/*
 * Holds one shared Material 3 Typography, built once when the class loads and returned unchanged
 * by getTypography.
 */
package com.navercorp.android.pep.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

public final class TypeKt {

    /**
     * Only the tenth constructor argument gets a TextStyle; every other style slot is passed null.
     * That style takes measures from 16, 0.5 and 24 through TextUnitKt, plus a weight and family
     * from FontWeight and FontFamily.
     */
    @NotNull
    private static final Typography Typography = new Typography(null, null, null, null, null, null, null, null, null, new TextStyle(0L, TextUnitKt.m(16), FontWeight.b.m(), null, null, FontFamily.b.b(), null, TextUnitKt.k(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.m(24), null, null, null, 0, 0, null, 16645977, null), null, null, null, null, null, 32255, null);

    @NotNull
    public static final Typography getTypography() {
        return Typography;
    }

}
