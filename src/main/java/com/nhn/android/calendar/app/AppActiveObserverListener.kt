package com.nhn.android.calendar.app

class AppActiveObserverListener {

    // Set while a class is registered as ignored, so it is removed only once.
    private var ignoring = false

    private fun removeIgnoredClass(ignoreClass: Class<*>) {
        AppActiveObserver.getInstance().removeIgnoredClass(ignoreClass)
    }

    fun addIgnoredClass(ignoreClass: Class<*>) {
        ignoring = true
        AppActiveObserver.getInstance().addIgnoredClass(ignoreClass)
    }

    /**
     * Removes the class only if addIgnoredClass ran since the last end; repeated calls do nothing.
     */
    fun endIgnoring(ignoreClass: Class<*>) {
        if (ignoring) {
            removeIgnoredClass(ignoreClass)
            ignoring = false
        }
    }

}
