/*
 * Keeps a process-wide Context and offers static helpers for strings, resources, drawables and
 * toasts on top of it. init must store the context before any helper runs. If it has not, getCtx
 * reports the missing context through NidNelo and then fails with a NullPointerException. toast
 * switches to the main dispatcher and cancels the previous toast before showing the new one, so
 * only the latest message stays on screen.
 */
package com.navercorp.nid

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class NidAppContext {
    @Keep
    companion object {
        private var context: Context? = null
        /**
         * The last toast shown, kept so the next call can cancel it.
         */
        internal var toast: Toast? = null

        @JvmStatic
        fun devToast(resId: Int) {
        }

        @JvmStatic
        fun toast(resId: Int) {
            toast(getString(resId))
        }

        @JvmStatic
        fun devToast(message: String) {
        }

        @JvmStatic
        fun toast(message: String) {
            CoroutineScope(Dispatchers.Main).launch {
                toast?.cancel()
                toast = Toast.makeText(getCtx(), message, Toast.LENGTH_SHORT)
                toast?.show()
            }
        }

        @JvmStatic
        fun getCtx(): Context {
            if (context == null) {
                NidNelo.error("NidAppContext::getCtx() | Application Context is null", NullPointerException())
            }
            return context!!
        }

        @JvmStatic
        fun init(appContext: Context) {
            context = appContext
        }

        @JvmStatic
        fun getString(resId: Int): String {
            return getCtx().getString(resId)
        }

        @JvmStatic
        fun resources(): Resources {
            return getCtx().resources
        }

        @Deprecated(
            message = "This method was deprecated.",
            replaceWith = ReplaceWith(
                "AppCompatResources.getDrawable(context, resourceId)"
            )
        )
        /**
         * Uses the given context when present, otherwise the stored context's resources with no
         * theme.
         */
        @JvmStatic
        fun getDrawable(resId: Int, context: Context? = null): Drawable =
            context?.getDrawable(resId) ?: resources().getDrawable(resId, null)
    }
}
