/*
 * Exposes the layout's Apple login launcher as a no-argument supplier that reads it on each call
 * and may return null.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class IDPLoginLayoutFirstFieldFunction(private val layout: IdpLoginLayout) :
    () -> ActivityResultLauncher<Intent>? {
    override fun invoke(): ActivityResultLauncher<Intent>? = layout.appleLoginLauncher
}
