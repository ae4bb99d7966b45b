/*
 * Header of the login modals. It inflates its binding into itself, and setOption picks which of
 * two option views shows. The later rotation and accessibility calls only touch that option area,
 * so setOption should come first for the header to react to clicks.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidModalHeaderViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType

/**
 * The header of the login modals: the logo and one option, the find and sign-up menu on the login
 * modal or adding an account on the simple-login modal.
 */
class NidModalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    interface Callback {
        fun onClickOption(view: View)
    }

    private val binding = NidModalHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * LOGIN shows the find and sign-up option and SIMPLE shows the add-account one; any other type
     * hides both. Either way the click goes to the shared option container, and a later call
     * replaces the previous listener.
     */
    fun setOption(optionType: NidModalViewType, callback: Callback) {
        binding.findAndSignUp.visibility = if (optionType == NidModalViewType.LOGIN) View.VISIBLE else View.GONE
        binding.addOtherId.visibility = if (optionType == NidModalViewType.SIMPLE) View.VISIBLE else View.GONE
        binding.option.setOnClickListener { callback.onClickOption(it) }
    }

    fun setOptionIconRotation(degrees: Float) {
        binding.findAndSignUp.setIconRotation(degrees)
    }

    fun addAccessibilityFocus() {
        binding.option.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Overrides View's clearAccessibilityFocus without calling super. It only takes the option out
     * of accessibility and does not clear the focus itself.
     */
    override fun clearAccessibilityFocus() {
        binding.option.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
