package com.nhn.android.calendar.legacy.ui.base

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ViewModelDelegateImpl @Inject constructor() : ViewModelDelegate {
    private lateinit var scope: CoroutineScope

    override fun getScope(): CoroutineScope = scope

    /**
     * scope is lateinit and must be attached before use. init runs after the scope is set.
     */
    override fun attachScope(scope: CoroutineScope) {
        this.scope = scope
        init()
    }

    override fun init() {

    }

    /**
     * The scope belongs to the view model, which cancels it; nothing is held beyond it here.
     */
    override fun detachScope(scope: CoroutineScope) {
    }
}
