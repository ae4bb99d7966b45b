/*
 * Supplies the stock IDP login view: createView builds an IdpLoginLayout that wraps its content
 * and is laid out as a ConstraintLayout child.
 */
package com.navercorp.nid.idp

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.idp.ui.widget.IdpLoginLayout

object DefaultIDPViewProvider : IDPViewProvider {
    override fun createView(context: Context): IDPLoginView {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )

        return IdpLoginLayout(context).apply {
            this.layoutParams = layoutParams
            // A generated id lets a ConstraintLayout parent constrain other views to this one.
            id = View.generateViewId()
        }
    }
}
