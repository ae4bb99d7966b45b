/*
 * Converts InAppBrowserType to and from the Int carried in the browser's Intent extra.
 */
@file:JvmName("InAppBrowserActivityKt")

package com.naver.common.feature.mobile.uns.inappbrowser

fun InAppBrowserType.asInAppBrowserIntType(): Int{
    return if(this == InAppBrowserType.Normal){
        InAppBrowserActivity.IN_APP_BROWSER_NORMAL_TYPE
    } else{
        InAppBrowserActivity.IN_APP_BROWSER_FULL_MODAL_TYPE
    }
}

/**
 * Only the normal code yields Normal. Any other Int, including unknown values, yields FullModal.
 */
fun asInAppBrowserType(intType: Int): InAppBrowserType{
    return if(intType == InAppBrowserActivity.IN_APP_BROWSER_NORMAL_TYPE){
        InAppBrowserType.Normal
    } else{
        InAppBrowserType.FullModal
    }
}
