/*
 * Supplies the NdsEvents.Screen for schedule detail events, passed in through
 * ScheduleDetailNds.setProvider.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import org.jetbrains.annotations.NotNull;

public interface ScheduleDetailNdsProvider {
    @NotNull
    NdsEvents.Screen getScreen();
}
