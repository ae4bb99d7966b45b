/*
 * Builds AlertDialog builders for error, location-consent and telephony notices from static
 * DialogResource tables, and manages one of two loading indicators on a shared instance. The
 * static builders pick a DialogResource, copy each of its set fields into an AlertDialog.Builder
 * and return the builder unshown, so callers must call show() or create() themselves. The instance
 * side, reached through getInstance(), holds either a ProgressDialog (showIndicater) or a
 * translucent spinner Dialog (showSimpleIndicater), together with the Activity that owns it.
 * Showing one indicator first tears down the other, and the hide methods dismiss whatever is held
 * and clear the references.
 */
package com.nhn.android.inappwebview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.nhn.android.serviceapi.R;

public class DialogManager {

    /**
     * Resource ids for one dialog's title, icon, message and two buttons; -1 marks a part the
     * dialog leaves out, and the builders check each field against -1 before applying it.
     */
    static class DialogResource {
        public int mTitleResId = -1;
        public int mIcon = -1;
        public int mMessageTxtResId = -1;
        public int mPositiveBtnNameResId = -1;
        public int mNegativeBtnNameResId = -1;
    };

    /**
     * Shared instance created lazily by getInstance(); the indicator fields below belong to it.
     */
    static DialogManager mInstance = null;

    /**
     * Spinner-only Dialog from showSimpleIndicater; non-null only while that indicator is held.
     */
    private Dialog mSimpleDialog;
    /**
     * Activity the current indicator was shown on, shared by both indicators; it is checked with
     * isFinishing() before any dismiss, so no dismiss is attempted on a finishing window, and it
     * is cleared whenever an indicator is released.
     */
    private Activity mActivity;
    /**
     * ProgressDialog from showIndicater; kept and reused across calls until a hide method or
     * showSimpleIndicater releases it.
     */
    private ProgressDialog mDialog;

    /**
     * Prebuilt resource sets, filled once in the static block below and shared by every builder
     * call; createNetworkErrorDialog chooses among the first five by error code.
     */
    static DialogResource mNetworkErrorDlgRes;
    static DialogResource mServerErrorDlgRes;
    static DialogResource mNoUrlErrorDlgRes;
    static DialogResource mAuthErrorDlgRes;
    static DialogResource mGenericErrorDlgRes;
    static DialogResource mNetworkErrorSimpleNotifyDlgRes;
    static DialogResource mLocAgreementDlgRes;
    static DialogResource mTelephoneyErrorDlgRes;

    static {
        // create network error dialog

        mNetworkErrorDlgRes = new DialogResource();

        mNetworkErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_network;
        mNetworkErrorDlgRes.mIcon = -1;
        mNetworkErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_network;
        mNetworkErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_retry;
        mNetworkErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mServerErrorDlgRes = null;
        mServerErrorDlgRes = new DialogResource();

        mServerErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_server_error;
        mServerErrorDlgRes.mIcon = -1;
        mServerErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_server_error;
        mServerErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
        mServerErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mNoUrlErrorDlgRes = null;
        mNoUrlErrorDlgRes = new DialogResource();

        mNoUrlErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_address_error;
        mNoUrlErrorDlgRes.mIcon = -1;
        mNoUrlErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_address_error;
        mNoUrlErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
        mNoUrlErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mAuthErrorDlgRes = null;
        mAuthErrorDlgRes = new DialogResource();

        mAuthErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_auth_error;
        mAuthErrorDlgRes.mIcon = -1;
        mAuthErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_auth_error;
        mAuthErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
        mAuthErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mGenericErrorDlgRes = null;
        mGenericErrorDlgRes = new DialogResource();

        mGenericErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_normal_error;
        mGenericErrorDlgRes.mIcon = -1;
        mGenericErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_normal_error;
        mGenericErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
        mGenericErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mNetworkErrorSimpleNotifyDlgRes = null;
        mNetworkErrorSimpleNotifyDlgRes = new DialogResource();

        // No title and no negative button are set, so those fields stay -1 and the simple notice
        // shows only a message and an OK button.
        mNetworkErrorSimpleNotifyDlgRes.mIcon = -1;
        mNetworkErrorSimpleNotifyDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_temp_network_error;
        mNetworkErrorSimpleNotifyDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;

        mLocAgreementDlgRes = null;
        mLocAgreementDlgRes = new DialogResource();

        mLocAgreementDlgRes.mTitleResId = R.string.appcore_dialog_title_location_info_agree;
        mLocAgreementDlgRes.mIcon = android.R.drawable.ic_dialog_alert;
        mLocAgreementDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_location_info_agree;
        mLocAgreementDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_agree;
        mLocAgreementDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

        mTelephoneyErrorDlgRes = null;
        mTelephoneyErrorDlgRes = new DialogResource();

        mTelephoneyErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_3g_notsupport;
        mTelephoneyErrorDlgRes.mIcon = android.R.drawable.ic_dialog_info;
        mTelephoneyErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_3g_notsupport;
        mTelephoneyErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
        // With -1 here, the telephony notice gets a single OK button.
        mTelephoneyErrorDlgRes.mNegativeBtnNameResId = -1;
    }

