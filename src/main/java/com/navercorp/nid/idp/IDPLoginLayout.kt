/*
 * A LinearLayout that shows a single identity-provider icon button. Each constructor inflates
 * nid_idp_login_layout and binds it, then calls init. init sets the button background from
 * idpInfo.iconId and adds the inflated root as this layout's only child.
 */
package com.navercorp.nid.idp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.core.R
import com.navercorp.nid.core.databinding.NidIdpLoginLayoutBinding

@Keep
class IDPLoginLayout : LinearLayout {

    private val binding: NidIdpLoginLayoutBinding

    constructor(
        context: Context,
        idpInfo: IDPInfo
    ) : super(context) {
        // With attachToRoot false, the view is inflated using this layout as parent but is not
        // attached yet, so the addView call in init adds it exactly once.
        val view = LayoutInflater.from(context).inflate(
            R.layout.nid_idp_login_layout,
            this, false
        )
        binding = NidIdpLoginLayoutBinding.bind(view)

        init(context, idpInfo)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        idpInfo: IDPInfo
    ) : super(
        context,
        attrs
    ) {
        binding = NidIdpLoginLayoutBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.nid_idp_login_layout,
                this,
                false
            )
        )

        init(context, idpInfo)
    }

    /**
     * binding must be assigned before this runs, because init reads it.
     */
    private fun init(context: Context, idpInfo: IDPInfo) {
        binding.buttonIcon.background = AppCompatResources.getDrawable(
            binding.root.context, idpInfo.iconId
        )
        addView(binding.root)
    }

    /**
     * Only the icon button gets the listener; taps elsewhere in the layout are not handled.
     */
    fun setIconOnClickListener(listener: View.OnClickListener) {
        binding.buttonIcon.setOnClickListener(listener)
    }
}
