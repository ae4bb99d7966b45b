/*
 * Shows the Apple login page in a NidWebView and closes once one of three filtered URLs is
 * reached. onCreate inflates the layout and binds the web view, then installs the back-press
 * callback, the web view client and the URL filters, all before it loads the view model's start
 * URL. Each filter's listener stops loading and ends the activity. The auth redirect goes through
 * finish(String?), and the two join outcomes go through NidActivityManager.
 */
package com.navercorp.nid.idp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.databinding.LinearLayoutBinding
import com.navercorp.nid.idp.ui.viewmodel.AppleLoginViewModel
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.webkit.NidWebView

internal class NidAppleLoginActivity : NidActivityBase() {

    companion object {
        /**
         * This is the result set when finish(String?) receives no usable auth URL.
         */
        internal const val RESULT_CODE_NONE = Activity.RESULT_CANCELED
        internal const val TAG = "NidAppleLoginActivity"
    }

    internal val viewModel: AppleLoginViewModel by viewModels()
    private val backPressedCallback: AppleLoginBackPressedCallback = AppleLoginBackPressedCallback(this)
    private lateinit var binding: LinearLayoutBinding
    /**
     * initViews assigns this during onCreate, and the listeners, lifecycle callbacks and onDestroy
     * all read it, so none of them may run before onCreate.
     */
    internal lateinit var webView: NidWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NidLog.d(TAG, "called onCreate()")

        binding = LinearLayoutBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)
        initViews()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        webView.setWebViewClient(AppleLoginWebViewClient(this))
        setUrlFilter()

        loadInitUrl()
    }

    private fun initViews() {
        // If the layout has no webView id, the !! makes onCreate fail at once with a
        // NullPointerException.
        webView = findViewById<NidWebView>(R.id.webView)!!
    }

    private fun setUrlFilter() {
        // Each predicate is paired with its listener: one pair for the auth redirect, one for join
        // success and one for a join that needs an update.
        webView.addUrlFilter(AppleAuthUrlPredicate(this), AppleAuthRedirectListener(this))
        webView.addUrlFilter(AppleJoinUrlPredicate(this), AppleJoinSuccessListener(this))
        webView.addUrlFilter(AppleJoinRequestUrlPredicate(this), AppleJoinNeedUpdateListener(this))
    }

    private fun loadInitUrl() {
        val url = viewModel.url

        NidLog.d(TAG, "loadInitUrl() | url : $url")

        webView.loadUrl(url)
    }

    /**
     * A null or empty URL, for example finish(""), sets a cancelled result and calls
     * onFailure(701, null). Any other URL goes to the IDP callback and returns in the
     * SNS_APPLE_AUTH_URL extra with RESULT_OK. In both cases the activity then closes.
     */
    fun finish(appleAuthUrl: String?) {
        NidLog.d(TAG, "finish() | appleAuthUrl : $appleAuthUrl")

        if (appleAuthUrl.isNullOrEmpty()) {
            setResult(RESULT_CODE_NONE)
            IDPLoginContext.instance?.idpCallback?.onFailure(701, null)
        } else {
            // The URL is passed in the last slot, and the token slots stay null.
            IDPLoginContext.instance?.idpCallback?.onSuccess(IDPType.APPLE, null, null, null, appleAuthUrl)
            val intent = Intent()
            intent.putExtra("SNS_APPLE_AUTH_URL", appleAuthUrl)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onDestroy() {
        // The web view is stopped, emptied and destroyed before super.onDestroy runs.
        webView.apply {
            stopLoading()
            removeAllViews()
            clearCache(true)
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The web view's pause and resume follow the activity's lifecycle.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
