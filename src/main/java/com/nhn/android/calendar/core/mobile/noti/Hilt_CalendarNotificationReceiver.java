/*
 * Base for CalendarNotificationReceiver that fills its injected fields the first time onReceive
 * runs, using the application component reached through the received Context.
 */
package com.nhn.android.calendar.core.mobile.noti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_CalendarNotificationReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object lock = new Object();

    /**
     * Checks the volatile flag before and after taking the lock, so concurrent or repeated
     * deliveries inject at most once. The flag is set only after injectReceiver returns, so a
     * failed injection is retried on the next call.
     */
    protected void injectIfNeeded(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Object injector = BroadcastReceiverComponentManager.generatedComponent(context);
                    ((CalendarNotificationReceiver_GeneratedInjector) injector).injectReceiver(
                            UnsafeCasts.<CalendarNotificationReceiver>unsafeCast(this)
                    );
                    injected = true;
                }
            }
        }
    }

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        injectIfNeeded(context);
    }
}
