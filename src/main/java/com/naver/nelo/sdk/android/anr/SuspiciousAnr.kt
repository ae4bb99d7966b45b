package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.log.Log
import java.io.Serializable

/**
 * Utility object that stores a suspicious ANR log and the process ID of the app where it occurred.
 */
data class SuspiciousAnr(val log: Log?, val pid: Int) : Serializable {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SuspiciousAnr) return false
        // Equal when the logs are the same reference or equal by equals (two null logs match) and
        // the pids match.
        return if (log !== obj.log && log != obj.log) false else pid == obj.pid
    }

    override fun hashCode(): Int {
        // A null log hashes as 0, which matches equals treating two null logs as equal.
        var result = if (log != null) log.hashCode() else 0
        result = 31 * result + pid
        return result
    }

    override fun toString(): String {
        return " pid = $pid, log = $log"
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
