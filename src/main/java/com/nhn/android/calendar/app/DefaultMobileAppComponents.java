/*
 * Implements MobileAppComponents and can be injected through its empty constructor; it tells
 * callers which BroadcastReceiver class the app uses.
 */
package com.nhn.android.calendar.app;

import android.content.BroadcastReceiver;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.common.receiver.DiaryAlarmReceiver;
import com.nhn.android.calendar.core.mobile.appcomponent.MobileAppComponents;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DefaultMobileAppComponents implements MobileAppComponents {
    public static final int $stable = 0;

    @Inject
    public DefaultMobileAppComponents() {
    }

    /**
     * Always returns DiaryAlarmReceiver, so any code that asks for the receiver class gets that
     * one.
     */
    @Override
    @NotNull
    public Class<? extends BroadcastReceiver> getReceiverClass() {
        return DiaryAlarmReceiver.class;
    }
}
