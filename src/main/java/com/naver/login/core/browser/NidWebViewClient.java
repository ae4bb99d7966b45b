/*
 * Adapts a platform WebViewClient to the login browser's own client interface and routes page
 * events by their URL. The anonymous client built in the constructor forwards each platform
 * callback to the matching method here, passing the wrapping NidWebView instead of the raw view.
 * Those methods ask the market and global plug-ins to classify the URL. Depending on the answer,
 * they finish the hosting activity, hand the URL to a plug-in, or update progress and navigation
 * state on that activity. The context is cast to NidWebBrowserActivity or Activity throughout, so
 * it has to be that activity. isOtn selects between two branches of login handling.
 */
package com.naver.login.core.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.naver.login.core.NidActivityManager;
import com.naver.login.core.webview.INidWebView;
import com.naver.login.core.webview.INidWebViewClient;
import com.naver.login.core.webview.NidWebView;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.proguard.DebugLogger;
import com.nhn.android.login.ui.webview.NLoginGlobalWebViewPlugIn;
import com.nhn.android.login.ui.webview.SimpleAndroidMarketPlugIn;

import java.util.StringTokenizer;

public class NidWebViewClient implements INidWebViewClient {

	public static final String TAG = "NidWebViewClient";
	public SimpleAndroidMarketPlugIn marketPlugIn = null;
	public NLoginGlobalWebViewPlugIn globalWebViewPlugIn = null;

	public Context context;
	public NidWebView webView;
	public WebViewClient internalWebViewClient;
	public boolean isOtn;

