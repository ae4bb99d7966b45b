/*
 * Lays out the month container of the dual view as the day container below it is dragged. It
 * resizes and fades the month grid, interpolates its bottom padding, clips it to the area above
 * the day container, sizes the day container to the remaining parent height, and fades a shared
 * theme background. Scroll steps arrive only through onNestedScroll forwarded by DualViewBehavior;
 * updateLayout applies the resting state for the current view type after a parent height change.
 * refreshPadding and refreshDayLayout reapply parts of that state from current sizes and do
 * nothing before the first layout.
 */
package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.mobile.ui.theme.SkinThemeViewSupportKt;
import com.nhn.android.calendar.feature.main.base.ui.MainDecoration;
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationEntryPoint;
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState;
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils;
import com.nhn.android.calendar.feature.main.day.ui.DayNavExtension;

import dagger.hilt.android.EntryPointAccessors;

/**
 * 월별뷰 Behavior
 * <p>
 * 듀얼뷰에서 월별뷰의 레이아웃과 애니메이션을 담당하는 클래스
 */
public class MonthViewBehavior extends DualScheduleViewBehavior {

    private final int bottomPadding;
    private final MainDecorationState decorationState;

    /**
     * MonthViewBehavior 생성자
     *
     * @param context View의 컨텍스트
     * @param attrs   View의 속성
     */
    public MonthViewBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        MainDecorationEntryPoint mainDecorationEntryPoint = EntryPointAccessors.fromApplication(
                context.getApplicationContext(),
                MainDecorationEntryPoint.class
        );
        this.decorationState = mainDecorationEntryPoint.mainDecorationState();

