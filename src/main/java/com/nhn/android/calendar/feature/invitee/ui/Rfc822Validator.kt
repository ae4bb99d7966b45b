package com.nhn.android.calendar.feature.invitee.ui

import android.text.util.Rfc822Tokenizer
import android.util.Patterns

/**
 * Checks and completes RFC 822 address lists. An address without a domain gets the given domain
 * appended; an address that is still invalid is dropped.
 */
class Rfc822Validator(private val domain: String?) {

    /** True when the text holds exactly one address and it is a valid email address. */
    fun isValid(text: CharSequence?): Boolean {
        val tokens = Rfc822Tokenizer.tokenize(text ?: return false)
        return tokens.size == 1 && Patterns.EMAIL_ADDRESS.matcher(tokens[0].address.orEmpty()).matches()
    }

    /** The valid addresses of the text, comma separated, with the default domain filled in. */
    fun fixText(text: CharSequence?): CharSequence {
        val fixed = StringBuilder()
        for (token in Rfc822Tokenizer.tokenize(text ?: return "")) {
            var address = token.address?.trim().orEmpty()
            if (address.isEmpty()) continue
            if (!address.contains('@') && !domain.isNullOrEmpty()) {
                address = "$address@$domain"
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) continue
            token.address = address
            if (fixed.isNotEmpty()) fixed.append(", ")
            fixed.append(token.toString())
        }
        return fixed
    }
}
