/*
 * Hosts an in-app web view whose look and behaviour come from an Intent passed to setIntentData,
 * which fills the fields that the view-building callbacks read later. The mode picks the header
 * from getHeadView, shown only when a title is set, and whether getTailView adds the mini toolbar.
 * onCreatedWebViewLayout wires up the user agent, download handling, progress, login and video
 * callbacks on the new web view. Page start and finish events refresh the toolbar's history and
 * show or hide mProgressBar. shouldOverrideUrlLoading lets URL plugins, loaded by class name,
 * handle a navigation before the base class does.
 */
package com.nhn.android.minibrowser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.log.Logger;
import com.nhn.android.serviceapi.R;
import com.nhn.webkit.DownloadListener;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

import java.util.Vector;

public class MiniWebViewFragment extends InAppWebViewFragment implements OnProgessChangedListener, OnNaverLoginRequestHandler {
	
	/**
	 * Intent extra holding a string array of WebServicePlugin class names; setIntentData
	 * instantiates each one.
	 */
	public static final String EXTRA_URL_PLUGINS    = "url_plugins";
	public static final String EXTRA_CLOSE_OPTION   = "close_option";

	/**
	 * Values for mCloseOption, read from the EXTRA_CLOSE_OPTION extra; when the extra is absent
	 * the value is CLOSE_BACKKEY.
	 */
	public static final int CLOSE_BACKKEY = 0;
	public static final int CLOSE_NOHISTORY = 1; // backkey close 버튼만  이용
	public static final int CLOSE_LOGOUT = 2;    // close + logout

	/**
	 * Broadcast locally, with the download URL in the "url" extra, when APK downloads are
	 * delegated.
	 */
	public static final String ACTION_REQUEST_APK_DOWNLOAD = "com.com.nhn.android.minibrowser.ACTION_APK_DOWNLOAD";

	/**
	 * Values for mMode from the "mode" extra: MINI_TOOLBAR (the default) adds the toolbar,
	 * MINI_TITLE_GREEN picks the green title layout, and every other mode uses the common title
	 * layout.
	 */
	public final static int MINI_TOOLBAR = 0;
    public static final int FULL_SCREEN = 1;
    public final static int MINI_TITLE = 2;
    public static final int MINI_TITLE_GREEN = 3;
    
    /**
     * Of these result codes, only RESULT_CLOSE_BUTTON is set in this class, by mCloseHandler.
     */
    public final static int RESULT_CLOSE_BUTTON = 1000;
    public final static int RESULT_BACK_BUTTON = 1001;    // backkey를 누른경우.
    public final static int RESULT_LOGOUT = 1002;

	ViewGroup mTitleView = null;
	public ViewGroup mMiniToolbar = null;


    public int mMode = MINI_TOOLBAR;
	public String mTitle = null;
	public String mAppID = null;
	/**
	 * Becomes true when the intent carries EXTRA_SERVICE; APK downloads are then broadcast instead
	 * of opened with ACTION_VIEW.
	 */
	boolean bDelegateApkDown = false;
	int mRequestCode = 0;
	int mCloseOption = CLOSE_BACKKEY;  // close button history back 여부.
	/**
	 * Checked in insertion order by shouldOverrideUrlLoading, so the first plugin that matches
	 * wins.
	 */
	protected Vector<WebServicePlugin> mPluginList = new Vector<WebServicePlugin>();
	
    public ProgressBar mProgressBar = null;
	public MiniVideoCustomView mVideoCustomView = null;
	

    public MiniWebViewFragment() {
    }

    /**
     * Needs mTitleView already inflated, which getHeadView does just before calling it.
     */
    private void setTitleView() {
    	if ( mTitle != null ) {
			TextView textView = (TextView)mTitleView.findViewById(R.id.title);
			textView.setText(mTitle);
    	}
    }
    
    /**
     * Returns null when no title was given, so the page gets no header.
     */
    public View getHeadView(View view) {
    	if ( mTitle != null ) {

    		final Context context = view.getContext();
    		
    		if ( mMode == MINI_TITLE_GREEN ) {
    			mTitleView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.naver_notice_top_green_bar, null);
    		} else {
    			mTitleView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.naver_notice_top_option_common, null);
    		}
    		
    		setTitleView();
    		
