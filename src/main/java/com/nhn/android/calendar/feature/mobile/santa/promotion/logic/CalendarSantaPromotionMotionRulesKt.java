/*
 * Pure boolean rules that decide whether the promotion motion runs; suppression always wins, and
 * the pending mode picks which flag or rule applies.
 */
package com.nhn.android.calendar.feature.mobile.santa.promotion.logic;

public final class CalendarSantaPromotionMotionRulesKt {

    /** 모션 필요 여부를 단일 규칙으로 평가한다. */
    public static final boolean resolveMotionFlag(
            boolean isSuppressed,
            boolean isPendingMode,
            boolean activeFlag,
            boolean pendingFlag
    ) {
        // Checked first so suppression overrides both flags, e.g. suppressed=true with
        // pending=true and pendingFlag=true still gives false.
        if (isSuppressed) {
            return false;
        } else if (isPendingMode) {
            return pendingFlag;
        } else {
            return activeFlag;
        }
    }

    /** idle 모드에서만 사용할 모션 enable 규칙이다. */
    public static final boolean isIdleAndEnabled(
            boolean isSuppressed,
            boolean isPendingMode,
            boolean isEnabled
    ) {
        // For the same inputs, this rule and isPendingAndEnabled are never both true, since they
        // need opposite isPendingMode values.
        return !isSuppressed && !isPendingMode && isEnabled;
    }

    /** pending 모드에서만 사용할 모션 enable 규칙이다. */
    public static final boolean isPendingAndEnabled(
            boolean isSuppressed,
            boolean isPendingMode,
            boolean isEnabled
    ) {
        return !isSuppressed && isPendingMode && isEnabled;
    }
}
