/*
 * Holds one private int constant, maxPromotionCount, set to 3.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

public final class DefaultCalendarSantaPromotionRepositoryKt {
    private static final int maxPromotionCount = 3;
}
