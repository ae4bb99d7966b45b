/*
 * Applies the main schedule screen's visual theme to its view binding, choosing one of two paths
 * from the decoration passed to bind. A seasonal decoration takes colors and drawables from fixed
 * resource ids. Any other decoration reads values by key from the skin state reader and falls back
 * to app defaults where the skin supplies none. Both paths pick a compact or wide bottom
 * arrangement from the current screen width in dp and size the floating button icon. Both write to
 * the same views, so the last bind call decides what is shown.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeResources
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.core.mobile.ui.extension.setHeightPx
import com.nhn.android.calendar.core.mobile.ui.extension.setWidthPx
import com.nhn.android.calendar.core.mobile.ui.theme.applySkinBackground
import com.nhn.android.calendar.core.mobile.ui.theme.loadSkinImage
import com.nhn.android.calendar.core.mobile.ui.theme.loadSkinImageOrResource
import com.nhn.android.calendar.core.mobile.ui.theme.setBackgroundColorFromSkin
import com.nhn.android.calendar.core.mobile.ui.theme.setDrawableResource
import com.nhn.android.calendar.core.mobile.ui.theme.setTiledBackgroundResource
import com.nhn.android.calendar.databinding.ScheduleMainFragmentBinding
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import kotlin.ranges.coerceAtMost

object ScheduleMainThemeBinder {

    fun bind(binding: ScheduleMainFragmentBinding, skinThemeStateReader: SkinThemeStateReader, decoration: MainDecoration) {
        // Only MainDecoration.Seasonal is matched explicitly; every other decoration goes through
        // the skin reader, so the four calls below always run together.
        when (decoration) {
            is MainDecoration.Seasonal -> bindSeasonal(binding, decoration.resources)
            else -> {
                bindFloatingIcon(binding, skinThemeStateReader)
                bindBackground(binding, skinThemeStateReader)
                bindHomeImage(binding, skinThemeStateReader)
                bindNavButton(binding, skinThemeStateReader)
            }
        }
    }

    private fun bindSeasonal(binding: ScheduleMainFragmentBinding, resources: SeasonalThemeResources) {
        val ctx = binding.root.context

        val bgColor = ctx.getColor(R.color.greenNeutralBackgroundDefault)
        binding.subLayout.setBackgroundColor(bgColor)
        binding.drawerLeftLayout.setBackgroundColor(bgColor)

        // The center image is cleared through Glide as well as nulled, so a pending skin load
        // cannot repaint it after the seasonal theme hides it.
        with(binding.themeBackgroundCenter) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
            visibility = View.GONE
        }

        bindSeasonalBottomImages(binding, resources)

        binding.floatingWriteButton.backgroundTintList = ColorStateList.valueOf(ctx.getColor(resources.fab))
        binding.floatingIcon.apply {
            setWidthPx(DisplayUtils.dpToPx(ICON_SIZE_DP).toInt())
            setHeightPx(DisplayUtils.dpToPx(ICON_SIZE_DP).toInt())
            setDrawableResource(resources.fabIcon)
        }

        binding.androidNavButtonBackground.apply {
            visibility = View.VISIBLE
            setBackgroundColor(ctx.getColor(resources.navBar))
        }
    }

    private fun bindSeasonalBottomImages(
        binding: ScheduleMainFragmentBinding,
        resources: SeasonalThemeResources,
    ) {
        val ctx = binding.root.context
        // Compact shows a single bottom drawable; Wide hides it and instead shows a 120 dp end
        // image beside a strip tiled at that same width.
        when (BottomThemeLayoutKt.layoutForWidth(ctx.resources.configuration.screenWidthDp)) {
            BottomThemeLayout.Compact.INSTANCE -> {
                binding.themeBackgroundBottomWide.visibility = View.GONE
                binding.themeBackgroundBottom.setDrawableResource(resources.bottom)
            }

            BottomThemeLayout.Wide.INSTANCE -> {
                binding.themeBackgroundBottom.visibility = View.GONE
                val tileWidth = ctx.dpToPx(120)
                binding.themeBackgroundBottomWide.visibility = View.VISIBLE
                binding.themeBackgroundBottomWideImage.apply {
                    setWidthPx(tileWidth)
                    setDrawableResource(resources.bottom)
                }
                binding.themeBackgroundBottomTile.apply {
                    setWidthPx(tileWidth)
                    setTiledBackgroundResource(resources.bottomTile, tileWidth)
                }
            }
        }
    }

    private fun bindFloatingIcon(binding: ScheduleMainFragmentBinding, reader: SkinThemeStateReader) {
        // A missing "point" value yields null, which removes any earlier tint instead of keeping
        // the previous skin's color.
        binding.floatingWriteButton.backgroundTintList = reader.getSkinThemeIntValue("point")
            ?.let { ColorStateList.valueOf(it) }

        // With an applied skin the icon is forced to 32 dp so skin images of any size fit;
        // otherwise wrap_content lets the btn_writing resource keep its own size, undoing a fixed
        // size set by an earlier skin or seasonal bind.
        if (reader.state.value is SkinThemeState.Applied) {
            binding.floatingIcon.setWidthPx(DisplayUtils.dpToPx(ICON_SIZE_DP).toInt())
            binding.floatingIcon.setHeightPx(DisplayUtils.dpToPx(ICON_SIZE_DP).toInt())
        } else {
            binding.floatingIcon.updateLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.floatingIcon.loadSkinImageOrResource(reader, "iconFab", R.drawable.btn_writing)
    }

    private fun bindBackground(binding: ScheduleMainFragmentBinding, reader: SkinThemeStateReader) {
        // Both panes read the same "appBackground" key and share the default neutral color, so
        // they always end up the same color.
        binding.subLayout.setBackgroundColorFromSkin(reader, "appBackground", binding.subLayout.context.getColor(R.color.greenNeutralBackgroundDefault))
        binding.drawerLeftLayout.setBackgroundColorFromSkin(reader, "appBackground", binding.subLayout.context.getColor(R.color.greenNeutralBackgroundDefault))
    }

    private fun bindHomeImage(binding: ScheduleMainFragmentBinding, reader: SkinThemeStateReader) {
        val view = binding.themeBackgroundCenter
        val context = view.context
        val size = computeImageSize(context)

        view.updateLayoutParams {
            width = size
            height = size
        }

        view.loadSkinImage(reader, "homeImageCenter")
        bindBottomImages(binding, reader)
    }

    private fun bindBottomImages(binding: ScheduleMainFragmentBinding, reader: SkinThemeStateReader) {
        val context = binding.root.context
        when (BottomThemeLayoutKt.layoutForWidth(context.resources.configuration.screenWidthDp)) {
            BottomThemeLayout.Compact.INSTANCE -> {
                binding.themeBackgroundBottomWide.visibility = View.GONE
                binding.themeBackgroundBottom.loadSkinImage(reader, "homeImageBottom")
            }

            BottomThemeLayout.Wide.INSTANCE -> {
                binding.themeBackgroundBottom.visibility = View.GONE
                // The end image and the tile strip get the same width, and that width is also
                // passed to applySkinBackground for the tiled image; at density 3 it is 360 px.
                val tileWidth = context.dpToPx(120)
                binding.themeBackgroundBottomWide.visibility = View.VISIBLE
                binding.themeBackgroundBottomWideImage.apply {
                    setWidthPx(tileWidth)
                    loadSkinImage(reader, "homeImageBottom")
                }
                binding.themeBackgroundBottomTile.apply {
                    setWidthPx(tileWidth)
                    applySkinBackground(reader, "homeImageBottomTile", tileWidth)
                }
            }
        }
    }

    // Center image scales with the screen width, capped at MAX_SIZE_DP.
    private fun computeImageSize(context: Context): Int {
        val screenWidthDp = context.resources.configuration.screenWidthDp
        // For example, 360 dp of screen gives 300 dp, 540 dp gives 450 dp, and 720 dp would give
        // 600 dp but is capped to 450 dp.
        val rawSizeDp = screenWidthDp.toFloat() * BASE_WIDTH_DP / REFERENCE_WIDTH_DP
        val sizeDp = rawSizeDp.coerceAtMost(MAX_SIZE_DP)
        // Converts dp to pixels with the display density; toInt truncates, so 300 dp at density
        // 2.625 gives 787 px.
        return (sizeDp * context.resources.displayMetrics.density).toInt()
    }

    private fun bindNavButton(binding: ScheduleMainFragmentBinding, reader: SkinThemeStateReader) {
        val navButtonColor = reader.getSkinThemeIntValue("navButton")
        binding.androidNavButtonBackground.apply {
            // The bar background is hidden unless the skin supplies a "navButton" color, whereas
            // the seasonal path always shows it.
            visibility = if (navButtonColor != null) View.VISIBLE else View.GONE
            navButtonColor?.let { setBackgroundColor(it) }
        }
    }

    /**
     * BASE_WIDTH_DP over REFERENCE_WIDTH_DP is the scale factor for the center image, about 0.833
     * dp of image per dp of screen width.
     */
    private const val BASE_WIDTH_DP = 300f
    private const val REFERENCE_WIDTH_DP = 360f
    private const val MAX_SIZE_DP = 450f
    private const val ICON_SIZE_DP = 32f
}
