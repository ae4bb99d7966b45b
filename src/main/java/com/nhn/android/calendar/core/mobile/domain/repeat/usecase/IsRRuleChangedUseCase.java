/*
 * Reports whether a repetition setting differs between two UI models, handling null on either side
 * first.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public final class IsRRuleChangedUseCase {

    @Inject
    public IsRRuleChangedUseCase() {
    }

    public final boolean isChanged(@Nullable RepetitionUiModel before, @Nullable RepetitionUiModel after) {
        if (before == null && after == null) {
            return false;
        }
        // Exactly one null counts as a change. This guard also ensures isChangedFrom is only ever
        // called with both models present.
        if (before == null || after == null) {
            return true;
        }
        return before.isChangedFrom(after);
    }
}
