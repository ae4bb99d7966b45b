/*
 * Shared preference key plus a parser that turns a tag string back into its Mode.
 */
package com.navercorp.liveops.core

internal const val KEY_DATA_CONTEXT = "dataContext"

internal fun String.toMode(): Mode = when (this) {
  Mode.Dev.tag -> Mode.Dev
  Mode.Real.tag -> Mode.Real
  Mode.Test.tag -> Mode.Test
  else -> throw IllegalArgumentException("It is not mode string")
}
