/*
 * Carries text to share plus an optional title, url and button label, and renders them as one
 * string.
 */
package com.nhn.android.calendar.core.ui.connect.message

class Message @JvmOverloads constructor(
    val title: String?,
    val content: String,
    val url: String? = null,
    val buttonTitle: String? = null,
) {
    /**
     * Skips empty parts: title "A", content "B" and url "u" give "[A] B", then two newlines, then
     * "u".
     */
    override fun toString(): String =
        buildString {
            title.takeIf { !it.isNullOrEmpty() }?.let { append("[").append(it).append("] ") }
            content.takeIf { it.isNotEmpty() }?.let { append(it) }
            url.takeIf { !it.isNullOrEmpty() }?.let { append("\n\n").append(it) }
        }
}
