/*
 * Holds only private constants: days per week 7, a full alpha of 255, and a shadow alpha of 77 on
 * the same scale.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class StickerRendererKt {
    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_ALPHA = 255;
    private static final int SHADOW_ALPHA = 77;
}
