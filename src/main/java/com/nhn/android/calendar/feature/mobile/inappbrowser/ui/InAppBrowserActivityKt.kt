/*
 * Converts InAppBrowserType to an Int and back. Normal maps to 0 and any other type to 1, and any
 * nonzero Int means FullModal.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

fun InAppBrowserType.asInAppBrowserIntType(): Int = if (this != InAppBrowserType.Normal) 1 else 0

fun Int.asInAppBrowserType(): InAppBrowserType = if (this == 0) InAppBrowserType.Normal else InAppBrowserType.FullModal
