/*
 * Holds one private int constant, MAX_VISIBLE_ITEMS, with the value 3.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

public final class RepeatEndLayoutImplKt {
    private static final int MAX_VISIBLE_ITEMS = 3;
}
