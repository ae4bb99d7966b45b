/*
 * Creates a passkey focus bubble anchored to the modal's passkey button.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble

class PasskeyFocusBubbleProvider(private val view: NidLoginModalView) : () -> PasskeyFocusBubble {
    override fun invoke(): PasskeyFocusBubble {
        return PasskeyFocusBubble(view.binding.passkeyButton)
    }
}
