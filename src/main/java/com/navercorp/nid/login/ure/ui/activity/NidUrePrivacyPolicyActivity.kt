/*
 * Shows a privacy policy screen whose exit button finishes the activity. onCreate inflates and
 * stores the binding, applies edge-to-edge insets, wires the exit click, labels the logo and exit
 * for accessibility, and builds a wrapping left/right focus order. onResume posts a delayed focus
 * event on the logo, and onDestroy clears the binding.
 */
package com.navercorp.nid.login.ure.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.expandClickableArea
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyPolicyActivityBinding
import com.navercorp.nid.utils.setAccessibilityInfo

/**
 * Activity for displaying the privacy policy.
 *
 * @see [NidActivityBase]
 */
internal class NidUrePrivacyPolicyActivity : NidActivityBase() {
    /**
     * Set in onCreate and nulled in onDestroy; initView and onResume dereference it with !!, so
     * they must run only between those two calls.
     */
    private var binding: NidUrePrivacyPolicyActivityBinding? = null

    private fun sendLogoAccessibilityEvent() {
        // The delayed task from onResume can run after onDestroy has cleared the binding, so it
        // returns quietly instead of throwing.
        val binding = binding ?: return

        binding.logo.apply {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun onExitClicked(
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        finish()
    }

    private fun initView() {
        val binding = binding!!

        binding.exit.apply {
            expandClickableArea(12, 12, 12, 12)
            setOnClickListener(::onExitClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = NidUrePrivacyPolicyActivityBinding.inflate(layoutInflater).also {
            binding = it
        }

        applyEdgeToEdge(binding.root)

        setContentView(binding.root)

        // initView reads the stored binding, so it must come after the assignment in the inflate
        // step above.
        initView()

        binding.logo.apply {
            setAccessibilityInfo("")
            contentDescription = getString(R.string.nid_ure_privacy_policy_activity_logo_description)
        }

        binding.exit.apply {
            setAccessibilityInfo(Button::class.java.name)
            contentDescription = getString(R.string.nid_ure_privacy_policy_activity_exit_description)
        }

        binding.apply {
            val title = binding.title
            val description1 = binding.description1
            val description2 = binding.description2
            val description3 = binding.description3

            // Right links form the ring logo, exit, title, description1, description2,
            // description3, then back to logo. Left links walk the same ring backwards, so
            // navigation wraps at both ends.
            logo.nextFocusRightId = exit.id
            description3.nextFocusRightId = logo.id
            exit.nextFocusRightId = title.id
            title.nextFocusRightId = description1.id
            description1.nextFocusRightId = description2.id
            description2.nextFocusRightId = description3.id
            description3.nextFocusLeftId = description2.id
            description2.nextFocusLeftId = description1.id
            description1.nextFocusLeftId = title.id
            title.nextFocusLeftId = exit.id
            exit.nextFocusLeftId = logo.id
            logo.nextFocusLeftId = description3.id
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        val binding = binding!!
        // The 100 ms delay runs the logo focus event after this callback has returned, rather than
        // during it.
        binding.root.postDelayed(::sendLogoAccessibilityEvent, 100L)
    }

    companion object {
        const val TAG = "NidUrePrivacyPolicyActivity"

        /**
         * Creates an intent for starting [NidUrePrivacyPolicyActivity].
         *
         * @param context The context to use for creating the intent
         * @return An intent configured for the privacy policy activity
         */
        fun getIntent(context: Context) =
            Intent(context, NidUrePrivacyPolicyActivity::class.java).apply {
                // If this activity is already on top of the task, the existing instance is reused
                // instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }
}
