/*
 * Models each share target as a nested data class that carries the text to share and launches the
 * matching app itself in share(context). The plain-text and SMS variants send the text as an
 * intent extra. The Band and Blog variants encode the text into a deep-link query for an
 * ACTION_VIEW intent. The Kakao variant fills a server-side message template through the Kakao
 * SDK. Every intent-based variant starts an activity only after resolveActivity finds a handler,
 * so a missing app leads to no action and no error.
 */
package com.nhn.android.calendar.core.ui.connect.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.nhn.android.calendar.core.config.AppBuildConfig

import timber.log.Timber

interface SnsShareMessage {
    val content: String

    fun share(context: Context)

    data class Default(
        override val content: String,
        val packageName: String?,
    ) : SnsShareMessage {
        override fun share(context: Context) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, content)
            // A non-null packageName limits resolution to that one app. If that app is absent,
            // resolveActivity returns null and nothing starts.
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    data class Sms(
        override val content: String,
    ) : SnsShareMessage {
        override fun share(context: Context) {
            // smsto: with no number opens the composer without a recipient, and the body travels
            // in the sms_body extra.
            val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("smsto:") }
            intent.putExtra("sms_body", content)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    data class Band(
        override val content: String,
        val packageName: String?,
    ) : SnsShareMessage {
        override fun share(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The BROWSABLE category lets the intent match apps that accept the built URI as a
            // link, like one tapped in a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = buildUri(content)
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        companion object {
            private const val scheme = "bandapp"
            private const val path = "create/post"
            private const val queryKey = "text"

            fun buildUri(content: String): Uri =
                Uri.parse("$scheme://$path?$queryKey=${SnsShareMessageKt.encodeContent(content)}")
        }
    }

    data class Blog(
        override val content: String,
        val packageName: String?,
    ) : SnsShareMessage {
        override fun share(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = buildUri(content)
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        companion object {
            const val scheme = "naverblog2"
            const val host = "attachpostform"
            const val queryKey = "content"

            /**
             * Same shape as Band, but the parts are the host constant and the "content" query key.
             */
            fun buildUri(content: String): Uri =
                Uri.parse("$scheme://$host?$queryKey=${SnsShareMessageKt.encodeContent(content)}")
        }
    }

    data class Kakao(
        override val content: String,
        val title: String,
        val path: String,
        val thumbnail: String,
        val button: String,
    ) : SnsShareMessage {
        /**
         * Asks the SDK whether KakaoTalk sharing is possible on this device.
         */
        private fun isKakaoTalkAvailable(context: Context): Boolean {
            val sharingClient = ShareClient.instance
            return sharingClient.isKakaoTalkSharingAvailable(context)
        }

        /**
         * Alpha builds use a separate template id from all other builds.
         */
        private fun getTemplateId(): Long = if (AppBuildConfig.isAlpha()) alphaTemplateId else templateId

        private fun handleSharingResult(
            context: Context,
            sharingResult: SharingResult?,
            error: Throwable?,
        ) {
            // Errors are only logged, never surfaced to the caller. A non-null result's intent is
            // started to hand off the share.
            if (error != null) {
                Timber.e(error, "kakaolink send error ${Log.getStackTraceString(error)}")
            } else if (sharingResult != null) {
                context.startActivity(sharingResult.intent)
            }
        }

        override fun share(context: Context) {
            val isAvailable = isKakaoTalkAvailable(context)
            // When KakaoTalk sharing is unavailable, share returns with no fallback and no
            // callback.
            if (isAvailable) {
                val sharingClient = ShareClient.instance
                // The keys in templateArgs name the template's arguments, and each one is filled
                // from this message's properties.
                sharingClient.shareCustom(
                    context = context,
                    templateId = getTemplateId(),
                    templateArgs =
                        mapOf(
                            thumbnailKey to thumbnail,
                            titleKey to title,
                            bodyKey to content,
                            pathKey to path,
                            buttonKey to button,
                        ),
                ) { sharingResult, error -> handleSharingResult(context, sharingResult, error) }
            }
        }

        companion object {
            /**
             * Ids of the custom templates used by share, and getTemplateId picks between them.
             */
            const val templateId = 89086L
            const val alphaTemplateId = 108166L

            // 템플릿 인자 KEY 값
            const val thumbnailKey = "THU" // 썸네일 이미지
            const val pathKey = "path"
            const val titleKey = "title" // 제목
            const val bodyKey = "body" // 본문
            const val buttonKey = "btn" // 버튼글자

            // 썸네일 디폴트 이미지
            const val defaultImageUrl = "https://cdn.example/static/calendar/ogtag_kakao_calendar_default.png"
            /**
             * share itself uses only the thumbnail property and never reads these image constants
             * directly.
             */
            const val publicImageUrl = "https://cdn.example/static/calendar/m/og_calendar_public_20260513.png"
            const val shareImageUrl = "https://cdn.example/static/calendar/m/og_calendar_share_20260513.png"
        }
    }
}
