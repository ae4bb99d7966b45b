/*
 * Wraps AppActiveObserver's ignore list for one owner. Adding sets a flag and registers the class.
 * Removal only reaches the observer if the flag is set, and it then clears the flag, so a single
 * removal undoes any number of earlier adds.
 */
package com.nhn.android.calendar.core.common.app.active

class AppActiveObserverIgnoreTargetManager {

    private var hasIgnoreTarget: Boolean = false

    fun addIgnoreTarget(ignoreClass: Class<*>) {
        hasIgnoreTarget = true
        AppActiveObserver.addIgnoreActivityClass(ignoreClass)
    }

    fun removeIgnoreTarget(ignoreClass: Class<*>) {
        if (hasIgnoreTarget) {
            removeIgnoreClass(ignoreClass)
            hasIgnoreTarget = false
        }
    }

    private fun removeIgnoreClass(ignoreClass: Class<*>) {
        AppActiveObserver.removeIgnoreActivityClass(ignoreClass)
    }
}