    		return mTitleView;
    	}
		
		return null;
    }
    
    /**
     * The toolbar shares this fragment's web view and gets mCloseHandler so its close action can
     * finish the activity; it is kept in mMiniToolbar so page events can refresh its history.
     */
    public View getTailView(View view) {

		if ( mMode == MINI_TOOLBAR ) {
	         MiniWebBrowserToolBar miniToolbar = new MiniWebBrowserToolBar(view.getContext());
	         miniToolbar.mWebView = this.mWebView;
	         miniToolbar.mCanOpenBrowser = true;
	         miniToolbar.updateHistory();
	         miniToolbar.mHandler = mCloseHandler;
	         
	         mMiniToolbar = miniToolbar;
	         
	         return miniToolbar;
		}

        return super.getTailView(view);
    }

    /**
     * Whatever message arrives, the host activity finishes with RESULT_CLOSE_BUTTON; the message
     * content is ignored.
     */
    final Handler mCloseHandler = new Handler(new Handler.Callback() {
	     public boolean handleMessage(Message msg) {
	    	 getActivity().setResult(RESULT_CLOSE_BUTTON);
	    	 getActivity().finish();
	    	 return true;
	     }
	});
	 
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreatedWebViewLayout(ViewGroup vgWebView, WebView webView) {
        super.onCreatedWebViewLayout(vgWebView, webView);
        // Without an appID extra the web view keeps its own default user agent.
        if ( mAppID != null ) {
        	webView.setDefaultUserAgent(mAppID);
        }
        webView.setDownloadListener( new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype,
					long contentLength) {
				
				// APK downloads go out as a local broadcast only when delegation is on; every
				// other download opens with ACTION_VIEW using the URL and the mimetype.
				if ( mimetype != null && 
						mimetype.indexOf("application/vnd.android.package-archive") >= 0  &&
						bDelegateApkDown == true ) {
					// 2. APK Broadcast를 이용해서 Download한다.
					Intent intent = new Intent();
					intent.setAction(ACTION_REQUEST_APK_DOWNLOAD);
					intent.putExtra("url", url);
					try {
						// A false result is only logged, and exceptions are swallowed, so a failed
						// delegation gives the user no feedback.
						if ( LocalBroadcastManager.b(getActivity()).d(intent) == false ) {
				            Logger.d("MiniWeb", "failed to download");
						}
					} catch ( Exception e ) {
						e.printStackTrace();
					}
					
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), mimetype);  // mimetype 적용
					try {
						startActivity(intent);
					} catch ( Throwable t ) {
			            t.printStackTrace();

			            // 3. mimetype 없이 URL만으로 다시 연다.
			            try {
							// setData clears the type that setDataAndType set, so this retry
							// relies on the URL alone; if it also fails, nothing more happens.
							intent.setData(Uri.parse(url));
							startActivity(intent);
						} catch ( Exception e ) {							
						}
					}
				}

			}
		});
        webView.setOnProgressChangedListener(this);
        webView.setOnNaverLoginRequestHandler(this);

        // The custom video view is built around this web view and registered as the listener for
        // video callbacks.
        mVideoCustomView = new MiniVideoCustomView(webView, this);
        setVideoCustomViewListener(mVideoCustomView);

    }

	@Override
	public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The cast holds because in MINI_TOOLBAR mode getTailView stored a MiniWebBrowserToolBar,
        // so getTailView must have run before page events arrive.
        if ( mMode == MINI_TOOLBAR ) {
	        ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        }
        // mProgressBar is never assigned in this class; it must be set from outside before page
        // events arrive, because these callbacks use it directly.
        mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        
        if ( mMode == MINI_TOOLBAR ) {
            ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        }
        mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		mProgressBar.setProgress(progress);
	}

	/**
	 * Both handlers take no action and return false.
	 */
	@Override
	public boolean onRequestLogin(String target, boolean refresh, boolean logout) {
		return false;
	}

	@Override
	public boolean onRequestLogout(String cookies) {
		return false;
	}

	/**
	 * Call before the views are built, since getHeadView, getTailView and onCreatedWebViewLayout
	 * read the mode, title and appID stored here.
	 */
	public void setIntentData(Intent intent) {
        mMode = intent.getIntExtra("mode", MINI_TOOLBAR);
        if ( intent.getStringExtra("EXTRA_SERVICE") != null ) {
        	// 1. EXTRA_SERVICE 가 있으면 APK 다운로드를 위임함.
        	bDelegateApkDown  = true;
        }
        mTitle = intent.getStringExtra("title");
		mAppID = intent.getStringExtra("appID");

		String[] pluginClasses = intent.getStringArrayExtra(EXTRA_URL_PLUGINS);
		if ( pluginClasses != null ) {
			try {
				// One try block wraps the whole loop, so the first bad class stops the loading:
				// for ["A", "Bad", "C"] only A is added. Each plugin needs a constructor that
				// takes an IWebServicePlugin, and this fragment is passed to it.
				for ( String strClass : pluginClasses ) {
					Class pluginClass = Class.forName(strClass);
					WebServicePlugin nodeplugin = 
							(WebServicePlugin)pluginClass.getConstructor(WebServicePlugin.IWebServicePlugin.class).newInstance(this);
					mPluginList.add(nodeplugin);
				}
				
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}

		mCloseOption =intent.getIntExtra(EXTRA_CLOSE_OPTION, CLOSE_BACKKEY);  // close button history back 여부.
		
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// A matching plugin handles the URL itself and the true result overrides the load; when
		// none matches, the base class decides.
		for ( int i=0; i< mPluginList.size(); i++ ) {
			if ( mPluginList.get(i).isMatchedURL(url) == true ) {
				mPluginList.get(i).processURL(view, url, null);
				return true;
			}			
		}		
		
		return super.shouldOverrideUrlLoading(view, url);
			
	}
}
