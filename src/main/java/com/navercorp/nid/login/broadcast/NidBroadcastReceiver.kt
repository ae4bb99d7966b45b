/*
 * Relays the SDK's local login and logout broadcasts to one NidStateCallback. register must run
 * before any event is delivered, and unregister drops the callback so that late broadcasts are
 * ignored. The id sent with a login start is kept until the login finishes, then compared with the
 * id logged in at that moment.
 */
package com.navercorp.nid.login.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.login.NidLoginManager

/**
 * Turns the SDK's local login and logout broadcasts into NidStateCallback calls.
 */
class NidBroadcastReceiver : BroadcastReceiver() {
    private var callback: NidStateCallback? = null
    /**
     * Kept across events and never cleared after a finish, so a finish without a preceding start
     * compares against the id of an earlier login.
     */
    private var lastId: String? = null

    fun register(context: Context, callback: NidStateCallback) {
        // Calling register again replaces the callback. The filter covers exactly the four actions
        // that onReceive handles.
        this.callback = callback
        val filter = IntentFilter().apply {
            addAction(LOGIN_STARTED)
            addAction(LOGIN_FINISHED)
            addAction(LOGOUT_STARTED)
            addAction(LOGOUT_FINISHED)
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        callback = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Once unregister has cleared the callback, any broadcast still delivered is dropped here.
        val callback = callback ?: return
        when (intent.action) {
            LOGIN_STARTED -> {
                lastId = intent.getStringExtra("id")
                callback.onLoginStart(lastId, intent.getStringExtra("cookie"))
            }
            LOGIN_FINISHED -> {
                // A logged-out state gives null. For example, a start with "a" and a finish logged
                // in as "b" gives isChanged true, while a start with null and a logged-out finish
                // compares null with null and gives false.
                val afterId = if (NidLoginManager.isLoggedIn()) NidLoginManager.getEffectiveId() else null
                callback.onLoginFinish(lastId != afterId, lastId, afterId)
            }
            LOGOUT_STARTED -> callback.onLogoutStart(intent.getStringExtra("id"), intent.getStringExtra("cookie"))
            LOGOUT_FINISHED -> callback.onLogoutFinish()
        }
    }

    companion object {
        const val LOGIN_STARTED = "com.nhn.android.nid.login.started"
        const val LOGIN_FINISHED = "com.nhn.android.nid.login.finished"
        const val LOGOUT_STARTED = "com.nhn.android.nid.logout.started"
        const val LOGOUT_FINISHED = "com.nhn.android.nid.logout.finished"
    }
}
