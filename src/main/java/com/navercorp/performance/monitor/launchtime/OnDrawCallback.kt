/*
 * Runs a block when a view is next drawn. If the view is already attached and its observer is
 * alive, the block is hooked in at once; otherwise that waits until attach. The listener runs the
 * block on each draw until it is removed.
 */
package com.navercorp.performance.monitor.launchtime

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.navercorp.performance.monitor.log.PerformanceLogManager

private fun addOnDrawBlock(observer: ViewTreeObserver, block: () -> Unit) {
    observer.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            PerformanceLogManager.d("addOnDrawBlock", "onDraw")
            block()
            // 리스너 제거는 메인 큐의 맨 앞에 넣어 onDraw 호출 이후에 수행
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                observer.removeOnDrawListener(this)
                PerformanceLogManager.d("addOnDrawBlock", "removeOnDrawListener")
            }
        }
    })
}

fun View.onDrawCallback(block: () -> Unit) {
    val viewTreeObserver = viewTreeObserver
    // A detached view or dead observer cannot register yet; the attach listener registers on
    // attach and then removes itself.
    if (viewTreeObserver.isAlive && isAttachedToWindow) {
        addOnDrawBlock(this.viewTreeObserver, block)
    }
    else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Reads the observer again because the view's observer can differ after attaching.
                val viewTreeObserver = this@onDrawCallback.viewTreeObserver
                addOnDrawBlock(viewTreeObserver, block)
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
