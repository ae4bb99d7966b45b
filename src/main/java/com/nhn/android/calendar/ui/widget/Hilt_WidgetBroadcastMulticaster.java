/*
 * Base receiver that fills WidgetBroadcastMulticaster's injected members at most once per
 * instance, on the first onReceive.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
abstract class Hilt_WidgetBroadcastMulticaster extends BroadcastReceiver {

	/**
	 * Volatile so the unlocked first check sees a write made under the lock by another thread.
	 */
	private volatile boolean injected;
	private final Object lock;

	protected Hilt_WidgetBroadcastMulticaster() {
		this.injected = false;
		this.lock = new Object();
	}

	protected void inject(Context context) {
		if (injected) {
			return;
		}
		synchronized (lock) {
			// Rechecked under the lock so two threads racing past the first check inject only
			// once.
			if (injected) {
				return;
			}
			((WidgetBroadcastMulticaster_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.unsafeCast(this));
			injected = true;
		}
	}

	@CallSuper
	@Override
	public void onReceive(Context context, Intent intent) {
		// Subclasses must call this first so their fields are set before use.
		inject(context);
	}

}
