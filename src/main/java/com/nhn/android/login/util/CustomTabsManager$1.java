/*
 * One-shot receiver: it forwards the first broadcast intent to the listener, then unregisters
 * itself, so both fields must be set before it is registered.
 */
package com.nhn.android.login.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.login.callback.CustomTabsListener;

class CustomTabsManager$1 extends BroadcastReceiver {

    CustomTabsListener listener;
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onReceive(intent);

        // 결과를 받은 뒤 리시버를 해제한다.
        localBroadcastManager.unregisterReceiver(this);
    }
}
