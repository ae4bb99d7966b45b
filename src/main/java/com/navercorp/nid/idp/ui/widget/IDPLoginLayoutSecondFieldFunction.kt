package com.navercorp.nid.idp.ui.widget

class IDPLoginLayoutSecondFieldFunction(private val layout: IdpLoginLayout) :
    () -> Any? {
    /**
     * Reads the launcher when invoked, not when this object is built.
     */
    override fun invoke(): Any = layout.googleLoginLauncher
}
