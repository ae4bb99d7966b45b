package com.navercorp.android.pep.ui

import com.navercorp.android.pep.ui.util.PEPViewState

/**
 * onClick 기본값입니다. 아무 동작도 하지 않습니다.
 */
private fun PEPViewDefaultClick(): (PEPViewState) -> Unit = { _ ->
}
