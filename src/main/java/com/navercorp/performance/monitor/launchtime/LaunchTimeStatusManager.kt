/*
 * Measures app launch time as a small state machine fed by lifecycle callbacks. onProcessStart and
 * onInit record the process start time and the end of the application phase. onFirstActivity opens
 * a cold or warm launch, depending on whether a frame has been drawn before. onFirstFrameDrawn
 * closes that launch, fills the spans and hands them to LaunchTimeSender through allowSend, then
 * clears every timestamp to -1. Going to the background before the first frame cancels a pending
 * launch, and sendOff stops both new launches and all sending.
 */
package com.navercorp.performance.monitor.launchtime

import com.navercorp.performance.monitor.LaunchTimeName
import com.navercorp.performance.monitor.TraceSpan
import com.navercorp.performance.monitor.TraceType
import com.navercorp.performance.monitor.log.PerformanceLogManager

/**
 * 앱 시작 시간 측정을 위한 매니저 클래스
 *
 * 앱 시작부터 첫 화면 표시까지의 모든 단계를 추적하며,
 * Cold Start와 Warm Start를 구분하여 처리한다.
 */
class LaunchTimeStatusManager {
    private val TAG = LaunchTimeStatusManager::class.java.simpleName

    /**
     * Receives finished spans and custom marks; onFirstActivity gives it a fresh traceKey for each
     * launch.
     */
    private val metricSend = LaunchTimeSender()


    /**
     * 앱 시작 상태를 나타내는 열거형
     *
     * Cold/Warm Start와 시작/완료 상태를 구분하여 관리한다.
     */
    enum class State {
        /** 초기 상태 */
        NONE,
        /** Cold Start 시작 */
        COLD_TIME_START,
        /** Warm Start 시작 */
        WARM_TIME_START,
        /** Cold Start 완료 */
        COLD_TIME_VIEW_DRAWN,
        /** Warm Start 완료 */
        WARM_TIME_VIEW_DRAWN
    }

    /**
     * Moves NONE to COLD_TIME_START or WARM_TIME_START in onFirstActivity, then to the matching
     * VIEW_DRAWN value in onFirstFrameDrawn; going to the background or a non-first activity sends
     * it back to NONE.
     */
    private var state = State.NONE
    private var processStartTime: Long = 0L
    private var onInitCalled = false
    /**
     * Set after the first onFirstFrameDrawn and never cleared here, so every later launch handled
     * by this manager counts as warm.
     */
    private var firstDrawn = false
    private var isBg = false


    // 프로세스 시작부터 onInit() 호출까지
    private var applicationTraceSpan = TraceSpan(LaunchTimeName.Application.name, type = com.navercorp.performance.monitor.SpanType.COMMON)
    // onInit() 호출 이후 첫 Activity 시작까지
    private var beforeLaunchActivityTraceSpan = TraceSpan(LaunchTimeName.BeforeLaunchActivity.name, type = com.navercorp.performance.monitor.SpanType.COMMON)
    // 첫 Activity 시작부터 첫 프레임이 그려질 때까지
    private var launchActivityTraceSpan = TraceSpan(LaunchTimeName.LaunchActivity.name, type = com.navercorp.performance.monitor.SpanType.COMMON)

    /**
     * Holds the same span objects as the fields, which are never reassigned, so timestamps set
     * through the fields are what this list carries.
     */
    private var coldTraceList = listOf(applicationTraceSpan, beforeLaunchActivityTraceSpan, launchActivityTraceSpan)

    /**
     * Only a foreground-to-background change while a start is pending drops it to NONE, so an
     * interrupted launch is never reported; drawn states stay as they are.
     */
    fun onBgStateChanged(isBg: Boolean) {
        PerformanceLogManager.d(TAG, "onBgStateChanged ${this.isBg} $isBg $state")
        if (this.isBg.not() && isBg) {
            if (state == State.COLD_TIME_START || state == State.WARM_TIME_START) {
                state = State.NONE
            }
        }
        this.isBg = isBg
    }

    /**
     * With firstDrawn false this opens a cold launch, and after any drawn frame a warm one; with
     * sending off it leaves NONE, so onFirstFrameDrawn skips. For example, activityIndex 2 gives a
     * traceKey such as "12345_2".
     */
    fun onFirstActivity(isFirst: Boolean, activityIndex: Int) {
        if (isFirst && isDiscard.not()) {
            val timestamp = System.currentTimeMillis()
            launchActivityTraceSpan.start = timestamp
            state = if (firstDrawn) {
                State.WARM_TIME_START
            }
            else {
                State.COLD_TIME_START
            }
        } else {
            state = State.NONE
        }
        PerformanceLogManager.d(TAG, "onFirstActivity state=$state firstDrawn=$firstDrawn")
        if (state == State.COLD_TIME_START || state == State.WARM_TIME_START) {
            metricSend.traceKey = "${System.currentTimeMillis()}_$activityIndex"
        }
    }

