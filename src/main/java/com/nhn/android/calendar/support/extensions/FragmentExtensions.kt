/*
 * putArgs replaces arguments with a new Bundle and returns the fragment; safeArguments falls back
 * to an empty Bundle.
 */
package com.nhn.android.calendar.support.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

fun<FRAGMENT : Fragment> FRAGMENT.putArgs(argsBuilder: Bundle.() -> Unit): FRAGMENT = apply {
    arguments = Bundle().apply(argsBuilder)
}

fun Fragment.safeArguments(): Bundle {
    return if (arguments != null) arguments!! else Bundle()
}
