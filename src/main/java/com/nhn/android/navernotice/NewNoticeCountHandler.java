/*
 * Fetches the number of new notices from a server and hands it to a caller-supplied handler on the
 * main thread. requestNoticeCount stores the handler and context, creates an HttpSender with the
 * shared listener, and sends a GET to the URL from buildRequestUrl. The listener parses the
 * response with NewNoticeCountXMLHandler and posts the count to the main looper. On success and on
 * failure it then stops and drops the sender. requestHandler, context and sender are instance
 * fields shared between the request call and the later callback.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NewNoticeCountHandler {
	private NaverNoticeManager.NewNoticeCountRequestHandler requestHandler;
	private Context context;

	/**
	 * Callback for each sender this object creates. It reads requestHandler and context as left by
	 * the latest requestNoticeCount call.
	 */
	private HttpSender.Listener listener = new HttpSender.Listener() {
        @Override
		public void onFailure(String errKey) {
			// On failure the handler is never called, so the caller receives no count at all.
			releaseSender();
		}

        @Override
		public void onSuccess(String successKey, InputStream responseData) {
			try {
				XMLReader xr = XMLReaderFactory.createXMLReader();
				// Do not resolve external entities from the response.
				try {
					xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// The parser does not support these features.
				}
				// A fresh XML handler per response keeps counts from earlier responses from
				// carrying over. The count stays 0 if the body has no count element.
				final NewNoticeCountXMLHandler xmlHandler = new NewNoticeCountXMLHandler();
				xr.setContentHandler(xmlHandler);
				xr.setErrorHandler(xmlHandler);
				// Parses on the thread that delivered the response. A malformed body or a
				// non-numeric count throws SAXException, which is caught below, so nothing is
				// posted.
				xr.parse(new InputSource(responseData));

				if (context != null) {
					// Binding to the main looper makes onNewNoticeCount run on the UI thread
					// whatever thread called onSuccess. With a null context no count is delivered.
					Handler handler = new Handler(context.getMainLooper());
					handler.post(new Runnable() {

                        @Override
						public void run() {
							// requestHandler is read when the Runnable runs, not when it is
							// posted, so the handler current at delivery time receives the count.
							if (requestHandler != null)
								requestHandler.onNewNoticeCount(xmlHandler.getCount());
						}
					});
				}

			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs even after a parse error, so the sender is stopped after every response.
				releaseSender();
			}
		}
	};

    private HttpSender sender = null;

    private String buildRequestUrl() {
		// Sent as the app version when context is null or the package lookup fails.
		String appVer = "xxx";
		try {
			if (context != null) {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				appVer = String.valueOf(packageInfo.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {}

        long updateTime = NaverNoticeUtil.getNoticeCountUpdateTime(context);
        // Date reads the stored value as milliseconds since the epoch.
        Date baseDate = new Date(updateTime);

		StringBuilder builder = null;
		String baseUrl = null;
		// A custom base URL overrides serverMode entirely. In that branch only testMode adds
		// br=test; among the built-in hosts, only serverMode 1 adds it.
		if (NaverNoticeManager.customBaseUrl != null) {
			baseUrl = NaverNoticeManager.customBaseUrl + "/moaNotice/moa/count.xml?os=android";
			if (NaverNoticeManager.testMode) {
				baseUrl += "&br=test";
			}
		} else {
			switch (NaverNoticeManager.serverMode) {
			case 2:
				baseUrl = "http://alpha.api.appnotice.example/notice/count.do?os=android";
				break;
			case 1:
				baseUrl = "http://api.appnotice.example/notice/count.do?os=android&br=test";
				break;
			default:
				baseUrl = "http://api.appnotice.example/notice/count.do?os=android";
				break;
			}
		}

		builder = new StringBuilder(baseUrl);

		builder.append("&osVer=");
		builder.append(Build.VERSION.RELEASE);
		builder.append("&app=");
		builder.append(NaverNoticeManager.appId);
		builder.append("&ver=");
		builder.append("3.0");
		builder.append("&appVer=");
		builder.append(appVer);

        // 최종 팝업 읽은 시간을 보내준다.
		String timeString = new SimpleDateFormat("yyyy-MM-dd").format(baseDate);
		builder.append("&readDate=");
		builder.append(timeString);

		// Formatted in the device's default time zone at minute precision, so seconds are dropped.
		timeString = new SimpleDateFormat("HH:mm").format(baseDate);
		builder.append("&readTime=");
		builder.append(timeString);

        if (NaverNoticeManager.language != null) {
            builder.append("&language=" + NaverNoticeManager.language);
        }
		return builder.toString();
	}

	/**
	 * Calling this twice does no harm: the second call finds sender null and does nothing.
	 */
	private void releaseSender() {
		if (sender != null) {
			sender.stop();
			sender = null;
		}
	}

	/**
	 * Overwrites the handler, context and sender of any earlier call. A null context leaves appVer
	 * as "xxx" and stops the count from being delivered.
	 */
	public void requestNoticeCount(NaverNoticeManager.NewNoticeCountRequestHandler handler, Context context) {
		this.requestHandler = handler;
		this.context = context;
		sender = new HttpSender(listener, "NewNoriceCountThread");

		String url = buildRequestUrl();
		sender.get(url);
	}
}
