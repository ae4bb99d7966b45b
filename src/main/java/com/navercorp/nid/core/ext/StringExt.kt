package com.navercorp.nid.core.ext

/**
 * The text with everything but letters, digits, spaces, '-', '_' and '.' taken out, fit for a log
 * field or header.
 */
fun String.refine(): String = replace(Regex("[^\\p{L}\\p{N} ._-]"), "").trim()
