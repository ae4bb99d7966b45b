package com.navercorp.android.pep.ui

/**
 * Why a PEP view went away: a user gesture on the nudge, symbol or canvas, or the view closing by
 * itself.
 */
enum class PEPDismissType {
    NONE,
    NUDGE_DRAG,
    SYMBOL_DRAG,
    CANVAS_OUTSIDE,
    CANVAS_HANDLE,
    CANVAS_CLOSE,
    CANVAS_BACKKEY,
    SystemOnClosed,
    NoAction,
    NoActionContents,
    DraggableHide,
    ContentWebViewDismiss,
    ClearHideButton,
}
