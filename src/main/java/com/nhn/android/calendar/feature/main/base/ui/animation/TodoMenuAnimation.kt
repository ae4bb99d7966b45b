package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

/**
 * 할일 메뉴의 애니메이션을 정의하는 클래스
 */
class TodoMenuAnimation(
    view: FloatingActionMenuView
) : FloatingActionMenuViewAnimation(view) {

    /**
     * Sets GONE at once, so the hidden menu also gives up its layout space.
     */
    override fun hide() {
        view.visibility = View.GONE
    }

    override val startDelay: Long = 250L

    override val endDelay: Long = 200L
}