    /**
     * onFirstFrameDrawn refuses to finish a cold launch until this has run.
     */
    fun onInit() {
        onInitCalled = true
        applicationTraceSpan.end = System.currentTimeMillis()
    }

    fun onProcessStart() {
        processStartTime = System.currentTimeMillis()
    }


    private fun isColdStart() = state == State.COLD_TIME_START || state == State.COLD_TIME_VIEW_DRAWN
    private fun isWarmStart() = state == State.WARM_TIME_START || state == State.WARM_TIME_VIEW_DRAWN
    /**
     * Returns null when no launch is in progress (state NONE).
     */
    private fun findTraceType() = if (isColdStart()) { TraceType.LAUNCH_COLD } else if (isWarmStart()) { TraceType.LAUNCH_WARM } else { null }
    /**
     * On a cold launch the spans are chained end to start: process 1000, init 1300, activity 1500
     * and drawn 2100 give 300, 200 and 600 ms. If init was never called it returns early, so state
     * stays COLD_TIME_START and firstDrawn stays false.
     */
    fun onFirstFrameDrawn() {
        if (state == State.COLD_TIME_START) {
            if (onInitCalled.not()) {
                PerformanceLogManager.e("PerformanceMonitor", "PerformanceMonitor.init() is NOT CALLED!!!")
                return
            }
            state = State.COLD_TIME_VIEW_DRAWN

            val now = System.currentTimeMillis()
            applicationTraceSpan.start = processStartTime
            beforeLaunchActivityTraceSpan.start = applicationTraceSpan.end
            beforeLaunchActivityTraceSpan.end = launchActivityTraceSpan.start
            launchActivityTraceSpan.end = now
            allowSend {
                metricSend.addCommon(coldTraceList, TraceType.LAUNCH_COLD)
            }
        } else if (state == State.WARM_TIME_START){
            state = State.WARM_TIME_VIEW_DRAWN
            launchActivityTraceSpan.end = System.currentTimeMillis()
            allowSend {
                metricSend.addCommon(launchActivityTraceSpan, TraceType.LAUNCH_WARM)
            }
        } else {
            PerformanceLogManager.d(TAG, "viewDrawn, $state is SKIP Status")
        }

        // 시작 시간 초기화
        firstDrawn = true
        // Every other path, including the skip path, ends here, so no timestamp from this launch
        // carries into the next one.
        applicationTraceSpan.start = -1L
        applicationTraceSpan.end = -1L
        beforeLaunchActivityTraceSpan.start = -1L
        beforeLaunchActivityTraceSpan.end = -1L
        launchActivityTraceSpan.start = -1L
        launchActivityTraceSpan.end = -1L
    }

    fun sendColdStartCustom(name: String) {
        allowSend {
            // Passes the process start so the custom mark can be measured from it; the type is
            // null outside a launch.
            metricSend.sendColdStartCustom(name, processStartTime, findTraceType())
        }
    }

    fun addCustomEnd(name: String) {
        allowSend {
            metricSend.addCustomEnd(name, findTraceType())
        }
    }

    fun addCustomStart(name: String) {
        allowSend {
            metricSend.addCustomStart(name)
        }
    }

    private var isDiscard = false
    /**
     * Runs block only while sending is enabled; sendOff and sendOn toggle this.
     */
    private fun allowSend(block: () -> Unit) {
        if (isDiscard.not()) {
            block()
        }
    }

    fun sendOff() {
        isDiscard = true
    }
    fun sendOn() {
        isDiscard = false
    }

    /**
     * Resetting isBg makes the next true in onBgStateChanged count as a transition again.
     */
    fun onActivityCleared() {
        isBg = false
        metricSend.init()
    }

    fun logColdStartup() {
        // Missing endpoints count as 0; after the reset both ends are -1, so each duration logs as
        // 0.
        val applicationDuration = (applicationTraceSpan.end ?: 0L) - (applicationTraceSpan.start ?: 0L)
        val beforeLaunchDuration = (beforeLaunchActivityTraceSpan.end ?: 0L) - (beforeLaunchActivityTraceSpan.start ?: 0L)
        val launchActivityDuration = (launchActivityTraceSpan.end ?: 0L) - (launchActivityTraceSpan.start ?: 0L)
        PerformanceLogManager.d(
            TAG,
            "application ${applicationTraceSpan} duration=$applicationDuration " +
                    "beforeLaunch ${beforeLaunchActivityTraceSpan} duration=$beforeLaunchDuration " +
                    "launchActivity ${launchActivityTraceSpan} duration=$launchActivityDuration ")
    }
}
