/*
 * Shares a Message through the Kakao SDK's default text template. Its url serves as both link
 * targets and its buttonTitle as the button label. The SDK answers asynchronously through the
 * callback.
 */
package com.nhn.android.calendar.core.ui.connect.message

import android.content.Context
import android.util.Log

import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.TextTemplate

import timber.log.Timber

class KakaoMessageSender : MessageSender {
    override fun send(
        context: Context,
        message: Message,
    ) {
        val titleButton = message.buttonTitle
        val content = message.content
        val link = Link(message.url, message.url)
        val template = TextTemplate(text = content, link = link, buttonTitle = titleButton)
        // On error, only a debug log is written. On success, the returned intent is started. If
        // both are null, nothing happens.
        ShareClient.instance.shareDefault(context, template) { sharingResult, error ->
            if (error != null) {
                Timber.d("kakaolink send error ${Log.getStackTraceString(error)}")
            } else if (sharingResult != null) {
                context.startActivity(sharingResult.intent)
            }
        }
    }
}
