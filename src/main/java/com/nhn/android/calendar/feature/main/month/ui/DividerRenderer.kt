package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas
import android.graphics.Paint

class DividerRenderer(
    color: Int,
    private val strokeWidth: Float,
) {
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = false
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        this.color = color
    }

    /**
     * 주간 행 사이에 구분선을 그리는 함수
     *
     * @param canvas 그리기에 사용할 캔버스
     * @param width 너비
     * @param height 높이
     * @param rowIndex 현재 행
     * @param progress 스크롤 진행률 (0~1)
     */
    fun draw(
        canvas: Canvas,
        width: Float,
        height: Float,
        rowIndex: Int,
        progress: Float,
    ) {
        // 1. 80% 이하라면 미표시
        if (progress <= FONT_EXPANDING_THRESHOLD) return

        // 2. 2번째 행(rowIndex 1)에는 미표시
        if (rowIndex == 1) return

        // 3. 구분선 Y위치 - 스트로크 절반 위치에 그려야 함
        val halfStrokeWidth = strokeWidth / 2f
        // A stroke is centered on its line, so raising it by half the stroke width keeps the whole
        // stroke inside the row height.
        val y = height - halfStrokeWidth

        canvas.drawLine(0f, y, width, y, paint)
    }

    /**
     * Same 0.8 threshold as HideCountRenderer, so dividers and hidden counts appear at the same
     * progress.
     */
    companion object {
        // 애니메이션이 진행되면서 폰트 크기를 변경하기 시작할 때 진행도 임계값
        private const val FONT_EXPANDING_THRESHOLD = 0.8f
    }

}
