/*
 * Holds a process-wide override for the EXIF sample limit in one volatile field, where null means
 * the default. Reads work in any build, while writes take effect only when the build reports
 * itself as alpha.
 */
package com.nhn.android.calendar.core.mobile.domain.album.recommend;

import com.nhn.android.calendar.core.config.AppBuildConfig;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * EXIF 샘플 수 런타임 오버라이드 (알파 빌드에서만 적용).
 *
 * 값은 1~5000 범위로 제한되며, 기본값은 500.
 *
 * 사용법:
 *   ExifSampleLimitOverride.INSTANCE.setLimit(3000)
 *   ExifSampleLimitOverride.INSTANCE.resetLimit()  // 기본값(500)으로
 */
public final class ExifSampleLimitOverride {
    public static final int DEFAULT_LIMIT = 500;
    public static final int MIN_LIMIT = 1;
    public static final int MAX_LIMIT = 5000;

    @Nullable
    private static volatile Integer cachedLimit = null;

    @NotNull
    public static final ExifSampleLimitOverride INSTANCE = new ExifSampleLimitOverride();

    private ExifSampleLimitOverride() {}

    private final boolean isAlphaBuild() {
        try {
            return AppBuildConfig.isAlpha();
        } catch (Throwable e) {
            return false;
        }
    }

    public final int getLimit() {
        // Copies the volatile field once, so the null check and the unboxing see the same value
        // even if another thread writes between them.
        Integer limit = cachedLimit;
        return limit != null ? limit.intValue() : DEFAULT_LIMIT;
    }

    public final boolean hasCustomLimit() {
        return cachedLimit != null;
    }

    public final int setLimit(int count) {
        // Outside alpha builds nothing is stored, and the current limit is returned unchanged.
        if (!isAlphaBuild()) return getLimit();
        Integer clamped = RangesKt.coerceIn(count, MIN_LIMIT, MAX_LIMIT);
        // Example: 7000 clamps to 5000 and is stored, and 0 becomes 1. A value of 500 stores null,
        // so hasCustomLimit() reports false even when the default is set explicitly.
        cachedLimit = clamped.intValue() == DEFAULT_LIMIT ? null : clamped;
        return getLimit();
    }

    public final void resetLimit() {
        // Storing the default clears the field to null; in non-alpha builds this does nothing.
        setLimit(DEFAULT_LIMIT);
    }
}
