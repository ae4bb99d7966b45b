/*
 * Reformats a JSON string one character at a time. formatJSON tracks whether it is inside a quoted
 * string and how deep the nesting is, and each time it adds a line break it calls addIndentBlank
 * to add that many tabs. Both functions log any failure and do not rethrow it.
 */
package com.naver.nelo.sdk.android.utils

internal fun addIndentBlank(
  sb: StringBuilder,
  indentLength: Int
) {
  try {
    sb.run {
      for (i in 0 until indentLength) {
        append('\t')
      }
    }
  } catch (e: Throwable) {
    innerLogger.w("addIndentBlank error", e)
  }
}

// Pretty-prints a JSON string, indenting nested blocks with tabs.
internal fun formatJSON(inputJson: String?): String? {
  // This value is returned for null input and for any failure during formatting, so both cases
  // give an empty string. Empty input is returned as it is.
  var jsonResult = ""
  inputJson?.let { input ->
    if ("" == input) {
      return input
    }
    try {
      var diffLevel = 0
      var isInQuotationMarks = false
      var prevCharacter = 0.toChar()
      var isEscaped = false
      val decoratedBuilder = StringBuilder()
      // Output always starts with a newline, even before the first character.
      decoratedBuilder.append('\n')
      for (character in input) {
        when (character) {
          '"' -> {
            // A quote escaped by a backslash does not open or close a string.
            if (!isEscaped) {
              isInQuotationMarks = !isInQuotationMarks
            }
            decoratedBuilder.append(character)
          }
          '[', '{' -> {
            decoratedBuilder.append(character)
            if (!isInQuotationMarks) {
              decoratedBuilder.append('\n')
              // Pre-increment puts the block's contents one level deeper. For {"a":1} the result
              // is "\n{\n\t\"a\":1\n}".
              addIndentBlank(decoratedBuilder, ++diffLevel)
            }
          }
          ',' -> {
            decoratedBuilder.append(character)
            // A comma inside a string, or one right after a backslash, is copied without a line
            // break.
            if (prevCharacter != '\\' && !isInQuotationMarks) {
              decoratedBuilder.append('\n')
              addIndentBlank(decoratedBuilder, diffLevel)
            }
          }
          ']', '}' -> {
            if (!isInQuotationMarks) {
              decoratedBuilder.append('\n')
              // Pre-decrement puts the closing bracket back at its opener's level. Extra closers
              // drive diffLevel negative, and then the tab loop adds nothing.
              addIndentBlank(decoratedBuilder, --diffLevel)
            }
            decoratedBuilder.append(character)
          }
          else -> decoratedBuilder.append(character)
        }
        prevCharacter = character
        // A backslash escapes the next character only if it is not escaped itself, so in "\\\\"
        // the second backslash clears the flag.
        isEscaped = character == '\\' && !isEscaped
      }
      jsonResult = decoratedBuilder.toString()
    } catch (e: Throwable) {
      innerLogger.w("formatJSON error", e)
    }
  }

  return jsonResult
}
