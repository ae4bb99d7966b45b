package com.nhn.android.calendar.core.mobile.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout

/**
 * EventDetailEditComponent의 Border 색상 애니메이션 로직을 관리하는 Manager 클래스
 */
class EventDetailEditComponentBorderManager(
    private val targetContainer: ExpandableLayout,
) {
    // 애니메이션 설정
    var animationDuration: Long = 200
    /**
     * Cubic curve with control points (0.4, 0) and (0.2, 1): slow start, gentle deceleration into
     * the end color.
     */
    var interpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    // 상태 관리
    private var selected: Boolean = false
    private var selecting: Boolean = false
    private var deselecting: Boolean = false

    // 애니메이션 및 드로어블 관리
    private var selectAnimator: ValueAnimator? = null
    private var deselectAnimator: ValueAnimator? = null

    // 리소스 캐싱
    private val borderDrawable: Drawable? = ResourcesCompat.getDrawable(getHostResources(), R.drawable.shape_round_border_box, null) // 캐시된 Drawable
    private val borderWidth: Int = getHostResources().getDimensionPixelSize(R.dimen.event_detail_edit_component_border_width) // 캐시된 BorderWidth
    private val unselectedColor: Int = ResourcesCompat.getColor(getHostResources(), R.color.theme_event_detail_edit_component_border, null) // 캐시된 UnselectedColor
    private val selectedColor: Int = ResourcesCompat.getColor(getHostResources(), R.color.theme_event_detail_edit_component_border_selected, null) // 캐시된 SelectedColor

    /**
     * 현재 선택 상태 (설정 시 애니메이션 없이 테두리 색상 적용)
     */
    var isSelected: Boolean
        get() = selected
        set(value) {
            // Applies the color at once without stopping running animators, whose next update
            // frame overwrites it.
            val color = if (value) selectedColor else unselectedColor
            applyBorderColor(color)
            selected = value
        }

    /**
     * 선택 해제 애니메이션이 진행 중인지 확인
     */
    val isDeselecting: Boolean get() = deselecting

    /**
     * 선택 애니메이션이 진행 중인지 확인
     */
    val isSelecting: Boolean get() = selecting

    /**
     * 선택해제 애니메이션 시작
     */
    fun animateDeselect() {
        // 선택되어 있고 해제 중이 아니거나, 선택 중일 때만 진행
        if (!((selected && !deselecting) || selecting)) return

        // 선택 애니메이션 중단
        selectAnimator?.pause()

        // 현재 색상에서 선택 해제 색상으로 애니메이션 시작
        val currentColor = getCurrentSelectedColor()
        deselectAnimator = ValueAnimator.ofArgb(currentColor, unselectedColor).apply {
            deselecting = true
            addUpdateListener { animator ->
                applyBorderColor(animator.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    selected = false
                    deselecting = false
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = animationDuration
            interpolator = this@EventDetailEditComponentBorderManager.interpolator
            start()
        }

        // 선택 애니메이션 취소
        selectAnimator?.cancel()
    }

    /**
     * 선택됨 애니메이션 시작
     */
    fun animateSelect() {
        // 선택되지 않았고 선택 중도 아니거나, 선택 해제 중일 때만 진행
        if (!((!selected && !selecting) || deselecting)) return

        // 선택 해제 애니메이션 중단
        deselectAnimator?.pause()

        // 현재 색상에서 선택된 색상으로 애니메이션 시작
        val currentColor = getCurrentUnselectedColor()
        selectAnimator = ValueAnimator.ofArgb(currentColor, selectedColor).apply {
            selecting = true
            addUpdateListener { animator ->
                applyBorderColor(animator.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    selected = true
                    selecting = false
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = animationDuration
            interpolator = this@EventDetailEditComponentBorderManager.interpolator
            start()
        }

        // 선택해제 애니메이션 취소
        deselectAnimator?.cancel()
    }

    /**
     * 현재 색상 조회 (애니메이션 값 또는 기본값)
     */
    private fun getCurrentSelectedColor(): Int {
        // After a completed select this is its end value; with no select animator yet it falls
        // back to selectedColor.
        return (selectAnimator?.animatedValue as? Int) ?: selectedColor
    }

    /**
     * 현재 색상 조회 (애니메이션 값 또는 기본값)
     */
    private fun getCurrentUnselectedColor(): Int {
        return (deselectAnimator?.animatedValue as? Int) ?: unselectedColor
    }

    /**
     * 리소스 접근 헬퍼 메서드
     */
    private fun getHostResources() = targetContainer.resources

    /**
     * 테두리 색상 적용
     */
    fun applyBorderColor(@ColorInt color: Int) {

        // Each call gets its own mutated copy, so setStroke never recolors other users of the same
        // resource; a non-GradientDrawable resource yields null and clears the background.
        val background = borderDrawable?.constantState?.newDrawable()?.mutate() as? GradientDrawable
        background?.setStroke(borderWidth, color)

        targetContainer.background = background
    }
}
