package com.nhn.android.calendar.support.util

import android.app.ActivityManager
import android.os.Process

import androidx.core.content.getSystemService

import com.nhn.android.calendar.app.getContext

object ProcessUtils {

    /**
     * 현재 실행 중인 프로세스 이름 반환
     *
     * PID 를 기준으로 등록된 프로세스 이름을 찾아서 반환한다.
     */
    @JvmStatic
    fun getCurrentProcessName(): String {
        val myPID: Int = Process.myPid()

        val activityManager = getContext()?.getSystemService<ActivityManager>()
        val currentProcessInfo = activityManager?.runningAppProcesses?.firstOrNull {
            it.pid == myPID
        }
        // Returns an empty string when the context, the ActivityManager or a matching process
        // entry is unavailable.
        return currentProcessInfo?.processName ?: ""
    }
}
