/*
 * Contract exposing which BroadcastReceiver class the app component supplies.
 */
package com.nhn.android.calendar.core.mobile.appcomponent;

import android.content.BroadcastReceiver;

import org.jetbrains.annotations.NotNull;

public interface MobileAppComponents {
    @NotNull
    Class<? extends BroadcastReceiver> getReceiverClass();
}
