/*
 * Turns statistics events into HTTP GET URLs and hands each one, with its headers, to the given
 * executor as an HttpGetRequest. The public logging methods wrap their arguments in AceFields with
 * a LogType and call request, either directly or through an overload. previousEventTime is shared
 * across calls: it is loaded from SharedPrefParamRepository at construction and swapped under a
 * lock on each URL build. It is persisted only when saveLastEventTime is called. The executor must
 * be non-null before any request.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;
import com.nhncorp.nstatlog.CookieRepository;
import com.nhncorp.nstatlog.WebkitCookieRepository;
import com.nhncorp.nstatlog.httpclient.AndroidConnectorFactory;
import com.nhncorp.nstatlog.httpclient.ConnectionOptions;
import com.nhncorp.nstatlog.httpclient.HttpConnector;
import com.nhncorp.nstatlog.httpclient.HttpGetRequest;
import com.nhncorp.nstatlog.util.CookieUtils;
import com.nhncorp.nstatlog.util.EncodeUtils;
import com.nhncorp.nstatlog.util.ParamBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AceClient {

	public static final String ACE_HOST_TEST = "alpha-ace.stats.example";
	public static final String ACE_HOST_REAL = "ace.stats.example";

	/**
	 * Captured once when the class loads, e.g. ko_KR, so later locale changes do not reach the ln
	 * parameter.
	 */
	private static final String locale = Locale.getDefault().toString();

	public static final String TAG = "aceClient";
	private CookieRepository cookieRepository;

	private final HttpConnector httpConnector;
	private final String aceServer;
	private final String deviceId;
	private final String userAgent;
	private String appName;
	private String resolution;
	private String networkProviderName;
	private ConnectivityManager connManager;
	/**
	 * -1 means no earlier event; the constructor replaces it with the stored value.
	 */
	private long previousEventTime = -1L;

	private static final String NID_COOKIE_KEY = "NID_SES";
	private static final int DEFAULT_CONNECT_TIMEOUT_MILLISEC = 10000;
	private static final int DEFAULT_READ_TIMEOUT_MILLISEC = 10000;

	// Used to execute HttpGetRequest
	private ExecutorService executorPool;

	/**
	 * Cleared if the cookie repository cannot be built, so buildHeaders then skips the cookie
	 * lookup.
	 */
	private boolean useLoginCookie;

	private SharedPrefParamRepository paramRepository;

	/**
	 * AceClient is used for sending a ACE Log.
	 *
	 * @param context
	 *            A current context
	 * @param aceServer
	 *            A Ace server host for sending logs.
	 *            Use {@code ACE_HOST_TEST} for a test server and
	 *            {@code ACE_HOST_REAL} for a real server.
	 * @param clientInfo
	 *            Information of current Client
	 * @param executorPool
	 *            Thread Pool to execute HttpGetRequest
	 * @param loginCookie
	 *            Specify if you have use pre-registered cookie "NID_SES" to
	 *            this ACE logs
	 */
	public AceClient(Context context, String aceServer, ClientInfo clientInfo,
			ExecutorService executorPool, boolean loginCookie) {
		super();

		// The server URL must be set before setComponentsFromContext, because the cookie
		// repository is created for this URL.
		this.aceServer = addScheme(aceServer);
		this.userAgent = buildUserAgent(clientInfo);
		this.deviceId = clientInfo.getDeviceId();
		this.appName = clientInfo.getAppName();
		this.resolution = clientInfo.getResolution();
		this.networkProviderName = clientInfo.getNetworkOperatorName();

		ConnectionOptions opt = new ConnectionOptions()
				.withConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLISEC)
				.withReadTimeout(DEFAULT_READ_TIMEOUT_MILLISEC);
		this.httpConnector = AndroidConnectorFactory.create(opt);

		this.executorPool = executorPool;
		this.useLoginCookie = loginCookie;

		setComponentsFromContext(context);
	}

	private Map<String, Object> buildHeaders() {

		Map<String, Object> headers = ParamBuilder
				.newParams(ParamBuilder.pair("User-Agent", userAgent));
		headers.put("Accept", "*/*");

		// Only the NID_SES value is forwarded. A cookie string containing NID_SES=abc yields the
		// header Cookie: NID_SES=abc; without that key no Cookie header is sent.
		if (useLoginCookie) {
			String nidSession = CookieUtils.findCookieVaule(
					cookieRepository.getCookie(), NID_COOKIE_KEY);
			if (nidSession != null) {
				headers.put("Cookie", NID_COOKIE_KEY + "=" + nidSession);
			}
		}

		return headers;
	}

	private String buildUrl(AceFields fields) {
		StringBuilder buf = new StringBuilder(aceServer + "/m?");

		buf.append("sn=" + urlEncode(fields.getScreenName()));
		buf.append("&t=" + fields.getLogType().getValue());
		buf.append("&app=" + urlEncode(appName));
		appendIfNotNull(buf, "ni", urlEncode(deviceId));

		long now = System.currentTimeMillis();
		long prev = 0;
		// Reading and replacing the last event time in one locked step keeps concurrent calls in
		// one chain. With a stored 1000 and now 1500, this sends bt=1000&nt=1500, and the next
		// call sends bt=1500.
		synchronized (this) {
			prev = previousEventTime;
			previousEventTime = now;
		}
		buf.append("&bt=" + prev);
		buf.append("&nt=" + now);
		buf.append("&sr=" + urlEncode(resolution));
		buf.append("&ln=" + urlEncode(locale));

		appendIfNotNull(buf, "e_cat", urlEncode(fields.getEventCategory()));
		appendIfNotNull(buf, "e_act", urlEncode(fields.getEventAction()));
		appendIfNotNull(buf, "e_val", urlEncode(fields.getEventValue()));
		appendIfNotNull(buf, "cp_name", urlEncode(fields.getCampaignName()));
		appendIfNotNull(buf, "cp_src", urlEncode(fields.getCampaignSource()));
		appendIfNotNull(buf, "cp_media", urlEncode(fields.getCampaignMedia()));
		appendIfNotNull(buf, "order", urlEncode(fields.getOrder()));

		// wi is 1 on Wi-Fi or WiMAX; the carrier name np is added only when neither is connected.
		boolean connected = isWifiConnected();
		buf.append("&wi=" + (connected ? 1 : 0));
		if (!connected) {
			appendIfNotNull(buf, "np", urlEncode(networkProviderName));
		}

		buf.append("&va=2.3.0");
		appendIfNotNull(buf, "vs", urlEncode(fields.getJsLibraryVersion()));
		return buf.toString();
	}

	/**
	 * 주문 정보 로그 기록 전송
	 *
	 * @param screenName
	 *            지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param orders
	 *            주문 정보
	 */
	public void ecommerce(String screenName, String orders) {
		// The orders text is passed through unchanged as the order parameter.
		request(new AceFields(LogType.ECOMMERCE, screenName).withOrder(orders));
	}

	/** 이벤트 로그 기록 전송 */
	public void event(String screenName, String eCategory, String eAction) {
		event(screenName, eCategory, eAction, null);
	}

	/** 에러 발생 로그 기록 전송 */
	public void exception(String screenName, String eCategory, String eAction) {
		exception(screenName, eCategory, eAction, null);
	}

	public boolean isWifiConnected() {
		// getNetworkInfo returns null for a network type the device lacks, so both being null
		// means no such link.
		NetworkInfo wifiInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wimaxInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		if (wifiInfo == null && wimaxInfo == null) {
			return false;
		}
		if (wifiInfo != null && wifiInfo.isConnected()) {
			return true;
		}
		if (wimaxInfo != null && wimaxInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/** nClick 로그 기록 전송 */
	public void nClick(String screenName, String eCategory, String eAction,
			String eValue) {
		request(new AceFields(LogType.NCLICK, screenName).withEventCategory(
				eCategory).withEventAction(eAction).withEventValue(eValue));
	}

	public void request(AceFields fields) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			String message = "Start : " + fields.getLogType() + " Log from "
					+ fields.getScreenName();
		}

		// The URL and its timestamps are built on the calling thread; only the network send runs
		// on the executor.
		String url = buildUrl(fields);
		Map<String, Object> headers = buildHeaders();

		HttpGetRequest request = new HttpGetRequest(url, headers, httpConnector, TAG);
		executorPool.execute(request);

		if (Log.isLoggable(TAG, Log.DEBUG)) {
			String message = "Executed : " + fields.getLogType() + " Log from "
					+ fields.getScreenName();
		}
	}

	public void saveLastEventTime() {
	    // Null when setComponentsFromContext was skipped, as in DummyAceClient.
	    if (paramRepository == null) {
            return;
        }

	    // Persists the latest event time so a later instance continues the bt chain after a
	    // restart.
	    paramRepository.saveTime(previousEventTime);
        String message = "saveLastEventTime : " + previousEventTime;
	}

	protected void setComponentsFromContext(Context context) {
		// cookie repository 처리
		initCookieRepository(context);

		connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

        paramRepository = new SharedPrefParamRepository(context);
        // Overwrites the -1 default with the stored time, which is itself -1 when nothing was
        // saved.
        previousEventTime = paramRepository.loadTime();
	}

	private synchronized void initCookieRepository(Context context) {
		if (!useLoginCookie) {
			return;
		}

		try {
			// Any failure disables login cookies instead of escaping from the constructor.
			cookieRepository = new WebkitCookieRepository(aceServer, context);
		} catch (Exception e) {
			useLoginCookie = false;
		}
	}

	public void setCookieRepository(CookieRepository cookieRepository) {
		// Replaces the repository read by buildHeaders; it is consulted only while useLoginCookie
		// is true.
		this.cookieRepository = cookieRepository;
	}

	/** 고객 방문 페이지 로그 기록 전송 */
	public void site(String screenName) {
		request(new AceFields(LogType.SITE, screenName));
	}

	/** 시간 로그 기록 전송 */
	public void timing(String screenName, String eCategory, String eAction,
			long eValue) {
		// The long value is sent as decimal text, e.g. 250 becomes e_val=250.
		request(new AceFields(LogType.TIMING, screenName).withEventCategory(
				eCategory).withEventAction(eAction).withEventValue(
				String.valueOf(eValue)));
	}

	/**
	 * 주문 정보 로그 기록 전송
	 *
	 * @param screenName
	 *            지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param orderId
	 *            주문번호
	 * @param productId
	 *            상품 ID
	 * @param productName
	 *            상품명
	 * @param count
	 *            수량
	 * @param price
	 *            금액
	 */
	public void ecommerce(String screenName, String orderId,
			String productId, String productName, int count, long price) {
		// Wraps the single order in a one-element array, producing a JSON array string.
		ecommerce(screenName, new OrderField().withOrderId(orderId)
				.withProductId(productId).withProductName(productName)
				.withCount(count).withPrice(price));
	}

	/**
	 * 주문 등록 (여러 건)
	 *
	 * @param screenName
	 *            지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param orders
	 *            주문 목록
	 */
	public void ecommerce(String screenName, OrderField... orders) {
		// A null array sends nothing; an empty array still sends order=[] in encoded form.
		if (orders == null) {
			return;
		}

		ecommerce(screenName, buildEcommerceOrdersContent(orders));
	}

	private String buildEcommerceOrderContent(OrderField order) {
		// Example output: {"oid":"A1","pid":"P9","name":"Tea","cnt":"2","price":"3000"}. Count and
		// price are quoted like the text fields, and a null field becomes the text null.
		return new StringBuilder().append("{")
				.append("\"oid\":\"").append(escapeJson(order.getOrderId())).append("\",")
				.append("\"pid\":\"").append(escapeJson(order.getProductId())).append("\",")
				.append("\"name\":\"").append(escapeJson(order.getProductName())).append("\",")
				.append("\"cnt\":\"").append(order.getCount()).append("\",")
				.append("\"price\":\"").append(order.getPrice()).append("\"}").toString();
	}

	private String escapeJson(Object value) {
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Package-private so other classes in this package can build the same array text. Orders are
	 * joined with commas, e.g. [o1,o2].
	 */
	String buildEcommerceOrdersContent(OrderField[] orders) {
		StringBuilder buf = new StringBuilder();

		boolean appendComma = false;
		buf.append('[');
		for (OrderField order : orders) {
			if (appendComma) {
				buf.append(',');
			}
			buf.append(buildEcommerceOrderContent(order));
			appendComma = true;
		}
		buf.append(']');
		return buf.toString();
	}

	/**
	 * 캠페인 작업 로그 기록 전송
	 *
	 * @param screenName
	 *            지표 구분의 기준 ( 예: A메인, A서브1, B메인 등 )
	 * @param campaignName
	 *            캠페인 이름
	 * @param campaignSource
	 *            캠페인 참조자
	 * @param campaignMedia
	 *            캠페인 매체
	 */

	public void campaign(String screenName, String campaignName,
			String campaignSource, String campaignMedia) {
		// Delegates with a null body, so no e_val parameter is added.
		campaign(screenName, campaignName, campaignSource, campaignMedia, null);
	}

	/**
	 * 캠페인 작업 로그 기록 전송
	 *
	 * @param body
	 *            로그를 보내는 추가적인 바디내용
	 */
	public void campaign(String screenName, String campaignName,
			String campaignSource, String campaignMedia, String body) {
		// The extra body travels in the event value field, as e_val.
		request(new AceFields(LogType.CAMPAIGN, screenName)
				.withCampaignName(campaignName)
				.withCampaignSource(campaignSource)
				.withCampaignMedia(campaignMedia).withEventValue(body));
	}

	/** 사용자 정의 로그 기록 전송 */
	public void event(String screenName, String eCategory, String eAction,
			String eValue) {
		request(new AceFields(LogType.EVENT, screenName).withEventCategory(
				eCategory).withEventAction(eAction).withEventValue(eValue));
	}

	/** 에러 발생 로그 기록 전송 */
	public void exception(String screenName, String eCategory, String eAction,
			String eValue) {
		request(new AceFields(LogType.EXCEPTION, screenName)
				.withEventCategory(eCategory).withEventAction(eAction)
				.withEventValue(eValue));
	}

	/** 시간 로그 기록 전송 */
	public void timing(String screenName, String eCategory, String eAction,
			double eValue) {
		// The double is stringified, e.g. 1.5 stays 1.5 and 2 becomes 2.0.
		request(new AceFields(LogType.TIMING, screenName).withEventCategory(
				eCategory).withEventAction(eAction).withEventValue(
				String.valueOf(eValue)));
	}

	protected String addScheme(String host) {
		String loweredHost = host.toLowerCase();
		if (loweredHost.startsWith("http://") || loweredHost.startsWith("https://")) {
			return host;
		} else {
			return "https://" + host;
		}
	}

	protected String buildUserAgent(ClientInfo clientInfo) {
		final String client = "aceApps";

		String name = clientInfo.getAppName();
		String version = clientInfo.getAppVersion();

		// Produces e.g. aceApps (Android OS 13; Maker Model; MyApp; 1.0), with null parts printed
		// as null.
		return String
				.format("%s (%s; %s; %s; %s)", client,
						clientInfo.getOsVersion(), clientInfo.getDeviceModel(),
						name, version);

	}

	private void appendIfNotNull(StringBuilder buf, String key, String value) {
		if (value != null) {
			buf.append("&" + key + "=" + value);
		}
	}

	/**
	 * Null passes through so appendIfNotNull can drop the parameter.
	 */
	private String urlEncode(String str) {
		if (str == null) {
			return str;
		}

		return EncodeUtils.encodeUtf8(str);
	}

}
