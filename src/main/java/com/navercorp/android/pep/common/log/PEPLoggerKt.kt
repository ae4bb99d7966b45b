/*
 * Turns an optional map of log extras into one brace-wrapped string, quoting each key and
 * formatting each value with a null-safe helper that prints array contents.
 */
@file:JvmName("PEPLoggerKt")

package com.navercorp.android.pep.common.log

/**
 * A null or empty map yields "" rather than "{}"; mapOf("a" to 1, "b" to "x") yields {"a": 1, "b":
 * "x"}.
 */
internal fun Map<String, Any?>?.convertExtrasToString(): String =
    if (this.isNullOrEmpty()) ""
    else this.entries.joinToString(", ", "{", "}") { entry ->
        "\"${entry.key}\": ${entry.value.safeValueToString()}"
    }

/**
 * Strings get quotes, and every array kind prints its elements, so intArrayOf(1, 2) gives [1, 2]
 * rather than an identity hash.
 */
private fun Any?.safeValueToString(): String =
    when (this) {
        null -> "null"
        is String -> "\"$this\""
        is Array<*> -> this.contentToString()
        is BooleanArray -> this.contentToString()
        is IntArray -> this.contentToString()
        is LongArray -> this.contentToString()
        is FloatArray -> this.contentToString()
        is DoubleArray -> this.contentToString()
        is CharArray -> this.contentToString()
        is ShortArray -> this.contentToString()
        is ByteArray -> this.contentToString()
        else -> this.toString()
    }
