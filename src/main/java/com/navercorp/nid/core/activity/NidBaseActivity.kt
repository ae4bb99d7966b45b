package com.navercorp.nid.core.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the login SDK's newer screens: each sets itself up in these four steps, in this order,
 * from its onCreate.
 */
abstract class NidBaseActivity : AppCompatActivity() {
    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initObserver()

    protected abstract fun initAccessibility()
}
