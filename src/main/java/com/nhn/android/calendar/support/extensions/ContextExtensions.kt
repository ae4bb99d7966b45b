/*
 * Reified helpers build an explicit Intent for class T configured by a block, and look up a system
 * service by class.
 */
package com.nhn.android.calendar.support.extensions

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

inline fun <reified T : Any> Context.intent(block: Intent.() -> Unit): Intent =
    Intent(this, T::class.java)
        .apply(block)

inline fun <reified T : Any> Context.systemService(): T? =
    ContextCompat.getSystemService(this, T::class.java)
