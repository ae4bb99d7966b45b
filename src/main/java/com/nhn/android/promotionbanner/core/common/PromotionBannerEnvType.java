/*
 * Lists three deployment environments and tells whether one differs from REAL; getEntries returns
 * a list built once from values().
 */
package com.nhn.android.promotionbanner.core.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PromotionBannerEnvType {
    QA,
    STAGE,
    REAL;

    @NotNull
    private static final EnumEntries<PromotionBannerEnvType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PromotionBannerEnvType> getEntries() {
        return ENTRIES;
    }

    /**
     * True for QA and STAGE, false only for REAL.
     */
    public final boolean isNonReal() {
        return this != REAL;
    }
}
