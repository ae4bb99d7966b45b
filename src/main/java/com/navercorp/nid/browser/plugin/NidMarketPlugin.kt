package com.navercorp.nid.browser.plugin

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.KeyEvent
import java.util.Locale

/**
 * Plugin Chain Plugin
 */
class NidMarketPlugin(val context: Context) {

    /**
     * Returning true consumes the key; only the search key is consumed, so other keys keep their
     * default dialog handling.
     */
    private fun isMenuKey(di: DialogInterface?, i: Int, keyEvent: KeyEvent?): Boolean {
        return (i == KeyEvent.KEYCODE_SEARCH) // search key press
    }

    // Android Intent URL인지 처리한다.
    // Intent.parseUri 를 이용하여 처리하되, 해당 단말에 Intent가 동작하지 않으면 market URL로 연결한다.
    private fun launchExternalIntent(url: String): Boolean = try {
        // Parses an "intent:" URL into an Intent; a malformed URL throws and is caught below.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        // CATEGORY_BROWSABLE limits the target to activities that accept links from a browser.
        // Clearing component and selector stops the page from naming an exact target.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        // Strips the URI grant flags so the launched app gets no access to this app's content
        // URIs.
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            context.startActivity(intent)
            true
        } else {
            // No activity on the device resolves it, so the market page for the package named in
            // the URL is opened instead. Without a package name, false is returned.
            val packageName = intent.getPackage()
            if (packageName == null) {
                false
            } else {
                val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(intent2)
                true
            }
        }
    } catch (ex: Throwable) {
        // Any failure, including no market app, returns false so processUrl falls through to
        // openWebUrl.
        false
    }

    /**
     * 지정된 URL을 연다.
     * @param url URL
     * @return TRUE면 성공. FALSE면 실패.
     */
    private fun openWebUrl(url: String): Boolean {
        try {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            val lowerCaseUrl = url.lowercase(Locale.ROOT)
            // Message-type URLs need ACTION_SENDTO rather than ACTION_VIEW.
            if (UrlHelper.isPhoneMessage(lowerCaseUrl)) {
                viewIntent.setAction(Intent.ACTION_SENDTO)
            }
            viewIntent.setData(Uri.parse(url))
            context.startActivity(viewIntent)
            return true
        } catch (ex: Throwable) {
            val lowerCaseUrl = url.lowercase(Locale.ROOT)
            if (UrlHelper.isPhoneRelatedUrl(lowerCaseUrl)) {
                val supportTelephony = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // With telephony present, the failure has some other cause and is reported.
                // Without it, the dialog explains that calls and messages are unavailable, and the
                // URL counts as handled.
                if (supportTelephony || telManager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    return false
                } else {
                    AlertDialog.Builder(context)
                            .setTitle("3G 미 지원 알림") // 3G Not Available
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setMessage("3G가 지원되지 않는 기기 입니다."
                                    + "통화나 메시지와 같은 기능은 이용할 수 없습니다.") // cannot support 3g phone call.
                            .setPositiveButton("확인", null) // ok
                            .setOnKeyListener { dialogInterface, i, keyEvent -> isMenuKey(dialogInterface, i, keyEvent) }
                            .show()
                    return true
                }
            }
            return false
        }
    }

    /**
     * 수신한 URL이 market 처리 대상인지 검사한다.
     *
     * @param url 수신 URL
     * @return boolean 전달된 URL에 대한 플러그인 처리 가능 여부를 반환한다. (지원 가능=true, 지원 불가능=false)
     */
    public fun isMatchedUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val lowerCaseUrl = url.lowercase(Locale.ROOT)
        // Web URLs match only if they point to a market page. Every non-web URL, whatever its
        // scheme, is matched.
        if (UrlHelper.isWeb(lowerCaseUrl)) {
            val lowerCaseUrl1 = url.lowercase(Locale.ROOT)
            return UrlHelper.isMarketWeb(lowerCaseUrl1)
        }
        return true
    }

    /**
     * market web/프로토콜 처리를 수행한다.
     *
     * @param url 수신 URL
     * @return true이면 처리 성공.
     */
    fun processUrl(url: String?): Boolean = when {
        url == null -> false
        // The intent route is tried first; openWebUrl runs only if it returns false.
        launchExternalIntent(url) -> true
        openWebUrl(url) -> true
        else -> false
    }
}
