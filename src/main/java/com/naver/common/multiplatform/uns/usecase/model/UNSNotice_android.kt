/*
 * On Android, a notice's target app version is its nullable appUpdateVersionName.
 */
package com.naver.common.multiplatform.uns.usecase.model

fun UNSNotice.targetAppVersion(): String? {
    return appUpdateVersionName
}
