/*
 * Builds web view controllers through two replaceable hooks, onCreate and then onPostCreate, and
 * passes the same extra value to both. onPostCreate runs only when onCreate returns a controller;
 * otherwise the caller gets null.
 */
package com.nhn.webkit.controller

import android.content.Context

/**
 * WebView 컨트롤러 팩토리
 */
object WebViewControllerFactory {

    var onCreate: (Context, Any?) -> WebViewController? = { context, _ ->
        createWebViewController(context)
    }

    var onPostCreate: (WebViewController, Context, Any?) -> Unit = { _, _, _->

    }

    /**
     * 웹뷰 컨트롤러 생성 (기본)
     */
    fun createInstance(context: Context, extra: Any? = null): WebViewController? {
        val controller = onCreate(context, extra)
        return if(controller != null) {
            onPostCreate(controller, context, extra)
            controller
        } else {
            null
        }
    }

    /**
     * WebViewController name 설정용
     */
    fun createInstance(context: Context, prefix: String, extra: Any? = null): WebViewController? {
        val controller = onCreate(context, extra)
        return if(controller != null) {
            // The name is set before onPostCreate so the hook can see it; for example, prefix
            // "main" gives "main_webview_" followed by the current time in milliseconds.
            controller.name = "${prefix}_webview_${System.currentTimeMillis()}"
            onPostCreate(controller, context, extra)
            controller
        } else {
            null
        }
    }

    // 네이티브 뷰컨트롤러 생성
    internal fun createWebViewController(context: Context): WebViewController? {
        return try {
            val nativeViewCls = "com.nhn.webkit.nativewebview.XWebViewController"
            // Any failure, such as the class being absent or lacking a Context constructor, is
            // caught, and the method returns null.
            Class.forName(nativeViewCls).getConstructor(Context::class.java).newInstance(context) as WebViewController
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
