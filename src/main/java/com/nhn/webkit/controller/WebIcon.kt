/*
 * Sealed icon variants: touch icon URL with a precomposed flag, favicon URL, or favicon bitmap.
 */
package com.nhn.webkit.controller

import android.graphics.Bitmap

sealed class WebIcon {
    class TouchIcon(val url: String?, val precomposed: Boolean) : WebIcon()
    class FaviconUrl(val url: String?) : WebIcon()
    class FaviconBitmap(val icon: Bitmap?) : WebIcon()
}
