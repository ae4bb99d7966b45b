/*
 * Wraps an inflated layout holding a single handle view, which can be turned into a labelled
 * accessibility button; its click is forwarded only while NidSystemInfo reports accessibility
 * enabled, and two methods switch its exposure to accessibility services on and off.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.navercorp.nid.login.databinding.NidModalHandleViewBinding
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidModalHandleView : LinearLayout {
    constructor(context: Context?) : super(context) {
        binding = NidModalHandleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = NidModalHandleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned in both constructors, since it has no initializer.
     */
    private val binding: NidModalHandleViewBinding

    @Keep
    fun setAccessibility(description: String, listener: OnClickListener) {
        binding.handle.setAccessibilityButtonInfo()
        binding.handle.contentDescription = description
        // The check runs at click time, so taps are ignored whenever accessibility is reported
        // off.
        binding.handle.setOnClickListener {
            if (NidSystemInfo.isAccessibilityEnabled()) {
                listener.onClick(it)
            }
        }
    }

    fun addAccessibilityFocus() {
        binding.handle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Overrides the View method without calling super and only hides the handle from accessibility
     * services.
     */
    override fun clearAccessibilityFocus() {
        binding.handle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
