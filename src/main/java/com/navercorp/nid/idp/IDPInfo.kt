package com.navercorp.nid.idp

import androidx.annotation.Keep

/**
 * This class was deprecated.
 * - Use [NidIDP] instead.
 */
@Keep
@Deprecated("This class was deprecated.", ReplaceWith("NidIDP"))
data class IDPInfo(val iconId: Int, val name: String)
