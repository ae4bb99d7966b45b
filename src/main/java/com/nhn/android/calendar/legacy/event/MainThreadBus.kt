/*
 * An Otto bus that delivers every post on the main thread and ignores duplicate registration
 * calls.
 */
package com.nhn.android.calendar.legacy.event

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

@Deprecated("MainThreadBus is deprecated.")
class MainThreadBus : Bus(ThreadEnforcer.ANY) {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val registeredTargets: MutableList<Any> = ArrayList()

    override fun post(event: Any) {
        // On the main thread, delivery is synchronous. From other threads the post is queued on
        // the main looper, so subscribers run later on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event)
        } else {
            handler.post(Runnable { super.post(event) })
        }
    }

    override fun register(target: Any) {
        // Registering a target that is already registered, matched by equals, is ignored.
        // Unregistering an unknown target is ignored in the same way.
        if (registeredTargets.contains(target)) return

        registeredTargets.add(target)
        super.register(target)
    }

    override fun unregister(target: Any) {
        if (!registeredTargets.contains(target)) return

        registeredTargets.remove(target)
        super.unregister(target)
    }
}
