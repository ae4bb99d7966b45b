/*
 * A LinearLayout that inflates the habit template layout into itself when it is built and then
 * exposes setters for its title, new badge and sticker image. The sticker image can be set from a
 * sticker id loaded through Glide or from a drawable resource.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.habit.databinding.HabitTemplateBinding

class HabitTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: HabitTemplateBinding

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout to the view, so the binding must
        // exist before any setter runs.
        binding = HabitTemplateBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setNewBadgeVisible(isVisible: Boolean) {
        binding.newBadgeIcon.isVisible = isVisible
    }

    fun setStickerId(stickerId: Int) {
        // An id that StickerManager cannot find returns early and leaves the current image
        // unchanged.
        StickerManager.getInstance().findSticker(stickerId) ?: return
        // Glide is bound to this view, so the request follows the view's lifecycle.
        val manager: RequestManager = Glide.with(this)
        StickerImageLoader.loadSticker(
            manager,
            binding.stickerImage,
            stickerId
        )
    }

    /**
     * A null theme is passed, so theme attributes inside the drawable are not resolved.
     */
    fun setStickerImageResource(@DrawableRes resource: Int) {
        binding.stickerImage.setImageDrawable(
            ResourcesCompat.getDrawable(resources, resource, null)
        )
    }

    fun setTitle(title: String) {
        binding.habitTemplateTitle.text = title
    }
}
