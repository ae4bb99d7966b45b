/*
 * Holds no instance state; its only member is the public constant version, equal to 0.
 */
package com.nhn.android.calendar.feature.main.drawer.ui;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 사이드바 열기 이벤트
 */
@StabilityInferred(parameters = 1)
public final class DrawerOpenEvent {
    public static final int version = 0;
}
