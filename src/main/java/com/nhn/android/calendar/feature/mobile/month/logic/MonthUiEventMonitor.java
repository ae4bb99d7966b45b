/*
 * A single UiEventMonitor whose getUiEvents always returns an empty flow, so collectors complete
 * at once without receiving any event.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import androidx.compose.runtime.Stable;

import com.nhn.android.calendar.core.mobile.ui.util.UiEvent;
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

@Stable
public final class MonthUiEventMonitor implements UiEventMonitor {
    public static final int $stable = 0;
    @NotNull
    public static final MonthUiEventMonitor INSTANCE = new MonthUiEventMonitor();

    @Override
    @NotNull
    public Flow<UiEvent> getUiEvents() {
        return FlowKt.emptyFlow();
    }

    /**
     * Private so INSTANCE is the only object of this type.
     */
    private MonthUiEventMonitor() {
    }
}
