package com.navercorp.nid.idp.domain.vo

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * A social login provider as the login screens show it: its type, name, icon and the
 * accessibility text of its button.
 */
@Keep
data class NidIDP(
    val idpType: NidIDPType,
    val name: String,
    @DrawableRes val iconRes: Int,
    @StringRes val contentDescriptionRes: Int,
) {
    val type: NidIDPType get() = idpType

    val iconResourceIdForRoundedButton: Int get() = iconRes

    val iconDescription: Int get() = contentDescriptionRes
}
