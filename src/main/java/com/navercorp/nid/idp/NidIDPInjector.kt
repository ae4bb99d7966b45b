/*
 * Holds a replaceable IDPViewProvider, null until one is injected or assigned.
 */
package com.navercorp.nid.idp

import androidx.annotation.Keep

@Keep
object NidIDPInjector {
    var idpViewProvider: IDPViewProvider? = null

    fun injectIDPViewProvider(idpViewProvider: IDPViewProvider) {
        this.idpViewProvider = idpViewProvider
    }
}
