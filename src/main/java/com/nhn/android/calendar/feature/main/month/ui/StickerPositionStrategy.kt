/*
 * Turns a sticker's day column and the week's cell measurements into a draw position and size,
 * with one singleton strategy per StickerPosition. Callers get a strategy from forPosition and
 * pass it a StickerLayoutInput. TopStart and TopCenter use smallSize near the cell top, while
 * Bottom uses bigSize measured up from fullWeekHeight. Every x is an offset from the week's left
 * edge: dayIndex times cellWidth plus an offset inside the cell.
 */
package com.nhn.android.calendar.feature.main.month.ui

internal sealed class StickerPositionStrategy {
    /**
     * (주차 내 열 인덱스, 좌표 기준값들) → 스티커 레이아웃(xPos, yPos, size)
     */
    data class StickerLayoutInput(
        val dayIndex: Int,
        val cellWidth: Float,
        val smallSize: Int,
        val bigSize: Int,
        val fullWeekHeight: Float,
        val centerTopMargin: Float,
        val bottomMargin: Float,
        val endMargin: Float,
        val hasBottomHideCount: Boolean,
    )

    data class StickerLayout(
        val xPos: Float,
        val yPos: Float,
        val size: Int,
    )

    /**
     * 좌표와 크기를 계산하기
     */
    abstract fun computeLayout(input: StickerLayoutInput): StickerLayout

    /**
     * 셀 시작점 기준
     */
    object TopStart : StickerPositionStrategy() {
        /**
         * Example: dayIndex 2 and cellWidth 50 give x 100 at y 0.
         */
        override fun computeLayout(input: StickerLayoutInput) =
            StickerLayout(
                xPos = input.dayIndex * input.cellWidth,
                yPos = 0f,
                size = input.smallSize,
            )
    }

    /**
     * 셀 중앙 기준
     */
    object TopCenter : StickerPositionStrategy() {
        /**
         * Example: dayIndex 1, cellWidth 50 and smallSize 20 give x 50 + 25 − 10 = 65.
         */
        override fun computeLayout(input: StickerLayoutInput) =
            StickerLayout(
                xPos = input.dayIndex * input.cellWidth + input.cellWidth / 2f - input.smallSize / 2f,
                yPos = input.centerTopMargin,
                size = input.smallSize,
            )
    }

    /**
     * 셀 하단 기준, hideCount 유무에 따라 x 위치 분기
     */
    object Bottom : StickerPositionStrategy() {
        /**
         * In both branches the sticker's bottom edge sits bottomMargin above the week's bottom.
         */
        override fun computeLayout(input: StickerLayoutInput): StickerLayout {
            val xPos: Float
            val yPos: Float
            val bigSize = input.bigSize.toFloat()
            if (input.hasBottomHideCount) {
                // hideCount 문자 표시 시 셀 우측 경계에 밀착
                xPos = (input.dayIndex + 1) * input.cellWidth - bigSize
                yPos = input.fullWeekHeight - bigSize - input.bottomMargin
            } else {
                // hideCount 없는 경우 셀 중앙에서 endMargin만큼 왼쪽으로 이동
                xPos = input.dayIndex * input.cellWidth + input.cellWidth / 2f - bigSize / 2f - input.endMargin
                yPos = input.fullWeekHeight - bigSize - input.bottomMargin
            }
            return StickerLayout(xPos = xPos, yPos = yPos, size = input.bigSize)
        }
    }

    companion object {
        /**
         * The when is exhaustive over StickerPosition, so any new position needs a branch here.
         */
        fun forPosition(position: com.nhn.android.calendar.feature.main.month.ui.StickerPosition): StickerPositionStrategy =
            when (position) {
                com.nhn.android.calendar.feature.main.month.ui.StickerPosition.TOP_START -> TopStart
                com.nhn.android.calendar.feature.main.month.ui.StickerPosition.TOP_CENTER -> TopCenter
                com.nhn.android.calendar.feature.main.month.ui.StickerPosition.BOTTOM -> Bottom
            }
    }
}
