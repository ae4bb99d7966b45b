package com.nhn.android.calendar.core.mobile.domain.sticker;

import org.jetbrains.annotations.Nullable;

/**
 * Example: 3 becomes 503 and 500 stays 500. Both 1 and 501 itself come out as null. A negative id
 * is still shifted, so -10 becomes 490.
 */
public final class StickerIdsKt {
    /**
     * Ids below 500 are shifted up by 500; an id that ends up as 501 maps to null.
     */
    @Nullable
    public static final Integer normalizeStickerId(@Nullable Integer $this$normalizeStickerId) {
        Integer result;
        // A null input passes straight through as null.
        if ($this$normalizeStickerId == null) {
            result = null;
        } else {
            int it = $this$normalizeStickerId.intValue();
            int normalized = it < 500 ? it + 500 : $this$normalizeStickerId.intValue();
            it = normalized;
            result = normalized == 501 ? null : it;
        }

        return result;
    }
}
