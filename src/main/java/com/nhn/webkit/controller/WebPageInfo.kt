/*
 * Holds callbacks a controller invokes for page title, icon and load progress; each defaults to
 * doing nothing.
 */
package com.nhn.webkit.controller

/**
 * WebView 페이지정보
 */
class WebPageInfo {
    /**
     * 해당페이지 제목
     */
    var onTitleReceived: (WebViewController, title: String?) -> Unit = { _, _ -> }
    var onReceivedIcon: (WebViewController, icon: WebIcon) -> Unit = { _, _ -> }
    var onLoadProgressing: (WebViewController, progress: Int) -> Unit = { _, _ -> }
}
