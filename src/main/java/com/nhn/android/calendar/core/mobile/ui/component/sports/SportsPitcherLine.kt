/*
 * Turns raw text lines into pitcher entries. Each line is split at the first " - " into an
 * optional label and a display name; blank lines are dropped.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sports

data class SportsPitcherLine(
    private val label: String?,
    private val name: String,
) {
    val labelText: String?
        get() = label

    val displayName: String
        get() = name

    companion object {
        fun parseLines(values: List<String>): List<SportsPitcherLine> {
            return values.mapNotNull { raw ->
                parseLine(raw = raw)
            }
        }

        private const val separator = " - "

        private fun parseLine(raw: String): SportsPitcherLine? {
            val trimmed = raw.trim()
            if (trimmed.isEmpty()) return null
            // The empty-string default means a line without the separator yields an empty label
            // and an empty name, so it takes the unlabelled branch below.
            val label = trimmed.substringBefore(separator, "").trim()
            val name = trimmed.substringAfter(separator, "").trim()
            // For example, "Starter - A" gives label "Starter" and name "A". "A" gives a null
            // label and name "A". "a - b - c" gives label "a" and name "b - c".
            return if (label.isEmpty() || name.isEmpty()) {
                SportsPitcherLine(
                    label = null,
                    name = trimmed,
                )
            } else {
                SportsPitcherLine(
                    label = label,
                    name = name,
                )
            }
        }
    }
}
