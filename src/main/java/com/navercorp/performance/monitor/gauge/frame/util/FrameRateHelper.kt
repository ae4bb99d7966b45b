package com.navercorp.performance.monitor.gauge.frame.util

import android.app.Activity

/**
 * 프레임 관련 계산을 담당하는 헬퍼 클래스입니다.
 * 성능 측정에 필요한 다양한 프레임 관련 값을 계산합니다.
 */
class FrameRateHelper {

    companion object {
        /**
         * Used when no display is available, which gives 1000 / 60 ≈ 16.67 ms per frame.
         */
        private const val DEFAULT_FRAME_RATE = 60.0f
        private const val NANOS_PER_MS = 1_000_000L
        private const val STANDARD_DURATION_IN_MS = 1000L
        private const val NANOS_ROUNDING_VALUE = 500_000L
        private const val STANDARD_FROZEN_IN_MS = 700L

        /**
         * 디스플레이의 Refresh Rate (Frame Rate)를 가져옵니다.
         *
         * API 레벨에 따라 다양한 방법으로 디스플레이 정보를 가져옵니다.
         * 기본값은 60Hz입니다.
         *
         * @param activity 현재 액티비티
         * @return 디스플레이의 Refresh Rate 값
         */
        @JvmStatic
        fun getFrameRate(activity: Activity): Float {
            return DisplayHelper.getDisplay(activity)?.refreshRate ?: DEFAULT_FRAME_RATE
        }

        /**
         * 한 프레임의 시간을 밀리초(msec) 단위로 계산합니다.
         *
         * @param activity 현재 액티비티
         * @return 밀리초 단위의 프레임 시간
         */
        @JvmStatic
        fun getFrameTimeInMillis(activity: Activity): Float {
            // Float division keeps the fraction. For example, 90 Hz gives 1000 / 90 ≈ 11.11 ms.
            return STANDARD_DURATION_IN_MS / getFrameRate(activity)
        }

        /**
         * 한 프레임의 시간을 나노초(nanos) 단위로 계산합니다.
         *
         * @param activity 현재 액티비티
         * @return 나노초 단위의 프레임 시간
         */
        @JvmStatic
        fun getFrameTimeInNanos(activity: Activity): Long {
            val frameTimeInMillis = getFrameTimeInMillis(activity)
            // The product is truncated toward zero, so 16.67 ms becomes about 16,666,666 ns.
            return (frameTimeInMillis * NANOS_PER_MS).toLong()
        }

        /**
         * Frozen Frame 판단 기준 시간(700msec)을 나노초 단위로 반환합니다.
         *
         * @return 나노초 단위의 Frozen Frame 판단 기준 시간
         */
        @JvmStatic
        fun getFrozenFrameTimeInNanos(): Long {
            // 700 * 1,000,000 = 700,000,000 ns, whatever the display refresh rate.
            return STANDARD_FROZEN_IN_MS * NANOS_PER_MS
        }

        /**
         * 지정된 frameRate를 기반으로 프레임 당 밀리초 시간을 계산합니다.
         *
         * @param frameRate 초당 프레임 수 (FPS)
         * @return 밀리초 단위의 프레임 시간
         */
        @JvmStatic
        fun getFrameTimeInMillis(frameRate: Float): Float {
            // A frameRate of zero yields Infinity rather than throwing.
            return STANDARD_DURATION_IN_MS / frameRate
        }
    }
}
