/*
 * Relays the app-local cancel-login broadcast to an Event callback. Broadcasts reach the callback
 * only between register and unregister, and both calls go through LocalBroadcastManager, so only
 * broadcasts sent within the app process are received.
 */
package com.nhn.android.calendar.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class LoginEvent {

    @NonNull
    private final Context context;
    @NonNull
    private final Event event;

    public LoginEvent(@NonNull final Context context, @NonNull final Event event) {
        this.context = context;
        this.event = event;
    }

    void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.calendar.intent.action.CANCEL_LOGIN");

        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
    }

    void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
    }

    /**
     * The intent contents are ignored; any broadcast matching the filter triggers onLoginCanceled.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            event.onLoginCanceled();
        }
    };

    interface Event {
        void onLoginCanceled();
    }
}
