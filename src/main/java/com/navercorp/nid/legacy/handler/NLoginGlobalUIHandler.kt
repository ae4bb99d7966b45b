package com.navercorp.nid.legacy.handler

import android.app.Activity

/**
 * A step the service hooks into the login screens; it runs only while readyStatus is true.
 */
abstract class NLoginGlobalUIHandler {
    @JvmField var readyStatus: Boolean = false

    abstract fun run(activity: Activity?)
}
