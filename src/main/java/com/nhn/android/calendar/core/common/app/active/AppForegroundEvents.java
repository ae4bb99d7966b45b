/*
 * Exposes a coroutine Flow of foreground events whose emissions are Unit and carry no payload.
 */
package com.nhn.android.calendar.core.common.app.active;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AppForegroundEvents {
    @NotNull
    Flow<Unit> observeForegroundEvents();
}
