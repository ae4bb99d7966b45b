/*
 * Relays an in-app local broadcast for a login cancellation to an Event callback. Callers call
 * register to start listening and must call unregister on the same instance to stop.
 * LocalBroadcastManager delivers only within this process.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/*
 * @description 로그인 취소 브로드캐스트를 구독해서 Event로 전달하는 클래스
 */
class LoginEvent {

    interface Event {
        void onLoginCanceled();
    }

    @NonNull
    private final Context context;
    @NonNull
    private final Event event;

    public LoginEvent(@NonNull Context context, @NonNull Event event) {
        this.context = context;
        this.event = event;
    }

    void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.calendar.intent.action.CANCEL_LOGIN");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginCancelReceiver, filter);
    }

    void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginCancelReceiver);
    }

    /**
     * Created together with the instance, so register and unregister always use the same receiver;
     * event is read only when a broadcast arrives, after the constructor has set it.
     */
    private final BroadcastReceiver loginCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            event.onLoginCanceled();
        }
    };
}
