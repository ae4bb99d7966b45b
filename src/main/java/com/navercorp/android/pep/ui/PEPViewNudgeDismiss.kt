package com.navercorp.android.pep.ui

/**
 * 넛지 드래그로 dismiss 될 때 NUDGE_DRAG 로 onDismissAction 을 호출합니다.
 */
private fun PEPViewNudgeDismiss(
    onDismissAction: (PEPDismissType) -> Unit
): () -> Unit = {
    onDismissAction(PEPDismissType.NUDGE_DRAG)
}
