/*
 * Fetches the ID status for a user; an empty result stops, otherwise account status is applied and
 * the view refresh is flagged.
 */
package com.navercorp.nid.login.ui.viewmodel

internal suspend fun simpleLoginStatusCheck(viewModel: NidSimpleLoginActivityViewModel, userId: String) {
    val data = viewModel.idStatusUseCase(userId)
    if (data.isEmpty) return

    viewModel.accountStatusUseCase(data)
    viewModel.updateView.value = true
}