	public NidWebViewClient(
		Context context,
		NidWebView webView,
		boolean isOtn
	) {
		this.context = context;
		this.webView = webView;
		this.isOtn = isOtn;

		marketPlugIn = new SimpleAndroidMarketPlugIn( this.context);

		globalWebViewPlugIn = new NLoginGlobalWebViewPlugIn(this.context);

		// The platform's view argument is ignored in every override; the stored webView field is
		// passed on, so the handlers always act through the INidWebView wrapper.
		internalWebViewClient = new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				NidWebViewClient.this.onPageFinished(webView, url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				NidWebViewClient.this.onPageStarted(webView, url, favicon);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				NidWebViewClient.this.onReceivedError(webView, errorCode, description, failingUrl);
			}
			@RequiresApi(Build.VERSION_CODES.M) @Override
			public void onReceivedError(WebView view, WebResourceRequest req,
					WebResourceError rerr) {
				NidWebViewClient.this.onReceivedError(webView, req, rerr);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return NidWebViewClient.this.shouldOverrideUrlLoading(webView, url);
			}
		};
	}

	
	/**
	 * Returns null for an empty URL or one without "#Intent". Otherwise it splits the rest on ';'
	 * and keeps only "S.key=value" tokens as string extras. For example, "x#Intent;S.code=ab;end"
	 * gives the tokens "S.code=ab" and "end", and yields one extra, code="ab".
	 */
	public Intent parseIntentUrl( String url )
	{
		if ( TextUtils.isEmpty(url) )
			return null;
		
		if ( LoginDefine.DEBUG )
			DebugLogger.concat("parse url : ", url);
		
        int markerPos = url.indexOf("#Intent");
        if ( markerPos == -1 )
        	return null;
        // The offset 7 is the length of "#Intent", so the parsed text starts just past the marker.
        String extra = url.substring( markerPos + 7, url.length() );
        Intent intent = new Intent();
        StringTokenizer tokenizer = new StringTokenizer( extra, ";" );
        
        while (tokenizer.hasMoreElements()) 
        {
	        String data = tokenizer.nextToken();
	        int pos = data.indexOf('=');
	
	        if ( data.startsWith("S.") && pos != -1 )
	        {
	            String key = data.substring(2, pos);
	            String val = data.substring(pos+1);
	            
	            if ( LoginDefine.DEBUG ) {
		            String message = "key: " + key + " value " + val;
	            }
	            
	            intent.putExtra(key, val);
	        }
		}
		
		return intent;
	}

	@Override
	public WebViewClient getWebViewClient() {
		return internalWebViewClient;
	}

	@Override
	public void onPageFinished(INidWebView view, String url) {

		if( LoginDefine.DEBUG ) {
			DebugLogger.concat("onPageFinished() url:", url);
		}

		// A registration-success URL flags the activity so it can later finish as an IDP join.
		if( globalWebViewPlugIn.isRegisteringSuccess( url ) ) {
			((NidWebBrowserActivity)context).setFinishAsIdpJoin(true);
		}

		((NidWebBrowserActivity)context).hideProgress();
		((NidWebBrowserActivity)context).updateNavigationIcons();
		
	}

	@Override
	public void onPageStarted(INidWebView view, String url, Bitmap favicon) {
		if( LoginDefine.DEBUG ) {
			DebugLogger.concat("onPageStart() url:", url);
		}

		// A final URL ends the flow here: loading stops and the activity closes before any
		// progress indicator is shown.
		if( globalWebViewPlugIn != null ) {
			if( globalWebViewPlugIn.isFinalUrl( url ) ) {
				DebugLogger.concat("onPageStart() FINISH url:", url);
				webView.stopLoading();
				((Activity)context).finish();
				return;
			}

			// Outside OTN mode, login URL types 1 and 2 mark the page for reload, while other
			// positive types clear that mark. Type 3 also receives the logout callback. When
			// processURL reports that it handled the URL, loading stops and no progress is shown.
			if( isOtn == false) {
				int result = globalWebViewPlugIn.isLoginURL(url);
				if( result > 0 ) {
					// login URL types 1 and 2 need a reload
					if( result == 1
							|| result == 2 ) {
						((NidWebBrowserActivity)context).setNeedReload(true);
					} else {
						((NidWebBrowserActivity)context).setNeedReload(false);
					}
					if( globalWebViewPlugIn.processURL( isOtn, (WebView) view.getView(), url, (result == 3)? logoutEventCallBack : null ) ) {
						webView.stopLoading();
						return;
					}
				}
			}
		}

		((NidWebBrowserActivity)context).showProgress();
		((NidWebBrowserActivity)context).setLinkUrl(url);

		this.webView.resumeTimers();
	}

	@Override
	public void onReceivedError(INidWebView view, int errorCode, String description, String failingUrl) {
		if(LoginDefine.DEBUG) {
			String message = "onReceivedError() errorCode:"+ errorCode + " , desc:" + description + ", url:" + failingUrl;
		}

		((NidWebBrowserActivity)context).hideProgress();
	}

	@RequiresApi(Build.VERSION_CODES.M)
	@Override
	public void onReceivedError(INidWebView view, WebResourceRequest req, WebResourceError rerr) {
		// The SDK check keeps the API 23 getters off older devices, even in debug builds.
		if(LoginDefine.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				DebugLogger.newBuilder("onReceivedError() errorCode:").append(rerr.getErrorCode()).append(" , desc:").append(rerr.toString())
						.append(", url:").append(req.getUrl()).toString();
		}

		((NidWebBrowserActivity)context).hideProgress();
	}
	
	/**
	 * Checks run in a fixed order and the first match wins. Every path returns true, so the
	 * platform never loads a URL itself. Unclaimed URLs are loaded explicitly through the wrapper
	 * at the end.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(INidWebView view, String url) {

		if(LoginDefine.DEBUG) {
			DebugLogger.concat("shouldOverrideUrlLoading() url:", url);
		}

		if( url.contains("intent://") ) {
			webView.stopLoading();
			
			Intent intent = parseIntentUrl(url);
			
			((Activity)context).setResult(Activity.RESULT_OK, intent);
			((Activity)context).finish();
			return true;
			
		}
        else if( marketPlugIn != null &&  marketPlugIn.isMatchedURL( url ) ) {

			// Market URLs return whatever the plug-in reports, which is the one path whose result
			// is not forced to true.
			return marketPlugIn.processURL((WebView)view.getView(), url, null);
		}
		else if( globalWebViewPlugIn != null ) {

			if( globalWebViewPlugIn.isSnsUserUpdateSuccessUrl( url ) ) {
				//sns 사용자 갱신 성공
				webView.stopLoading();
				NidActivityManager.finishActivityIDPUpdateSuccess((Activity)context);
                return true;
			}
			else if( globalWebViewPlugIn.isSnsUserUpdateFailUrl(url) ) {
				//sns 사용자 갱신 실패
				webView.stopLoading();
				((Activity)context).finish();
				return true;
			}
			else if( globalWebViewPlugIn.isSnsJoinSuccessUrl(url)) {
				//sns 가입 성공
				webView.stopLoading();
				NidActivityManager.finishActivityIDPJoinSuccess((Activity)context);
				return true;
			}
			else if( globalWebViewPlugIn.isSnsJoinRequestUpdateUrl(url)) {
				//SNS 가입, 갱신창 요청
				webView.stopLoading();
				NidActivityManager.finishActivityIDPJoinAndNeedUpdate((Activity)context);
				return true;
			}
            else if( globalWebViewPlugIn.isSoundCaptchaUrl( url ) ) {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setDataAndType( Uri.parse( url ), "audio/*" );
                ((Activity)context).startActivity( intent );
                return true;
            }
            else if( isOtn ) {
				if(globalWebViewPlugIn.isFinalUrl( url )) {
					DebugLogger.concat("shouldOverrideUrlLoading() FINISH url:", url);
					webView.stopLoading();
					((Activity)context).finish();
					return true;
				} else if ( globalWebViewPlugIn.isLoginURL( url ) == 2 ) {
					Toast.makeText(context, R.string.nloginglobal_signin_not_support_otn, Toast.LENGTH_LONG).show();
					return true;
				} else if ( globalWebViewPlugIn.isAuthFinalForXML( url )) {
					((NidWebBrowserActivity)context).requestLogin();
					return true;
				}
			} else {
				// This mirrors the non-OTN handling in onPageStarted, but does not stop loading
				// when processURL succeeds.
				int result = globalWebViewPlugIn.isLoginURL(url);
				if( result > 0 ) {

					// login URL types 1 and 2 need a reload
					if( result == 1
							|| result == 2 ) {
						((NidWebBrowserActivity)context).setNeedReload(true);
					} else {
						((NidWebBrowserActivity)context).setNeedReload(false);
					}
					if( globalWebViewPlugIn.processURL( isOtn, (WebView) view.getView(), url, (result == 3)? logoutEventCallBack : null ) ) {
						return true;
					}
				}
			}

			// Extension URLs get a last chance before the default load.
			if (globalWebViewPlugIn.processExtensionUrl(context, url)) {
				return true;
			}
		}

        // The URL is loaded in the same view, so navigation stays inside this browser.
        view.loadUrl(url);
		return true;
	}

	/**
	 * Used only for type 3 login URLs. It shows a logging-out dialog, then hides it and reloads
	 * the page whether or not logout succeeded.
	 */
	public LogoutEventCallBack logoutEventCallBack = new LogoutEventCallBack() {
		@Override
		public void onLogoutStart() {
			((NidWebBrowserActivity)context).showProgressDialog(R.string.nloginglobal_signin_logging_out, null );
		}

		@Override
		public void onLogoutResult(boolean isSuccess) {
			((NidWebBrowserActivity)context).hideProgressDialog();
			webView.reload();
		}
	};

}
