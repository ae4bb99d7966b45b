package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.navercorp.nid.login.databinding.NidSocialLoginHorizontalButtonBinding

/**
 * A horizontal social login button for IdP sign-in options.
 */
internal class NidSocialLoginHorizontalButton : ConstraintLayout {

    /**
     * Assigned in both constructors, so the !! accesses below cannot fail once the view is
     * constructed.
     */
    private var binding: NidSocialLoginHorizontalButtonBinding? = null

    constructor(context: Context) : super(context) {
        // Inflates with this view as parent and attaches it, so the layout's views become children
        // of this ConstraintLayout.
        binding = NidSocialLoginHorizontalButtonBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NidSocialLoginHorizontalButtonBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the button title using a string resource.
     *
     * @param titleRes the string resource ID for the title.
     */
    fun setTitle(@StringRes titleRes: Int) {
        binding!!.title.text = binding!!.root.context.getString(titleRes)
    }

    /**
     * Sets the button title using a string.
     *
     * @param title the title text.
     */
    fun setTitle(title: String) {
        binding!!.title.text = title
    }

    /**
     * Sets the click listener for the button.
     *
     * @param listener the click listener.
     */
    fun setClickListener(listener: View.OnClickListener) {
        // The listener goes on the binding root, so the whole button is the tap target, not only
        // the title or logo.
        binding!!.root.setOnClickListener(listener)
    }

    /**
     * Sets the icon drawable for the button logo.
     *
     * @param iconRes the drawable resource ID.
     */
    fun setIcon(@DrawableRes iconRes: Int) {
        // Sets the background, not an image source, so the drawable is scaled to the logo view's
        // bounds.
        binding!!.logo.background = ContextCompat.getDrawable(binding!!.root.context, iconRes)
    }
}
