/*
 * Converts between InAppBrowserType and the Int code carried in Intent extras; anything but Normal
 * becomes 1, and any code but 0 becomes FullModal.
 */
@file:JvmName("InAppBrowserActivityKt")

package com.naver.common.sdk.mobile.uns.inappbrowser

internal fun InAppBrowserType.asInAppBrowserIntType() = when (this) {
    InAppBrowserType.Normal.INSTANCE -> InAppBrowserActivity.IN_APP_BROWSER_NORMAL_TYPE
    else -> InAppBrowserActivity.IN_APP_BROWSER_FULL_MODAL_TYPE
}

internal fun Int.asInAppBrowserType() = when (this) {
    InAppBrowserActivity.IN_APP_BROWSER_NORMAL_TYPE -> InAppBrowserType.Normal.INSTANCE
    else -> InAppBrowserType.FullModal.INSTANCE
}
