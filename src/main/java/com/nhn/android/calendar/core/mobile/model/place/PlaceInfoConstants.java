/*
 * UNSET_PLACE_ID is the String "-1", not a number, so it matches string ids through equals.
 */
package com.nhn.android.calendar.core.mobile.model.place;

import org.jetbrains.annotations.NotNull;

/**
 * Place info constants.
 */
public final class PlaceInfoConstants {

    @NotNull
    public static final String UNSET_PLACE_ID = "-1";

    @NotNull
    public static final PlaceInfoConstants INSTANCE = new PlaceInfoConstants();

    private PlaceInfoConstants() {}
}
