/*
 * Holds replaceable callbacks for scroll, size and overscroll changes; each defaults to a no-op,
 * so callers set only the ones they need.
 */
package com.nhn.webkit.controller

class ViewEvent {
    var scrollcomputed: (Int) -> Unit = {}
    var onScrollChanged: (WebViewController,l: Int, t: Int, oldl: Int, oldt: Int) -> Unit = {_,_,_,_,_ ->}
    var onSizeChanged: (WebViewController, Int, Int, Int, Int) -> Unit = { _,_,_,_ ,_ -> }
    var onOverScrolled: (Int, Int, Boolean, Boolean) -> Unit = { _,_,_,_ -> }
}
