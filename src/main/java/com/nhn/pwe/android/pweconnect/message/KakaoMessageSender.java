/*
 * Sends a message's content through a lazily created c_2 instance and the builder it returns,
 * logging and abandoning the send whenever either step throws e_2.
 */
package com.nhn.pwe.android.pweconnect.message;

import android.content.Context;
import android.util.Log;

import com.a.c_2;
import com.a.e_2;
import com.a.f;
import com.nhn.android.calendar.util.LogUtil;

public class KakaoMessageSender implements MessageSender {

	private final String TAG = LogUtil.getTag(KakaoMessageSender.class);
	private c_2 kakaoLink;
	private f kakaoTalkLinkMessageBuilder;

	@Override
	public void send(Context context, Message message) {
		try {
			// Setup runs only while kakaoLink is null, so later sends reuse the same instance and
			// builder.
			if (kakaoLink == null) {
				kakaoLink = c_2.a(context);
				kakaoTalkLinkMessageBuilder = kakaoLink.a();
			}
		} catch (e_2 e) {
			LogUtil.e(TAG, "kakaolink init error " + Log.getStackTraceString(e));
			return;
		}

		try {
			kakaoTalkLinkMessageBuilder.a(message.getContent());
			// Failures here are only logged, never rethrown to the caller.
			kakaoLink.a(kakaoTalkLinkMessageBuilder.a(), context);
		} catch (e_2 e) {
			LogUtil.e(TAG, "kakaolink send error " + Log.getStackTraceString(e));
		}
	}
}
