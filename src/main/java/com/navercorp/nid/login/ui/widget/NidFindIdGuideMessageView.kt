/*
 * Inflates a dismissible guide banner whose message is parsed from an HTML string resource and
 * whose close button hides the whole view with GONE.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidFindIdGuideMessageViewBinding
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidFindIdGuideMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: NidFindIdGuideMessageViewBinding =
        NidFindIdGuideMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    private fun initViews() {
        binding.message.text = Html.fromHtml(binding.root.context.getString(R.string.nid_modal_toast_guide_find_id_modal))

        binding.btnClose.setOnClickListener {
            visibility = View.GONE
        }

        // The container is neither focusable nor exposed to accessibility services, so screen
        // readers go straight to the message and the labelled close button.
        binding.root.isFocusable = false
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.message.setAccessibilityButtonInfo()
        binding.btnClose.contentDescription = context.getString(R.string.nid_find_id_guide_message_view_accessibility_close)
    }
}
