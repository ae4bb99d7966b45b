/*
 * Sends an IME action to the matching callback in keyboardActions, or to defaultKeyboardAction
 * when that callback is null. keyboardActions must be assigned before performImeAction runs, or
 * the lateinit read throws.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction

internal class KeyboardActionRunner : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions

    /**
     * Every branch is empty, so the fallback does nothing for any action.
     */
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when {
            imeAction == ImeAction.Next -> {}
            imeAction == ImeAction.Previous -> {}
            imeAction == ImeAction.Done -> {}
            imeAction == ImeAction.Go -> {}
            imeAction == ImeAction.Search -> {}
            imeAction == ImeAction.Send -> {}
            imeAction == ImeAction.Default -> {}
            imeAction == ImeAction.None -> {}
        }
    }

    fun performImeAction(imeAction: ImeAction) {
        val action = when {
            imeAction == ImeAction.Done -> keyboardActions.onDone
            imeAction == ImeAction.Go -> keyboardActions.onGo
            imeAction == ImeAction.Next -> keyboardActions.onNext
            imeAction == ImeAction.Previous -> keyboardActions.onPrevious
            imeAction == ImeAction.Search -> keyboardActions.onSearch
            imeAction == ImeAction.Send -> keyboardActions.onSend
            // Default and None have no callback, so they always fall back to the default handler.
            imeAction == ImeAction.Default -> null
            imeAction == ImeAction.None -> null
            else -> error("invalid ImeAction")
        }
        // The callback gets this runner as its KeyboardActionScope, so calling
        // defaultKeyboardAction from inside it also does nothing. Any other ImeAction value makes
        // the when above throw IllegalStateException.
        if (action != null) action.invoke(this) else defaultKeyboardAction(imeAction)
    }
}
