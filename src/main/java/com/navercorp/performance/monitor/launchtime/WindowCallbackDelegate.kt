/*
 * Wraps a window's Window.Callback and forwards every call unchanged to the wrapped callback,
 * except onContentChanged, which runs the given block first. addDelegate installs the wrapper only
 * while the window has no decor view yet. If the decor view already exists, the block runs at
 * once, because the content has presumably been set. The wrapper never removes itself, so the
 * block runs on each content change, not only the first.
 */
package com.navercorp.performance.monitor.launchtime

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * delegate is the callback that was on the window before wrapping; block is the caller's hook for
 * content changes.
 */
class WindowCallbackDelegate(private val delegate: Window.Callback, private val block: () -> Unit) :
    Window.Callback {

    companion object {
        private val TAG = this::class.java.simpleName
        /**
         * peekDecorView does not create the decor view, so calling this does not force the
         * window's content setup.
         */
        fun Window.addDelegate(block: () -> Unit) {
            if (this.peekDecorView() == null) {
                // Replaces the window's callback; anything that later reads window.callback gets
                // this wrapper rather than the original.
                this.callback = WindowCallbackDelegate(this.callback, block)
            }
            else {
                // DecorView가 이미 만들어진 경우 바로 실행
                block()
            }
        }
    }

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(callback)
    }

    override fun onSearchRequested(event: SearchEvent?): Boolean {
        return delegate.onSearchRequested(event)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return delegate.onWindowStartingActionMode(callback, type)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTouchEvent(event)
    }
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    /**
     * The block runs before the original callback, so it sees the new content before the
     * activity's own onContentChanged handling.
     */
    override fun onContentChanged() {
        block()
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return delegate.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return delegate.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return delegate.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return delegate.onPreparePanel(featureId, view, menu)
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(params)
    }

    /**
     * Forwarded unchanged; focus changes never trigger the block.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }
}
