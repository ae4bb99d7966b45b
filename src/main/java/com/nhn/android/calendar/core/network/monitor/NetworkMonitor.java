package com.nhn.android.calendar.core.network.monitor;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Collectors receive connectivity as a stream of booleans, not a single snapshot.
 */
public interface NetworkMonitor {
    /**
     * 현재 어플리케이션이 인터넷에 접속 가능: true
     *
     * 인터넷 접속 불가능: false
     */
    @NotNull
    Flow<Boolean> isOnline();
}
