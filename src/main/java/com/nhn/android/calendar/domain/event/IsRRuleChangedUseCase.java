package com.nhn.android.calendar.domain.event;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class IsRRuleChangedUseCase {
    public static final int stability = 0;

    @Inject
    public IsRRuleChangedUseCase() {
        super();
    }

    // Changed when exactly one side is null, or both exist and differ.
    public final boolean isRRuleChanged(@Nullable RepetitionUiModel old, @Nullable RepetitionUiModel current) {
        // Both null counts as unchanged. isChangedFrom is reached only when both are non-null,
        // so it never sees a null argument.
        return (old != null || current != null) && (old == null && current != null || old != null && current == null
                || old != null && current != null && old.isChangedFrom(current));
    }
}
