package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidFindAndSignUpViewBinding

/**
 * The header option of the login modal that opens the find and sign-up menu; its arrow turns
 * while the menu is open.
 */
class NidFindAndSignUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidFindAndSignUpViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIconRotation(degrees: Float) {
        binding.icon.rotation = degrees
    }
}
