/*
 * Receives touch callbacks from page JavaScript and, when a touch starts, stops the parent
 * ViewGroup from intercepting the touch events that follow. The end, move and cancel callbacks do
 * nothing.
 */
package com.nhn.android.inappwebview;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.nhn.webkit.WebViewTouchJSInterface;

public class InAppWebViewTouchJSInterface implements WebViewTouchJSInterface {

    public ViewGroup mViewParent;
    
    public InAppWebViewTouchJSInterface(ViewGroup parent) {
        mViewParent = parent;
    }
    
    @JavascriptInterface
    public void touchCancelEvent() {
        //do nothing
    }
    
    @JavascriptInterface
    public void touchEndEvent() {
        //do nothing
    }
    
    @JavascriptInterface
    public void touchMoveEvent() {
        //do nothing
    }
    
    @JavascriptInterface
    public void touchStartEvent() {
        if (mViewParent != null) {
            // With true, the parent leaves the rest of the gesture to its child until the gesture
            // ends.
            mViewParent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