    /**
     * 위치정보에 대한 동의 다이얼로그를 Builder를 리턴한다.<br>
     * - 위치정보 동의
     * - 동의
     * - 취소
     * 
     * @param context
     *            Context
     * @return DialogBuilder
     */
    public static Builder createLocationAgreeDialog(Context context, String dataSetName) {
        // Delegates with null listeners, so both buttons only dismiss the dialog.
        return createLocationAgreeDialog(context, dataSetName, null, null);
    }

    /**
     * 위치정보에 대한 동의 다이얼로그를 Builder를 리턴한다.<br>
     * <ul>
     * <li>위치정보 동의</li>
     * <li>동의</li>
     * <li>취소</li>
     * </ul>
     * 
     * <p>
     * OnClickListner를 지정하면 Dialog의 이벤트를 받을 수 있다.
     * </p>
     * 
     * @param context
     *            Context
     * @param okListener
     *            OnClickListener
     * @param cancelListener
     *            OnClickListener
     * @return Builder, or null if context is null
     */
    public static Builder createLocationAgreeDialog(Context context, String dataSetName,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener) {
        // A null context yields null rather than a builder, so callers must check the result.
        if (context == null) {
            return null;
        }

        Builder dlg =
                createAlertDialog(context, mLocAgreementDlgRes, okListener, cancelListener);

        // Replaces the unformatted message set by createAlertDialog with the same string resource,
        // formatted with dataSetName as its argument.
        dlg.setMessage(String.format(
                context.getResources().getString(R.string.appcore_dialog_msg_location_info_agree),
                dataSetName));

        return dlg;
    }

    /**
     * Copies each DialogResource field that is not -1 into a new builder and attaches the given
     * listeners to whichever buttons exist; a listener for a -1 button is dropped. Example:
     * mTelephoneyErrorDlgRes gives a title, the info icon, a message and OK, with no Cancel.
     */
    static Builder createAlertDialog(Context context,
                                            DialogResource dialogRes,
                                            DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener) {
        Builder dlgbuild = new AlertDialog.Builder(context);

        if (dialogRes.mTitleResId != -1) {
            dlgbuild.setTitle(dialogRes.mTitleResId);
        }

        if (dialogRes.mIcon != -1) {
            dlgbuild.setIcon(dialogRes.mIcon);
        }

        if (dialogRes.mMessageTxtResId != -1) {
            dlgbuild.setMessage(dialogRes.mMessageTxtResId);
        }

        if (dialogRes.mPositiveBtnNameResId != -1) {
            dlgbuild.setPositiveButton(dialogRes.mPositiveBtnNameResId, positiveListener);
        }

        if (dialogRes.mNegativeBtnNameResId != -1) {
            dlgbuild.setNegativeButton(dialogRes.mNegativeBtnNameResId, negativeListener);
        }

        // Every dialog made here swallows the search key through the shared listener.
        dlgbuild.setOnKeyListener(SearchKeyIgnoreListener.getInstnace());

        return dlgbuild;
    }

