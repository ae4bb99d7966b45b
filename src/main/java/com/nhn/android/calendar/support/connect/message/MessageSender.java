/*
 * Contract for delivering a Message with an Android Context; KakaoMessageSender implements it.
 */
package com.nhn.android.calendar.support.connect.message;

import android.content.Context;

/**
 * 메시지를 전송기
 */
public interface MessageSender {

    void send(Context context, Message message);

}
