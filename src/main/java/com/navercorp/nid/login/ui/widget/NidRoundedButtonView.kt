package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.navercorp.nid.login.databinding.NidRoundedButtonViewBinding
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * The rounded main button of the login modals; while a request runs it shows a progress
 * animation in place of its text.
 */
class NidRoundedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidRoundedButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    fun setText(@StringRes resId: Int) {
        binding.button.setText(resId)
    }

    /**
     * The spoken label of the button, read as a button.
     */
    fun setAccessibility(description: String) {
        binding.button.contentDescription = description
        binding.button.setAccessibilityButtonInfo()
    }

    fun addAccessibilityFocus() {
        binding.button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun clearAccessibilityFocus() {
        binding.button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Hides the text and runs the progress animation.
     */
    fun playAnimation() {
        binding.button.textScaleX = 0f
        binding.progressAnimation.visibility = View.VISIBLE
        binding.progressAnimation.playAnimation()
    }

    fun pauseAnimation() {
        binding.progressAnimation.pauseAnimation()
        binding.progressAnimation.visibility = View.GONE
        binding.button.textScaleX = 1f
    }
}
