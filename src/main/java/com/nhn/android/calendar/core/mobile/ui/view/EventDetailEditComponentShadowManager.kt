package com.nhn.android.calendar.core.mobile.ui.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * EventDetailEditComponent의 Shadow 관리 로직을 담당하는 Manager 클래스
 */
class EventDetailEditComponentShadowManager(
    private val targetView: View,
) {

    // Shadow 색상 조회 (Selected 상태에 따라 다른 색상 반환)
    @ColorInt
    private fun getShadowColor(): Int {
        // Reads the view's selection state at call time; the drawable does not update when
        // selection changes, so createShadowDrawable must be called again.
        return if (isTargetSelected()) {
            ContextCompat.getColor(getHostContext(), R.color.theme_event_detail_edit_component_shadow_selected)
        } else {
            ContextCompat.getColor(getHostContext(), R.color.theme_event_detail_edit_component_shadow)
        }
    }

    // Shadow 색상 조회 (Selected 상태에 따라 다른 색상 반환)
    @ColorInt
    private fun getShadowColorWithAlpha(): Int {
        return if (isTargetSelected()) {
            ContextCompat.getColor(getHostContext(), R.color.theme_event_detail_edit_component_shadow_selected_with_alpha)
        } else {
            ContextCompat.getColor(getHostContext(), R.color.theme_event_detail_edit_component_shadow_with_alpha)
        }
    }

    private fun getHostContext() = targetView.context

    private fun getHostResources() = targetView.resources

    /**
     * BorderWidth 값을 가져오는 메서드
     */
    @Dimension(unit = Dimension.PX)
    private fun getBorderWidth(): Int {
        return getHostResources().getDimensionPixelSize(R.dimen.event_detail_edit_component_border_width)
    }

    /**
     * BackgroundRadius 값을 가져오는 메서드
     */
    private fun getBackgroundRadius(): Float {
        return getHostResources().getDimension(R.dimen.event_detail_edit_component_background_radius)
    }

    @Dimension(unit = Dimension.PX)
    private fun getShadowBlur(): Int {
        return getHostResources().getDimensionPixelSize(R.dimen.event_detail_edit_component_shadow_blur)
    }

    private fun getPaddingLeft() = targetView.paddingLeft

    private fun getPaddingRight() = targetView.paddingRight

    private fun getPaddingTop() = targetView.paddingTop

    private fun getPaddingBottom() = targetView.paddingBottom

    // Target View의 Selected 상태를 반환
    private fun isTargetSelected(): Boolean {
        return targetView.isSelected
    }

    @Dimension(unit = Dimension.PX)
    private fun getShadowOffsetY(): Int {
        return getHostResources().getDimensionPixelSize(R.dimen.event_detail_edit_component_shadow_y)
    }

    // Shadow 총 크기 계산 (blur + offset)
    @Px
    fun getTotalShadowSize(): Int {
        // Extent of the shadow beyond the shape, e.g. blur 8 px + Y offset 4 px = 12 px.
        return getShadowBlur() + getShadowOffsetY()
    }

    // Shadow Blur 값만 반환
    @Px
    fun getShadowBlurSize(): Int {
        return getShadowBlur()
    }

    // 지정한 크기와 반경을 가진 그림자 Drawable 생성
    fun createShadowDrawable(): Drawable {
        val shadowColor = getShadowColor()
        val shadowColorWithAlpha = getShadowColorWithAlpha()

        // 기본 ShapeDrawable 생성
        val shadowDrawable = ShapeDrawable().apply {
            // The tint colors the shape fill; the shadow below uses the separate with-alpha color.
            setTint(shadowColor)
        }

        // 그림자 설정
        val shadowBlurRadius = getShadowBlur()
        val shadowOffsetY = getShadowOffsetY()

        shadowDrawable.paint.setShadowLayer(
            shadowBlurRadius.toFloat(), // 그림자 블러 반경
            0f, // X 방향 오프셋
            shadowOffsetY.toFloat(), // Y 방향 오프셋
            shadowColorWithAlpha,
        )

        val backgroundRadius = getBackgroundRadius()

        // RoundRect 모양 설정 (Border 밖의 반경)
        val radii = floatArrayOf(
            backgroundRadius,
            backgroundRadius,
            backgroundRadius,
            backgroundRadius,
            backgroundRadius,
            backgroundRadius, // Border 밖의 반경
            backgroundRadius,
            backgroundRadius, // Border 밖의 반경
        )
        // Null inset and inner radii give a solid rounded rectangle; the eight values are x/y
        // radius pairs for the four corners, all equal here.
        val roundRect = RoundRectShape(radii, null, null)
        shadowDrawable.shape = roundRect

        val borderWidth = getBorderWidth()

        // LayerDrawable 생성
        val layerDrawable = LayerDrawable(
            arrayOf(
                shadowDrawable as Drawable,
            ),
        )

        // Border 및 Padding 값 조정
        layerDrawable.setLayerInset(
            0,
            getPaddingLeft() + borderWidth,
            getPaddingTop() + borderWidth,
            getPaddingRight() + borderWidth,
            getPaddingBottom() + borderWidth,
        )

        return layerDrawable
    }
}
