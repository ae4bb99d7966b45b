package com.navercorp.nid.login.ure.ui.modal

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyConsentModalViewBinding
import com.navercorp.nid.login.ure.ui.activity.NidUrePrivacyPolicyActivity
import com.navercorp.nid.utils.EventListener
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.ThrottleUtil

/**
 * A bottom sheet view that manages privacy policy consent.
 *
 * This view displays information about privacy policy and allows users to either agree to the policy
 * or skip the consent process. It provides accessibility features
 * and a link to open the full privacy policy.
 *
 * Once the user has completed giving their consent, the view will be closed. The callback will be notified
 * about the closed event, and related actions will be handled based on whether the user agreed or disagreed.
 *
 * @constructor Creates a new instance of [NidUrePrivacyConsentModalView]
 */
internal class NidUrePrivacyConsentModalView(val callback: Callback) : BottomSheetDialogFragment() {
    interface Callback {
        /**
         * Called when the privacy consent modal is closed.
         *
         * @param agreed true if the user agreed to the privacy policy, false if they skipped/cancelled
         */
        fun onClosed(agreed: Boolean)
    }

    /**
     * Used by the framework to rebuild the sheet after rotation or process restore. The caller's
     * callback is not kept across that, so the rebuilt sheet reports its close to no one.
     */
    constructor() : this(
        object : Callback {
            override fun onClosed(agreed: Boolean) = Unit
        },
    )

    /**
     * Binding for the view.
     *
     * This binding is initialized when the view is created and set to null when the view is destroyed.
     */
    private var binding: NidUrePrivacyConsentModalViewBinding? = null

    private fun onActivityResult(
        @Suppress("UNUSED_PARAMETER") userRegisterResult: ActivityResult,
    ) {
        // Do nothing.
    }

