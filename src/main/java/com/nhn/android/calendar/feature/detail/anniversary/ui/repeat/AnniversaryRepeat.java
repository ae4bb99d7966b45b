/*
 * Lists the repeat choices for an anniversary, each tied to a string resource id used as its
 * label. getRepeatTypeMessage picks display text for each choice, and toRepeatType maps a choice
 * onto the core RepeatType, with NONE meaning no repeat in both. getEntries exposes the constants
 * in declaration order from a list built once.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 기념일 반복 타입
 *
 * @property strResId 텍스트 리소스 ID
 */
public enum AnniversaryRepeat {
    /**
     * NONE has a label but yields an empty message and a null RepeatType.
     */
    NONE(R.string.repeat_none),       // 안함
    YEARLY(R.string.repeat_yearly),     // 매년 : 1년
    DAILY_100(R.string.repeat_100),     // 100일
    DAILY_1000(R.string.repeat_1000);   // 1000일

    private static final EnumEntries<AnniversaryRepeat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int strResId;

    AnniversaryRepeat(@StringRes final int strResId) {
        this.strResId = strResId;
    }

    @NotNull
    public static EnumEntries<AnniversaryRepeat> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getRepeatTypeMessage() {
        // Only YEARLY reuses its own strResId; the two daily choices read separate "every"
        // strings, so changing their strResId alters their labels but not this message.
        switch (this) {
            case NONE:
                return "";
            case YEARLY:
                return ResourceUtils.getString(this.getStrResId());
            case DAILY_100:
                return ResourceUtils.getString(R.string.repeat_every_100);
            case DAILY_1000:
                return ResourceUtils.getString(R.string.repeat_every_1000);
            default:
                // Not reachable with the four declared constants; it closes the exhaustive switch.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getStrResId() {
        return this.strResId;
    }

    @Nullable
    public final RepeatType toRepeatType() {
        // Returns null for NONE, so callers must treat null as no repetition.
        switch (this) {
            case NONE:
                return null;
            case YEARLY:
                return RepeatType.YEARLY;
            case DAILY_100:
                return RepeatType.DAILY_100;
            case DAILY_1000:
                return RepeatType.DAILY_1000;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
