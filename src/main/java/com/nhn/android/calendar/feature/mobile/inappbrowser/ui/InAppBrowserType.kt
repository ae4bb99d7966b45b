/*
 * Chooses how the in-app browser is presented: full-screen modal or normal.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

sealed interface InAppBrowserType {
    /**
     * Full-screen modal variant.
     */
    data object FullModal : InAppBrowserType

    data object Normal : InAppBrowserType
}
