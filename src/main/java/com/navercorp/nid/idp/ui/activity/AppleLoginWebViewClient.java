/*
 * Watches URL loads in the Apple login WebView and ends the flow when a known URL appears. Each
 * URL is tested against three AppleLoginViewModel predicates in a fixed order. An Apple redirect
 * finishes the activity with the URL itself, while a join-success URL and a join-needs-update URL
 * each hand the activity to NidActivityManager. Matched loads are stopped and reported as handled;
 * any other URL loads normally.
 */
package com.navercorp.nid.idp.ui.activity;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.navercorp.nid.idp.ui.viewmodel.AppleLoginViewModel;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.NidActivityManager;

public final class AppleLoginWebViewClient extends WebViewClient {
    public final NidAppleLoginActivity activity;
    private final String TAG = "NidAppleLoginActivity";

    public AppleLoginWebViewClient(final NidAppleLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final WebView view, final WebResourceRequest request
    ) {
        Uri uri = null;
        // A missing request or URL returns false, which leaves loading to the WebView.
        if (request == null || (uri = request.getUrl()) == null) {
            return false;
        }

        String url = null;
        if ((url = uri.toString()) == null) return false;
        NidLog.d(TAG, "shouldOverrideUrlLoading() | url : " + url);

        // Because the checks run in this order, a URL that matches more than one predicate takes
        // only the first matching branch.
        if (AppleLoginViewModel.Companion.isAppleLoginRedirect(url)) {
            NidLog.d(TAG, "shouldOverrideUrlLoading() | Apple auth redirect detected");

            // Halts the page that was loading before the activity is finished with the redirect
            // URL.
            if (view != null)
                view.stopLoading();
            activity.finish(url);
            return true;
        }

        if (AppleLoginViewModel.Companion.isJoinSuccessUrl(url)) {
            NidLog.d(TAG, "shouldOverrideUrlLoading() | join success detected");

            if (view != null)
                view.stopLoading();
            // Here the activity is closed through NidActivityManager rather than through its own
            // finish, and no URL is passed on.
            NidActivityManager.finishActivityIDPJoinSuccess(activity);
            return true;
        }

        if (AppleLoginViewModel.Companion.isJoinRequestUpdateUrl(url)) {
            NidLog.d(TAG, "shouldOverrideUrlLoading() | join request update detected");

            if (view != null)
                view.stopLoading();
            NidActivityManager.finishActivityIDPJoinAndNeedUpdate(activity);
            return true;
        }

        return false;
    }
}
