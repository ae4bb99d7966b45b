/*
 * Foreground and background events that carry the current top Activity, so a fragment can tell
 * whether it belongs to a different activity.
 */
package com.nhn.android.calendar.legacy.event

import android.app.Activity
import androidx.fragment.app.Fragment

interface AppEvents {
    class Foreground(private val top: Activity, val foreground: Boolean) {

        fun isNotTopActivity(fragment: Fragment): Boolean {
            return top != fragment.activity
        }
    }

    class Background(private val top: Activity) {

        fun isNotTopActivity(fragment: Fragment): Boolean {
            return top != fragment.activity
        }
    }
}
