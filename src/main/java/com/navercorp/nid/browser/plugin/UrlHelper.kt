package com.navercorp.nid.browser.plugin

/**
 * Kinds of URL the in-app browser's plugins tell apart; the URLs come in lower case.
 */
internal object UrlHelper {
    fun isWeb(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    /**
     * A web page of the app market.
     */
    fun isMarketWeb(url: String): Boolean =
        url.startsWith("https://play.google.com/store/apps") || url.startsWith("http://play.google.com/store/apps")

    fun isPhoneMessage(url: String): Boolean = url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")

    /**
     * A call or a message, which needs telephony.
     */
    fun isPhoneRelatedUrl(url: String): Boolean = url.startsWith("tel:") || isPhoneMessage(url)
}
