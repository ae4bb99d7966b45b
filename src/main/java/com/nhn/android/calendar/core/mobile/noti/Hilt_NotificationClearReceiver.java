/*
 * Base for NotificationClearReceiver that fills its injected fields on the first onReceive, taking
 * the application component from the received Context.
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
public abstract class Hilt_NotificationClearReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object lock = new Object();

    /**
     * Checks the volatile flag before and after taking the lock, so only the first caller injects
     * and later calls skip locking. Because the flag is set after injectReceiver returns, an
     * exception leaves it false and the next onReceive tries again.
     */
    protected void injectIfNeeded(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Object injector = BroadcastReceiverComponentManager.generatedComponent(context);
                    ((NotificationClearReceiver_GeneratedInjector) injector).injectReceiver(
                            UnsafeCasts.<NotificationClearReceiver>unsafeCast(this)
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