        this.bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.dual_month_bottom_padding);
    }

    /**
     * 월별뷰 높이 적용
     */
    private void applyMonthHeight(int height) {
        int newHeight = clampHeight(height);
        ViewUtils.setLayoutParams(monthContainer, monthContainer.getWidth(), newHeight);
        // Padding follows the height after it is clamped to the parent, not the requested height.
        applyPaddingRatio(computeFraction(newHeight));
    }

    /**
     * 배경 투명도 업데이트
     */
    private void updateBackgroundAlpha(int offset) {
        if (!ScheduleViewTypeUtils.isFeatureEnabled()) {
            return;
        }

        if (background != null) {
            background.setAlpha(computeAlphaFraction(offset));
        }
    }

    /**
     * 하단 패딩 비율을 적용합니다.
     */
    private void applyPaddingRatio(float fraction) {
        int expandedPadding = getExpandedPadding();
        // Linear blend between the base and expanded paddings: base 10, expanded 40 and fraction
        // 0.5 give round(10 + 0.5 * 30) = 25.
        int newBottomPadding = Math.round(bottomPadding + fraction * (expandedPadding - bottomPadding));

        monthContainer.setPaddingRelative(0, 0, 0, newBottomPadding);
    }

    private void onScrollChanged(int dyUnconsumed) {
        // Unlike in DayViewBehavior, the new top is not clamped here; clampMonthHeight only
        // decides the candidate month height.
        int newTop = dayContainer.getTop() - dyUnconsumed;
        int adjustedHeight = clampMonthHeight(newTop);

        // The height is applied only when isAtEdge holds; otherwise updateMonthAlpha below resizes
        // the container instead.
        if (isAtEdge(adjustedHeight)) {
            applyMonthHeight(adjustedHeight);
        }

        applyDayLayout(newTop);
        updateMonthAlpha(newTop);
        updateClipBounds(newTop);
        updateBackgroundAlpha(newTop);
    }

    /**
     * 월별뷰 클립 영역을 업데이트합니다.
     */
    private void updateClipBounds(int dayContainerTop) {
        int parentHeight = parent.getHeight();
        int containerTop = monthContainer.getTop();

        // The clip ends at the day container's top, measured from the month container's top and
        // limited to the parent. Parent 2000, day top 800 and month top 100 give a clip height of
        // 700; negative results become 0.
        int dayContainerVisibleTop = Math.max(0, Math.min(dayContainerTop, parentHeight));
        int clipBottom = Math.max(0, dayContainerVisibleTop - containerTop);

        monthContainer.setClipBounds(new Rect(0, 0, monthContainer.getWidth(), clipBottom));
    }

    /**
     * 위치에 따른 배경 투명도 비율 계산
     */
    private float computeAlphaFraction(int expandLine) {
        int initialLine = getExpandLine();
        int finalLine = getCollapseLine();

        float fraction;
        // The alpha fraction is 0 at the expand line and grows toward 1 both down to the collapse
        // line and up to the top. With expand 500 and collapse 1500, offsets 1000 and 250 each
        // give 0.5; a zero or negative span yields 1.
        if (expandLine >= initialLine) {
            // 펼쳐진 라인에서 접힌 라인으로 갈수록 0 → 1
            int totalDistance = finalLine - initialLine;
            if (totalDistance > 0) {
                fraction = (float) (expandLine - initialLine) / totalDistance;
            } else {
                fraction = 1.0f;
            }
        } else {
            // 펼쳐진 라인에서 상단으로 갈수록 0 → 1
            if (initialLine > 0) {
                fraction = (float) (initialLine - expandLine) / initialLine;
            } else {
                fraction = 1.0f;
            }
        }

        // 0.0 ~ 1.0 범위로 제한
        return Math.max(0.0f, Math.min(1.0f, fraction));
    }

    @Override
    void updateLayout() {
        // The month height is set first: the expand line for day and dual types and the collapse
        // line for month type. The day container, clip and background then follow the type's
        // target line.
        applyMonthHeight(getCollapsedHeight());
        applyDayLayout(getTargetHeight());
        updateClipBounds(getTargetHeight());
        updateBackgroundAlpha(getTargetHeight());
    }

    /**
     * 스크롤 시작 허용하지 않음
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return false;
    }

    /**
     * 중첩 스크롤 이벤트 처리
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onScrollChanged(dyUnconsumed);
    }

    /**
     * 월별뷰 높이에 따른 하단 패딩 업데이트
     */
    public void refreshPadding() {
        if (parent != null && monthContainer != null) {
            int height = monthContainer.getHeight();
            applyPaddingRatio(computeFraction(height));
        }
    }

    /**
     * 일별뷰 레이아웃을 새로고침합니다.
     */
    public void refreshDayLayout() {
        if (parent != null && dayContainer != null) {
            int currentPosition = dayContainer.getTop();
            applyDayLayout(currentPosition);
        }
    }

    /**
     * 뷰 타입에 따른 라인 위치
     */
    private int getTargetHeight() {
        if (ScheduleViewTypeUtils.isDayDualView()) {
            // 일별뷰인 경우 기본 위치 반환
            return getDefaultLine();
        } else if (ScheduleViewTypeUtils.isDualDualView()) {
            // 듀얼뷰인 경우 펼쳐진 라인 반환
            return getExpandLine();
        } else {
            // 접힌 라인 반환
            return getCollapseLine();
        }
    }


    /**
     * 일별뷰 영역의 크기 설정
     */
    private void applyDayLayout(int newTop) {
        int remainingHeight = computeDayPadding(newTop);

        int width = parent.getWidth();
        ViewUtils.setLayoutParams(dayContainer, width, remainingHeight);
    }

    /**
     * 일별뷰의 높이 계산
     */
    private int computeDayPadding(int position) {
        int clampedPosition = Math.max(0, Math.min(position, parent.getHeight()));
        // Example: parent 2000 and position 800 leave 1200, plus the DayNavExtension.current()
        // amount. Positions at or past the parent height give 0 without that extra.
        int remainingHeight = Math.max(0, parent.getHeight() - clampedPosition);

        if (remainingHeight <= 0) {
            return 0;
        }

        return remainingHeight + DayNavExtension.current();
    }

    private void updateMonthAlpha(int offset) {
        // Off the edge, both height and alpha scale with how far the day top is above the expand
        // line. Expand 500 and day top 250 give scale 0.95, height 475 and alpha 0.5; at day top 0
        // the height is 450 and the alpha is 0. This uses the day container's current top, not the
        // offset argument.
        if (isAtEdge(offset)) {
            monthContainer.setAlpha(1.0f);
        } else {
            float scale = 1.0f - (((float) (getExpandLine() - dayContainer.getTop()) / getExpandLine()) * 0.1f);
            applyMonthHeight((int) (getExpandLine() * scale));

            float alpha = 1.0f - (float) (getExpandLine() - dayContainer.getTop()) / getExpandLine();
            monthContainer.setAlpha(alpha);
        }
    }

    /**
     * 확장된 상태의 하단 패딩을 가져옵니다.
     */
    private int getExpandedPadding() {
        // Chooses the themed dimension when the decoration state reports decorated, and the
        // default one otherwise.
        return SkinThemeViewSupportKt.getSkinDimensionPixelSize(monthContainer.getContext(),
                decorationState.getState().getValue().isDecorated(),
                R.dimen.theme_dual_month_bottom_padding_expanded,
                R.dimen.dual_month_bottom_padding_expanded
        );
    }

    /**
     * 현재 패딩 비율(0~1)을 계산합니다.
     * <p>펼쳐진 라인에서 접힌 라인까지의 이동 비율을 나타냅니다.</p>
     *
     * @param currentHeight 현재 높이
     * @return 패딩 비율 (0~1)
     */
    private float computeFraction(int currentHeight) {
        int initialHeight = getExpandLine();
        int finalHeight = getCollapseLine();
        int totalDistance = finalHeight - initialHeight;
        // 0 at the expand line and 1 at the collapse line: expand 500, collapse 1500 and height
        // 1000 give 0.5. A non-positive span gives 0.
        float fraction = totalDistance <= 0 ? 0.0f : (float) (currentHeight - initialHeight) / totalDistance;
        return Math.max(0.0f, Math.min(1.0f, fraction));
    }

    // 유틸리티 메서드
    private int getCollapsedHeight() {
        if (ScheduleViewTypeUtils.isDayDualView()) {
            return getExpandLine();
        } else if (ScheduleViewTypeUtils.isDualDualView()) {
            return getExpandLine();
        } else {
            return getCollapseLine();
        }
    }

    private int clampMonthHeight(int height) {
        // isBeyondLine is checked before isInRange, so a height matching both maps to the collapse
        // line.
        if (isBeyondLine(height)) {
            return getCollapseLine();
        } else if (isInRange(height)) {
            return getExpandLine();
        }
        return height;
    }

    private int clampHeight(int height) {
        return Math.max(0, Math.min(height, parent.getHeight()));
    }
}
