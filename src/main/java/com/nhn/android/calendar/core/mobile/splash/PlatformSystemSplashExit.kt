/*
 * On Android 12 and later, replaces the system splash exit animation with immediate removal of the
 * splash view.
 */
package com.nhn.android.calendar.core.mobile.splash

import android.os.Build
import android.window.SplashScreenView

import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

import javax.inject.Inject

/**
 * 시스템 스플래시 종료 제어의 플랫폼 구현.
 */
class PlatformSystemSplashExit @Inject constructor() : SystemSplashExit {

    override fun exit(activity: ComponentActivity) {
        // The splashScreen API exists only from API 31, so earlier versions register nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        activity.splashScreen.setOnExitAnimationListener { removeSplashView(it) }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun removeSplashView(splashScreenView: SplashScreenView) {
        // 종료 애니메이션 없이 즉시 제거
        splashScreenView.remove()
    }
}
