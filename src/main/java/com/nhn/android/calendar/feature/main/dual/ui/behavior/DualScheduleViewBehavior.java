package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.util.DualViewLineUtils;

/**
 * 듀얼뷰 스케줄 라인 관리 클래스
 * 일별뷰와 월별뷰 간의 라인 위치를 추상화하고 관리
 */
public abstract class DualScheduleViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * These fields are null until the first layout whose parent height differs from lastHeight.
     */
    CoordinatorLayout parent;
    View monthContainer;
    View dayContainer;
    protected View background;
    /**
     * Starts at 0, so a layout at height 0 never triggers findViews or updateLayout.
     */
    private int lastHeight;

    /**
     * 생성자
     */
    DualScheduleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findViews(CoordinatorLayout parent) {
        this.parent = parent;
        monthContainer = parent.findViewById(R.id.monthCalendarContainer);
        dayContainer = parent.findViewById(R.id.dayCalendarContainer);
        background = parent.getRootView().findViewById(R.id.theme_background_center);
    }

    /**
     * 접힌 라인 위치
     */
    int getCollapseLine() {
        // The line getters read parent, so they are valid only after findViews has run.
        return DualViewLineUtils.getHeight(parent);
    }

    /**
     * 펼쳐진 라인 위치
     */
    int getExpandLine() {
        return DualViewLineUtils.getFractionHeight(parent);
    }

    /**
     * 기본 라인 위치
     */
    int getDefaultLine() {
        return DualViewLineUtils.getDefaultOffset();
    }

    /**
     * 레이아웃 업데이트 (서브클래스에서 구현)
     */
    abstract void updateLayout();

    /**
     * 현재 위치가 접힌 라인에 도달했는지 확인
     */
    boolean isLineReached(int offset) {
        return DualViewLineUtils.isHeightEqual(parent, offset);
    }

    /**
     * 현재 위치가 펼쳐진 라인에 있는지 확인
     */
    boolean isNearLine(int offset) {
        return DualViewLineUtils.isFractionHeightEqual(parent, offset);
    }

    /**
     * 현재 위치가 기본 라인에 있는지 확인
     */
    boolean isAtDefaultLine(int offset) {
        return DualViewLineUtils.isZeroOffset(offset);
    }

    /**
     * 현재 위치를 접힌 라인과 비교
     */
    boolean isBeyondLine(int offset) {
        return DualViewLineUtils.isHeightAtMost(parent, offset);
    }

    /**
     * 현재 위치를 펼쳐진 라인과 비교
     */
    boolean isAtEdge(int offset) {
        return DualViewLineUtils.isFractionHeightAtMost(parent, offset);
    }

    /**
     * 현재 위치가 접힌 라인보다 큰지 확인
     */
    boolean isInRange(int offset) {
        return DualViewLineUtils.isHeightGreaterThan(parent, offset);
    }

    /**
     * 레이아웃 배치 메서드 오버라이드
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);

        // 레이아웃 높이 변경 감지
        if (lastHeight != parent.getHeight()) {
            findViews(parent);
            updateLayout();
            lastHeight = parent.getHeight();
        }

        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }
}
