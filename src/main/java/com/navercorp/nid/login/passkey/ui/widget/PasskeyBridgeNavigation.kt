package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.PasskeyBridgeNavigationBinding

/**
 * The top bar of the passkey invitation screen: the logo and a close button.
 */
class PasskeyBridgeNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = PasskeyBridgeNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setExitClickListener(listener: (View) -> Unit) {
        binding.exit.setOnClickListener(listener)
    }
}
