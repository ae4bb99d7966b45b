/*
 * Bundles the activity, result launcher and IDPCallback for one IDP login, with companion slots
 * holding a current context and a Google login callback.
 */
package com.navercorp.nid.idp

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
internal class IDPLoginContext(
    val activity: AppCompatActivity,
    val launcher: ActivityResultLauncher<Intent>,
    val idpCallback: IDPCallback,
) {
    var callback: ActivityResultCallback<ActivityResult>? = null

    @Keep
    companion object {
        /**
         * Companion fields are process-wide, so assigning instance replaces any earlier context.
         */
        var instance: IDPLoginContext? = null

        var googleLoginCallback: IDPCallback? = null
    }
}
