/*
 * Shows a small bubble popup next to an anchor view and keeps it tied to that anchor's lifetime.
 * show() waits until the anchor is attached and shown, then inflates and measures the layout. It
 * registers attach, scroll and global-layout listeners and places the popup using offsets from
 * computeOffset. Each scroll or layout pass runs updatePosition, which either moves the popup and
 * restarts the 3-second auto-dismiss timer or dismisses it once the anchor leaves the screen.
 * Dismissal reaches removeListeners through the popup's dismiss listener, which clears popupWindow
 * so show() can open a new bubble.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import com.navercorp.nid.login.R

import kotlin.math.roundToInt

/**
 * 패스키 말풍선 팝업.
 * - 3초 후 자동 dismiss
 * - 앵커 detach 또는 화면 이탈 시 dismiss, 스크롤/레이아웃 변경 시 위치 갱신
 */
class PasskeyFocusBubble(
    private val anchor: View,
    private val wideOffset: Boolean = false,
) {
    /**
     * Set from show() until removeListeners runs; show() returns early while it is set, so each
     * instance has at most one popup.
     */
    private var popupWindow: PopupWindow? = null

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }
    }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { updatePosition() }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updatePosition() }

    private val autoDismissRunnable = Runnable {
        if (popupWindow?.isShowing == true) {
            dismiss()
        }
    }

    /**
     * Undoes everything show() registered. It runs from the popup's dismiss listener, or straight
     * from dismiss() when there is no popup. Errors while unregistering are swallowed so that
     * popupWindow is still cleared.
     */
    private fun removeListeners() {
        popupWindow?.contentView?.removeCallbacks(autoDismissRunnable)
        try {
            anchor.removeOnAttachStateChangeListener(attachListener)
            // An anchor's tree observer can stop being alive after detach, so removal is only
            // tried on a live one.
            anchor.viewTreeObserver.takeIf { it.isAlive }?.apply {
                removeOnScrollChangedListener(scrollListener)
                removeOnGlobalLayoutListener(layoutListener)
            }
        } catch (_: Throwable) {
            // ignore
        }
        popupWindow = null
    }

    private fun updatePosition() {
        val window = popupWindow ?: return
        if (anchor.isAttachedToWindow && anchor.windowToken != null && anchor.isShown) {
            val loc = IntArray(2) { 0 }
            anchor.getLocationOnScreen(loc)

            val screenHeight = anchor.context.resources.displayMetrics.heightPixels
            val visibleRect = Rect().also { anchor.getWindowVisibleDisplayFrame(it) }
            // Dismisses when the anchor's top edge is above the screen or below its height, for
            // example at screen y = -30 after scrolling.
            val tooLow = loc[1] < 0 || loc[1] > screenHeight
            // Also dismisses when the anchor's top is below the visible frame's bottom, such as
            // when it is covered by the soft keyboard.
            val outOfView = visibleRect.bottom < loc[1]
            if (tooLow || outOfView) {
                dismiss()
                return
            }

            val contentView = popupWindow?.contentView ?: return
            // Reuses the size measured in show(), and measures again without limits only when the
            // width is still 0.
            val w = contentView.measuredWidth.takeIf { it > 0 }
                ?: run {
                    contentView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    contentView.measuredWidth
                }
            val h = contentView.measuredHeight.takeIf { it > 0 } ?: contentView.measuredHeight
            val offset = computeOffset(anchor, w, h)
            // Width and height of -1 keep the popup's current size.
            window.update(anchor, offset.first, offset.second, -1, -1)
            popupWindow?.contentView?.apply {
                removeCallbacks(autoDismissRunnable)
                // Every reposition restarts the timer, so steady scrolling keeps the bubble up
                // longer than 3 seconds.
                postDelayed(autoDismissRunnable, 3_000)
            }
        } else {
            dismiss()
        }
    }

    /**
     * Returns x and y offsets for showAsDropDown and update, which are relative to the anchor's
     * bottom-left corner; a negative y lifts the bubble above the anchor.
     */
    private fun computeOffset(view: View, contentWidth: Int, contentHeight: Int): Pair<Int, Int> {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val vx = loc[0]
        val vy = loc[1]
        val viewRect = Rect(vx, vy, vx + view.width, vy + view.height)
        val visibleRect = Rect().also { view.getWindowVisibleDisplayFrame(it) }

        return if (wideOffset) {
            // anchor 왼쪽에서 14dp 띄워 두고 화면 경계에서 클램프
            var xOff = (14 * anchor.context.resources.displayMetrics.density).roundToInt()
            // Example at density 2: xOff is 28. With the anchor's left at 100, a content width of
            // 600 and a visible right edge of 700, finalRight is 728, so xOff drops to 0.
            val finalLeft = viewRect.left + xOff
            val finalRight = finalLeft + contentWidth
            if (finalLeft < visibleRect.left) {
                xOff += visibleRect.left - finalLeft
            } else if (finalRight > visibleRect.right) {
                xOff -= finalRight - visibleRect.right
            }
            // The negative margin, -24 px at density 2, shifts the bubble 24 px down from flush
            // either way. Above the anchor it becomes -(height + h) + 24, and below it the y
            // offset is -24, so the bubble overlaps the anchor edge.
            val margin = (-12 * anchor.context.resources.displayMetrics.density).roundToInt()
            val toTop = viewRect.top - contentHeight - margin
            val yOff = if (toTop >= visibleRect.top) -(view.height + contentHeight + margin) else margin
            xOff to yOff
        } else {
            // 말풍선을 anchor 가로 중앙에 맞추고 화면 경계에서 클램프
            var offsetX = (view.width - contentWidth) / 2
            val left = viewRect.centerX() - (contentWidth / 2)
            val right = left + contentWidth
            if (left < visibleRect.left) {
                offsetX += visibleRect.left - left
            } else if (right > visibleRect.right) {
                val diff = right - visibleRect.right
                offsetX -= diff
            }
            val margin = (-2 * anchor.context.resources.displayMetrics.density).roundToInt()

            // 위쪽에 공간이 있으면 anchor 위에, 없으면 아래에 표시
            val yOff = if (viewRect.top - contentHeight - margin >= visibleRect.top) {
                -(view.height + contentHeight + margin)
            } else {
                margin
            }
            offsetX to yOff
        }
    }

    fun dismiss() {
        // 예약된 자동 dismiss 콜백 제거
        popupWindow?.contentView?.removeCallbacks(autoDismissRunnable)
        // PopupWindow.dismiss() fires the dismiss listener, which cleans up. The elvis branch runs
        // removeListeners directly only when popupWindow is null.
        popupWindow?.dismiss() ?: removeListeners()
    }

    fun show() {
        if (!anchor.isAttachedToWindow || anchor.windowToken == null || !anchor.isShown) {
            // Retries on the next posted frame until the anchor can host a window.
            anchor.post { show() }
            return
        }
        if (popupWindow != null) return

        val contentView = LayoutInflater.from(anchor.context)
            .inflate(R.layout.passkey_focus_bubble, null, false)
        val visibleRect = Rect().also { anchor.getWindowVisibleDisplayFrame(it) }
        // Measured with AT_MOST bounds taken from the visible frame, so computeOffset has real
        // sizes before the popup is laid out.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(visibleRect.width(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(visibleRect.height(), View.MeasureSpec.AT_MOST)
        )
        val contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = true
            setOnDismissListener {
                // dismiss 시 리스너와 PopupWindow 참조 정리
                removeListeners()
            }
        }
        popupWindow = window

        anchor.addOnAttachStateChangeListener(attachListener)
        anchor.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        anchor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        val offset = computeOffset(anchor, contentWidth, contentHeight)
        popupWindow?.showAsDropDown(anchor, offset.first, offset.second)
        popupWindow?.contentView?.apply {
            removeCallbacks(autoDismissRunnable)
            postDelayed(autoDismissRunnable, 3_000)
        }
    }
}
