package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.navercorp.nid.login.databinding.NidWebBrowserNavigationViewBinding

/**
 * The bottom bar of the login SDK's browser: back, forward, refresh and exit.
 */
class NidWebBrowserNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidWebBrowserNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnBackClickListener(listener: () -> Unit) = binding.back.setOnClickListener { listener() }

    fun setOnForwardClickListener(listener: () -> Unit) = binding.forward.setOnClickListener { listener() }

    fun setOnRefreshClickListener(listener: () -> Unit) = binding.refresh.setOnClickListener { listener() }

    fun setOnExitClickListener(listener: () -> Unit) = binding.exit.setOnClickListener { listener() }

    /**
     * Back and forward are usable only when the page has history that way.
     */
    fun updateHistory(canGoBack: Boolean, canGoForward: Boolean) {
        binding.back.isEnabled = canGoBack
        binding.forward.isEnabled = canGoForward
    }
}
