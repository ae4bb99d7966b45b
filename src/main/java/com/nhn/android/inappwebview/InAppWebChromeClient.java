/*
 * Routes a WebView's chrome events (progress, geolocation, popup windows, full-screen video, file
 * choosers, JavaScript dialogs, page info, console output and storage quota) to optional listener
 * fields, and falls back to built-in or superclass behaviour when a listener is null. JavaScript
 * dialogs go to mScriptWindowListener first. Without it, when the WebView reports isCustomJSAlert,
 * an AlertDialog built from string resources is shown, and CancelListener and PositiveListener
 * complete the JsResult. Geolocation saves the origin and callback so that invokeGeoCallBack can
 * answer later. File chooser requests go to mFileChooseListener, which initChooseListener wires to
 * an InAppFileUploader that gets its results through activityResult.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnGeoLocationAgreementListener;
import com.nhn.android.inappwebview.listeners.OnPopUpWindowListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.inappwebview.ui.DefaultWebVideoView;
import com.nhn.android.inappwebview.ui.DevicePermissionDialog;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.log.Logger;
import com.nhn.android.serviceapi.R;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;

@SuppressLint("NewApi")
public class InAppWebChromeClient extends WebChromeClient implements com.nhn.webkit.WebChromeClient {
    static final String TAG = "InAppWebChromeClient";
    /**
     * Each listener field is public and starts as null. Every callback that uses one checks it for
     * null first and otherwise falls back to the superclass or built-in handling, so a listener
     * can be set or cleared between events.
     */
    public OnProgessChangedListener mProgessChangedListener = null;
    public OnGeoLocationAgreementListener mGeoLocationAgreementListener = null;
    public OnReceivedPageInfoListener mReceivedPageInfoListener = null;
    public OnVideoCustomViewListener mVideoCustomViewListener = null;
    public OnScriptWindowListener mScriptWindowListener = null;
    public OnPopUpWindowListener mPopUpWindowListener = null;
    public DialogManager mDialogManager = null;

    /**
     * Geolocation, permission requests and the file uploader depend on this context, and the
     * geolocation and permission paths cast it to Activity. finish() sets it to null and
     * setContext replaces it.
     */
    public Context mContext;
    /**
     * mOrigin and mCallback are saved by each geolocation prompt so that invokeGeoCallBack can
     * answer it later. A newer prompt overwrites both.
     */
    public String mOrigin;
    public GeolocationPermissions.Callback mCallback;
    private View mCustomView = null;
    /**
     * Created only when no video listener is set and the full-screen view is a ViewGroup.
     * onHideCustomView uses it to undo that view, and each new full-screen view replaces it.
     */
    public  OnVideoCustomViewListener mDefaultVideoViewListener = null;
    
    /**
     * Holds the most recent device permission dialog, and each permission request replaces it.
     */
    DevicePermissionDialog mPermDialog = null;
    /**
     * Set by setFileChooseListener or initChooseListener. While it is null, the openFileChooser
     * overloads do nothing and onShowFileChooser returns false.
     */
    InAppFileUploader.FileChooserListener mFileChooseListener;
    /**
     * Created by initChooseListener. activityResult forwards chooser results only when this is
     * non-null.
     */
    InAppFileUploader mFileUploader = null;
    com.nhn.webkit.WebChromeClient.CustomViewCallback mCustomVallCallback;

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // The listener sees the new progress before the superclass does.
        if (mProgessChangedListener != null) {
            mProgessChangedListener.onProgressChanged((WebView) view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The origin and callback are stored before the permission check, so invokeGeoCallBack can
        // still answer once the listener has made its decision.
        mOrigin = origin;
        mCallback = callback;

        if (mGeoLocationAgreementListener != null) {
            // The OS location permission is requested first, and the agreement listener is
            // consulted only after it is granted. For example, if permission is granted and the
            // listener returns false, the callback is denied at once.
            RuntimePermissions.requestLocation((Activity)mContext, new RuntimePermissions.OnPermissionResult() {
                
                @Override
                public void onResult(int requestCode, boolean result, String[] permissions) {
                    if(result == true){
                        // A true return means the listener takes over the decision, and it can
                        // then answer through invokeGeoCallBack. A false return denies the request
                        // immediately.
                        if(mGeoLocationAgreementListener.onRequestLocationAgreement(origin) == true){
                            // the agreement listener answers the callback itself
                        }else{
                            Logger.e("TAG", "Location Agreement not setting.. 1");
                            // Denials pass retain=false, so WebView does not remember the refusal
                            // for this origin and will prompt again next time.
                            callback.invoke(origin, false, false);
                        }
                    }else{
                        callback.invoke(origin, false, false);
                        // The toast is shown only after the callback has been answered.
                        RuntimePermissions.showDenyToast((Activity)mContext, requestCode);
                    }
                    
                }
            });
        } else {
            Logger.e("TAG", "Location Agreement not setting.. 2");
            // With no agreement listener, the platform's default prompt handling applies and no
            // runtime permission is requested.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void invokeGeoCallBack(boolean isAgree) {
        // Nothing happens if no prompt has arrived yet. Otherwise the stored origin gets the
        // user's answer, and the decision is never retained.
        if (mCallback != null) {
            mCallback.invoke(mOrigin, isAgree, false);
        }
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (mPopUpWindowListener != null) {
            // The listener's return value tells WebView whether a window is being created, and the
            // listener is then in charge of resultMsg.
            return mPopUpWindowListener.onCreateWindow((WebView) view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(android.webkit.WebView view) {
        if (mPopUpWindowListener != null) {
            mPopUpWindowListener.onCloseWindow((WebView) view);
            // The early return skips the superclass, so the listener alone handles closing the
            // window.
            return;
        }
        super.onCloseWindow(view);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if(!SystemInfo.isScreenOnWhilePlaying()){
            view.setKeepScreenOn(true);
        }

        if (mVideoCustomViewListener != null) {
            // The platform callback is wrapped in CustomViewCallbackEx so listeners get the
            // library's callback type.
            mVideoCustomViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
        }else if(view instanceof ViewGroup){
            // A fresh DefaultWebVideoView replaces any earlier one, and onHideCustomView reaches
            // it later through this field.
            mDefaultVideoViewListener = new DefaultWebVideoView((ViewGroup)view);
            mDefaultVideoViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        if(!SystemInfo.isScreenOnWhilePlaying()){
            view.setKeepScreenOn(true);
        }
        if (mVideoCustomViewListener != null) {
            // Only a custom listener receives requestedOrientation.
            mVideoCustomViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback), requestedOrientation);
        }else if(view instanceof ViewGroup){
            mDefaultVideoViewListener = new DefaultWebVideoView((ViewGroup)view);
            // The default video view is shown without the requested orientation.
            mDefaultVideoViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
        }

    }

    /**
     * Open a file chooser.
     * 
     * @param uploadMsg
     *            ValueCallback to set the URI of the file to upload.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // All three overloads pass any missing accept type or capture value as null to the same
        // uploadFile method.
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, null, null);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, null);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, capture);
        }
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback,
            android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        if (mFileChooseListener != null) {
            // The WebView argument is passed as null, so the listener gets no view reference. The
            // platform params are wrapped in the library's FileChooserParams.
            mFileChooseListener.onShowFileChooser(null, filePathCallback, new com.nhn.webkit.FileChooserParams(fileChooserParams));
            // With a listener, returns true so the WebView treats the request as taken and
            // filePathCallback is left to the listener.
            return true;
        }
        // Without a listener, false leaves the request to the WebView's default handling.
        return false;
    }

    private String getJsDialogTitle(Context context, String url) {
        String title = url;
        if (URLUtil.isDataUrl(url)) {
            // data: urls get the default title
            title = context.getString(R.string.js_dialog_title_default);
        } else {
            try {
                URL alertUrl = new URL(url);

                // get the protocol and host, separated by "://"
                title = context.getString(R.string.js_dialog_title, alertUrl.getProtocol() + "://" + alertUrl.getHost());
            } catch (MalformedURLException ex) {
                // do nothing. just use the url as the title
            }
        }
        return title;
    }

    /**
     * The context should be an Activity, because the geolocation and permission paths cast it.
     */
    public InAppWebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        // Alerts are handled in this order: the script listener, then the custom dialog when the
        // view reports isCustomJSAlert, and otherwise the superclass default.
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsAlert((WebView) view, url, message, result);
        }

        if (((WebView) view).isCustomJSAlert()) {
            Context context = view.getContext();

            // A dialog needs a live Activity. Without one the result is cancelled, so the page
            // script is not left waiting, and true tells WebView the alert was handled.
            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                result.cancel();
                return true;
            }

            String title = getJsDialogTitle(context, url);
            int ok = R.string.js_dialog_ok;
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            // Back-press or outside dismissal also cancels the result, so the JsResult is
            // completed however the dialog closes.
            alert.setOnCancelListener((new InAppWebChromeClient.CancelListener(result)));
            alert.setMessage(message);
            // With a null EditText, PositiveListener calls the plain confirm() with no value.
            alert.setPositiveButton(ok, new InAppWebChromeClient.PositiveListener(result, null));
            alert.show();
            return true;
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsConfirm((WebView) view, url, message, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context context = view.getContext();

            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                result.cancel();
                return true;
            }

            String title = getJsDialogTitle(context, url);
            int ok = R.string.js_dialog_ok;
            int cancel = R.string.js_dialog_cancel;
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            alert.setOnCancelListener((new InAppWebChromeClient.CancelListener(result)));
            alert.setMessage(message);
            alert.setPositiveButton(ok, new InAppWebChromeClient.PositiveListener(result, null));
            // The negative button reuses CancelListener as a click listener, so choosing cancel
            // makes the script's confirm() return false.
            alert.setNegativeButton(cancel, new InAppWebChromeClient.CancelListener(result));
            alert.show();
            return true;
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsPrompt((WebView) view, url, message, defaultValue, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context context = view.getContext();

            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                result.cancel();
                return true;
            }

            String title = getJsDialogTitle(context, url);
            int ok = R.string.js_dialog_ok;
            int cancel = R.string.js_dialog_cancel;
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            alert.setOnCancelListener((new InAppWebChromeClient.CancelListener(result)));

            // The prompt uses its own layout with value and message views. The EditText is
            // prefilled with defaultValue and handed to PositiveListener, which returns the text
            // the user entered.
            View view2 = LayoutInflater.from(context).inflate(R.layout.js_dialog_prompt, null);
            EditText editValue = (EditText) view2.findViewById(R.id.value);
            editValue.setText(defaultValue);
            alert.setPositiveButton(ok, new InAppWebChromeClient.PositiveListener(result, editValue));
            ((TextView) view2.findViewById(R.id.message)).setText(message);
            alert.setView(view2);
            alert.setNegativeButton(cancel, new InAppWebChromeClient.CancelListener(result));
            alert.show();
            return true;
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * this method will be called when this activity will finish
     */
    public void finish() {
        // Clearing the reference stops this client from holding the Activity. setContext must
        // supply a new context before further events that use mContext.
        mContext = null;
    }

    /**
     * Works both as the dialog's cancel listener and as a negative-button click listener, and
     * either path cancels the same JsResult.
     */
    private class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        JsResult mResult;

        private CancelListener(JsResult result) {
            mResult = result;
        }

        public void onCancel(DialogInterface dialog) {
            mResult.cancel();
        }

        public void onClick(DialogInterface dialog, int which) {
            mResult.cancel();
        }
    }

    /**
     * When mEdit is set, the result must be a JsPromptResult so the entered text can be confirmed.
     * Otherwise the plain confirm() is used.
     */
    private class PositiveListener implements DialogInterface.OnClickListener {
        private EditText mEdit;
        private JsResult mResult;

        public PositiveListener(JsResult result, EditText edit) {
            mResult = result;
            mEdit = edit;
        }

        public void onClick(DialogInterface dialog, int which) {

            if (mEdit == null) {
                mResult.confirm();
            } else {
                ((JsPromptResult) mResult).confirm(mEdit.getText().toString());
            }

        }
    }

    @Override
    public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, JsResult result) {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsBeforeUnload((WebView) view, url, message, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context context = view.getContext();

            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                result.cancel();
                return true;
            }

            // The title and message come from resources, with the page's message inserted into
            // js_dialog_before_unload. The url is not used here.
            String title = context.getString(R.string.js_dialog_before_unload_title);
            String messageStr = context.getString(R.string.js_dialog_before_unload, message);
            int stay = R.string.js_dialog_before_unload_positive_button;
            int leave = R.string.js_dialog_before_unload_negative_button;
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            alert.setOnCancelListener((new InAppWebChromeClient.CancelListener(result)));
            alert.setMessage(messageStr);
            // The positive button confirms the result, while the negative button and dismissal
            // cancel it.
            alert.setPositiveButton(stay, new InAppWebChromeClient.PositiveListener(result, null));
            alert.setNegativeButton(leave, new InAppWebChromeClient.CancelListener(result));
            alert.show();
            return true;
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onHideCustomView() {
        // The view is hidden through whichever handler could have shown it: the custom listener
        // first, otherwise the default video view.
        if (mVideoCustomViewListener != null) {
            mVideoCustomViewListener.onHideCustomView();
        }else if(mDefaultVideoViewListener != null){
            mDefaultVideoViewListener.onHideCustomView();
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mVideoCustomViewListener != null) {
            return mVideoCustomViewListener.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mVideoCustomViewListener != null) {
            return mVideoCustomViewListener.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    /*
     * Called when web content requests device permissions.
     * Shows a native dialog asking the user to grant them.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {

        ((Activity) mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // runOnUiThread requires mContext to be an Activity. Each request builds a new
                // dialog that replaces mPermDialog, and this method itself neither grants nor
                // denies the request.
                mPermDialog = new DevicePermissionDialog(mContext, request);
                mPermDialog.showDialog();
            }
        });

    }

    @Override
    public boolean onJsTimeout() {
        // With no script listener, the superclass decides whether a long-running script is
        // interrupted.
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    @Override
    public void onReceivedIcon(android.webkit.WebView webView, Bitmap icon) {
        // For icon, title and touch-icon URL alike, the listener is told before the superclass.
        if (mReceivedPageInfoListener != null)
            mReceivedPageInfoListener.onReceivedIcon((WebView) webView, icon);
        super.onReceivedIcon(webView, icon);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView webView, String title) {
        if (mReceivedPageInfoListener != null)
            mReceivedPageInfoListener.onReceivedTitle((WebView) webView, title);
        super.onReceivedTitle(webView, title);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView webView, String url, boolean precomposed) {
        if (mReceivedPageInfoListener != null)
            mReceivedPageInfoListener.onReceivedTouchIconUrl((WebView) webView, url, precomposed);
        super.onReceivedTouchIconUrl(webView, url, precomposed);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Every console message is logged at error level whatever its own level, and the
        // superclass supplies the return value.
        Logger.e("InappWebView", "Log : " + consoleMessage.message() + "line :" + consoleMessage.lineNumber() + "SourceID : "
                + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }
    
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The older overload only logs the message and does not call the superclass.
        Logger.e("InappWebView", "Log : " + message + "line :" + lineNumber + "SourceID : " + sourceID);
    }

    /**
     * The new quota depends only on the estimate, and quota and totalQuota are ignored. For
     * example, an estimatedDatabaseSize of 5,000,000 bytes leads to updateQuota(10,000,000).
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
            WebStorage.QuotaUpdater quotaUpdater) {
        // grant twice the estimated database size
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }
    
    /**
     * Replaces any listener set by initChooseListener but leaves mFileUploader as it is, so
     * activityResult still forwards results to the old uploader.
     */
    public void setFileChooseListener(InAppFileUploader.FileChooserListener listener){
        mFileChooseListener = listener;
    }
    
    @Override
    public void initChooseListener(final Fragment fragment){
        // The uploader is bound to the current mContext and the given fragment, so mContext must
        // be set before this call. Both chooser paths of the new listener delegate to it.
        mFileUploader = new InAppFileUploader(mContext, fragment);
        mFileChooseListener = new InAppFileUploader.FileChooserListener() {
            
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, com.nhn.webkit.FileChooserParams fileChooserParams) {
                return mFileUploader.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            
            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFileUploader.uploadFile(uploadMsg, acceptType, capture);
            }
        };
    }
    
    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent){
        // Results are ignored until initChooseListener has created the uploader.
        if(mFileUploader != null){
            mFileUploader.onResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Restores a context after finish() or swaps in a new one. Later file uploaders and permission
     * dialogs use it, but an existing mFileUploader keeps the context it was built with.
     */
    public void setContext(Context context) {
        mContext = context;
    }
}
