/*
 * Sends a Message through KakaoLink's default template. The message's link URL feeds the link
 * object, the text and button title go into a text template, and the send is given a callback that
 * logs failures.
 */
package com.nhn.android.calendar.support.connect.message;

import android.content.Context;
import android.util.Log;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.LinkObject;
import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import timber.log.Timber;

/**
 * Kakao 메시지를 전송하는 전송기
 */
public class KakaoMessageSender implements MessageSender {

    @Override
    public void send(Context context, Message message) {
        // The same getLinkUrl() value, which may be null, is handed to both builder calls.
        final LinkObject link = LinkObject.newBuilder()
                .i(message.getLinkUrl())
                .h(message.getLinkUrl())
                .build();

        TextTemplate params = TextTemplate.newBuilder(message.getText(), link)
                .setButtonTitle(message.getButtonTitle())
                .build();

        KakaoLinkService.getInstance().sendDefault(context, params,
                new ResponseCallback<KakaoLinkResponse>() {
                    @Override
                    public void onSuccess(KakaoLinkResponse result) {

                    }

                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        // Only failures are acted on: they are logged at debug level through
                        // Timber, with the error's exception stack trace turned into text.
                        Timber.d("kakaolink send error " + Log.getStackTraceString(errorResult.getException()));
                    }
                });
    }
}
