/*
 * An Otto bus that accepts calls from any thread but delivers events on the main thread. A post
 * made on any other thread is queued to a Handler on the main looper. The bus also records
 * registered objects, so a repeated register or unregister for the same object is ignored rather
 * than passed on to Otto.
 */
package com.nhn.android.calendar.support.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

public class MainThreadBus extends Bus {

	/**
	 * Membership is checked with equals, so objects that are equal share one registration slot.
	 */
	private List<Object> registeredObjects = new ArrayList<>();

	private Handler handler = new Handler(Looper.getMainLooper());

	public MainThreadBus() {
		super(ThreadEnforcer.ANY);
	}

	/**
	 * Calls super.post directly, so the queued runnable skips this class's thread check.
	 */
	private void postDirect(Object e) {
		super.post(e);
	}

	@Override
	public void post(final Object e) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.post(e);
		} else {
			handler.post(() -> postDirect(e));
		}
	}

	@Override
	public void register(Object e) {
		if (registeredObjects.contains(e)) {
			return;
		}
		registeredObjects.add(e);

		super.register(e);
	}

	@Override
	public void unregister(Object e) {
		if (!registeredObjects.contains(e)) {
			return;
		}
		registeredObjects.remove(e);

		super.unregister(e);
	}
}
