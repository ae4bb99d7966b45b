/*
 * Holds two private static int view-type constants and no other members.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui;

public final class RecommendEventAdapterKt {
    private static final int VIEW_TYPE_DATE = 1;
    private static final int VIEW_TYPE_EVENT = 1;
}
