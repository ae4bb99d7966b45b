package com.navercorp.performance.monitor.gauge.frame.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager

/**
 * Display 정보를 제공하는 헬퍼 클래스입니다.
 * Android API 레벨에 따라 적절한 방법으로 Display 객체를 가져옵니다.
 */
class DisplayHelper {
    companion object {
        /**
         * 현재 액티비티의 Display 객체를 반환합니다.
         * Android 11 (API 30) 이상에서는 새로운 API를, 이전 버전에서는 레거시 API를 사용합니다.
         * 
         * @param activity 액티비티 인스턴스
         * @return Display 객체 또는 사용할 수 없는 경우 null
         */
        fun getDisplay(activity: Activity): Display? {
            // activity.display exists only from API 30. Older releases fall back to the window
            // manager's default display. Null is returned when no display can be obtained.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display
            } else {
                (activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            }
        }
    }
}
