/*
 * Sets an accessibility content description only when text is non-null; otherwise the receiver is
 * returned unchanged.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.withSemanticsText(text: String?): Modifier =
    text?.let { attachedText ->
        semantics { contentDescription = attachedText }
    } ?: this
