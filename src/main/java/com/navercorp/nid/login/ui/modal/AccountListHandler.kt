/*
 * Turns the account list of the simple-login modal into its on-screen state. A non-empty list is
 * bound to the recycler view through a new adapter that gets the view's login and popup callbacks,
 * while an empty list sends the activity view model to the login modal instead.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginId
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter

class AccountListHandler(private val view: NidSimpleLoginModalView) : (List<NidSimpleLoginId>) -> Unit {
    override fun invoke(accountList: List<NidSimpleLoginId>) {
        if (accountList.isNotEmpty()) {
            val adapter = NidSimpleLoginRecyclerViewAdapter(
                accountList,
                view.loginCallback,
                view.popupWindowCallback
            )
            view.binding.recyclerView.adapter = adapter

            // The spacer shows only for exactly one account: size 1 gives VISIBLE, size 2 gives
            // GONE.
            if (accountList.size == TARGET_LIST_SIZE) {
                view.binding.space.visibility = View.VISIBLE
            } else {
                view.binding.space.visibility = View.GONE
            }
        } else {
            view.activityViewModel.onTransaction(NidModalViewType.LOGIN)
        }
    }

    companion object {
        private const val TARGET_LIST_SIZE = 1
    }
}
