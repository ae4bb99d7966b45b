/*
 * Inflates its chip layout into itself at construction, then sets the label text and loads a
 * drawable resource into the icon through Glide.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.mobile.ui.databinding.LayoutIconChipViewBinding

class IconChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIconChipViewBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Attaches to this view, and runs from init so that binding exists before any setter is
        // called.
        binding = LayoutIconChipViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setIconImage(@DrawableRes resId: Int) {
        Glide.with(this).load(resId).into(binding.iconImage)
    }

    fun setText(text: CharSequence) {
        binding.textView.text = text
    }
}