    /**
     * The launcher is used to launch the privacy policy activity.
     */
    private val launcher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = ::onActivityResult,
    )

    private fun setupContent() {
        val binding = binding!!
        val context = requireContext()

        binding.apply {
            skip.setOnClickListener(::onSkipClicked)

            val highlightText = context.resources.getString(
                R.string.nid_ure_privacy_consent_modal_view_open_term_highlight,
            )
            val suffixText = context.resources.getString(
                R.string.nid_ure_privacy_consent_modal_view_open_term_suffix,
            )
            // Only the highlight prefix, indices 0 until highlightText.length, gets the click,
            // underline and colour spans. The suffix stays plain. For example, a 4-character
            // highlight covers indices 0 to 3.
            val spannable = SpannableString("${highlightText}$suffixText")

            spannable.setSpan(
                OpenTermClickableSpan(),
                0,
                highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                UnderlineSpan(),
                0,
                highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#09AA5C")),
                0,
                highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            openTerm.setText(spannable)
            // Without LinkMovementMethod the ClickableSpan would receive no taps.
            openTerm.movementMethod = LinkMovementMethod.getInstance()

            button.apply {
                isEnabled = true
                setText(R.string.nid_ure_privacy_consent_modal_view_agree)
                setOnClickListener(::onAgreeClicked)
            }
        }
    }

    private fun focusSkipButton() {
        val binding = binding ?: return

        binding.skip.requestFocus()
    }

    private fun openPrivacyPolicyIfAccessible(@Suppress("UNUSED_PARAMETER") view: View) {
        // With accessibility on, a click anywhere on the view opens the policy. Otherwise only a
        // tap on the highlighted span does, through the throttle.
        if (NidSystemInfo.isAccessibilityEnabled()) {
            launcher.launch(NidUrePrivacyPolicyActivity.getIntent(requireContext()))
        }
    }

    inner class OpenTermClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Taps within 1000 ms of an accepted one are dropped, so a quick double tap starts the
            // policy screen once.
            if (throttleUtil.isThrottled)
                return

            throttleUtil.initializeJob(widget)
        }
    }

    /**
     * Called when handle view is clicked.
     */
    private fun onHandleClicked(@Suppress("UNUSED_PARAMETER") skip: View) {
        dismissAllowingStateLoss()
        callback.onClosed(false)
    }

    private fun setupAccessibility() {
        val binding = binding!!

        binding.apply {
            handle.setAccessibility(
                getString(R.string.nid_ure_privacy_consent_modal_view_handle_description),
            ) {
                onHandleClicked(it)
            }

            skip.run {
                contentDescription = getString(R.string.nid_ure_privacy_consent_modal_view_skip_description)
            }

            openTerm.run {
                contentDescription = getString(R.string.nid_ure_privacy_consent_modal_view_open_term_description)
                setOnClickListener(::openPrivacyPolicyIfAccessible)
            }

            button.run {
                setAccessibility(
                    getString(R.string.nid_ure_privacy_consent_modal_view_button_description),
                )
            }

            // Right moves go skip, title, openTerm, button, handle and wrap back to skip. Left
            // moves reverse that ring. Keep both lists in step.
            skip.setNextFocusRightId(title.id)
            title.setNextFocusRightId(openTerm.id)
            openTerm.setNextFocusRightId(button.id)
            button.setNextFocusRightId(handle.id)
            handle.setNextFocusRightId(skip.id)
            handle.setNextFocusLeftId(button.id)
            button.setNextFocusLeftId(openTerm.id)
            openTerm.setNextFocusLeftId(title.id)
            title.setNextFocusLeftId(skip.id)
            skip.setNextFocusLeftId(handle.id)
        }
    }

    /**
     * Creates a dialog for the fragment.
     * @param savedInstanceState The saved instance state.
     * @return The created dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // The sheet is expanded and not draggable, so it cannot be swiped away. Closing
                // goes through skip, handle, agree or back, and each of these reports through
                // callback.
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = false
            }

            // Blocks dismissal by outside touch and by default back handling. Back is handled in
            // onDialogKeyPressed instead, so callback still receives onClosed(false).
            this@NidUrePrivacyConsentModalView.isCancelable = false

            window?.setDimAmount(0.6f)

            setOnKeyListener(::onDialogKeyPressed)
        }

    /**
     * Creates a view for the fragment.
     * @param inflater The layout inflater.
     * @param container The view group.
     * @param savedInstanceState The saved instance state.
     * @return The created view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return NidUrePrivacyConsentModalViewBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateDialog, which reads the theme set here.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        val binding = binding!!

        // Requests focus on skip 100 ms after each resume.
        binding.root.postDelayed(::focusSkipButton, 100L)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Edge-to-edge inset padding is applied only when a dialog window exists. Without one,
        // this step is skipped.
        dialog?.window?.decorView?.let {
            val binding = binding!!

            applyEdgeToEdgeWithSeparateInsetPadding(
                it,
                bottomView = binding.contentView,
            )
        }

        setupContent()
        setupAccessibility()
    }

    private fun onDialogKeyPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back so no further handling runs. Other keys return false
            // and pass on.
            dismissAllowingStateLoss()
            callback.onClosed(false)
            return true
        }

        return false
    }

    /**
     * Called when skip button is clicked.
     */
    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") skip: View) {
        dismissAllowingStateLoss()
        callback.onClosed(false)
    }

    /**
     * Called when agree button is clicked.
     */
    private fun onAgreeClicked(@Suppress("UNUSED_PARAMETER") agree: View) {
        // dismissAllowingStateLoss also works after the host's state has been saved, where plain
        // dismiss would throw.
        dismissAllowingStateLoss()
        callback.onClosed(true)
    }

    private val throttleUtil = ThrottleUtil(
        1000L,
        object : EventListener {
            override fun invoke() {
                val intent = NidUrePrivacyPolicyActivity.getIntent(requireContext())

                launcher.launch(intent)
            }
        },
    )

    companion object {
        const val TAG = "NidUrePrivacyConsentModalView"
    }
}
