/*
 * History entry of URL, original URL, title and favicon, any of which may be null.
 */
package com.nhn.webkit.controller

import android.graphics.Bitmap

data class WebHistory(val url: String?, val originalUrl: String?, val title: String?, val favicon: Bitmap?)
