package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.PasskeyButtonBinding

/**
 * The passkey login button of the login screens.
 */
class PasskeyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = PasskeyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the long label, for screens with room for it.
     */
    fun setFullText() {
        binding.text.setText(R.string.passkey_button_full_text)
    }
}