    /**
     * Maps errorCode to one of four resource sets, or to the generic one for any other code. It
     * builds the dialog directly rather than through createAlertDialog, so it always uses the
     * alert icon and sets no key listener. Example: errorCode -10 selects mNoUrlErrorDlgRes,
     * giving the address-error title, an OK bound to okListener and a Cancel that only dismisses.
     */
    public static Builder createNetworkErrorDialog(Activity activity,
            DialogInterface.OnClickListener okListener,
                    int errorCode,
                    String failingUrl,
                    String description) {
        try {
            // A finishing activity gets no dialog; a null activity throws here and ends up
            // returning null through the catch.
            if (activity.isFinishing()) {
                return null;
            }

            DialogResource dialogRes = mGenericErrorDlgRes;
            Builder dlgBuilder = new AlertDialog.Builder(activity);

            if (errorCode == -6 || errorCode == -8 || errorCode == -2) {
                dialogRes = mNetworkErrorDlgRes;
            } else if (errorCode == -12 || errorCode == -10 || errorCode == -3) {
                dialogRes = mNoUrlErrorDlgRes;
            } else if (errorCode == -14 || errorCode == -13 || errorCode == -7) {
                dialogRes = mServerErrorDlgRes;
            } else if (errorCode == -4 || errorCode == -11 || errorCode == -5) {
                dialogRes = mAuthErrorDlgRes;
            }

            if (dialogRes.mTitleResId != -1) {
                dlgBuilder.setTitle(dialogRes.mTitleResId);
            }

            dlgBuilder.setIcon(android.R.drawable.ic_dialog_alert);

            if (dialogRes.mMessageTxtResId != -1) {
                dlgBuilder.setMessage(dialogRes.mMessageTxtResId);
            }

            if (dialogRes.mPositiveBtnNameResId != -1) {
                dlgBuilder.setPositiveButton(dialogRes.mPositiveBtnNameResId,
                                                     okListener);
            }

            if (dialogRes.mNegativeBtnNameResId != -1) {
                dlgBuilder.setNegativeButton(dialogRes.mNegativeBtnNameResId, null);
            }

            return dlgBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Builder createNetworkErrorSimpleNotifyDialog(Activity activity) {
        try {
            if (activity.isFinishing()) {
                return null;
            }

            // Fixed to the message-plus-OK set; the OK button has no listener and only dismisses.
            // Finishing and null activities are handled as in createNetworkErrorDialog.
            DialogResource dialogRes = mNetworkErrorSimpleNotifyDlgRes;
            Builder dlgBuilder = new AlertDialog.Builder(activity);
            dlgBuilder.setMessage(dialogRes.mMessageTxtResId);
            dlgBuilder.setPositiveButton(dialogRes.mPositiveBtnNameResId, null);

            return dlgBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Builder createTelephonyError(Context context) {
		// Builds the single-button telephony notice through createAlertDialog with no listeners.
		return createAlertDialog(context, mTelephoneyErrorDlgRes, null, null);
	}

	/**
	 * Stateless key filter, shared by every dialog here through a lazily created single instance.
	 */
	public static class SearchKeyIgnoreListener implements DialogInterface.OnKeyListener {
		protected static SearchKeyIgnoreListener mInstance;

		protected SearchKeyIgnoreListener() {

		}

		public static SearchKeyIgnoreListener getInstnace() {
			if (mInstance == null) {
				mInstance = new SearchKeyIgnoreListener();
			}

			return mInstance;
		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Returning true for the search key marks it consumed, so the dialog does not react to
			// it; every other key returns false and keeps its default handling, such as back
			// cancelling a cancelable dialog.
			return keyCode == KeyEvent.KEYCODE_SEARCH;
		}
	}

	/**
	 * Creates the shared instance on first call and returns the same one afterwards, so all
	 * callers going through here share the indicator state.
	 */
	public static DialogManager getInstance() {
        if (mInstance == null) {
            mInstance = new DialogManager();
        }
        return mInstance;
    }
	
	public static void showDownloadFailureToast(Context context) {
    }

    public static void showDownloadCompleteToast(Context context) {
    }
	
    /**
     * Builds a full-screen translucent Dialog whose only content is a default spinner ProgressBar,
     * shows it at once and returns it so the caller can dismiss it later. cancelable and
     * cancelListener decide whether back cancels it and what runs then.
     */
    public static Dialog showProgressDialog(Context context, CharSequence title,
                                                   CharSequence message, boolean indeterminate,
                                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		ProgressBar bar = new ProgressBar(context);

		Dialog progressDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		progressDialog.setTitle(title);
		progressDialog.setCancelable(cancelable);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setContentView(bar);
		progressDialog.show();
		return progressDialog;
	}

    /**
     * Releases the spinner first, then the ProgressDialog; each is dismissed only if the stored
     * activity is still alive, and its reference is cleared whether or not it was dismissed.
     */
    public void hideIndecator() {
        if (mSimpleDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mSimpleDialog.dismiss();
            }
            mActivity = null;
            mSimpleDialog = null;
        }

        if (mDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            mActivity = null;
            mDialog = null;
        }
    }

    /**
     * Same release as hideIndecator in the opposite order: the ProgressDialog first, then the
     * spinner.
     */
    public void hideSimpleIndicator() {
        if (mDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            mActivity = null;
            mDialog = null;
        }

        if (mSimpleDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mSimpleDialog.dismiss();
            }

            mActivity = null;
            mSimpleDialog = null;
        }
    }

    public boolean isIndecatorLoading() {
        // Reports only the ProgressDialog indicator; a showing spinner from showSimpleIndicater
        // gives false.
        return (mDialog != null) && mDialog.isShowing();
    }

    /**
     * Drops any spinner so that only one indicator is held, then shows the ProgressDialog on the
     * given activity. If a ProgressDialog already exists, it is shown again as it is, keeping its
     * original activity and message.
     */
    public void showIndicater(Activity activity, int loadingType, String message) {
        if (mSimpleDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mSimpleDialog.dismiss();
            }
            mActivity = null;
            mSimpleDialog = null;
        }

        // This return comes after the teardown above, so a null or finishing activity still clears
        // the spinner but shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (mDialog == null) {
            mActivity = activity;
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage(message);
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(true);
            // Cancelable, so back cancels it, while the search key is swallowed.
            mDialog.setOnKeyListener(SearchKeyIgnoreListener.getInstnace());
        }

        mDialog.show();
    }

    /**
     * Mirror of showIndicater: releases any ProgressDialog, then creates the spinner only if none
     * is held. It returns the held spinner, which is null when the activity is finishing and none
     * existed.
     */
    public Dialog showSimpleIndicater(Activity activity) {
        if (mDialog != null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            mActivity = null;
            mDialog = null;
        }

        // An existing spinner is returned as it is rather than replaced.
        if (!activity.isFinishing() && mSimpleDialog == null) {
            mActivity = activity;
            mSimpleDialog = showProgressDialog(mActivity, null, null, true, true, null);
        }

        return mSimpleDialog;
    }
}
