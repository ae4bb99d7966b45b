/*
 * Function2 that stores fourteen captured chip-group arguments: the list, ChipType, a Function1,
 * modifier, text style, ChipGroupStyle, two PaddingValues, a float, LazyListState, ChipAnchoring
 * and three ints. When invoked with a composer and an Integer, it forwards all of them in the same
 * order to ChipGroupKt.chipGroup$lambda$19.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b implements Function2 {
    public final List a;
    public final ChipType b;
    public final Function1 c;
    public final Modifier d;
    public final TextStyle e;
    public final ChipGroupStyle f;
    public final PaddingValues g;
    public final PaddingValues h;
    public final float i;
    public final LazyListState j;
    public final ChipAnchoring k;
    public final int l;
    public final int m;
    public final int n;

    /**
     * Arguments are stored in declaration order, a through n; changing the order here or in invoke
     * would hand mismatched values to chipGroup$lambda$19.
     */
    public b(List list, ChipType chipType, Function1 function1, Modifier modifier, TextStyle textStyle, ChipGroupStyle chipGroupStyle, PaddingValues paddingValues, PaddingValues paddingValues2, float f, LazyListState lazyListState, ChipAnchoring chipAnchoring, int i, int i2, int i3) {
        this.a = list;
        this.b = chipType;
        this.c = function1;
        this.d = modifier;
        this.e = textStyle;
        this.f = chipGroupStyle;
        this.g = paddingValues;
        this.h = paddingValues2;
        this.i = f;
        this.j = lazyListState;
        this.k = chipAnchoring;
        this.l = i;
        this.m = i2;
        this.n = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 to Integer before unboxing, so arguments of other types
        // throw ClassCastException.
        return ChipGroupKt.chipGroup$lambda$19(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, (Composer) obj, ((Integer) obj2).intValue());
    }
}
