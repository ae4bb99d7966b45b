package com.nhn.android.calendar.legacy.ui.base

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ViewModelDelegateImpl @Inject constructor() : ViewModelDelegate {
    override lateinit var scope: CoroutineScope

    /**
     * scope is lateinit and must be attached before use. init runs after the scope is set.
     */
    override fun attachScope(scope: CoroutineScope) {
        this.scope = scope
        init()
    }

    override fun init() {

    }
}
