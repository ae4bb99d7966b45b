// Stand-in for the Kakao SDK's sharing client (not served by any registry): only the members the
// app calls. It shares through an ACTION_SEND intent addressed to the KakaoTalk app instead of the
// Kakao link servers.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.TextTemplate

class ShareClient {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(KAKAO_TALK_PACKAGE) != null

    fun shareDefault(
        context: Context,
        template: TextTemplate,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        val text = listOfNotNull(template.text, template.link.mobileWebUrl ?: template.link.webUrl)
            .joinToString("\n")
        send(text, callback)
    }

    fun shareCustom(
        context: Context,
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        // Without the server-side template, the arguments are sent as lines of text in key order.
        val text = templateArgs.orEmpty().values.filter { it.isNotEmpty() }.joinToString("\n")
        send(text, callback)
    }

    private fun send(text: String, callback: (SharingResult?, Throwable?) -> Unit) {
        if (KakaoSdk.appKey.isNullOrEmpty()) {
            callback(null, IllegalStateException("KakaoSdk is not initialized"))
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(KAKAO_TALK_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        callback(SharingResult(intent), null)
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        val instance: ShareClient by lazy { ShareClient() }
    }
}
