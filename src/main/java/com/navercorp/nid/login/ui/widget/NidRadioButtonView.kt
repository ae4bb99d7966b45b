/*
 * Radio choice whose state is held in isChecked and mirrored on the icon's selected state.
 * setChecked and setUnChecked are the only ways to change it, and nothing here unchecks other
 * views, so exclusivity among several choices is the caller's job.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.navercorp.nid.login.databinding.NidRadioButtonViewBinding

/**
 * One choice of the logout popup: a radio mark, the message and, optionally, a highlighted id.
 */
class NidRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = NidRadioButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    var isChecked: Boolean = false
        private set

    fun setText(text: String) {
        binding.message.text = text
    }

    /**
     * The highlight is only ever made visible here. No method hides it again, so a reused view
     * keeps its last highlight.
     */
    fun setHighlightText(text: String, @ColorInt color: Int) {
        binding.highlight.text = text
        binding.highlight.setTextColor(color)
        binding.highlight.visibility = View.VISIBLE
    }

    fun setChecked() {
        isChecked = true
        binding.icon.isSelected = true
    }

    fun setUnChecked() {
        isChecked = false
        binding.icon.isSelected = false
    }

    /**
     * Clicks are taken on the inner container rather than the FrameLayout, so the listener
     * receives the container as its view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.container.setOnClickListener(listener)
    }
}
