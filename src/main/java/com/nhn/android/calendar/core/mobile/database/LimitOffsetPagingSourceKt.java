/*
 * Holds one private sentinel constant, UNSET_VALUE, fixed at -1.
 */
package com.nhn.android.calendar.core.mobile.database;

public final class LimitOffsetPagingSourceKt {
    private static final int UNSET_VALUE = -1;
}
