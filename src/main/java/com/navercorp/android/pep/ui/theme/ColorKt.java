/*
 * Holds six fixed color values as private longs, each passed once through androidx ColorKt.d from
 * a long literal when the class loads. Each getter returns its stored long without recomputing it,
 * so repeated reads are cheap and always give the same value.
 */
package com.navercorp.android.pep.ui.theme;

public final class ColorKt {

    private static final long Pink40 = androidx.compose.ui.graphics.ColorKt.d(4286403168L);

    private static final long Pink80 = androidx.compose.ui.graphics.ColorKt.d(4293900488L);

    private static final long Purple40 = androidx.compose.ui.graphics.ColorKt.d(4284895396L);

    private static final long Purple80 = androidx.compose.ui.graphics.ColorKt.d(4291869951L);

    private static final long PurpleGrey40 = androidx.compose.ui.graphics.ColorKt.d(4284636017L);

    private static final long PurpleGrey80 = androidx.compose.ui.graphics.ColorKt.d(4291609308L);

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

}
