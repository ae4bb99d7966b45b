/*
 * NULL_MAP_VALUE is the four-letter text "null", not a Java null reference.
 */
package com.naver.nelo.sdk.android.utils;

import org.jetbrains.annotations.NotNull;

public final class MapUtisKt {

    @NotNull
    public static final String NULL_MAP_VALUE = "null";
}
