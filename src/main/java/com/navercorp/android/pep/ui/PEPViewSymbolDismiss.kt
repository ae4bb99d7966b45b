package com.navercorp.android.pep.ui

/**
 * 심볼 드래그로 dismiss 될 때 SYMBOL_DRAG 로 onDismissAction 을 호출합니다.
 */
private fun PEPViewSymbolDismiss(
    onDismissAction: (PEPDismissType) -> Unit
): () -> Unit = {
    onDismissAction(PEPDismissType.SYMBOL_DRAG)
}
